/*
 * Builds a navigation request from a URL string and launches an Activity for it. The constructor
 * stores the URL string in the extras; start() uses it as the key into PathCache's map of class
 * names, loads that class by reflection, and sends an explicit Intent carrying the flags, the
 * extras and the data inherited from DataExtras.
 */
package com.didi.drouter.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.allarel.dawn.aigc.base.utils.AppUtil;
import com.allarel.dawn.aigc.base.utils.Logger;

import java.util.concurrent.ConcurrentHashMap;

public class GAIRequest extends DataExtras<GAIRequest> {

    private static final String TAG = "GAIRequest";

    private ConcurrentHashMap<String, String> pathCache = new ConcurrentHashMap<>();

    private Uri uri;

    /**
     * -1 means unset; start() applies only values above zero and otherwise uses
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private int flag = -1;

    private GAIRequest(@NonNull Uri uri) {
        this.uri = uri;
        // start() reads this entry back as its lookup key.
        putExtra("router_request_build_uri", uri.toString());
    }

    public static GAIRequest build(String url) {
        // Uri.parse would throw on null, so build(null) uses Uri.EMPTY; its empty key makes
        // start() log and return.
        return new GAIRequest(url == null ? Uri.EMPTY : Uri.parse(url));
    }

    public GAIRequest setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public void start() {
        start(AppUtil.INSTANCE.getContext());
    }

    public void start(Context context) {
        try {
            String classPathKey = getString("router_request_build_uri");
            if (TextUtils.isEmpty(classPathKey)) {
                Logger.d(TAG, "start() classPathKey is empty", new Object[0]);
                return;
            }
            String classPath = PathCache.INSTANCE.getPathCache().get(classPathKey);
            Logger.d(TAG, "start() classPath = " + classPath, new Object[0]);
            // A key missing from the cache gives a null class name and forName throws; that and
            // every other failure ends in the catch, which only logs.
            Class<?> clazz = Class.forName(classPath);
            Intent intent = new Intent(context, clazz);
            // Example: setFlag(0) or no setFlag call leaves NEW_TASK, which Android needs to
            // launch from a non-Activity context.
            if (this.flag > 0) {
                intent.setFlags(this.flag);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtras(extra);
            intent.setData(this.data);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(TAG, "e = " + e.getMessage(), new Object[0]);
        }
    }

}
