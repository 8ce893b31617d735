/*
 * Lays out a capped row of role cards plus one trailing item as direct child views of a horizontal
 * LinearLayout, using adapter-style methods without a RecyclerView. setData rebuilds every child
 * from the list. getItemCount and getItemViewType decide how many views there are and of which
 * kind; onCreateViewHolder inflates each one straight into this layout, genParams sets its margins
 * and onBindViewHolder fills it. Whenever the list is non-empty, the last position is the
 * ITEM_TYPE_MORE item.
 */
package com.allarel.dawn.aigc.personal.viewholder

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.personal.adapter.RoleCreateHolder
import com.allarel.dawn.aigc.personal.adapter.RoleGalleryHolder
import com.allarel.dawn.aigc.personal.databinding.PersonRoleGalleryCreateBinding
import com.allarel.dawn.aigc.personal.databinding.PersonRoleGalleryItemBinding
import com.allarel.dawn.aigc.role.CreateRoleBean

class RoleListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val startMargin = getDp(0)
    private val endMargin = getDp(20)
    private val itemSpace = getDp(8)

    var list: MutableList<CreateRoleBean> = mutableListOf()
    init {
        orientation = HORIZONTAL
    }

    private fun genParams(position: Int, params: MarginLayoutParams?) {
        params ?: return
        // The right margin goes only on the last item, and only when the list fits within
        // NUMBER_ROLE_SHOW. The left margin is 0 for the first item and an 8 dp gap for the rest.
        params.rightMargin = if (position == getItemCount() - 1 && !showMore()) {
            endMargin
        } else {
            0
        }
        params.leftMargin = if (position == 0) {
            startMargin
        } else {
            itemSpace
        }
    }

    fun showMore() = list.size > NUMBER_ROLE_SHOW

    /**
     * At most NUMBER_ROLE_SHOW roles plus one trailing item: 4 roles give 5, 15 roles give 11, and
     * no roles give 0.
     */
    fun getItemCount(): Int {
        if (list.isEmpty()) {
            return 0
        }
        return (if (list.size > NUMBER_ROLE_SHOW) NUMBER_ROLE_SHOW else list.size) + 1
    }

    fun getItemViewType(position: Int) =
        if (position == getItemCount() - 1) ITEM_TYPE_MORE else 0

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RoleGalleryHolder) {
            val roleData = list.getOrNull(position)
            roleData?.let {
                holder.bind(it,position,getItemCount() -1)
            }
        }else if(holder is RoleCreateHolder){
            // Passes the styles URL of the last shown role, at index getItemCount()-2; with 15
            // roles that is list[9], and with 3 roles it is list[2].
            holder.bind(showMore(),position, getItemCount() - 1, list.getOrNull(getItemCount() -2)?.stylesUrl)
        }
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ITEM_TYPE_MORE) {
            // Inflating with attachToParent true adds each view to this layout at once, so the
            // views appear in creation order.
            val binding = PersonRoleGalleryCreateBinding.inflate(inflater,parent,true)
            return RoleCreateHolder(binding)
        } else {
            val binding = PersonRoleGalleryItemBinding.inflate(inflater,parent,true)
            return RoleGalleryHolder(binding)
        }
    }

    fun setData(roles:List<CreateRoleBean>){
        // Skips the rebuild when the new roles equal the current ones position by position; a size
        // change or an empty current list always rebuilds.
        if (list.isNotEmpty() && roles.size == list.size) {
            val needReset = roles.withIndex().any { (i, role) -> role != list[i] }
            Log.d("AAAAA", "setData() change=$needReset")
            if(needReset.not()){
                return
            }
        }
        list.clear()
        list.addAll(roles)
        removeAllViews()
        for(i in 0 until getItemCount()){
            // The params edited by genParams are the object the view was added with, so the
            // margins are changed in place on the attached view.
            val holder = onCreateViewHolder(this,getItemViewType(i))
            (holder.itemView.layoutParams as? MarginLayoutParams)?.let { lp->
                genParams(i,lp)
            }
            onBindViewHolder(holder,i)
        }
    }
}
