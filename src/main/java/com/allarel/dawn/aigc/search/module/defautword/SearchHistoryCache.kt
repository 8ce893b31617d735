package com.allarel.dawn.aigc.search.module.defautword

import com.tencent.mmkv.MMKV

/**
 * The words searched before, newest first, kept in MMKV so they outlive the page.
 */
class SearchHistoryCache {

    private val mmkv: MMKV by lazy { MMKV.mmkvWithID("search_history") }

    fun getHistory(): List<String> =
        mmkv.decodeString(KEY, null)?.split(SEPARATOR)?.filter { it.isNotEmpty() } ?: emptyList()

    /** Puts word first; a word searched again moves up instead of standing twice. */
    fun add(word: String) {
        if (word.isBlank()) return
        val list = getHistory().toMutableList()
        list.remove(word)
        list.add(0, word)
        mmkv.encode(KEY, list.take(MAX_SIZE).joinToString(SEPARATOR))
    }

    fun remove(word: String) {
        mmkv.encode(KEY, getHistory().filter { it != word }.joinToString(SEPARATOR))
    }

    fun clear() {
        mmkv.encode(KEY, "")
    }

    companion object {
        private const val KEY = "search_history_words"
        private const val SEPARATOR = "\n"
        const val MAX_SIZE = 10
    }
}
