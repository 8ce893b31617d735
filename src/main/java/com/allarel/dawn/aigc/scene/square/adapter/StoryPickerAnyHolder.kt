/*
 * Empty RecyclerView view holder that only wraps the given item view.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StoryPickerAnyHolder protected constructor(v: View) : RecyclerView.ViewHolder(v) {
}
