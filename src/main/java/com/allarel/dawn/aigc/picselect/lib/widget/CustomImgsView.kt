/*
 * A FrameLayout that shows a list of images either as one sized picture, with a play marker for
 * videos, or as a row of up to three thumbnails with a "+N" count. Callers go through setImgList,
 * which stores the activity, the local flag and the statistic page id, then sends exactly one item
 * to singleImg and any other count to moreImg. Both paths load through loadImg and attach a
 * doubleClick handler. The handler checks imgClickAble first, then calls imgClickBlock if it is
 * set, and otherwise opens a PicPreviewBuilder preview. The child views are looked up once in
 * init.
 */
package com.allarel.dawn.aigc.picselect.lib.widget

import com.luck.picture.lib.fork.setStatisticsPageIds
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.allarel.dawn.aigc.base.utilcode.util.ScreenUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.loadImg
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.picselect.PicPreviewBuilder
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.res.R

class CustomImgsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Invoked after the single image has been sized. It receives singLayout's params only when
     * they are FrameLayout.LayoutParams, and null otherwise.
     */
    var singleImgParamBlock: ((params: LayoutParams?) -> Unit?)? = null

    var singLayout: View? = null
    var imgSingle: ImageView? = null
    var ivPlay: ImageView? = null

    var imgsLayout: View? = null
    var img1: ImageView? = null
    var img2: ImageView? = null
    var img3: ImageView? = null
    var moreLayout: View? = null
    var moreTxtView: TextView? = null

    var activity: FragmentActivity? = null

    /**
     * When set, this replaces the built-in preview. It receives the tapped item and its index,
     * which is always 0 in the single-image layout.
     */
    var imgClickBlock: ((image: ImageViewImage?, position: Int) -> Unit)? = null

    /**
     * Written by setImgList. When true, URLs go to loadImg unchanged and the preview's download
     * block returns false.
     */
    var isLocalImage = false

    /**
     * Checked at the start of every tap handler. Returning false makes taps do nothing.
     */
    var imgClickAble: () -> Boolean = {
        true
    }

    /**
     * Only values above 0 are forwarded to the preview through setStatisticsPageIds.
     */
    var statisticPageId = -1

    //初始化view
    init {
        // attachToRoot is true, so the inflated tree becomes a child of this view. Any id missing
        // from that layout leaves its field null, and the later ?. calls then skip it silently.
        LayoutInflater.from(context).inflate(com.allarel.dawn.aigc.picselect.R.layout.gai_commom_imgs_view, this, true)
        singLayout = findViewById(com.allarel.dawn.aigc.picselect.R.id.imgsSingleLayout)
        imgSingle = findViewById(com.allarel.dawn.aigc.picselect.R.id.imgSingle)
        ivPlay = findViewById(com.allarel.dawn.aigc.picselect.R.id.ivPlay)
        imgsLayout = findViewById(com.allarel.dawn.aigc.picselect.R.id.imgsLayout)
        img1 = findViewById(com.allarel.dawn.aigc.picselect.R.id.img1)
        img2 = findViewById<ImageView?>(com.allarel.dawn.aigc.picselect.R.id.img2)
        img3 = findViewById<ImageView?>(com.allarel.dawn.aigc.picselect.R.id.img3)
        moreLayout = findViewById(com.allarel.dawn.aigc.picselect.R.id.moreLayout)
        moreTxtView = findViewById<TextView?>(com.allarel.dawn.aigc.picselect.R.id.tvmore)
    }

    private fun bindImgView(
        position: Int, images: List<ImageViewImage>, img: ImageView?, urls: ArrayList<String?>?
    ) {
        // A position past the end of the list returns before anything is shown, so the ImageView
        // keeps the INVISIBLE state that moreImg gave it.
        val image = images.getOrNull(position) ?: return
        img?.visibility = View.VISIBLE

        // Remote images are requested through AppUtil.getResizeImageUrl with the fixed arguments
        // 1000 and 90. Local paths are loaded as they are.
        val imgUrl = if (isLocalImage) {
            image.imgUrl
        } else AppUtil.getResizeImageUrl(image.imgUrl, 1000, 90)
        img?.loadImg(imgUrl, R.drawable.common_img_place_holder)

        img?.doubleClick {
            if (!imgClickAble()) {
                return@doubleClick
            }
            // Copying the mutable property to a local value lets the null check and the call use
            // the same lambda, which a smart cast on the property could not guarantee.
            val imgClickBlock1 = imgClickBlock
            if (imgClickBlock1 != null) {
                imgClickBlock1(image, position)
            } else {
                jumpImagePreview(urls, position)
            }
        }
    }

    private fun jumpImagePreview(
        images: List<String?>?,
        position: Int = 0
    ) {
        //处理跳转预览
        val previewList = mutableListOf<LocalMedia>()
        images?.forEach {
            val preImage = LocalMedia()
            preImage.path = it
            preImage.mimeType = "image/*"
            previewList.add(preImage)
        }

        val activity = this.activity
        // The preview is only started from a live activity, so a missing, finishing or destroyed
        // activity makes the tap a no-op.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val builder = PicPreviewBuilder()
            .setActivity(activity)
            .setMediaList(previewList)
            .setParamBlock {
                if (statisticPageId > 0) {
                    it.setStatisticsPageIds(statisticPageId)
                }
            }
            .setDownloadBlock {
                !isLocalImage
            }
            .setDeleteAble(false)
            .setPosition(position)
        builder.build()
    }

    /**
     * Shows the multi-image row and resets img1, img2 and the more overlay to INVISIBLE, keeping
     * their space. Only then does it bind as many slots as there are items.
     */
    private fun moreImg(images: List<ImageViewImage>) {
        singLayout?.visibility = GONE
        imgsLayout?.visibility = VISIBLE

        img1?.visibility = INVISIBLE
        img2?.visibility = INVISIBLE
        moreLayout?.visibility = INVISIBLE
        moreTxtView?.visibility = INVISIBLE

        //预览地址
        val previewUrls = arrayListOf<String?>()
        // Only non-null URLs go into the preview list handed to every thumbnail.
        images.forEach {
            it.imgUrl?.let { it1 ->
                previewUrls.add(it1)
            }
        }

        if (images.size >= 1) {
            bindImgView(0, images, img1, previewUrls)
        }
        if (images.size >= 2) {
            bindImgView(1, images, img2, previewUrls)
        }
        if (images.size >= 3) {
            // With exactly three items, the more overlay is shown but its text stays hidden.
            moreLayout?.visibility = VISIBLE
            bindImgView(2, images, img3, previewUrls)
        }
        if (images.size >= 4) {
            moreLayout?.visibility = VISIBLE
            moreTxtView?.visibility = VISIBLE
            // The count excludes the first two thumbnails. For example, 5 images show "+3".
            moreTxtView?.text = String.format("+%s", (images.size - 2))
        }
    }

    private fun singleImg(images: List<ImageViewImage>) {
        singLayout?.visibility = VISIBLE
        imgsLayout?.visibility = GONE
        // An empty list hides the whole view and stops.
        val image = images.getOrNull(0) ?: run {
            visibility = GONE
            return
        }
        // Missing or invalid sizes default to a 280dp square. That square takes the portrait
        // branch below, because its width is not greater than its height, and it ends up 280dp by
        // 280dp.
        if (image.imgWidth <= 0 || image.imgHeight <= 0) {
            image.imgWidth = ScreenUtil.dpToPx(context, 280f)
            image.imgHeight = ScreenUtil.dpToPx(context, 280f)
        }
        //宽高有效时计算展示尺寸
        if (image.imgWidth > 0 && image.imgHeight > 0) {
            // The existing params of imgSingle are reused. The 246dp square is only a fallback for
            // when it has none.
            val layoutParams: ViewGroup.LayoutParams = imgSingle?.layoutParams
                ?: LayoutParams(
                    ScreenUtil.dpToPx(context, 246f),
                    ScreenUtil.dpToPx(context, 246f)
                )
            val widthDivHeight = image.imgWidth.toDouble() / image.imgHeight
            val heightDivWidth = image.imgHeight.toDouble() / image.imgWidth

            var toView: Int = -1
            var height: Int = -1

            //横版 宽长

            if (image.imgWidth > image.imgHeight) {
                // Landscape images fall into one of three size classes: wider than the screen,
                // wider than 280dp, or narrower than both.
                if (ScreenUtils.getScreenWidth() < image.imgWidth) {
                    // 宽超过屏幕
                    toView = ScreenUtil.dpToPx(context, 280f)
                    // The width becomes 280dp and the height keeps the aspect ratio, with a floor
                    // of 105dp. For example, a 2000x1000 px image on a 1080 px screen gets 280dp
                    // by 140dp.
                    height =
                        if (image.imgHeight < ScreenUtil.dpToPx(context, 105f)) ScreenUtil.dpToPx(
                            context, 105f
                        ) else
                            ScreenUtil.dpToPx(context, (280 * heightDivWidth).toFloat())
                } else if (image.imgWidth > ScreenUtil.dpToPx(context, 280f)) {
                    //宽大于280
                    toView = ScreenUtil.dpToPx(context, 280f)
                    height =
                        if (image.imgHeight < ScreenUtil.dpToPx(context, 105f)) ScreenUtil.dpToPx(
                            context, 105f
                        ) else
                            (ScreenUtil.dpToPx(
                                context,
                                280f
                            ) * heightDivWidth).toInt()
                } else {
                    // Because dpToPx(105) is positive, small landscape images are shown 105dp
                    // wide.
                    toView =
                        if ((ScreenUtil.dpToPx(context, 105f) > 0)) ScreenUtil.dpToPx(
                            context,
                            105f
                        ) else image.imgWidth
                    // Heights under 105dp are raised to 105dp. For example, a 200x100 px image
                    // gets a height of 105dp.
                    height =
                        if (image.imgHeight < ScreenUtil.dpToPx(context, 105f)) ScreenUtil.dpToPx(
                            context,
                            105f
                        ) else (image.imgHeight * heightDivWidth).toInt()
                }
            } else {
                //竖版 高长

                if (image.imgHeight > ScreenUtil.dpToPx(context, 280f)) {

                    // 高大于280

                    height = ScreenUtil.dpToPx(context, 280f)
                    // A tall portrait image is capped at a height of 280dp, and its width is
                    // scaled. For example, at density 3, 280dp is 840 px, so a 1000x2000 image is
                    // shown at 420x840.
                    toView = (ScreenUtil.dpToPx(
                        context,
                        280f
                    ) * widthDivHeight).toInt()
                } else {
                    // A shorter portrait image keeps its pixel height, and its width is scaled by
                    // the aspect ratio.
                    height = image.imgHeight
                    toView = (image.imgHeight * widthDivHeight).toInt()
                }
            }

            layoutParams.width = toView
            layoutParams.height = height

            imgSingle?.layoutParams = layoutParams
            singleImgParamBlock?.invoke(singLayout?.layoutParams as? LayoutParams)
            val singleImgUrl =
                if (isLocalImage) image.imgUrl else AppUtil.getResizeImageUrl(image.imgUrl, toView)

            imgSingle?.loadImg(singleImgUrl, R.drawable.common_img_place_holder_un_square)

            //处理跳转预览
            val previewList = arrayListOf<String?>()
            image.imgUrl?.let { it1 -> previewList.add(it1) }
            Log.d("AAA", "imgSingle,singleImgUrl=$singleImgUrl，with=$toView，height=$height")

            // The item counts as a video only when videoUrl is non-empty.
            val isVideo = image.videoUrl.isNullOrEmpty() == false
            ivPlay?.visibility = if (isVideo) View.VISIBLE else View.GONE

            imgSingle?.doubleClick {
                if (!imgClickAble()) {
                    return@doubleClick
                }
                val imgClickBlock1 = imgClickBlock
                if (imgClickBlock1 != null) {
                    imgClickBlock1?.invoke(image, 0)
                } else {
                    if (isVideo) {
                        // This path requires the view's context to be an AppCompatActivity. Any
                        // other context makes the cast throw.
                        PicPreviewBuilder()
                            .setActivity(context as AppCompatActivity)
                            .setParamBlock {
                                it.isAutoVideoPlay(true)
                            }
                            .setMediaList(
                                false,
                                mutableListOf(image.videoUrl ?: ""), true
                            ).build()
                    } else {
                        // The single-image preview receives at most the one URL, starting at index
                        // 0.
                        jumpImagePreview (previewList, 0)
                    }

                }
            }
        }
    }

    fun setImgList(
        activity: FragmentActivity?,
        images: List<ImageViewImage>,
        statisticPageId: Int = -1,
        isLocalImg: Boolean = false
    ) {
        // An empty list hides the view but still goes through moreImg, where no slot gets bound.
        visibility = if (images.isNotEmpty()) {
            VISIBLE
        } else {
            GONE
        }
        // These fields must be set before dispatch, because the binding code reads isLocalImage,
        // activity and statisticPageId.
        this.activity = activity
        this.isLocalImage = isLocalImg
        this.statisticPageId = statisticPageId
        if (images.size == 1) {
            singleImg(images)
        } else {
            moreImg(images)
        }
    }


}
