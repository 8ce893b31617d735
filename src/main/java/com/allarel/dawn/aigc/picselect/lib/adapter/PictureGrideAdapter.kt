/*
 * Backs a reorderable grid of selected LocalMedia, with a shared addMedia entry used as the "add"
 * tile and kept last while there is room. The view type is chosen per row: the add tile first,
 * then video, then image. The first entry's mime type sets maxCount to maxImageCount or
 * maxVideoCount through updateMaxCount, and setDatas and deletePosition call it before deciding
 * whether the add tile belongs at the end. The holders send clicks to ItemClickListener, start
 * drags on long press, and animate selection through the ItemTouchHelper callbacks that the
 * adapter implements.
 */
package com.allarel.dawn.aigc.picselect.lib.adapter

import android.graphics.ColorFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.recyclerview.itemtouch.ItemTouchHelperAdapter
import com.allarel.dawn.aigc.base.recyclerview.itemtouch.ItemTouchHelperViewHolder
import com.allarel.dawn.aigc.base.recyclerview.itemtouch.OnStartDragListener
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.picselect.PicSelectUtils
import com.allarel.dawn.aigc.picselect.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.StyleUtils

class PictureGrideAdapter : RecyclerView.Adapter<PictureGrideAdapter.BaseGrideHolder>(), ItemTouchHelperAdapter {
    var dragListener: OnStartDragListener? = null
    var itemClickListener: ItemClickListener? = null
    val ADAPTER_TYPE_ADD = 1
    val ADAPTER_TYPE_IMAGE = 2
    /**
     * An empty LocalMedia used only as a marker for the add tile, and compared with == throughout;
     * getRealDatas and getRealDatasCount leave it out.
     */
    val addMedia = LocalMedia()
    val ADAPTER_TYPE_VIDEO = 3
    /**
     * Starts with only the add tile, so an empty grid shows a single add button.
     */
    val datas = mutableListOf<LocalMedia>(addMedia)
    var maxImageCount = 9
    var maxVideoCount = 1
    /**
     * Taken from maxImageCount at construction; later changes to maxImageCount or maxVideoCount
     * apply only after updateMaxCount runs.
     */
    var maxCount = maxImageCount

    override fun getItemCount(): Int  = datas.size

    override fun getItemViewType(position: Int): Int {

        // Checked before the mime type, so the marker always gets the add layout whatever its own
        // mime type is.
        if (datas[position] == addMedia){
            return ADAPTER_TYPE_ADD
        }
        if (PictureMimeType.isHasVideo(datas[position].mimeType)){
            return ADAPTER_TYPE_VIDEO
        }
        return ADAPTER_TYPE_IMAGE
    }
    private fun hasAdd():Boolean{
        return datas.firstOrNull {
            it == addMedia
        }!=null
    }
    /**
     * Returns a new list without the marker; for example [a, b, add] gives [a, b].
     */
    fun getRealDatas():List<LocalMedia>{
        val list = mutableListOf<LocalMedia>()
        datas.onEach {
            if (it!=addMedia){
                list.add(it)
            }
        }
        return list
    }
    /**
     * Subtracts one when the marker is present, so [a, b, add] gives 2.
     */
    fun getRealDatasCount():Int{
        return  if (hasAdd()){
                    datas.size-1
                }else{
                    datas.size
                }
    }
    /**
     * Called during a drag. Any move to or from the add position is ignored, but true is still
     * returned. Otherwise the item is removed and inserted at toPosition, which shifts the entries
     * in between by one place.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        return try {
            val addPosition = getAddPosition()
            Log.i(TAG,"onItemMove fromPosition=$fromPosition" +
                    ",toPosition=$toPosition" +
                    ",addSoundPosition=$addPosition")
            // getAddPosition finds the marker only when it sits last, so this guard relies on the
            // add tile staying at the end.
            if (fromPosition == addPosition || toPosition == addPosition) {
                return true
            }
            var media = datas[fromPosition]
            datas.removeAt(fromPosition)
            datas.add(toPosition, media)
            notifyItemMoved(fromPosition, toPosition)
            true
        }catch (e:Throwable){
            e.printStackTrace()
            true
        }

    }

    override fun onItemDismiss(position: Int) {

    }

    /**
     * Removes the entry at this position without re-adding the add tile or updating maxCount,
     * unlike deletePosition.
     */
    override fun onItemRemoved(position: Int){
        try {
            Log.i(TAG,"onItemRemoved fromPosition=$position" +
                    ",addSoundPosition=${getAddPosition()}")
            datas.removeAt(position)
            notifyItemRemoved(position)
        }catch (e:Throwable){
            e.printStackTrace()
        }

    }
    /**
     * Returns the last index when the marker is last, and -1 otherwise or for an empty list; for
     * example, 4 entries ending with the marker give 3.
     */
    fun getAddPosition(): Int {
        try {
            if (datas.size==0){
                return -1;
            }else if (datas[datas.size - 1] == addMedia){
                return datas.size - 1
            }
        }catch (e:Throwable){
            e.printStackTrace()
        }
        return -1
    }
    override fun onBindViewHolder(holder: BaseGrideHolder, position: Int) {
        holder.onBind(position,datas[position])
    }

    /**
     * Each view type gets its own layout; any type other than add or video falls back to the image
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseGrideHolder {
        if (viewType == ADAPTER_TYPE_ADD){
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.gai_ps_gride_item_add, parent, false)
            val holder = AddHolder(itemView)
            return holder
        }
        if (viewType == ADAPTER_TYPE_VIDEO){
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.gai_ps_gride_item_video, parent, false)
            val holder = VideoHolder(itemView)
            return holder
        }
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.gai_ps_gride_item_img, parent, false)
        val holder = ImageHolder(itemView)
        return holder
    }
    /**
     * An inner class, so each holder reads the adapter's datas, addMedia and listeners directly.
     */
    abstract inner class BaseGrideHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {
        /**
         * Both views are nullable lookups, so a layout without a delete button or an image simply
         * skips that part.
         */
        private val deleteView: View? = itemView.findViewById(R.id.ps_iv_delete)
        private val pictureView: ImageView? = itemView.findViewById(R.id.img)
        private val defaultColorFilter: ColorFilter = StyleUtils.getColorFilter(itemView.context, R.color.ps_color_10)
        open fun onBind(position: Int, media: LocalMedia) {
            var availablePath = media.availablePath
            Log.d(TAG,"this=$this,pictureView=$pictureView,path=$availablePath")
            // Applies the default tint before Glide loads availablePath, center-cropped to the
            // view's current width and height.
            pictureView?.apply {
                setColorFilter(defaultColorFilter)
                Glide.with(this@BaseGrideHolder.itemView.context).load(availablePath)
                    .override(this.width, this.height)
                    .centerCrop()
                    .into(this)
            }
        }
        open fun canMove():Boolean = true
        private var animator: ViewPropertyAnimator? = null
        init {
            // bindingAdapterPosition is range-checked because it can be -1 or stale after
            // removals; a click on the marker goes to onAddClick and any other click to
            // onItemClick.
            itemView.doubleClick { view->
                if (bindingAdapterPosition >= 0&&bindingAdapterPosition<datas.size){
                    if (datas[bindingAdapterPosition] == addMedia){
                        itemClickListener?.onAddClick(bindingAdapterPosition)
                    }else{
                        itemClickListener?.onItemClick(bindingAdapterPosition)
                    }
                }
            }
            deleteView?.doubleClick { view->
                if (bindingAdapterPosition >= 0&&bindingAdapterPosition<datas.size){
                    itemClickListener?.onDeleteClick(bindingAdapterPosition)
                }
            }
            // Starts a drag only for movable holders and only when the list has more than one
            // entry; it always returns true, so the long press is consumed.
            itemView.setOnLongClickListener { view ->
                if (canMove()){
                    if (datas.size!=1){
                        dragListener?.onStartDrag(this@BaseGrideHolder)
                    }
                }
                true
            }

        }
        /**
         * Cancels any running animation, then scales the item to 1.1 and fades it to 0.8 over 250
         * ms.
         */
        @Synchronized
        override fun onItemSelected() {
            stopAnim()
            animator = itemView.animate()
                .scaleX(1.1F)
                .scaleY(1.1F).alpha(0.8F).setDuration(250).apply {
                    start()
                }
        }
        override fun onItemClear() {

        }

        private fun stopAnim(){
            try {
                animator?.apply {
                    cancel()
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        /**
         * Restores scale and alpha after a 5 ms post, so the new animation is created after the
         * cancel in stopAnim.
         */
        @Synchronized
        override fun onItemUnSelected() {
            stopAnim()
            itemView.postDelayed({
                animator = itemView.animate()
                    .scaleX(1F)
                    .scaleY(1F)
                    .alpha(1F)
                    .setDuration(250).apply {
                        start()
                    }
            },5)

        }
    }
    /**
     * The add tile returns false from canMove, so a long press never starts a drag from it.
     */
    inner class AddHolder(itemView: View) : BaseGrideHolder(itemView){
        override fun canMove(): Boolean {
            return false
        }
    }
    inner  class ImageHolder(itemView: View) : BaseGrideHolder(itemView){

    }
    /**
     * Adds the formatted video duration on top of the shared thumbnail binding.
     */
    inner class VideoHolder(itemView: View) : BaseGrideHolder(itemView){
        private val timeView = itemView.findViewById<TextView>(R.id.tv_duration)
        override fun onBind(position: Int, media: LocalMedia) {
            super.onBind(position, media)
            timeView?.text = DateUtils.formatDurationTime(media.duration)
        }
    }
    /**
     * With clear set, the list is replaced and the add tile is re-added only while below maxCount.
     * Otherwise the new media are appended after the marker is removed. For example, with maxCount
     * 9 and 9 real items, no add tile is added.
     */
    fun setDatas(mDatas: List<LocalMedia>,clear:Boolean = false){
        if (clear){
            datas.clear()
            datas.addAll(mDatas)
            updateMaxCount()
            if (datas.size<maxCount){
                datas.add(addMedia)
            }
            notifyDataSetChanged()
            return
        }
        // Both counts are taken before the marker is removed, because the notifications below use
        // the old positions.
        var oldSize = getRealDatasCount()
        val oldCount = datas.size
        datas.remove(addMedia)
        datas.addAll(mDatas)
        updateMaxCount()
        if (datas.size<maxCount){
            datas.add(addMedia)
        }
        // Example: 3 media plus the add tile, then 2 more gives oldSize 3, an old count of 4 and a
        // new size of 6, so position 3 is refreshed and positions 4 and 5 are inserted.
        notifyItemRangeChanged(oldSize,oldCount-oldSize)
        notifyItemRangeInserted(oldCount,datas.size-oldCount)
    }

    /**
     * A video as the first entry selects maxVideoCount; an empty list, a marker first or a
     * non-video first entry selects maxImageCount. With maxVideoCount 1, one video leaves no add
     * tile.
     */
    fun updateMaxCount() {
        maxCount = if (datas.size==0||datas[0] == addMedia ||!PictureMimeType.isHasVideo(datas[0].mimeType)) {
            maxImageCount
        } else {
            maxVideoCount
        }
    }

    /**
     * indexOf finds the first entry equal to localMedia; nothing happens when there is none.
     */
    fun deleteItem(localMedia: LocalMedia){
        datas.indexOf(localMedia)
            .takeIf { it>=0 && it < datas.size }?.let {
            deletePosition(it)
        }
    }
    /**
     * Passes the removed entry, in a one-element list, to PicSelectUtils.deleteMedia, then
     * recomputes maxCount. If the grid now has room and lacks the marker, the marker is re-added
     * at the end; for example, removing one of 9 images brings the add tile back.
     */
    fun deletePosition(position: Int) {
        if (position>=datas.size){
            return
        }
        PicSelectUtils.deleteMedia(mutableListOf(datas.removeAt(position)))
        notifyItemRemoved(position)
        updateMaxCount()
        if (datas.size<maxCount&&!hasAdd()){
            datas.add(addMedia)
            notifyItemInserted(datas.size-1)
        }
    }
    /**
     * Free slots for the current mode; for example, maxCount 9 with 3 real items gives 6.
     */
    fun getCanAddCount():Int{
        return maxCount - getRealDatasCount()
    }
    /**
     * The first entry decides the mode: video or image when its mime type matches, and all types
     * for an empty list or any other mime type.
     */
    fun getChoosedMode():Int{
        if (datas.size==0){
            return SelectMimeType.ofAll()
        }
        val mimeType = datas[0].mimeType?:""
        if (PictureMimeType.isHasVideo(mimeType)){
            return SelectMimeType.ofVideo()
        }else if (PictureMimeType.isHasImage(mimeType)){
            return SelectMimeType.ofImage()
        }
        return SelectMimeType.ofAll()
    }
    /**
     * Positions passed to these callbacks are the holder's bindingAdapterPosition, already checked
     * to be inside datas.
     */
    interface ItemClickListener{
        fun onAddClick(position: Int)
        fun onDeleteClick(position: Int)
        fun onItemClick(position: Int)
    }
    companion object{
        const val TAG = "PictureGrideAdapter"
    }
}
