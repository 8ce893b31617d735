/*
 * Delivers each value set through setValue at most once to each lifecycle observer, and never
 * replays a value stored before observing. Each observer has a pending flag. setValue raises every
 * flag, and the wrapper registered in observe forwards a change only if it can atomically clear
 * its own flag. A second map records each observer's owner, so that removeObservers and ON_DESTROY
 * can drop the matching flags.
 */
package com.allarel.dawn.aigc.base.livedata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveData<T> extends MutableLiveData<T> {

    /**
     * Keyed by the caller's observer, not the wrapper handed to LiveData; a missing entry means
     * that observer gets no further values.
     */
    private final HashMap<Observer<? super T>, AtomicBoolean> mPendingMap = new HashMap<>();

    private final HashMap<Observer<? super T>, LifecycleOwner> mOwnerMap = new HashMap<>();

    public SingleLiveData() {
        super();
    }

    public SingleLiveData(T value) {
        super(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();

        // A destroyed owner registers nothing, as in LiveData itself.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED)
            return;

        // Flags start false, so a value already held, including one given to the constructor, is
        // not delivered on registration. Observing with the same observer twice replaces its flag;
        // both wrappers then share it, so only one of them delivers each value.
        mPendingMap.put(observer, new AtomicBoolean(false));
        mOwnerMap.put(observer, owner);

        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            // Dropping the entries on destroy means later setValue calls no longer flag this
            // observer, and its wrapper returns early.
            if (event == Lifecycle.Event.ON_DESTROY) {
                mPendingMap.remove(observer);
                mOwnerMap.remove(observer);
            }
        });

        super.observe(owner, value -> {
            AtomicBoolean ab = mPendingMap.get(observer);
            if (ab == null || !ab.compareAndSet(true, false))
                return;

            try {
                // An exception from the observer is printed here, so the current dispatch is not
                // aborted by it.
                observer.onChanged(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(observer);
        mPendingMap.put(observer, new AtomicBoolean(false));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        mPendingMap.remove(observer);
        mOwnerMap.remove(observer);
        super.removeObserver(observer);
    }

    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        Iterator<Map.Entry<Observer<? super T>, LifecycleOwner>> it = mOwnerMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Observer<? super T>, LifecycleOwner> e = it.next();
            if (e.getValue() == owner) {
                mPendingMap.remove(e.getKey());
                it.remove();
            }
        }
        super.removeObservers(owner);
    }

    @Override
    public void setValue(@Nullable T value) {
        // set all flag to true
        for (AtomicBoolean ab : mPendingMap.values()) {
            ab.set(true);
        }
        // Flags are raised before dispatch, so an inactive observer keeps its flag until it
        // becomes active and then consumes this value once; postValue also ends up here.
        super.setValue(value);
    }
}
