/*
 * A custom layout that shows either one large image (possibly marked as a video) or a grid of
 * images, depending on how many items it is given. `setImgList` is the entry point: two or more
 * items go through `setMultiImg`, which picks a 2- or 3-column grid and then sizes the
 * RecyclerView. One item goes through `setSingleImg`, which sizes the image view from the item's
 * dimensions, loads it with Glide and wires a click handler. Sizing is posted to the view queue so
 * it reads measured widths, and `listener` is told whether the tapped item was a video.
 */
package com.allarel.dawn.aigc.picselect.lib.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.picselect.R
import com.allarel.dawn.aigc.picselect.databinding.CommonImagesViewBinding
import com.allarel.dawn.aigc.picselect.lib.adapter.ImagesAdapter

/**
 * The nullable context is force-unwrapped, so constructing with a null context throws immediately.
 */
class CommonImgsView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : RelativeLayout(context!!, attrs) {

    companion object {
        private const val TAG = "CommonImgsView"
        private const val DECORATION_MARGIN = 4

        const val VIDEO_TYPE = 1
        const val IMAGE_TYPE = 0
    }

    /**
     * Every item gets the same 2dp inset on each side; the column count stored here does not
     * change the offsets.
     */
    private val decoration by lazy { Decoration(3) }

    private val adapter by lazy { ImagesAdapter() }

    /**
     * Grid taps always report false, while a single-item tap reports that item's `isVideo` flag.
     */
    var listener: ((Boolean) -> Unit)? = null

    init {
        init()
    }

    class Decoration(var count: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, itemPosition: Int, parent: RecyclerView
        ) {
            super.getItemOffsets(outRect, itemPosition, parent)
            outRect.left = 2.dp
            outRect.top = 2.dp
            outRect.right = 2.dp
            outRect.bottom = 2.dp
        }
    }

    private lateinit var binding: CommonImagesViewBinding
    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.common_images_view, this, true)
        binding = CommonImagesViewBinding.bind(this)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = adapter
        // Taps inside the grid are forwarded to the outer listener as a non-video event.
        adapter.listener = {
            listener?.invoke(false)
        }
    }

    private fun setMultiImg(images: List<ImageViewImage>) {

        binding.recyclerView.visibility = View.VISIBLE
        binding.singleImage.visibility = View.GONE

        setRecyclerViewHeight(images)

        // Posted after the sizing runnable, so on the shared queue the grid height is set before
        // the data arrives.
        binding.recyclerView.post {
            adapter.setData(images)
        }

    }

    private fun setRecyclerViewHeight(images: List<ImageViewImage>) {
        // Exactly four items get a 2x2 grid; every other count of two or more uses three columns.
        if (images.size == 4) {
            binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
            decoration.count = 2
        } else {
            binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
            decoration.count = 3
        }

        binding.recyclerView.post {
            val dpSize = 180
            val dpMargin = 2
            val dpSpacing = 4

            val layoutParams = binding.recyclerView.layoutParams ?: return@post
            if (images.size == 4) {
                layoutParams.width = dpSize.dp
                layoutParams.height = dpSize.dp
            } else {
                // For example, a 1080px root at 3x density gives (1080 - 24) / 3 = 352px per cell;
                // 5 items give 2 rows and a height of 352 * 2 + 12 = 716px.
                val width = (binding.root.width - dpSpacing.dp * 2) / 3
                // Counts below 3 yield 0 rows here, which falls through to the single-row height
                // below.
                val rows = if (images.size % 3 != 0 && images.size > 3) {
                    images.size / 3 + 1
                } else {
                    images.size / 3
                }
                if (rows > 1) {
                    layoutParams.height = width * rows + (rows - 1) * dpSpacing.dp
                } else {
                    layoutParams.height = width
                }
            }
            if (layoutParams is MarginLayoutParams) {
                // Negative margins pull the grid outward by the 2dp item inset so the outer cells
                // line up with the container edges.
                layoutParams.leftMargin = -dpMargin.dp
                layoutParams.rightMargin = -dpMargin.dp
            }

            binding.recyclerView.requestLayout()
        }
    }

    fun setImgList(images: List<ImageViewImage>) {
        // An empty list changes nothing, so the view keeps whatever it showed before.
        if (images.isNotEmpty()) {
            visibility = if (images.isEmpty()) GONE else VISIBLE
            if (images.size > 1) {
                setMultiImg(images)
            } else {

                setSingleImg(images[0])
            }
        }
    }

    fun setSingleImg(image: ImageViewImage) {
        binding.recyclerView.visibility = View.GONE
        binding.singleImage.visibility = View.VISIBLE

        var width = image.imgWidth
        var height = image.imgHeight

        Logger.d("DailyViewHolder", "setSingleImg: width: $width, height: $height")

        // Missing dimensions are treated as a 280x280 square, which takes the height >= width
        // branch.
        if (width == 0 || height == 0) {
            width = 280
            height = 280
        }

        // Posted so `this.width` holds the measured container width; with 1080px, 0.74666667 gives
        // 806px and 0.28 gives 302px.
        post {
            val dpMargin = 0
            val containerWidth = this.width

            val layoutParams = binding.imgView.layoutParams ?: return@post
            val finalWidth: Int
            val finalHeight: Int
            // 图片宽高相等 或者高大于宽
            if (height >= width) {
                // 高宽比不小于 3/8
                if (height.toFloat() / width >= 0.375f) {
                    // 高度为容器宽度的 74.67%
                    finalWidth = (containerWidth * 0.74666667f).toInt()
                    // 宽度进行等比调整
                    finalHeight = (finalWidth.toFloat() * width / height).toInt()
                } else {
                    // 高度为容器宽度的 74.67%，宽度为容器宽度的 28%
                    finalWidth = (0.74666667f * containerWidth).toInt()
                    finalHeight = (containerWidth * 0.28f).toInt()
                }
            } else {
                // 高宽比不小于 3/8
                if (height.toFloat() / width >= 0.375f) {
                    // 宽度为容器宽度的 74.67%
                    finalHeight = (containerWidth * 0.74666667f).toInt()
                    // 高度进行等比调整
                    finalWidth = (finalHeight.toFloat() * height / width).toInt()
                } else {
                    // 高度为容器宽度的 28%，宽度为容器宽度的 74.67%
                    finalWidth = (containerWidth * 0.28f).toInt()
                    finalHeight = (0.74666667f * containerWidth).toInt()
                }
            }

            layoutParams.width = finalHeight
            layoutParams.height = finalWidth

            binding.imgView.requestLayout()
            if (layoutParams is MarginLayoutParams) {
                layoutParams.leftMargin = dpMargin.dp
                layoutParams.rightMargin = dpMargin.dp
            }

            // The placeholder drawable is shown both while loading and if the load fails.
            Glide.with(this).load(image.imgUrl)
                .placeholder(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder)
                .error(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder).into(binding.imgView)
        }

        binding.imgVideo.visibility = if (image.isVideo) View.VISIBLE else View.GONE
        // Only a video with a non-empty `videoId` opens the video feed page, passing that single
        // id; the listener fires on every tap regardless.
        binding.imgView.doubleClick {
            if (image.isVideo) {
                if (!image.videoId.isNullOrEmpty()) {
                    val mediaIdList = arrayListOf<String>().apply {
                        add(image.videoId ?: "")
                    }
                    GAIRouter.build("/gai/login/videofeed/videofeedpage")
                        .putExtra("media_type_key", 3)
                        .putStringArrayList(
                            "media_id_list_key", ArrayList(mediaIdList)
                        ).start()
                }
            }
            listener?.invoke(image.isVideo)
        }
    }
}
