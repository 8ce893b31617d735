/*
 * Chains reflective field access: each field(name) read wraps the value as the next target, so
 * reflect(a).field("b").field("c").get() walks a.b.c. Setting returns the same wrapper, so several
 * writes can chain on one object.
 */
package com.allarel.dawn.aigc.base.utilcode.util

import java.lang.reflect.Field

/**
 * 反射读写对象的字段（含父类的私有字段）
 */
class ReflectUtils private constructor(private val target: Any?) {

    /** 字段 [name] 的值，包装成新的 ReflectUtils */
    fun field(name: String): ReflectUtils = ReflectUtils(findField(name).get(target))

    /** 把字段 [name] 设为 [value]，返回自身 */
    fun field(name: String, value: Any?): ReflectUtils {
        findField(name).set(target, value)
        return this
    }

    fun get(): Any? = target

    private fun findField(name: String): Field {
        // The search starts at the runtime class and climbs the superclasses until one declares
        // the name; if none does, it throws NoSuchFieldException, and a null target throws before
        // any lookup.
        var type: Class<*>? = target?.javaClass ?: throw NullPointerException("reflect target is null")
        while (type != null) {
            try {
                return type.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        throw NoSuchFieldException(name)
    }

    companion object {
        @JvmStatic
        fun reflect(target: Any?): ReflectUtils = ReflectUtils(target)
    }
}
