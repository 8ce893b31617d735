package com.allarel.dawn.aigc.base.dialog

import android.util.SparseArray
import android.view.View

/**
 * Looks up views of an MDialog's content once and keeps them by id.
 */
class DialogHolder(val view: View) {

    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        var v = views.get(id)
        if (v == null) {
            v = view.findViewById(id)
            views.put(id, v)
        }
        return v as T
    }
}
