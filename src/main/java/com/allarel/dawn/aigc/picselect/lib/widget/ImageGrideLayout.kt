/*
 * A FrameLayout that hosts a grid RecyclerView backed by PictureGrideAdapter, which lists the
 * picked media plus an add slot. Adapter clicks are routed here. Add opens PicSelectBuilder,
 * capped to the adapter's remaining capacity, and hands the results to uploadBlock or to
 * setMediaDatas. Delete either removes the item at once or defers removal through deleteblock. An
 * item click opens PicPreviewBuilder. ItemTouchHelper with DragDeleteHelperCallback handles
 * dragging. onMediaListChangeCallBack is called after setMediaDatas and after grid delete clicks,
 * but not after removeMedia, removeMediaData or a delete made in preview.
 */
package com.allarel.dawn.aigc.picselect.lib.widget

import android.content.Context
import com.allarel.dawn.aigc.base.recyclerview.itemtouch.OnStartDragListener
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.recyclerview.DiffCommonAdapterCallBack
import com.allarel.dawn.aigc.base.recyclerview.itemtouch.DragDeleteHelperCallback
import com.allarel.dawn.aigc.picselect.PicPreviewBuilder
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.allarel.dawn.aigc.picselect.PicSelectUtils
import com.allarel.dawn.aigc.picselect.lib.adapter.PictureGrideAdapter
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DensityUtil

class ImageGrideLayout @JvmOverloads constructor(context: Context,attrs: AttributeSet?=null): FrameLayout(context,attrs) {

        //图片选择模式
        var selectMimeType: Int = 0

        //删除回调
        var deleteblock:((Runnable,Int)->Unit)? = null

        //上传回调
        var uploadBlock: ((List<LocalMedia>) -> Unit)? =null

        private val recycler = RecyclerView(context)
        private val grideAdapter = PictureGrideAdapter()
        /**
         * Read only during construction for the decoration and the GridLayoutManager, so changing
         * it afterwards does not change the grid.
         */
        var SPAN_COUNT = 3
        var itemTouchHelper: ItemTouchHelper? = null

        //图片数量最大值
        var maxImageCount = 9
            set(value) {
                field = value
                //图片限制
                grideAdapter.maxImageCount = value
                grideAdapter.updateMaxCount()
            }
        //视频最大数量
        var maxVideoCount =1
            set(value) {
                field = value
                grideAdapter.maxVideoCount = value
            }
        /**
         * Both limits are in seconds and are passed to the picker's duration filters.
         */
        var maxVideoDuration = 300
        var minVideoDuration = 10

        var diffCallback: DiffCommonAdapterCallBack<LocalMedia>? = null

        var onMediaListChangeCallBack : OnMediaListChangeCallBack? = null

        init {
            clipChildren = false
            clipToPadding = false
            addView(recycler,LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

            recycler.addItemDecoration(
                GridSpacingItemDecoration(
                    SPAN_COUNT, DensityUtil.dip2px(context, 8f), false
                )
            )
            recycler.layoutManager =
                GridLayoutManager(context, SPAN_COUNT)
            // A zero remove duration makes a deleted cell vanish without the removal animation.
            recycler.itemAnimator?.removeDuration =0
            recycler.clipChildren = false
            recycler.clipToPadding = false
            //点击事件
            grideAdapter.itemClickListener = (object : PictureGrideAdapter.ItemClickListener{
                override fun onAddClick(position: Int) {
                    doAddImg()
                }
                override fun onDeleteClick(realPosition: Int) {
                    // With deleteblock set, deletion and the change notification run only if the
                    // caller runs the given Runnable. This lets the caller confirm first;
                    // realPosition is passed alongside.
                    if(deleteblock == null){
                        grideAdapter.deletePosition(realPosition)
                        onMediaListChangeCallBack?.onMediaListChange(grideAdapter.getRealDatas())
                    }else{
                        deleteblock?.invoke(Runnable {
                            grideAdapter.deletePosition(realPosition)
                            onMediaListChangeCallBack?.onMediaListChange(grideAdapter.getRealDatas())
                        },realPosition)
                    }

                }
                override fun onItemClick(position: Int) {
                    startPreview(position)
                }
            })
            recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recycler.adapter = grideAdapter
            grideAdapter.maxVideoCount = maxVideoCount
            grideAdapter.maxImageCount = maxImageCount
            diffCallback = DiffCommonAdapterCallBack(grideAdapter)
            initItemTouch()
        }

    private fun initItemTouch() {
        //拖拽处理
        grideAdapter.dragListener = OnStartDragListener { holder ->
            // 开始拖拽
            (getParent() as ViewGroup).clipChildren = false
            (getParent() as ViewGroup).clipToPadding = false
            itemTouchHelper?.startDrag(holder)
        }
        //拖拽处理
        val callback: ItemTouchHelper.Callback = DragDeleteHelperCallback(grideAdapter)
        itemTouchHelper = ItemTouchHelper(callback)
        // itemTouchHelper was assigned on the line above, so the non-null assertion holds here.
        itemTouchHelper!!.attachToRecyclerView(recycler)
    }

    //添加图片
    fun doAddImg(){
            // Does nothing when the adapter reports no free slots.
            if (grideAdapter.getCanAddCount()<1){
                return
            }
            PicSelectBuilder()
                .setAlreadyChoosedMode(grideAdapter.getChoosedMode())
                .setCompressAble(true)
                .setChooseMode(selectMimeType)
                .setParamBlock {
                    // The picker's maximum is the adapter's remaining capacity, so a single pick
                    // cannot overfill the grid.
                    it.setMaxSelectNum(grideAdapter.getCanAddCount())//最多可选多少张
                        .isDisplayCamera(false)
                        .setSelectMaxDurationSecond(maxVideoDuration)
                        .setSelectMinDurationSecond(minVideoDuration)
                }
                .setActivity(context as AppCompatActivity)
                .setResultBlock { objects ->
                    if (objects.isEmpty()){
                        return@setResultBlock
                    }
                    // When uploadBlock is set, the grid is left unchanged and the caller must add
                    // the items itself, for example through setMediaDatas.
                    if(uploadBlock == null){
                       this.setMediaDatas(objects)
                    }else{
                        uploadBlock?.invoke(objects)
                    }
                }
                .build()
        }
    //释放所有资源
    fun release(){
        // Current items are passed to PicSelectUtils.deleteMedia before the grid is emptied;
        // setMediaDatas then notifies listeners with the empty list.
        PicSelectUtils.deleteMedia(grideAdapter.getRealDatas())
        setMediaDatas(emptyList())
    }

        fun getMediaDatas():List<LocalMedia>{
            return grideAdapter.getRealDatas()
        }
        /**
         * Removes the item without calling onMediaListChangeCallBack; removeMediaData below
         * behaves the same way.
         */
        fun removeMedia(position: Int) {
            grideAdapter.deletePosition(position)
        }
        fun removeMediaData(media: LocalMedia) {
            grideAdapter.deleteItem(media)
        }
    /**
     * The clear flag is forwarded to the adapter, and listeners then get the adapter's resulting
     * real list.
     */
    fun setMediaDatas(datas: List<LocalMedia>,clear:Boolean= false) {
        grideAdapter.setDatas(datas, clear)
            onMediaListChangeCallBack?.onMediaListChange(grideAdapter.getRealDatas())
    }

    fun startPreview(currentItem: Int) {
        PicPreviewBuilder()
            .setActivity(context as AppCompatActivity)
            .setMediaList(getMediaDatas())
            .setDeleteBlock({position->
                grideAdapter.deletePosition(position)
            })
            .setDownloadBlock({media->
                false
            })
            .setDeleteAble(true)
            .setPosition(currentItem)
            .build()
    }
}
