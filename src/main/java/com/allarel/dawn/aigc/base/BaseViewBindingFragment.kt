package com.allarel.dawn.aigc.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named by the type argument T (through its static inflate method) in
 * onCreateView; binding is valid from then until onDestroy, so that subclasses still reach their views in
 * onDestroyView after its super call.
 */
abstract class BaseViewBindingFragment<T : ViewBinding> : BaseFragment() {

    private var _binding: T? = null

    val binding: T
        get() = _binding ?: throw IllegalStateException("binding is only valid between onCreateView and onDestroy")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    @Suppress("UNCHECKED_CAST")
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        val bindingClass = findBindingClass(javaClass)
            ?: throw IllegalStateException("no ViewBinding type argument on ${javaClass.name}")
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return inflate.invoke(null, inflater, container, false) as T
    }

    /** Walks up the class chain to the first concrete ViewBinding type argument. */
    private fun findBindingClass(start: Class<*>): Class<*>? {
        var clazz: Class<*>? = start
        while (clazz != null && clazz != Any::class.java) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach { arg ->
                    if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) return arg
                }
            }
            clazz = clazz.superclass
        }
        return null
    }
}
