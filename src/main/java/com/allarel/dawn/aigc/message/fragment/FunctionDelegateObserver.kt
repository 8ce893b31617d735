package com.allarel.dawn.aigc.message.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将单个函数适配为 [Observer]，相等性与哈希码基于所封装的函数。
 *
 *  @property function 在 [Observer.onChanged] 时调用的函数。
 */
class FunctionDelegateObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    /**
     * 将新值转发给 `function`。
     *
     * @param value 数据的新值。
     */
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * 返回封装的函数对象。
     *
     * @return 封装的函数对象，类型为 [Function<*>]。
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * 另一个对象同为 [Observer] 和 [FunctionAdapter] 且函数委托相等时视为相等。
     *
     * @param other 要比较相等性的对象。
     * @return 相等时为 `true`，否则为 `false`。
     */
    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped function, so a new wrapper around the same function matches
        // an already registered observer.
        return other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * 返回函数委托的哈希码。
     */
    override fun hashCode(): Int {
        // The hash matches equals, so equal wrappers hash alike in hashed collections.
        return getFunctionDelegate().hashCode()
    }

}
