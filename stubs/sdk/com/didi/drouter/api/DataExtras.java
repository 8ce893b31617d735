// Stand-in for the DRouter library's request extras base class (not served by the registry).
package com.didi.drouter.api;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a route request carries to the page it opens: the extras for the Intent and its data URI.
 * Each setter returns the request itself, so calls chain up to start().
 */
@SuppressWarnings("unchecked")
public class DataExtras<T extends DataExtras<T>> {

    public Bundle extra = new Bundle();

    public Uri data;

    public T putData(Uri data) {
        this.data = data;
        return (T) this;
    }

    public T putExtra(String key, String value) {
        extra.putString(key, value);
        return (T) this;
    }

    public T putExtra(String key, boolean value) {
        extra.putBoolean(key, value);
        return (T) this;
    }

    public T putExtra(String key, int value) {
        extra.putInt(key, value);
        return (T) this;
    }

    public T putExtra(String key, long value) {
        extra.putLong(key, value);
        return (T) this;
    }

    public T putExtra(String key, float value) {
        extra.putFloat(key, value);
        return (T) this;
    }

    public T putExtra(String key, double value) {
        extra.putDouble(key, value);
        return (T) this;
    }

    public T putExtra(String key, Parcelable value) {
        extra.putParcelable(key, value);
        return (T) this;
    }

    public T putExtra(String key, Serializable value) {
        extra.putSerializable(key, value);
        return (T) this;
    }

    public T putExtra(String key, Bundle value) {
        extra.putBundle(key, value);
        return (T) this;
    }

    public T putStringArrayList(String key, ArrayList<String> value) {
        extra.putStringArrayList(key, value);
        return (T) this;
    }

    public T putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        extra.putParcelableArrayList(key, value);
        return (T) this;
    }

    public String getString(String key) {
        return extra.getString(key);
    }
}
