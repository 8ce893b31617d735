// Stand-in for Sentry's SQLite tracing wrapper (io.sentry:sentry-android-sqlite, not served): hands the helper back unchanged.
package io.sentry.android.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper

object SentrySupportSQLiteOpenHelper {
    @JvmStatic
    fun create(delegate: SupportSQLiteOpenHelper): SupportSQLiteOpenHelper = delegate
}
