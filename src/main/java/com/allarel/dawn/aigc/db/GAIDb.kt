/*
 * Room database holding chat messages and adventure image tasks, built once in the companion
 * object and shared through db. Its SQLite helper is the framework helper wrapped by Sentry's open
 * helper, so database calls can be traced. Installed databases at version 1 or 2 are brought up to
 * version 3 by the registered migrations, and a callback logs when the file is created or opened.
 */
package com.allarel.dawn.aigc.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.db.migration.MIGRATION_1_2
import com.allarel.dawn.aigc.db.migration.MIGRATION_2_3
import com.allarel.dawn.aigc.scene.chat.cache.AdventureImageTaskDao
import com.allarel.dawn.aigc.scene.chat.cache.AdventureImageTaskEntity
import com.allarel.dawn.aigc.scene.chat.cache.MessageDao
import com.allarel.dawn.aigc.scene.chat.cache.MessageEntity
import io.sentry.android.sqlite.SentrySupportSQLiteOpenHelper

private const val TAG = "GAIDb"

@Database(
    entities = [MessageEntity::class, AdventureImageTaskEntity::class],
    version = 3,
    exportSchema = true
)
abstract class GAIDb : RoomDatabase() {

    abstract fun chatMessageDao(): MessageDao
    abstract fun chatAdventureImgTaskDao(): AdventureImageTaskDao

    companion object {
        private val dbCallback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                Logger.d(TAG, "onCreate: ")
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                Logger.d(TAG, "onOpen: ")
            }
        }
        /**
         * Room chains these by version, so upgrading a version 1 database runs MIGRATION_1_2 and
         * then MIGRATION_2_3.
         */
        private val MIGRATIONS = arrayOf(
            MIGRATION_1_2,
            MIGRATION_2_3
        )

        /**
         * Built when the companion object is first accessed, so AppUtil.getContext() must already
         * return a usable context by then.
         */
        val db: GAIDb = Room
            .databaseBuilder(
                AppUtil.getContext(),
                GAIDb::class.java,
                "in2x.db"
            )
            .addMigrations(*MIGRATIONS)
            .openHelperFactory {
                // Wrap the framework helper so Sentry can trace SQLite calls
                SentrySupportSQLiteOpenHelper.create(
                    FrameworkSQLiteOpenHelperFactory().create(it)
                )
            }
            .addCallback(dbCallback)
            .build()
    }
}
