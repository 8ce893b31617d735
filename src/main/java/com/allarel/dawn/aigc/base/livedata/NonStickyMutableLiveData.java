/*
 * Stops a newly registered lifecycle observer from receiving the value already stored. After
 * normal registration it reaches LiveData's private observer map by reflection. It then sets the
 * observer wrapper's last-seen version to the data's current version, so LiveData treats that
 * value as already delivered.
 */
package com.allarel.dawn.aigc.base.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 该类主要作用是去掉粘性事件，使其无法再次触发
 * @param <T>
 */
public class NonStickyMutableLiveData<T> extends MutableLiveData<T> {
    /**
     * Becomes true after the first successful hook; observers registered after that keep normal
     * LiveData behavior and receive the current value.
     */
    private boolean stickFlag = false;
    private void hook(final Observer<? super T> observer) {
        try {
            Field mObservers = LiveData.class.getDeclaredField("mObservers");
            mObservers.setAccessible(true);
            Object obsInstance = mObservers.get(this);
            // LiveData's observer map exposes get(Object), which returns the entry whose value is
            // the wrapper that super.observe created for this observer.
            Method method = obsInstance.getClass().getDeclaredMethod("get", Object.class);
            method.setAccessible(true);
            Object entity = method.invoke(obsInstance, observer);
            Object observerWraper = null;
            if (entity != null && entity instanceof Map.Entry) {
                observerWraper = ((Map.Entry) entity).getValue();
            }

            // No entry means super.observe did not register the observer; the exception is caught
            // below and stickFlag stays false, so the next observe tries again.
            if (observerWraper == null) {
                throw new NullPointerException("observerWraper is null");
            }
            Field mLastVersion = observerWraper.getClass().getSuperclass().getDeclaredField("mLastVersion");
            mLastVersion.setAccessible(true);

            Field mVersion = LiveData.class.getDeclaredField("mVersion");
            mVersion.setAccessible(true);

            // when set mLastVersion = mVersion, will prevent onChanged work
            mLastVersion.set(observerWraper, mVersion.get(this));
            stickFlag=true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer observer) {
        // Registration must run first, because the wrapper to patch exists only after
        // super.observe.
        super.observe(owner, observer);
        if (!stickFlag) {
            hook(observer);
        }
    }
}
