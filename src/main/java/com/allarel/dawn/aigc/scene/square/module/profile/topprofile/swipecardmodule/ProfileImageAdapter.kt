/*
 * Adapts a list of CardBean to CardViewHolder pages for the card pager, inflating item_swipe_card
 * for each holder and binding each page by index.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.swipecardmodule

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.scene.square.R

import java.util.ArrayList

class ProfileImageAdapter: RecyclerView.Adapter<CardViewHolder>() {

    private var datas: List<CardBean> = ArrayList()
    /**
     * Keeps the given list itself and calls no notify method, so later changes aren't announced;
     * initBanner calls this before attaching the adapter.
     */
    fun setData(datas: List<CardBean>) {
        this.datas = datas
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    var itemClickListener: ((position: Int, bean: CardBean) -> Unit)? = null

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.onBind(datas[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_swipe_card, parent, false)
        // The listener is copied when a holder is created, so it must be assigned before the first
        // holder exists.
        return CardViewHolder(inflate).apply {
            this.itemClickListener = this@ProfileImageAdapter.itemClickListener
        }
    }
}
