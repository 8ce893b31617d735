/*
 * Static routing entry point: build() delegates to GAIRequest.build, and init() does nothing.
 */
package com.didi.drouter.api;

import android.content.Context;

@SuppressWarnings("all")
public class GAIRouter {


    public static void init(Context context){

    }

    /**
     * 构建请求
     */
    public static GAIRequest build(String url) {
        return GAIRequest.build(url);
    }


}
