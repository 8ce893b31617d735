/*
 * Static wrappers over the utilcode library's AppUtils for the package name, version name and
 * version code, plus a version name with any '-' suffix removed.
 */
package com.allarel.dawn.aigc.base.utilcode.util

object AppUtils {

    @JvmStatic
    fun getAppPackageName(): String = com.blankj.utilcode.util.AppUtils.getAppPackageName()

    /** versionName，可能带渠道后缀，如 1.2.0-alpha */
    @JvmStatic
    fun getAppVersionName(): String = com.blankj.utilcode.util.AppUtils.getAppVersionName()

    @JvmStatic
    fun getAppVersionCode(): Int = com.blankj.utilcode.util.AppUtils.getAppVersionCode()

    /** 去掉后缀的版本号，如 1.2.0-alpha 为 1.2.0 */
    @JvmStatic
    fun getRealAppVersionName(): String = getAppVersionName().substringBefore('-')
}
