// Stand-in for Tencent MMKV (native key/value store): a SharedPreferences-like store per id, kept in memory and saved to a file under the root dir.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class MMKV private constructor(private val mmapID: String) : SharedPreferences, SharedPreferences.Editor {

    private val values = HashMap<String, Any>()
    private var loaded = false

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2
        private const val DEFAULT_ID = "mmkv.default"

        private var rootDir: String? = null
        private val instances = HashMap<String, MMKV>()

        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            dir.mkdirs()
            rootDir = dir.absolutePath
            return dir.absolutePath
        }

        @JvmStatic
        fun getRootDir(): String? = rootDir

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID(DEFAULT_ID)

        @JvmStatic
        @JvmOverloads
        fun mmkvWithID(mmapID: String, mode: Int = SINGLE_PROCESS_MODE): MMKV = synchronized(instances) {
            // Here the mode is ignored, and an instance is handed out even before initialize has
            // run. MMKV itself throws IllegalStateException when initialize has not run, and its
            // MULTI_PROCESS_MODE shares the store between processes.
            instances.getOrPut(mmapID) { MMKV(mmapID) }
        }
    }

    // Until initialize names a root dir, values live only in memory; the saved file is merged in
    // on first use after that, with values already set in memory kept.
    private fun store(): HashMap<String, Any> {
        val dir = rootDir
        if (!loaded && dir != null) {
            loaded = true
            val file = File(dir, mmapID)
            if (file.exists()) {
                runCatching {
                    ObjectInputStream(file.inputStream()).use { input ->
                        @Suppress("UNCHECKED_CAST")
                        (input.readObject() as Map<String, Any>).forEach { (k, v) -> values.putIfAbsent(k, v) }
                    }
                }
            }
        }
        return values
    }

    /**
     * Each write rewrites the whole map as one Java-serialized object. MMKV keeps its own encoding
     * in a memory-mapped file, so a file written by either one cannot be read by the other.
     */
    private fun save() {
        val dir = rootDir ?: return
        runCatching {
            ObjectOutputStream(File(dir, mmapID).outputStream()).use { it.writeObject(HashMap(values)) }
        }
    }

    private fun set(key: String?, value: Any?): Boolean = synchronized(this) {
        if (key == null) return false
        if (value == null) store().remove(key) else store()[key] = value
        save()
        true
    }

    private inline fun <reified T> read(key: String?, defaultValue: T): T = synchronized(this) {
        if (key == null) return defaultValue
        val value = store()[key]
        // As in MMKV's own varint coding, a number put as a Long reads back as an Int and the other way round.
        value as? T ?: when (defaultValue) {
            is Int -> (value as? Number)?.toInt() as T?
            is Long -> (value as? Number)?.toLong() as T?
            else -> null
        } ?: defaultValue
    }

    fun encode(key: String?, value: Boolean): Boolean = set(key, value)
    fun encode(key: String?, value: Int): Boolean = set(key, value)
    fun encode(key: String?, value: Long): Boolean = set(key, value)
    fun encode(key: String?, value: Float): Boolean = set(key, value)
    fun encode(key: String?, value: Double): Boolean = set(key, value)
    fun encode(key: String?, value: String?): Boolean = set(key, value)
    fun encode(key: String?, value: Set<String>?): Boolean = set(key, value?.let { HashSet(it) })
    fun encode(key: String?, value: ByteArray?): Boolean = set(key, value?.copyOf())

    fun encode(key: String?, value: Parcelable?): Boolean {
        if (value == null) return set(key, null)
        val parcel = Parcel.obtain()
        return try {
            value.writeToParcel(parcel, 0)
            set(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    fun decodeBool(key: String?, defaultValue: Boolean = false): Boolean = read(key, defaultValue)
    fun decodeInt(key: String?, defaultValue: Int = 0): Int = read(key, defaultValue)
    fun decodeLong(key: String?, defaultValue: Long = 0L): Long = read(key, defaultValue)
    fun decodeFloat(key: String?, defaultValue: Float = 0f): Float = read(key, defaultValue)
    fun decodeDouble(key: String?, defaultValue: Double = 0.0): Double = read(key, defaultValue)
    fun decodeString(key: String?, defaultValue: String? = null): String? = read(key, defaultValue)

    fun decodeStringSet(key: String?, defaultValue: Set<String>? = null): Set<String>? =
        read<HashSet<String>?>(key, null)?.let { HashSet(it) } ?: defaultValue

    fun decodeBytes(key: String?): ByteArray? = read<ByteArray?>(key, null)?.copyOf()

    fun <T : Parcelable> decodeParcelable(key: String?, tClass: Class<T>): T? {
        val bytes = decodeBytes(key) ?: return null
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            creator.createFromParcel(parcel)
        } catch (e: Exception) {
            null
        } finally {
            parcel.recycle()
        }
    }

    fun containsKey(key: String?): Boolean = synchronized(this) { store().containsKey(key) }

    fun removeValueForKey(key: String?) {
        set(key, null)
    }

    fun allKeys(): Array<String>? = synchronized(this) { store().keys.toTypedArray() }

    // SharedPreferences

    override fun getAll(): MutableMap<String, *> = synchronized(this) { HashMap(store()) }
    override fun getString(key: String?, defValue: String?): String? = decodeString(key, defValue)
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        read<HashSet<String>?>(key, null)?.let { HashSet(it) } ?: defValues
    override fun getInt(key: String?, defValue: Int): Int = decodeInt(key, defValue)
    override fun getLong(key: String?, defValue: Long): Long = decodeLong(key, defValue)
    override fun getFloat(key: String?, defValue: Float): Float = decodeFloat(key, defValue)
    override fun getBoolean(key: String?, defValue: Boolean): Boolean = decodeBool(key, defValue)
    override fun contains(key: String?): Boolean = containsKey(key)
    override fun edit(): SharedPreferences.Editor = this

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        throw UnsupportedOperationException("MMKV does not support change listeners")
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        throw UnsupportedOperationException("MMKV does not support change listeners")
    }

    // SharedPreferences.Editor: every write is applied at once.

    override fun putString(key: String?, value: String?): SharedPreferences.Editor = apply { encode(key, value) }
    override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor =
        apply { encode(key, values as Set<String>?) }
    override fun putInt(key: String?, value: Int): SharedPreferences.Editor = apply { encode(key, value) }
    override fun putLong(key: String?, value: Long): SharedPreferences.Editor = apply { encode(key, value) }
    override fun putFloat(key: String?, value: Float): SharedPreferences.Editor = apply { encode(key, value) }
    override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor = apply { encode(key, value) }
    override fun remove(key: String?): SharedPreferences.Editor = apply { removeValueForKey(key) }

    override fun clear(): SharedPreferences.Editor = apply {
        synchronized(this) {
            store().clear()
            save()
        }
    }

    fun clearAll() {
        clear()
    }

    override fun commit(): Boolean = true
    override fun apply() {}
}
