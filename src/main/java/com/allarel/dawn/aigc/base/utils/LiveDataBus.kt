/*
 * Keeps one observable per channel name, created on the first getChannel call and reused
 * afterwards, so posters and observers find each other by name alone. Observers are wrapped so
 * they receive values only while active observers exist, and an original-to-wrapper map lets
 * removal find the wrapper.
 */
package com.allarel.dawn.aigc.base.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

object LiveDataBus {
    private val bus: MutableMap<String, BusLiveData<*>>

    init {
        bus = LinkedHashMap()
    }

    class BusLiveData<T> : MutableLiveData<T>() {
        private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

        // Only forwards values while this LiveData still has active observers
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val wrapper = Observer<T> {
                if (this@BusLiveData.hasActiveObservers()) {
                    observer.onChanged(it)
                }
            }
            wrappers[observer] = wrapper
            super.observe(owner, wrapper)
        }

        /**
         * Callers pass their own observer, which is found as a key. LiveData itself passes the
         * wrapper when an owner is destroyed, and that wrapper is dropped from the map values
         * instead.
         */
        override fun removeObserver(observer: Observer<in T>) {
            val wrapper = wrappers.remove(observer)
            if (wrapper == null) {
                wrappers.values.remove(observer)
                super.removeObserver(observer)
            } else {
                super.removeObserver(wrapper)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getChannel(channelName: String): MutableLiveData<T> {
        if (!bus.containsKey(channelName)) {
            bus[channelName] = BusLiveData<T>()
        }
        return bus[channelName] as MutableLiveData<T>
    }
}
