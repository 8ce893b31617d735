/*
 * Adds one footer row after the items of whatever adapter is set, by wrapping that adapter in
 * WrapAdapter, whose count is always the inner count plus one. DataObserver relays every change
 * from the inner adapter to the wrapper. Because the footer sits after all inner items, inner
 * positions pass through unchanged. setStatus stores the footer status in mStatus, which the
 * footer holders read when bound: Status.Nothing collapses the footer, and any other value shows
 * it. The footer is stretched across all columns for GridLayoutManager and
 * StaggeredGridLayoutManager.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.LayoutListFooterBinding
import com.allarel.dawn.aigc.base.utils.getString

/**
 * View type reserved for the footer; getItemViewType throws if the inner adapter returns this same
 * value for any of its rows.
 */
private const val TYPE_FOOTER = 122321

class FooterRecyclerView : RecyclerView {

    private var status: Status? = null
    private var wrapAdapter: WrapAdapter? = null
    private val dataObserver: DataObserver = DataObserver()

    private val footerDesc: String
    private val footerThemeDark: Boolean
    private val footerLayoutRes: Int
    //----------------------------------------------------------------------------------------------
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FooterRecyclerView)
        // Falls back to the string resource when the XML attribute is absent.
        footerDesc = typedArray.getString(R.styleable.FooterRecyclerView_footerDesc) ?: getString(R.string.GAIOpusFlow_OpusFlowVC_noMore)
        // Defaults to true, which makes FooterHolder show the black decoration drawable.
        footerThemeDark = typedArray.getBoolean(R.styleable.FooterRecyclerView_footerThemeDark, true)
        // 0 means no custom layout, and onCreateViewHolder then inflates LayoutListFooterBinding
        // instead.
        footerLayoutRes = typedArray.getResourceId(R.styleable.FooterRecyclerView_footerLayoutRes, 0)
        typedArray.recycle()
        // The footer starts collapsed until setStatus is called with another status.
        mStatus = Status.Nothing
    }
    //----------------------------------------------------------------------------------------------
    override fun getAdapter(): Adapter<*>? = wrapAdapter?.wrappedAdapter
    //----------------------------------------------------------------------------------------------
    override fun setAdapter(adapter: Adapter<*>?) {
        // A null argument is ignored, so the current adapter stays attached.
        adapter?.let {
            // Detaches the relay from the previous inner adapter so its later changes no longer
            // refresh this list.
            wrapAdapter?.wrappedAdapter?.unregisterAdapterDataObserver(dataObserver)
            wrapAdapter = WrapAdapter(adapter as Adapter<ViewHolder>)
            super.setAdapter(wrapAdapter)
            val _adapter = adapter as Adapter<ViewHolder?>
            _adapter.registerAdapterDataObserver(dataObserver)
            // Forces one full refresh so the wrapper and its footer reflect the new adapter's
            // current contents.
            dataObserver.onChanged()
        }
    }
    //----------------------------------------------------------------------------------------------
    override fun setLayoutManager(layout: LayoutManager?) {
        // Span handling is installed here when the adapter came first; onAttachedToRecyclerView
        // covers the case where the layout manager was set first.
        super.setLayoutManager(layout)
        if (wrapAdapter != null && layout is GridLayoutManager &&
            wrapAdapter != null
        ) {
            wrapAdapter!!.resetGridSpanSize(layout)
        }
    }
    //----------------------------------------------------------------------------------------------
    private var mStatus: Status

    /**
     * Only the footer row is rebound; inner rows keep their state.
     */
    fun setStatus(status: Status) {
        mStatus = status
        wrapAdapter?.apply {
            // itemCount here is the wrapper's count, so itemCount - 1 is the footer's position.
            // The wrapper forwards observer registration to the inner adapter, so this
            // notification reaches the RecyclerView.
            wrappedAdapter.notifyItemChanged(itemCount - 1)//只更新一下footer状态.
        }
    }
    //----------------------------------------------------------------------------------------------
    inner class WrapAdapter(val wrappedAdapter: Adapter<ViewHolder>) :
        Adapter<ViewHolder>() {
        /**
         * The footer is always the last position: with 5 inner items, itemCount is 6 and the
         * footer sits at 5.
         */
        fun isFooterPosition(position: Int): Boolean {
            return position == itemCount - 1
        }

        fun resetGridSpanSize(manager: GridLayoutManager) {
            val spanSizeLookup = manager.spanSizeLookup
            // Wraps the lookup already installed, so inner rows keep their span sizes. Only the
            // footer takes the full row, for example 3 of 3 spans.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (isFooterPosition(position)) {
                        manager.spanCount

                    } else spanSizeLookup.getSpanSize(position)
                }
            }
        }

        fun isFooterType(viewType: Int): Boolean {
            return viewType == TYPE_FOOTER
        }

        override fun getItemCount(): Int {
            // Still 1 when the inner adapter is empty, so the footer is then the only row.
            return wrappedAdapter.itemCount + 1
        }

        override fun getItemId(position: Int): Long {
            // The footer position has no inner id and falls back to the base implementation.
            return if (position < wrappedAdapter.itemCount) wrappedAdapter.getItemId(position) else super.getItemId(
                position
            )
        }

        override fun getItemViewType(position: Int): Int {
            if (isFooterPosition(position)) {
                return TYPE_FOOTER
            } else if (position < itemCount) {
                val viewType = wrappedAdapter.getItemViewType(position)
                if (isFooterType(viewType)) {
                    throw IllegalStateException("itemViewType in adapter conflict with MoreRecyclerView's footer type")
                } else {
                    return viewType
                }
            }
            return super.getItemViewType(position)
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                resetGridSpanSize(layoutManager)
            }
            // Forwards attachment so the inner adapter gets its usual lifecycle call.
            wrappedAdapter.onAttachedToRecyclerView(recyclerView)
        }

        /**
         * RecyclerView binds through the payload overload below; this two-argument form handles
         * only FooterHolder and inner rows.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder is FooterHolder) {
                (holder as FooterHolder).bindView(mStatus)
            } else {
                if (position < wrappedAdapter.itemCount) {
                    wrappedAdapter.onBindViewHolder(holder, position)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return if (viewType == TYPE_FOOTER) {
                // A custom layout id from XML takes precedence over the built-in footer binding.
                if (footerLayoutRes > 0) {
                    val inflate = LayoutInflater.from(parent.context).inflate(footerLayoutRes, parent, false)
                    CustomFooterHolder(inflate)
                } else {
                    val binding = LayoutListFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    FooterHolder(binding)
                }
            } else {
                val viewHolder = wrappedAdapter.onCreateViewHolder(parent, viewType)
                viewHolder
            }
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView)
        }

        /**
         * A footer that fails to recycle is dropped (false) rather than being passed to the inner
         * adapter.
         */
        override fun onFailedToRecycleView(holder: ViewHolder): Boolean {
            return if (holder is FooterHolder) {
                false
            } else wrappedAdapter.onFailedToRecycleView(holder)
        }

        override fun onViewAttachedToWindow(holder: ViewHolder) {
            super.onViewAttachedToWindow(holder)
            val lp = holder.itemView.layoutParams
            // Staggered grids have no span lookup, so the footer is made full-span through its
            // layout params when it appears.
            if (lp is StaggeredGridLayoutManager.LayoutParams
                && isFooterPosition(holder.layoutPosition)
            ) {
                lp.setFullSpan(true)
            }
            // Footer holders were not created by the inner adapter, so only inner holders are
            // forwarded.
            if (holder !is FooterHolder) {
                wrappedAdapter.onViewAttachedToWindow(holder)
            }
        }

        override fun onViewDetachedFromWindow(holder: ViewHolder) {
            if (holder !is FooterHolder) {
                wrappedAdapter.onViewDetachedFromWindow(holder)
            }
        }

        override fun onViewRecycled(holder: ViewHolder) {
            if (holder !is FooterHolder) {
                wrappedAdapter.onViewRecycled(holder)
            }
        }

        /**
         * Observers attached to the wrapper actually listen on the inner adapter, so inner
         * notifications reach them directly.
         */
        override fun registerAdapterDataObserver(observer: AdapterDataObserver) {
            wrappedAdapter.registerAdapterDataObserver(observer)
        }

        override fun unregisterAdapterDataObserver(observer: AdapterDataObserver) {
            wrappedAdapter.unregisterAdapterDataObserver(observer)
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
            payloads: List<Any>
        ) {
            // The footer is matched by holder class, which covers both the built-in and the custom
            // layout. An empty payload list means a full rebind of the inner row.
            if (isFooterPosition(position)) {
                if (holder is FooterHolder) {
                    (holder as FooterHolder).bindView(mStatus)
                } else if (holder is CustomFooterHolder) {
                    (holder as CustomFooterHolder).bindView(mStatus)
                }
            } else if (position < wrappedAdapter.itemCount) {
                if (payloads.isEmpty()) {
                    wrappedAdapter.onBindViewHolder(holder, position)
                } else {
                    wrappedAdapter.onBindViewHolder(holder, position, payloads)
                }
            }
        }

        inner class FooterHolder(private val binding: LayoutListFooterBinding) : ViewHolder(binding.root) {

            init {
                // The decoration is set once at creation from footerThemeDark; later binds change
                // only size and visibility.
                binding.ivDecoration.setImageResource(if (footerThemeDark) com.allarel.dawn.aigc.res.R.drawable.icon_black_decoration else com.allarel.dawn.aigc.res.R.drawable.icon_white_decoration)
            }

            /**
             * Status.Nothing gives zero height plus GONE so the footer takes no space; any other
             * status shows it at wrap_content height.
             */
            fun bindView(st: Status) {
                if (st == Status.Nothing) {
                    binding.root.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        0
                    )
                } else {
                    binding.root.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                }
                binding.root.visibility =
                    if (st == Status.Nothing) View.GONE else View.VISIBLE
            }
        }

        inner class CustomFooterHolder(private val view: View) : ViewHolder(view) {

            fun bindView(st: Status) {
                if (st == Status.Nothing) {
                    view.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        0
                    )
                } else {
                    view.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                }
                view.visibility =
                    if (st == Status.Nothing) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Inner positions equal wrapper positions because the footer is appended after them, so each
     * event is passed on with unchanged arguments.
     */
    inner class DataObserver : AdapterDataObserver() {
        override fun onChanged() {
            wrapAdapter?.apply {
                WrapAdapter@ this.notifyDataSetChanged()
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            wrapAdapter?.apply {
                WrapAdapter@ this.notifyItemRangeChanged(positionStart, itemCount)
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            wrapAdapter?.apply {
                WrapAdapter@ this.notifyItemRangeInserted(positionStart, itemCount)
            }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            wrapAdapter?.apply {
                WrapAdapter@ this.notifyItemMoved(fromPosition, toPosition)
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            wrapAdapter?.apply {
                WrapAdapter@ this.notifyItemRangeRemoved(positionStart, itemCount)
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            wrapAdapter?.apply {
                WrapAdapter@ this.notifyItemRangeChanged(positionStart, itemCount, payload)
            }
        }
    }
}
