/*
 * Pairs each app language with its Locale, a "language_country" code, a string resource id for the
 * display name and a label string. GaiLanguageUtils stores the code in preferences, reads the
 * Locale's language to resolve the current language, and suffix-matches the code.
 */
package com.allarel.dawn.aigc.base.language

import com.allarel.dawn.aigc.base.R
import java.util.Locale

enum class GAILanguage (val local: Locale, val languageCountryCode: String, val languageName: Int, val languageSlsName: String) {
    CHINESE(Locale.CHINESE, "zh_CN", R.string.GAIUserCenter_language_chinese, "中文"),
    JAPAN(Locale.JAPAN, "ja_JP", R.string.GAIUserCenter_language_japanese, "日文"),
    ENGLISH(Locale.ENGLISH, "en_US", R.string.GAIUserCenter_language_english, "英语"),
    TRADITIONAL(Locale.TRADITIONAL_CHINESE, "zh_T", R.string.GAIUserCenter_language_english, "繁体"),
    KOREAN(Locale.KOREAN, "ko_KR", R.string.GAIUserCenter_language_english, "韩语"),

}
