/*
 * Implements the NativeAppContext native module, which answers JavaScript calls through promises
 * using app state held by native singletons: the HTTP host environment, the current language, the
 * login token, the user info and the common request parameters. Most methods read a value, turn it
 * into a string, array or writable map, and resolve with it. They reject with a code and message
 * when the data is missing or a call throws. bindLoginType and imagePicker depend on
 * reactContext.currentActivity and pass their promise on to later callbacks.
 */
package com.allarel.dawn.aigc.rn.spec

import androidx.fragment.app.FragmentActivity
import com.norbetec.NativeAppContextSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.HttpHostType
import com.allarel.dawn.aigc.base.http.interceptor.CommonParamIntercepter
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.allarel.dawn.aigc.rn.ReactWareActivity
import com.allarel.dawn.aigc.rn.toWriteMap
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/**
 * @see NativeAppContextSpec
 * <p>
 * When u changes the interface, are you sure u should run codegen task again.
 */
class RnAppModule(private val reactContext: ReactApplicationContext) :
    NativeAppContextSpec(reactContext) {
    /**
     * Maps the current host type to a short label: JPAPI_ALI gives "pre", JPDEV_ALI gives "dev",
     * and every other host type gives "pro".
     */
    override fun appEnv(promise: Promise?) {
        try {
            val env = when (HttpEnv.hostType) {
                HttpHostType.JPAPI_ALI -> {
                    "pre"
                }

                HttpHostType.JPDEV_ALI -> {
                    "dev"
                }

                else -> {
                    "pro"
                }
            }
            promise?.resolve(env)
        } catch (e: Exception) {
            Logger.e(TAG, "appEnv error: ${e.message}")
            promise?.reject(e)
        }
    }

    override fun bindLoginType(loginType: ReadableMap?, promise: Promise?) {
        val activity = reactContext.currentActivity
        // With no current activity nothing is called and the promise is rejected. The current
        // activity must be a ReactWareActivity, or the cast throws.
        if (activity != null) {
            val tempActivity = (activity as ReactWareActivity)
            val type = loginType?.getString("loginType")
            Logger.d(TAG, "loginType=$type")
            // This method never settles the promise itself; it hands the promise and the login
            // type to the activity, which becomes responsible for settling it.
            tempActivity.setOnThirdLoginResultCallback(promise, type)
        } else {
            promise?.reject("0", "no current activity")
        }
    }

    /**
     * Resolves a one-element array for the current language. For example, Japanese gives
     * [{languageCode: "ja"}] and Chinese gives [{languageCode: "zh", scriptCode: "Hans"}]; any
     * other language reports "en" with no script code.
     */
    override fun getLocales(promise: Promise?) {
        val curLanguage = GaiLanguageUtils.getCurLanguage()
        val array = Arguments.createArray()
        val map = Arguments.createMap()
        map.putString(
            "languageCode", when (curLanguage) {
                GAILanguage.CHINESE -> "zh"
                GAILanguage.JAPAN -> "ja"
                else -> "en"
            }
        )
        when (curLanguage) {
            GAILanguage.CHINESE -> {
                map.putString("scriptCode", "Hans")
            }

            else -> {

            }
        }

        array.pushMap(map)
        promise?.resolve(array)
    }

    override fun imagePicker(mOoptions: ReadableMap?, promise: Promise?) {
        try {
            val options = ImagePickerUtils.Options(mOoptions)
            val isPhoto = (options.mediaType == ImagePickerUtils.mediaTypePhoto)
            val isVideo = (options.mediaType == ImagePickerUtils.mediaTypeVideo)
            // Choose mode 1 selects photos and 2 selects videos; any other media type maps to 0.
            val type = when {
                isPhoto -> 1
                isVideo -> 2
                else -> 0
            }
            // Selection is capped at selectionLimit and the camera entry is hidden. Videos must
            // last between 5 and 300 (60 * 5) seconds.
            PicSelectBuilder().setChooseMode(type).setCompressAble(true).setParamBlock {
                it.setMaxSelectNum(options.selectionLimit)
                    .isDisplayCamera(false)
                    .setSelectMaxDurationSecond(60 * 5)
                    .setSelectMinDurationSecond(5)
            }.setActivity(reactContext.currentActivity as FragmentActivity).setResultBlock {
                // The response map is built on a new thread started from the result callback. A
                // failure there rejects with "support system photo" and never reaches the outer
                // catch.
                Thread {
                    try {
                        Firebase.crashlytics.log("selectMedia" + it)
                        promise?.resolve(
                            ImagePickerUtils.getResponseMap(
                                it, options, reactContext
                            )
                        )
                    } catch (e: Exception) {
                        Logger.I(
                            TAG, true, "imagePicker getResponseMap e=$e"
                        )
                        promise?.reject("0", "support system photo");
                    }

                }.start()
            }.build()
        } catch (e: Exception) {
            // This also catches the cast to FragmentActivity, which throws when there is no
            // current activity or it is of another type.
            Logger.I(
                TAG, true, "imagePicker Exception e=$e"
            )
            promise?.reject("0", "error");
        }
    }

    /**
     * A null or empty token rejects with code "401". The log line records only whether a token
     * exists, not its value.
     */
    override fun loginToken(promise: Promise?) {
        try {
            val loginToken = AccountManager.getLoginToken()
            Logger.d(TAG, "loginToken present=${!loginToken.isNullOrEmpty()}")
            if (loginToken.isNullOrEmpty()) promise?.reject("401", "not login")
            else promise?.resolve(loginToken)
        } catch (e: Exception) {
            Logger.e(TAG, "loginToken error: ${e.message}")
            promise?.reject(e)
        }
    }

    /**
     * Adds a "token" entry to the common parameters only when a non-empty login token exists. Only
     * the key names are logged.
     */
    override fun requestPublicParameters(promise: Promise?) {
        Logger.d(TAG, "requestPublicParameters: ")
        try {
            val map = CommonParamIntercepter.paramMap()
            val loginToken = AccountManager.getLoginToken()
            if (!loginToken.isNullOrEmpty()) {
                map["token"] = loginToken
            }
            val javamap = map.toWriteMap()
            Logger.d(TAG, "requestPublicParameters hasToken=${!loginToken.isNullOrEmpty()}, keys=${map.keys}")
            promise?.resolve(javamap)
        } catch (e: Exception) {
            Logger.e(TAG, "requestPublicParameters error: ${e.message}")
            promise?.reject(e)
        }
    }

    /**
     * Copies each entry of the log map into a string-to-string map via toString and sends it as a
     * statistics event. The promise resolves with null in every case, including a null log.
     */
    override fun sendLog(log: ReadableMap?, promise: Promise?) {
        log?.let {
            val map = mutableMapOf<String, String>()
            do {
                val itr = log.entryIterator
                while (itr.hasNext()) {
                    val pair = itr.next()
                    map[pair.key] = pair.value.toString()
                }
            } while (false)
            StatisticsUtil.event(null, null, map, false)
        }
        promise?.resolve(null)
    }

    /**
     * A null user info rejects with "401"; otherwise the user info is logged as JSON and resolved
     * as a writable map.
     */
    override fun userInfo(promise: Promise?) {
        try {
            val userInfo = AccountManager.getUserInfo()
            if (userInfo == null) {
                promise?.reject("401", "not login")
            } else {
                Logger.d(TAG, "userInfo: ${GsonUtils.toJson(userInfo)}")
                promise?.resolve(userInfo.toWriteMap())
            }
        } catch (e: Exception) {
            Logger.e(TAG, "userInfo error: ${e.message}")
            promise?.reject(e)
        }
    }
}

/**
 * Declared private at file level, so the other files in this package can declare their own TAG
 * without a clash.
 */
private const val TAG = "RnAppModule"
