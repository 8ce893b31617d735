package ai.datatower.analytics.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The SDK's storage: its ids and flags in SharedPreferences, read back in the background as tasks
 * that callers await, and the recorded events in an SQLite table until they are uploaded.
 */
class DataStore private constructor(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val idPrefs = context.getSharedPreferences(ID_PREFS_NAME, Context.MODE_PRIVATE)
    private val db = EventDb(context)
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** A value read in the background; deferred completes with it. */
    inner class StoreTask<T>(val deferred: Deferred<T>) {
        /** Runs block with the value once it is read, in a coroutine of the store. */
        fun collect(block: (CoroutineScope, T) -> Unit) {
            scope.launch { block(this, deferred.await()) }
        }
    }

    /** The dt id stored by an earlier run; null on the first one. */
    val dtIdTask: StoreTask<String?> = StoreTask(scope.async { prefs.getString(KEY_DT_ID, null) })

    /** Whether a session start was accepted before (#is_first_time of the next one). */
    @Volatile
    var sessionStartedTask: StoreTask<Boolean> = StoreTask(scope.async { prefs.getBoolean(KEY_SESSION_STARTED, false) })
        private set

    @Volatile
    private var enabledTask: StoreTask<Boolean?> = StoreTask(scope.async<Boolean?> { prefs.getBoolean(KEY_ENABLED, true) })

    /** Whether the SDK records events (setEnabled); true until set. */
    fun asyncResult(): StoreTask<Boolean?> = enabledTask

    val isEnabled: Boolean
        get() = prefs.getBoolean(KEY_ENABLED, true)

    fun setEnabled(value: Boolean) {
        prefs.edit().putBoolean(KEY_ENABLED, value).apply()
        enabledTask = StoreTask(CompletableDeferred(value))
    }

    fun setSessionStarted(value: Boolean) {
        prefs.edit().putBoolean(KEY_SESSION_STARTED, value).apply()
        sessionStartedTask = StoreTask(CompletableDeferred(value))
    }

    val acid: String
        get() = prefs.getString(KEY_ACID, "") ?: ""

    fun saveAcid(acid: String) {
        prefs.edit().putString(KEY_ACID, acid).apply()
    }

    fun saveDtId(dtId: String) {
        prefs.edit().putString(KEY_DT_ID, dtId).apply()
    }

    /** The ids of other services (IdTracker) under their property names; null removes one. */
    fun saveId(key: String, value: String?) {
        idPrefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    fun ids(): Map<String, Any?> = idPrefs.all

    /** Adds one event, as its JSON text; false when the database refused it. */
    fun insertEvent(data: String): Boolean {
        val values = ContentValues().apply { put(COLUMN_DATA, data) }
        return db.writableDatabase.insert(TABLE_EVENTS, null, values) != -1L
    }

    /** The oldest events, at most limit, as (row id, JSON text). */
    fun queryEvents(limit: Int): List<Pair<Long, String>> {
        val cursor = db.readableDatabase.query(
            TABLE_EVENTS, arrayOf(COLUMN_ID, COLUMN_DATA), null, null, null, null, COLUMN_ID, limit.toString()
        )
        return cursor.use {
            val rows = ArrayList<Pair<Long, String>>()
            while (it.moveToNext()) rows.add(it.getLong(0) to it.getString(1))
            rows
        }
    }

    /** Removes the events up to row maxId, an uploaded batch. */
    fun deleteEvents(maxId: Long) {
        db.writableDatabase.delete(TABLE_EVENTS, "$COLUMN_ID <= ?", arrayOf(maxId.toString()))
    }

    private class EventDb(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE $TABLE_EVENTS ($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_DATA TEXT NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    companion object {
        private const val PREFS_NAME = "cyrelio_analytics"
        private const val ID_PREFS_NAME = "cyrelio_analytics_ids"
        private const val DB_NAME = "cyrelio_analytics.db"
        private const val TABLE_EVENTS = "events"
        private const val COLUMN_ID = "_id"
        private const val COLUMN_DATA = "data"
        private const val KEY_DT_ID = "dt_id"
        private const val KEY_ACID = "acid"
        private const val KEY_SESSION_STARTED = "session_started"
        private const val KEY_ENABLED = "enabled"

        @Volatile
        private var instance: DataStore? = null

        fun getInstance(): DataStore? = instance

        fun create(context: Context): DataStore = instance ?: synchronized(this) {
            instance ?: DataStore(context.applicationContext).also { instance = it }
        }
    }
}
