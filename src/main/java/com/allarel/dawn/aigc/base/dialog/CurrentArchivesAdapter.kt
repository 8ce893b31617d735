/*
 * Shows a list of Archive entries, each as a subtitle and a content line, with one view type. The
 * list is swapped wholesale through setData. Each item hides its separator only when it is the
 * last item.
 */
package com.allarel.dawn.aigc.base.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.ItemArchivesDocBinding
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.bean.Archive

class CurrentArchivesAdapter : RecyclerView.Adapter<BaseViewHolder<Archive>>() {

    /**
     * setData replaces this field with the caller's list, so the adapter and the caller share the
     * same ArrayList.
     */
    private var items = ArrayList<Archive>()
    inner class CurrentArchivesViewHolder(
        var binding: ItemArchivesDocBinding
    ) : BaseViewHolder<Archive>(binding.root) {
        override fun onBind(archive: Archive, position: Int) {
            binding.teSubTitle.text = archive.subTitle
            binding.teSubIntro.text = archive.content
            // The separator is hidden under the last item
            binding.viewSeparateLine.visibility =
                if (items.lastIndex != position) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<Archive>) {
        // A full refresh is needed because the separator depends on lastIndex. With 3 items,
        // positions 0 and 1 show the line and 2 hides it, and appending a fourth must rebind
        // position 2.
        items = data
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: BaseViewHolder<Archive>, position: Int) {
        // Positions at or beyond the list size are skipped, leaving the holder with its previous
        // content.
        if (items.size > position) {
            items[position].let {
                holder.onBind(it, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Archive> {

        // The view is inflated against the parent for layout params but not attached, as
        // RecyclerView requires; viewType is ignored.
        ItemArchivesDocBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_archives_doc, parent, false)
        ).let {
            return CurrentArchivesViewHolder(it)
        }
    }

}
