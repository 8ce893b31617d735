/*
 * Binds SelectMusicBean rows into a music picker list and highlights the selected row.
 * setSingleSelect writes isSelected across all data and then rebinds every row. convert then
 * styles each row from that flag, setting the border, text colour, overlay icons, the teUse label
 * and a restarted Lottie animation.
 */
package com.allarel.dawn.aigc.publish.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.publish.R
import com.allarel.dawn.aigc.publish.SelectMusicBean
import com.google.android.material.imageview.ShapeableImageView

class SelectMusicAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<SelectMusicBean, BaseViewHolder>(layoutResId) {

    /**
     * Every other row's flag is cleared, so at most one row stays selected. An out-of-range
     * position such as -1 leaves no row selected.
     */
    fun setSingleSelect(position: Int) {
        for (i in 0 until data.size) {
            data[i].isSelected = i == position
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SelectMusicBean) {
        holder.setText(R.id.teMusicName, item.musicName)
        if (item.coverUrl.isNullOrEmpty()) {
            holder.getView<ShapeableImageView>(R.id.ivMusicCover)
                .setImageResource(R.drawable.ic_publish_music_default)
        } else {
            holder.getView<ImageView>(R.id.ivMusicCover)
                .load(
                    item.coverUrl,
                    R.drawable.ic_music_default_load
                )
        }

        if (item.isSelected) {
            holder.setBackgroundResource(R.id.flCover, R.drawable.shape_bg_00d9d1_stroke_round_8)
            holder.setTextColor(R.id.teMusicName, getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color))
        } else {
            holder.setTextColor(R.id.teMusicName, getColor(com.allarel.dawn.aigc.base.R.color.app_color_80FFFFFF))
            // Views are recycled, so the border set for a selected row has to be removed here
            // explicitly.
            holder.getView<FrameLayout>(R.id.flCover).background = null
        }
        holder.setVisible(R.id.ivConceal, item.isSelected)
        holder.setVisible(R.id.ivPlaying, item.isSelected)
        // Rows flagged isTop never show teUse, even when they are selected.
        if (item.isTop) {
            holder.setVisible(R.id.teUse, false)
        } else {
            holder.setVisible(R.id.teUse, item.isSelected)
        }
        val ivPlaying = holder.getView<LottieAnimationView>(R.id.ivPlaying)
        if (item.isSelected) {
            // The animation is cancelled and its progress reset, so it restarts from the beginning
            // on every rebind instead of resuming.
            ivPlaying.cancelAnimation()
            ivPlaying.progress = 0f
            ivPlaying.playAnimation()
        }
    }
}
