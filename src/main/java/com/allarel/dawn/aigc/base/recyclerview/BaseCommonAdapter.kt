/*
 * Keeps a mutable item list for a RecyclerView, inflates one layout per row and leaves holder
 * creation and binding to subclasses. An optional fixed list is kept at the front of datas, ahead
 * of rows added by updateDatas, and getRealItemCount leaves it out. Click and long-click handlers
 * are attached once per holder when it is created, so itemClickListener and isLongClickWithMotion
 * must be set before any holder is created.
 */
package com.allarel.dawn.aigc.base.recyclerview

import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.doubleClick

abstract class BaseCommonAdapter<T : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH> {

    var datas = mutableListOf<T>()

    var itemClickListener: ItemClickListener? = null

    /**
     * When true, a long click also passes the latest press event recorded by the touch listener.
     */
    var isLongClickWithMotion = false

    /**
     * Copy of the last ACTION_DOWN seen on any row, shared by all holders.
     */
    var downEvent: MotionEvent? = null

    var fixDatas: List<T>? = null
        set(value) {
            // Setting a new value first removes the old fixed prefix, clamped to the list size,
            // and then puts the new list at the front. For example, an old fixed list of 2 in 5
            // rows leaves 3 rows, and a new 1-item list makes 4.
            field?.let { datas.subList(0, minOf(it.size, datas.size)).clear() }
            field = value
            if (value != null) {
                if (datas.isEmpty()) {
                    datas.addAll(value)
                } else {
                    datas.addAll(0, value)
                }
            }
            notifyDataSetChanged()
        }

    constructor()

    constructor(mDatas: MutableList<T>) {
        this.datas = mDatas
    }

    abstract fun doBindViewHolder(mData: T, position: Int, holder: VH)

    fun getDataByPosition(position: Int): T? {
        return datas.getOrNull(position)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun getItemCount(): Int {
        return datas.size
    }

    fun getLayoutId(viewType: Int): Int {
        return getLayoutId()
    }

    fun getRealItemCount(): Int {
        // Counts only the rows after the fixed prefix; for example, 2 fixed in 7 rows gives 5.
        return datas.size - (fixDatas?.size ?: 0)
    }

    fun isEmpty(): Boolean {
        return getRealItemCount() == 0
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Positions past the end of the list are left unbound.
        if (position < datas.size) {
            doBindViewHolder(datas[position], position, holder)
        }
    }

    abstract fun createViewHolder(itemView: View): VH
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        Log.d("AAAA", "onCreateViewHolder viewType=${viewType}")
        // viewType is ignored, so every row gets the same layout.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)

        val holder = createViewHolder(view)
        setHolderClickListener(holder)
        return holder
    }

    open fun doDataUpdateAfter() {

    }

    open fun remove(block: (T) -> Boolean) {
        val position = datas.indexOfFirst(block)
        if (position == -1) {
            return
        }
        removeAt(position)
    }

    open fun remove(data: T) {
        val position = datas.indexOf(data)
        if (position == -1) {
            return
        }
        removeAt(position)
    }

    open fun removeAt(@IntRange(from = 0) position: Int) {
        if (position >= datas.size) {
            return
        }
        datas.removeAt(position)
        // An emptied list gets a full refresh. Otherwise every row after the removed one is
        // rebound, so views holding the old positions are updated; for example, removing index 1
        // of 5 refreshes 3 rows starting at index 1.
        if (datas.size == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(position)
            notifyItemRangeChanged(
                position,
                datas.size - position
            )
        }
    }


    fun setHolderClickListener(holder: VH) {
        // The listener is captured here, so a listener assigned later never reaches holders that
        // already exist.
        val itemClickListener = itemClickListener ?: return
        // A view that already has a click listener keeps it and also gets no long-click handling.
        if (holder.itemView.hasOnClickListeners()) {
            return
        }
        holder.itemView.doubleClick {
            val position = holder.absoluteAdapterPosition
            // -1 means the holder is no longer tied to an adapter position, so the tap is ignored.
            if (position == -1) {
                return@doubleClick
            }
            itemClickListener.onItemClick(position)
        }
        if (isLongClickWithMotion) {
            // Remember the press so the long click can report where it happened
            holder.itemView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    downEvent = MotionEvent.obtain(event)
                    Log.d("AAAA", "downEvent=${event}")
                }

                // Returning false leaves the event to the normal click and long-click handling.
                false
            }
            holder.itemView.setOnLongClickListener {
                val position = holder.absoluteAdapterPosition
                if (position == -1) {
                    return@setOnLongClickListener false
                }
                // The listener's result becomes the long-click consumed flag.
                itemClickListener.onItemLongClick(position, downEvent)
            }
        } else {
            holder.itemView.setOnLongClickListener {
                val position = holder.absoluteAdapterPosition
                if (position == -1) {
                    return@setOnLongClickListener false
                }
                itemClickListener.onItemLongClick(
                    position
                )
            }
        }

    }

    open fun updateDatas(
        mDatas: List<T>?,
        isClean: Boolean = false,
        refreshView: Boolean = true
    ) {
        if (isClean) {
            // A clean reload puts fixDatas back ahead of the new rows.
            datas.clear()
            fixDatas?.let {
                datas.addAll(it)
            }
            if (mDatas != null) {
                datas.addAll(mDatas)
            }
            if (refreshView) {
                notifyDataSetChanged()
            }
        } else {
            if (mDatas != null) {
                datas.addAll(mDatas)
                if (refreshView) {
                    // Appended rows start at the old size; for example, 10 rows plus 3 new ones
                    // inserts 3 at index 10.
                    notifyItemRangeInserted(datas.size - mDatas.size, mDatas.size)
                }
            }
        }
    }

}
