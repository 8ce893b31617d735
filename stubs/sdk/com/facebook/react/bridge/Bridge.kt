// Stands in for React Native's bridge types (com.facebook.react.bridge): the native runtime can't
// load on the JVM, so maps and arrays are plain Java-only collections and a module's context is
// the Android context it runs in.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper

interface NativeModule {
    fun getName(): String
}

open class ReactApplicationContext(base: Context) : ContextWrapper(base) {
    /** The activity RN shows in now; hosts set it as they resume. */
    var currentActivity: Activity? = null

    fun runOnUiQueueThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run()
        else Handler(Looper.getMainLooper()).post(runnable)
    }
}

abstract class ReactContextBaseJavaModule(private val reactContext: ReactApplicationContext) : NativeModule {
    val reactApplicationContext: ReactApplicationContext
        get() = reactContext

    protected val currentActivity: Activity?
        get() = reactContext.currentActivity
}

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod(val isBlockingSynchronousMethod: Boolean = false)

interface Promise {
    fun resolve(value: Any?)
    fun reject(code: String?, message: String?)
    fun reject(code: String?, message: String?, throwable: Throwable?)
    fun reject(throwable: Throwable)
}

enum class ReadableType { Null, Boolean, Number, String, Map, Array }

interface ReadableMapKeySetIterator {
    fun hasNextKey(): Boolean
    fun nextKey(): String
}

interface ReadableMap {
    fun hasKey(name: String): Boolean
    fun isNull(name: String): Boolean
    fun getBoolean(name: String): Boolean
    fun getDouble(name: String): Double
    fun getInt(name: String): Int
    fun getString(name: String): String?
    fun getMap(name: String): ReadableMap?
    fun getArray(name: String): ReadableArray?
    fun getType(name: String): ReadableType
    fun keySetIterator(): ReadableMapKeySetIterator
    val entryIterator: Iterator<Map.Entry<String, Any?>>
    fun toHashMap(): HashMap<String, Any?>
}

interface ReadableArray {
    fun size(): Int
    fun getType(index: Int): ReadableType
    fun toArrayList(): ArrayList<Any?>
}

interface WritableMap : ReadableMap {
    fun putNull(key: String)
    fun putBoolean(key: String, value: Boolean)
    fun putDouble(key: String, value: Double)
    fun putInt(key: String, value: Int)
    fun putString(key: String, value: String?)
    fun putMap(key: String, value: ReadableMap?)
    fun putArray(key: String, value: ReadableArray?)
}

interface WritableArray : ReadableArray {
    fun pushNull()
    fun pushBoolean(value: Boolean)
    fun pushDouble(value: Double)
    fun pushInt(value: Int)
    fun pushString(value: String?)
    fun pushMap(value: ReadableMap?)
    fun pushArray(value: ReadableArray?)
}

/**
 * A value of any class not matched here reads as String, where React Native's JavaOnlyMap throws
 * IllegalArgumentException for it.
 */
private fun typeOf(v: Any?): ReadableType = when (v) {
    null -> ReadableType.Null
    is Boolean -> ReadableType.Boolean
    is Number -> ReadableType.Number
    is String -> ReadableType.String
    is ReadableMap -> ReadableType.Map
    is ReadableArray -> ReadableType.Array
    else -> ReadableType.String
}

class JavaOnlyMap : WritableMap {
    private val values = LinkedHashMap<String, Any?>()

    override fun hasKey(name: String) = values.containsKey(name)
    override fun isNull(name: String) = values[name] == null
    override fun getBoolean(name: String) = values[name] as Boolean
    override fun getDouble(name: String) = (values[name] as Number).toDouble()
    override fun getInt(name: String) = (values[name] as Number).toInt()
    override fun getString(name: String) = values[name] as String?
    override fun getMap(name: String) = values[name] as ReadableMap?
    override fun getArray(name: String) = values[name] as ReadableArray?
    override fun getType(name: String) = typeOf(values[name])
    override fun keySetIterator(): ReadableMapKeySetIterator {
        val it = values.keys.iterator()
        return object : ReadableMapKeySetIterator {
            override fun hasNextKey() = it.hasNext()
            override fun nextKey() = it.next()
        }
    }
    override val entryIterator: Iterator<Map.Entry<String, Any?>>
        get() = values.entries.iterator()
    override fun toHashMap(): HashMap<String, Any?> = HashMap(values.mapValues { (_, v) ->
        when (v) {
            is ReadableMap -> v.toHashMap()
            is ReadableArray -> v.toArrayList()
            else -> v
        }
    })

    override fun putNull(key: String) { values[key] = null }
    override fun putBoolean(key: String, value: Boolean) { values[key] = value }
    override fun putDouble(key: String, value: Double) { values[key] = value }
    override fun putInt(key: String, value: Int) { values[key] = value }
    override fun putString(key: String, value: String?) { values[key] = value }
    override fun putMap(key: String, value: ReadableMap?) { values[key] = value }
    override fun putArray(key: String, value: ReadableArray?) { values[key] = value }
    override fun toString() = values.toString()
}

class JavaOnlyArray : WritableArray {
    private val values = ArrayList<Any?>()

    override fun size() = values.size
    override fun getType(index: Int) = typeOf(values[index])
    override fun toArrayList(): ArrayList<Any?> = ArrayList(values.map {
        when (it) {
            is ReadableMap -> it.toHashMap()
            is ReadableArray -> it.toArrayList()
            else -> it
        }
    })
    override fun pushNull() { values.add(null) }
    override fun pushBoolean(value: Boolean) { values.add(value) }
    override fun pushDouble(value: Double) { values.add(value) }
    override fun pushInt(value: Int) { values.add(value) }
    override fun pushString(value: String?) { values.add(value) }
    override fun pushMap(value: ReadableMap?) { values.add(value) }
    override fun pushArray(value: ReadableArray?) { values.add(value) }
    override fun toString() = values.toString()
}

/**
 * createMap and createArray give the Java-only collections below, where React Native gives a
 * WritableNativeMap and a WritableNativeArray, which need its native runtime.
 */
object Arguments {
    @JvmStatic
    fun createMap(): WritableMap = JavaOnlyMap()

    @JvmStatic
    fun createArray(): WritableArray = JavaOnlyArray()

    /** Copies a plain map (nested maps, lists, numbers, strings, booleans) into a WritableMap. */
    @JvmStatic
    fun makeNativeMap(map: Map<String, Any?>?): WritableMap {
        val out = JavaOnlyMap()
        map?.forEach { (k, v) -> put(out, k, v) }
        return out
    }

    @JvmStatic
    fun makeNativeArray(list: List<Any?>?): WritableArray {
        val out = JavaOnlyArray()
        list?.forEach { v ->
            when (v) {
                // Integers are pushed as doubles, where React Native's Arguments pushes an Integer
                // with pushInt. A value of an unmatched class is pushed as its toString() text,
                // where React Native throws IllegalArgumentException.
                null -> out.pushNull()
                is Boolean -> out.pushBoolean(v)
                is Int, is Long, is Short, is Byte -> out.pushDouble((v as Number).toDouble())
                is Number -> out.pushDouble(v.toDouble())
                is Map<*, *> -> @Suppress("UNCHECKED_CAST") out.pushMap(makeNativeMap(v as Map<String, Any?>))
                is List<*> -> out.pushArray(makeNativeArray(v))
                else -> out.pushString(v.toString())
            }
        }
        return out
    }

    private fun put(out: WritableMap, k: String, v: Any?) {
        // Integers go in as doubles, where React Native's Arguments puts an Integer with putInt. A
        // value of an unmatched class is stored as its toString() text, where React Native throws
        // IllegalArgumentException.
        when (v) {
            null -> out.putNull(k)
            is Boolean -> out.putBoolean(k, v)
            is Number -> out.putDouble(k, v.toDouble())
            is Map<*, *> -> @Suppress("UNCHECKED_CAST") out.putMap(k, makeNativeMap(v as Map<String, Any?>))
            is List<*> -> out.putArray(k, makeNativeArray(v))
            else -> out.putString(k, v.toString())
        }
    }
}
