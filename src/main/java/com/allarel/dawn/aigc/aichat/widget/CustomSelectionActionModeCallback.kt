/*
 * Adds extra entries, taken from a list of CustomAction, to a TextView's text-selection menu. When
 * one is tapped it runs that entry's action, but only while the TextView holds a non-empty
 * selection.
 */
package com.allarel.dawn.aigc.aichat.widget

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

class CustomSelectionActionModeCallback(val context: Context, val view: TextView?, val actions: List<CustomAction>? = null)  : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        Log.d("AAA", "onCreateActionMode,actions=$actions,this=$this")
        if (menu != null) {
            actions?.forEach {
                // Each entry goes into group 0 with order 1 and uses its own id, so
                // onActionItemClicked can match the tap back to the action. A null list leaves the
                // menu as given.
                menu.add(0, it.id, 1, it.title)
            }
        }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        Log.d("AAA", "IonPrepareActionMode,actions=$actions,this=$this")
        return true
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        val textView = this.view
        // Start can lie after end when selecting backwards, so start 9 and end 4 are ordered as
        // 4..9 before slicing. A null view gives 0..0.
        val min = kotlin.math.min(textView?.selectionStart ?: 0, textView?.selectionEnd ?: 0)
          val max = kotlin.math.max(textView?.selectionStart ?: 0, textView?.selectionEnd ?: 0)
          val selectionStr = textView?.text?.subSequence(
              kotlin.math.max(0, min),
              kotlin.math.max(0, max)
          )
        val isEmptyTxt = TextUtils.isEmpty(selectionStr)
        // An empty selection reports the click as handled without running any action.
        if (isEmptyTxt) return true
        val itemSelectedId = item?.itemId
        val customAction = actions?.firstOrNull { itemSelectedId == it.id }
        Log.d("AAA", "ID_CUSTOM click,customAction=$customAction")
        if (customAction != null) {
            customAction.action.invoke()
            return true
        }
        // Ids not in the list, such as the menu's own entries, are reported unhandled.
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {

    }
}
