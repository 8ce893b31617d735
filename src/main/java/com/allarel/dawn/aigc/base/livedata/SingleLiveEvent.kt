package com.allarel.dawn.aigc.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription and
 * is specifically designed for [LiveData]
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by every setValue and cleared by the first wrapped observer that delivers, so each value
     * reaches one observer once and is not replayed on resubscribe.
     */
    private val pending = AtomicBoolean(false)

    /**
     * call to send the event without any data package
     */
    fun call() {
        // Emits null through setValue, so it still counts as a pending event.
        value = null
    }

    /**
     * {@inheritDoc}
     *
     * <p>Note that only one observer is going to be notified of changes.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = Observer<T> {
            if (pending.compareAndSet(true, false)) observer.onChanged(it)
        }
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper == null) {
            wrappers.values.remove(observer)
            super.removeObserver(observer)
        } else {
            super.removeObserver(wrapper)
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
