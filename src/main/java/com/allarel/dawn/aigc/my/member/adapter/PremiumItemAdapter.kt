/*
 * Shows Resource items with two row types: ordinary PremiumItemViewHolder rows and, for the last
 * item, a PremiumMoreViewHolder, which is the only holder that receives the fragment.
 * getItemViewType picks the type by position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the item through the shared BaseViewHolder onBind.
 */
package com.allarel.dawn.aigc.my.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.viewholder.PremiumItemViewHolder
import com.allarel.dawn.aigc.my.member.viewholder.PremiumMoreViewHolder

class  PremiumItemAdapter(val fragment: BaseFragment?) : RecyclerView.Adapter<BaseViewHolder<Resource>>() {

     /**
      * Callers fill this directly, and the adapter never calls notify itself.
      */
     val data = mutableListOf<Resource>()
    override fun getItemCount() = data.size

    companion object {
        private const val TAG = "PremiumItemAdapter"
        private const val PREMIUM_ITEM_TYPE = 1
        private const val PREMIUM_MORE_TYPE = 2
    }

    // The last item of a non-empty list is shown as the "more" entry
    override fun getItemViewType(position: Int): Int {
        // With 5 items, position 4 gets PREMIUM_MORE_TYPE and positions 0 to 3 get
        // PREMIUM_ITEM_TYPE, while a single-item list shows only the more entry.
        return if(data?.isNotEmpty() != true || position != data.size - 1){
            PREMIUM_ITEM_TYPE
        }else{
            PREMIUM_MORE_TYPE
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Resource>, position: Int) {
        if (data.size > position) {
            holder.onBind(data[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Resource> {
        // Any viewType other than PREMIUM_MORE_TYPE falls through to the ordinary row.
        if(viewType == PREMIUM_MORE_TYPE){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.premium_more_layout, parent, false)
            return PremiumMoreViewHolder(view, fragment)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.premimu_right_item, parent, false)
        return PremiumItemViewHolder(view)

    }
}
