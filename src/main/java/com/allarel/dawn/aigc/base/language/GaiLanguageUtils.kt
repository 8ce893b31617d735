/*
 * Resolves the app's display language once, trying the saved preference first, then the system
 * locale, then defaults, and answers language checks against that cached result. It also caches a
 * country code fetched in the background from the first IPayService provider found through
 * ServiceLoader. Both results are kept in process-wide mutable state.
 */
package com.allarel.dawn.aigc.base.language

import android.app.LocaleManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.SystemClock
import androidx.core.os.ConfigurationCompat
import com.allarel.dawn.aigc.base.channel.ChannelUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.SpUtil
import com.allarel.dawn.aigc.serviceapi.third.IPayService
import java.util.Locale
import java.util.ServiceLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object GaiLanguageUtils {

    const val TAG = "GaiLanguageUtils"

    /**
     * Gates only ENGLISH and TRADITIONAL in getGaiLanguage; JAPAN and CHINESE are chosen without
     * consulting this list.
     */
    val supportLanguages = mutableListOf(GAILanguage.JAPAN, GAILanguage.ENGLISH, GAILanguage.CHINESE)

    const val REWARD = "REWARD"
    const val REWARD_OFFER = "REWARD_OFFER"
    const val MEDIA_DESCRIBE = "MEDIA_DESCRIBE"
    const val COMMENT = "COMMENT"

    /**
     * Computed on first access and never recomputed, so a later saveLanguage does not change this
     * value within the same process.
     */
    val curLanguage: GAILanguage by lazy {
        getGaiLanguage()
    }

    @JvmName("currentLanguage")
    fun getCurLanguage(): GAILanguage = curLanguage

    /**
     * Example: nothing saved and a system locale of zh-HK gives TRADITIONAL only if it is in
     * supportLanguages, otherwise CHINESE.
     */
    private fun getGaiLanguage() : GAILanguage {
        val language: String?

        val country: String?
        val spData = getSavedLanguage()
        if (spData != null) {
            language = spData.first
            country = spData.second
        } else {
            language = ""
            country = ""
        }
        Logger.d(TAG, "sp language=${language},country=${country}")
        var mLanguage: GAILanguage
        var tempLanguage: String?
        var tempCountry: String?
        if (language.isNullOrEmpty()) {
            // sp未保存语言，取系统语言
            val sysLocal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33+ this reads the device-wide locale list; AppUtil.context must already
                // be set, since the !! throws if it is null.
                AppUtil.context!!.getSystemService(LocaleManager::class.java)?.systemLocales?.get(0)
            } else {
                null
            }
                ?: ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]

            tempLanguage = sysLocal?.language
            tempCountry = sysLocal?.country
            Logger.d(TAG, "sys language=${tempLanguage},country=${tempCountry}")
        } else {
            tempLanguage = language
            tempCountry = country
        }

        // An empty system language falls back to Japanese.
        if(tempLanguage.isNullOrEmpty()) {
            tempLanguage = Locale.JAPAN.language
        }
        mLanguage = when (tempLanguage) {
            Locale.JAPAN.language -> {
                GAILanguage.JAPAN
            }

            Locale.ENGLISH.language -> {
                if (isSupport(GAILanguage.ENGLISH)){
                    GAILanguage.ENGLISH
                }else{
                    GAILanguage.JAPAN
                }
            }

            Locale.CHINESE.language -> {
                if(tempCountry.equals("hk", true) || tempCountry.equals("tw", true)) {
                    if (isSupport(GAILanguage.TRADITIONAL)){
                        GAILanguage.TRADITIONAL
                    }else{
                        GAILanguage.CHINESE
                    }
                } else {
                    GAILanguage.CHINESE
                }
            }

            else -> {
                GAILanguage.ENGLISH
            }
        }
        val resultLanguage = mLanguage.local.language
        val resultCountry = mLanguage.local.country
        Logger.i(TAG, "mLanguage=$mLanguage,language=$resultLanguage,country=$resultCountry")
        return mLanguage
    }

    /**
     * Splits on "_": "ja_JP" gives ("ja", "JP"), while "ja" alone or a value with extra parts
     * keeps the first piece and a null country.
     */
    private fun getSavedLanguage() : Pair<String, String?>? {
        val data = SpUtil.decodeString("language")
        if (data.isNullOrEmpty()) {
            return null
        }
        val datas = data.split("_")
        return if (datas.size == 2) {
            Pair(datas[0], datas[1])
        } else {
            Pair(datas[0], null)
        }
    }

    private fun isSupport(language: GAILanguage) : Boolean {
        return supportLanguages.contains(language)
    }

    var countryCode: String = ""
    /**
     * Starts true, so getCurCountryCode launches nothing until this flag is cleared.
     */
    var countryCodeRequesting = true
    var lastRequestTime = 0L

    /**
     * Returns the cached code at once, possibly empty, and starts at most one fetch per 5000 ms.
     * For example, calls at 10000 and 12000 ms start only one fetch.
     */
    fun getCurCountryCode(): String? {
        if (countryCode.isEmpty() && !countryCodeRequesting &&
            AppUtil.isForeground &&
            ChannelUtil.isGoogleChannel()) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastRequestTime > 5000) {
                lastRequestTime = now
                countryCodeRequesting = true
                GlobalScope.launch {
                    // With no provider registered, result is null, the flag is cleared and
                    // countryCode stays empty.
                    val provider = ServiceLoader.load(IPayService::class.java)
                        .firstOrNull()

                    val result = provider?.getPayCountry()

                    // Cleared before the check so that an empty result allows a retry once the
                    // 5000 ms window has passed.
                    countryCodeRequesting = false

                    if (!result.isNullOrEmpty()) {
                        countryCode = result
                    }

                    Logger.i(TAG, "get country code,code=$result")
                }
            }
        }
        return countryCode
    }

    fun getMaxLen(len: Int): Int {
        Logger.d(TAG, "getMaxLen,curLanguage=${curLanguage}")
        when (curLanguage) {
            GAILanguage.ENGLISH -> {
                // Example: a limit of 20 becomes 40 for English.
                return len * 2
            }

            else -> {
                return len
            }
        }
    }

    fun isEnglish(): Boolean {
        return curLanguage == GAILanguage.ENGLISH
    }

    fun isJapan(): Boolean {
        return curLanguage == GAILanguage.JAPAN
    }

    fun isLanguage(language: GAILanguage): Boolean {
        return curLanguage == language
    }

    fun isSameLanguage(context: Context?, languageCode: String?) : Boolean {
        return try {
            if (context == null || languageCode.isNullOrEmpty()) {
                false
            } else {
                // Re-resolves from preferences instead of using the lazy curLanguage, so a
                // just-saved language is reflected here.
                val language = getGaiLanguage()
                if (language != null) {
                    // Suffix match: for "ja_JP", both "JP" and "ja_JP" return true.
                    return language.languageCountryCode.endsWith(languageCode)
                }
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    fun saveLanguage(language: GAILanguage) {
        // Stored as, for example, "en_US", which getSavedLanguage later splits on "_".
        SpUtil.encode("language", language.languageCountryCode)
    }
}
