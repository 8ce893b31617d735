/*
 * Adds one footer row after the data items of a BaseCommonAdapter. The footer shows a loading
 * spinner, a "no more data" view or nothing, driven by mLoadMoreStatus together with showLoadMore
 * and showFooter. changeMoreStatus records a status and rebinds only the footer row.
 * onBindViewHolder then passes that state to FooterViewHolder.setFooterState. Replacing the data
 * resets the footer to NO_LOAD_MORE. The adapter also keeps a selection list of items matched by
 * equals, which rebinding uses to check or uncheck a per-row select view.
 */
package com.allarel.dawn.aigc.base.recyclerview

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.LayoutListFooterBinding
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.scwang.smart.drawable.ProgressDrawable

abstract class CommonFooterAdapter<T : Any> : BaseCommonAdapter<T, CommonHolder<T>>() {
    companion object {
        /**
         * 有更多
         */
        const val PULL_LOAD_MORE = 0

        /**
         * 正在加载中
         */
        const val LOADING_MORE = 1

        /**
         * 没有加载更多 隐藏
         */
        const val NO_LOAD_MORE = 2

        /**
         * 没有更多数据了
         */
        const val NO_DATA_MORE = 3

        /**
         * 空布局类型
         */
        private const val VIEW_TYPE_EMPTY = 1
        /**
         * item类型
         */
        const val VIEW_TYPE_ITEM = 2
        /**
         * 底部加载更多类型
         */
        const val VIEW_TYPE_FOOTER = 100
    }
    /**
     * When false, the footer never shows the spinner: it shows the no-more view for NO_DATA_MORE
     * and otherwise hides both views.
     */
    var showLoadMore = false
    private var mLoadMoreStatus = NO_LOAD_MORE

    /**
     * Assigning the same value returns early; any real change rebinds every row, footer included.
     * Hiding sets the footer to GONE, but its row is still counted.
     */
    var showFooter = true
        set(value) {
            if(field == value)return
            field = value
            notifyDataSetChanged()
        }

    var noMoreTip:String? = null
    /**
     * Returns false only for LOADING_MORE and NO_DATA_MORE, so PULL_LOAD_MORE, NO_LOAD_MORE or any
     * other int allows another load.
     */
    fun canLoadMore():Boolean {
        return mLoadMoreStatus != LOADING_MORE && mLoadMoreStatus != NO_DATA_MORE
    }
    fun changeMoreStatus(status: Int) {
        // A repeated status returns here with no log and no rebind.
        if (mLoadMoreStatus == status) return
        Log.d("CommonFooterAdapter", "changeMoreStatus status $status ")
        mLoadMoreStatus = status
        // The footer sits at index datas.size; with 10 items it is row 10, so only that row
        // rebinds.
        notifyItemChanged(datas.size)
    }

    /**
     * Any data update from the base class hides the footer's load state again.
     */
    override fun doDataUpdateAfter() {
        super.doDataUpdateAfter()
        changeMoreStatus(NO_LOAD_MORE)
    }

    override fun getItemCount(): Int {
        // One extra row beyond the base count, reserved for the footer.
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Any position at or past datas.size is the footer, so it always follows the last item.
        return if (position >= datas.size) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_ITEM
        }
    }


    override fun doBindViewHolder(mData: T, position: Int, holder: CommonHolder<T>) {
        holder.bind(mData, position)
    }

    override fun onBindViewHolder(holder: CommonHolder<T>, position: Int) {
        Log.d(
            "CommonFooterAdapter",
            "onBindViewHolder $holder mLoadMoreStatus= $mLoadMoreStatus,showLoadMore = $showLoadMore "
        )
        // The footer is recognised by holder type, not by position.
        if (holder is FooterViewHolder) {
            holder.setFooterState(showFooter,showLoadMore, mLoadMoreStatus,noMoreTip)
        } else {
            super.onBindViewHolder(holder, position)
            // Marks the row's select view from membership in mSelectList: a CheckBox gets
            // isChecked, any other view gets isSelected.
            if(isSelectImgShow){
                getSelectView(holder)?.let {  checkBox->
                    val infor = datas.getOrNull(position)?:return
                    if(checkBox is CheckBox){
                        checkBox.isChecked = mSelectList.indexOf(infor) >=0
                    }else{
                        checkBox.isSelected = mSelectList.indexOf(infor) >=0
                    }
                    // Toggling adds or removes the item, then rebinds this row so the mark
                    // updates.
                    checkBox.doubleClick {
                        if(mSelectList.indexOf(infor) >=0){

                            removeSelectItems(infor)

                        }else{
                            addSelectItems(infor,position)
                        }
                        notifyItemChanged(position)
                    }

                }

            }
        }
    }

    private var isSelectImgShow = false
    /**
     * 是否显示选中状态
     * */
    fun showSelectImg(show:Boolean = true){

        isSelectImgShow = show
    }
    fun getSelectView(holder: RecyclerView.ViewHolder):View? {
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder<T> {
        if (VIEW_TYPE_FOOTER == viewType) {
            val footView =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_list_footer, parent, false)
            return FooterViewHolder(footView)
        } else {
            // Every non-footer view type is created by the base adapter and cast to CommonHolder.
            return super.onCreateViewHolder(parent, viewType) as CommonHolder<T>
        }
    }

    fun notifyDataChange(list: List<T>){
        // Replaces the data, then resets the footer to hidden.
        updateDatas(list)
        changeMoreStatus(NO_LOAD_MORE)
    }
    fun notifyTopDataChange(list: List<T>?){
        updateDatas(list, true)
        changeMoreStatus(NO_LOAD_MORE)
    }

    open fun isDarkModel():Boolean{
        return true
    }
    class FooterViewHolder<T>(itemView: View) : CommonHolder<T>(itemView) {

        val binding: LayoutListFooterBinding
        init {
            binding = LayoutListFooterBinding.bind(itemView)
        }
        /**
         * Property initialisers and init blocks run in declaration order: binding is set first,
         * then this drawable is created, and only then does the next init block install it.
         */
        private val mProgressDrawable = ProgressDrawable().apply {
            this.setColor(-0x99999a)
        }
        init {

            binding.pbLoad.setImageDrawable(mProgressDrawable)

        }
        fun setFooterState(showFooter:Boolean,showLoadMore: Boolean, state: Int,noMoreText:String?) {
            if(!showFooter){
                itemView.visibility = View.GONE
            }else{
                itemView.visibility = View.VISIBLE
            }
            // With load-more off, this branch hides the spinner but does not start or stop the
            // drawable.
            if (!showLoadMore) {
                if (state == NO_DATA_MORE) {
                    binding.pbLoad.visibility = View.GONE
                    binding.noDataView.visibility = View.VISIBLE
                } else {
                    binding.pbLoad.visibility = View.GONE
                    binding.noDataView.visibility = View.GONE
                }
                return
            }

            when (state) {
                // Pull and loading look the same: the spinner is shown and animated.
                PULL_LOAD_MORE, LOADING_MORE -> {
                    binding.pbLoad.visibility = View.VISIBLE
                    binding.noDataView.visibility = View.GONE
                    mProgressDrawable.start()
                }

                NO_LOAD_MORE -> {
                    binding.pbLoad.visibility = View.GONE
                    binding.noDataView.visibility = View.GONE
                    mProgressDrawable.stop()
                }

                NO_DATA_MORE -> {
                    binding.pbLoad.visibility = View.GONE
                    binding.noDataView.visibility = View.VISIBLE
                    mProgressDrawable.stop()
                }
            }
        }
    }


    /**
     * Membership is tested with indexOf, so equals decides identity. Both add methods keep it free
     * of duplicates.
     */
    private val mSelectList = mutableListOf<T>()

    /**
     * Items that are already selected are skipped here. itemCount includes the footer, so
     * the footer rebinds too.
     */
    fun addAllSelectItems(){
        datas.forEach { if (mSelectList.indexOf(it) == -1) mSelectList.add(it) }
        // itemCount includes the footer, so the footer rebinds too.
        notifyItemRangeChanged(0,itemCount)
    }
    fun addSelectItems(content: T,position:Int){
        if(mSelectList.indexOf(content) == -1){
            mSelectList.add(content)
        }
    }
    fun removeSelectItems(infor: T){
        mSelectList.remove(infor)
    }

    fun removeAllSelectItems(isRefresh:Boolean = true){
        // An empty selection causes no rebind.
        if(mSelectList.size >0 ){
            mSelectList.clear()
            notifyItemRangeChanged(0,itemCount)
        }
    }

}
