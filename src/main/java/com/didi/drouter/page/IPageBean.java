/*
 * Describes a page for analytics tracking by its URI, display name and extra parameters.
 * DefPageBean holds fixed values, and each of its shorter constructors chains to the
 * three-argument one, filling a missing name with an empty string and missing info with null;
 * EmptyPageBean is a blank default.
 */
package com.didi.drouter.page;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * @description : 页面埋点相关接口
 */
public interface IPageBean {

    /**
     * @return 当前Activity对应的URL
     */
    String getPageUri();

    /**
     * 此处说明页面的对应的名称，用于埋点
     *
     * @return 当前页面的名称
     */
    String getPageName();

    /**
     * 此处返回埋点需要的页面相关的参数，不要返回无关信息
     *
     * @return 需要给埋点中带入的附加信息
     */
    Bundle getPageInfo();

    class DefPageBean implements IPageBean {

        private final String uri;
        private final String name;
        /**
         * Null when built without a Bundle; getPageInfo returns it as is.
         */
        private final Bundle info;

        public DefPageBean(@NonNull String uri) {
            this(uri, "");
        }

        public DefPageBean(@NonNull String uri, String name) {
            this(uri, name, null);
        }

        public DefPageBean(@NonNull String uri, Bundle info) {
            this(uri, "", info);
        }

        public DefPageBean(@NonNull String uri, String name, Bundle info) {
            this.uri = uri;
            this.name = name;
            this.info = info;
        }

        @Override
        public @NonNull String getPageUri() {
            return uri;
        }

        @Override
        public String getPageName() {
            return name;
        }

        @Override
        public Bundle getPageInfo() {
            return info;
        }
    }

    /**
     * Empty URI, empty name and null info, so callers get a bean object without real page data.
     */
    class EmptyPageBean extends DefPageBean {

        public EmptyPageBean() {
            super("");
        }
    }
}
