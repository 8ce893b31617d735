/*
 * Keeps only characters that fit in one UTF-16 char and are of neither the OTHER_SYMBOL nor the
 * SURROGATE category, so every code point above U+FFFF is dropped, not only emoji.
 */
package com.allarel.dawn.aigc.scene.role.utils

import android.text.InputFilter
import android.text.Spanned

/** Drops emoji (surrogate pairs and symbol characters) from typed or pasted text. */
class EmojiExcludeFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var i = start
        while (i < end) {
            val cp = Character.codePointAt(source, i)
            val type = Character.getType(cp)
            if (Character.charCount(cp) == 1 && type != Character.OTHER_SYMBOL.toInt() && type != Character.SURROGATE.toInt()) kept.appendCodePoint(cp)
            i += Character.charCount(cp)
        }
        // null tells InputFilter to accept the source unchanged. For example, a, a two-char pair
        // and b is 4 chars; kept is ab, 2 ≠ 4, so ab replaces it.
        return if (kept.length == end - start) null else kept
    }
}
