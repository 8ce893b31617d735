/*
 * Shows pages of generated images in a RecyclerView, each page drawn as one row of four Works in
 * four fixed slots. onBindViewHolder resets a recycled holder, files it in holderList under its
 * position, then has initUpDateFragment either show a slot's error panel or start a Glide load for
 * it. A successful load sets that slot's ready flag, hides its loading view and reveals its
 * selection, report and blur views. Click handlers from chooseClick act only on ready slots and
 * post work ids or URLs on SingleLiveDataBus channels. changeSelected and updateErrorUI reach rows
 * later by looking up holderList by position.
 */
package com.allarel.dawn.aigc.scene.role.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blurview.BlurView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.SingleLiveDataBus
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.scene.role.CreateImageActivity
import com.allarel.dawn.aigc.scene.role.R
import com.allarel.dawn.aigc.scene.role.response.Works

/**
 * activity is used only to call tryAgainData from the retry panel, and content only to load
 * drawables. pageList is read both at bind time and inside click handlers, so changes to it show
 * up in clicks even before the row is rebound.
 */
class TwoImageViewAdapter(private val activity: CreateImageActivity, val pageList: MutableList<List<Works>>, val content: Context) :
    RecyclerView.Adapter<TwoImageViewAdapter.MHolder>() {

    /**
     * Maps an adapter position to the holder last bound there. onBindViewHolder removes a holder's
     * old key before adding its new one, so each holder sits under at most one key. A holder that
     * is recycled but not yet rebound keeps its old key.
     */
    val holderList = SparseArray<MHolder>()

    /**
     * All rows share one layout, so a single view type is enough.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Slot index i (0 to 3) uses the views whose ids carry the number i + 1: image, border layout,
     * selection circle, loading view, error panel, report icon and blur.
     */
    inner class MHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val im1Report: ImageView = itemView.findViewById(R.id.im_1_report)
        val im2Report: ImageView = itemView.findViewById(R.id.im_2_report)
        val im3Report: ImageView = itemView.findViewById(R.id.im_3_report)
        val im4Report: ImageView = itemView.findViewById(R.id.im_4_report)
        val blurView1: BlurView = itemView.findViewById(R.id.blur_1_report)
        val blurView2: BlurView = itemView.findViewById(R.id.blur_2_report)
        val blurView3: BlurView = itemView.findViewById(R.id.blur_3_report)
        val blurView4: BlurView = itemView.findViewById(R.id.blur_4_report)
        val image1: ImageView = itemView.findViewById(R.id.image1)
        val image2: ImageView = itemView.findViewById(R.id.image2)
        val image3: ImageView = itemView.findViewById(R.id.image3)
        val image4: ImageView = itemView.findViewById(R.id.image4)
        val relativeLayout1 = itemView.findViewById<RelativeLayout>(R.id.relativeLayout1)
        val relativeLayout2 = itemView.findViewById<RelativeLayout>(R.id.relativeLayout2)
        val relativeLayout3 = itemView.findViewById<RelativeLayout>(R.id.relativeLayout3)
        val relativeLayout4 = itemView.findViewById<RelativeLayout>(R.id.relativeLayout4)
        val view1Selected = itemView.findViewById<View>(R.id.view1_selected)
        val view2Selected = itemView.findViewById<View>(R.id.view2_selected)
        val view3Selected = itemView.findViewById<View>(R.id.view3_selected)
        val view4Selected = itemView.findViewById<View>(R.id.view4_selected)

        val lottieView1 = itemView.findViewById<LinearLayout>(R.id.lottie_view1)
        val lottieView2 = itemView.findViewById<LinearLayout>(R.id.lottie_view2)
        val lottieView3 = itemView.findViewById<LinearLayout>(R.id.lottie_view3)
        val lottieView4 = itemView.findViewById<LinearLayout>(R.id.lottie_view4)

        val reError = itemView.findViewById<RelativeLayout>(R.id.re_error)
        val teTryAgain = itemView.findViewById<TextView>(R.id.te_try_again)

        val item1error = itemView.findViewById<LinearLayout>(R.id.lin1_error)
        val item2error = itemView.findViewById<LinearLayout>(R.id.lin2_error)
        val item3error = itemView.findViewById<LinearLayout>(R.id.lin3_error)
        val item4error = itemView.findViewById<LinearLayout>(R.id.lin4_error)

        /**
         * A flag becomes true only in glidePic's success callback and false only in
         * resetViewHolderState. While it is false, that slot's clicks do nothing, and
         * initUpDateFragment may start its load again on the next bind.
         */
        var isOnePicReady = false
        var isTwoPicReady = false
        var isThreePicReady = false
        var isFourPicReady = false

        /**
         * Acts only when dataList has exactly four entries; onBindViewHolder passes take(4) after
         * checking for at least four, so that always holds there. Each slot is handled the same
         * way: status 12 or 22 swaps the loading view for the error panel; otherwise a non-empty
         * URL starts a load unless the slot is already ready.
         */
        fun initUpDateFragment(dataList: List<Works>, position: Int) {
            try {
                if (dataList.size == 4) {
                    if (dataList[0].status == 12 || dataList[0].status == 22) {
                        lottieView1.visibility = View.GONE
                        item1error.visibility = View.VISIBLE
                    } else {
                        // With an empty URL the slot keeps the loading view that
                        // resetViewHolderState made visible, and it waits for a later bind that
                        // has a URL.
                        if (dataList[0].resourceUrl != "") {
                            if (!isOnePicReady) {
                                glidePic(
                                    blurView1, im1Report, dataList[0].resourceUrl.toString(), image1, lottieView1, relativeLayout1,
                                    view1Selected, 0, dataList, this
                                )
                            }
                        }
                    }

                    if (dataList[1].status == 12 || dataList[1].status == 22) {
                        lottieView2.visibility = View.GONE
                        item2error.visibility = View.VISIBLE
                    } else {
                        if (dataList[1].resourceUrl != "") {
                            if (!isTwoPicReady) {
                                glidePic(
                                    blurView2, im2Report, dataList[1].resourceUrl.toString(), image2, lottieView2, relativeLayout2,
                                    view2Selected, 1, dataList, this
                                )
                            }
                        }
                    }

                    if (dataList[2].status == 12 || dataList[2].status == 22) {
                        lottieView3.visibility = View.GONE
                        item3error.visibility = View.VISIBLE
                    } else {
                        if (dataList[2].resourceUrl != "") {
                            if (!isThreePicReady) {
                                glidePic(
                                    blurView3, im3Report, dataList[2].resourceUrl.toString(), image3, lottieView3, relativeLayout3,
                                    view3Selected, 2, dataList, this
                                )
                            }
                        }
                    }

                    if (dataList[3].status == 12 || dataList[3].status == 22) {
                        lottieView4.visibility = View.GONE
                        item4error.visibility = View.VISIBLE
                    } else {
                        if (dataList[3].resourceUrl != "") {
                            if (!isFourPicReady) {
                                glidePic(
                                    blurView4, im4Report, dataList[3].resourceUrl.toString(), image4, lottieView4, relativeLayout4,
                                    view4Selected, 3, dataList, this
                                )
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // The exception is printed and swallowed. Slots after the one that threw are not
                // processed in this bind.
                throwable.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.frg_role_two_item, parent, false)
        return MHolder(itemView!!)
    }

    /**
     * The listener captures holder and pos, so the ready flag that gets set belongs to the holder
     * passed in here. viewBg and dataList are not read.
     */
    fun glidePic(
        blurReport: BlurView, imReport: ImageView, url: String, imageView: ImageView, lottieView: LinearLayout, viewBg: View,
        viewSelected: View, pos: Int, dataList: List<Works>, holder: MHolder
    ) {
        Glide.with(AppUtil.context)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                // Returning false leaves failure handling to Glide. The loading view stays up and
                // the ready flag stays false, so the slot cannot be clicked.
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                // Returning false lets Glide go on to put the drawable into imageView. The blur
                // setup below only changes the overlay views.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    Log.w("加载图片-", "成功url" + "url---" + url)
                    // pos 0 to 3 picks the matching flag. Any other value sets no flag, and the
                    // slot's clicks stay blocked.
                    when (pos) {
                        0 -> {
                            holder.isOnePicReady = true
                        }

                        1 -> {
                            holder.isTwoPicReady = true
                        }

                        2 -> {
                            holder.isThreePicReady = true
                        }

                        3 -> {
                            holder.isFourPicReady = true
                        }
                    }

                    // The selection circle and report icon appear only now, so an unloaded image
                    // cannot be chosen or reported.
                    lottieView.visibility = View.GONE
                    viewSelected.visibility = View.VISIBLE
                    imReport.visibility = View.VISIBLE

                    blurReport.visibility = View.VISIBLE
                    blurReport.setBlurRadius(10f)

                    // The blur overlay takes imageView as its source, with the radius set just
                    // above.
                    blurReport.setupWith(imageView)
                    // 设置圆角
                    blurReport.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
                    // ViewOutlineProvider.BACKGROUND takes the outline from the blur view's own
                    // background drawable, so the rounding depends on that drawable's shape.
                    blurReport.setClipToOutline(true)
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * One row per page. A page with fewer than four works still counts as a row, but
     * onBindViewHolder leaves it in its reset, loading state.
     */
    override fun getItemCount() = pageList.size


    /**
     * Does nothing if no holder is filed under position. The retry listener captures position and
     * looks the holder up again when clicked, so it acts on whichever holder holds that key at
     * that time. A later bind hides the panel again through resetViewHolderState.
     */
    fun updateErrorUI(position: Int) {
        try {
            holderList[position]?.reError?.visibility = View.VISIBLE
            holderList[position]?.teTryAgain?.doubleClick {
                holderList[position]?.reError?.visibility = View.GONE
                activity.tryAgainData()
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }


    /**
     * Order matters here. The reset clears the previous page's images, flags and panels,
     * holderList is then re-keyed, and only full pages get content and click handlers.
     */
    override fun onBindViewHolder(holder: MHolder, position: Int) {
        Log.w("ImageViewAdapter-onBindViewHolder", "onBindViewHolder--" + position)
        try {
            resetViewHolderState(holder)
            // SparseArray.indexOfValue compares by reference. Example: a holder bound at 0 and
            // then rebound at 5 loses key 0 and gains key 5, so changeSelected(0, ...) no longer
            // finds it.
            val oldIndex = holderList.indexOfValue(holder)
            if (oldIndex >= 0) holderList.removeAt(oldIndex)
            holderList.put(position, holder)

            // getOrNull turns a position past the end of pageList into size 0, so the bind stops
            // right after the reset.
            val size = pageList.getOrNull(position)?.size ?: 0
            if (size < 4) {
                return
            }
            //初始化数据
            holder.initUpDateFragment(pageList[position].take(4), position)
            chooseClick(holder, position)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }


    /**
     * Puts all four slots into the loading state: images cleared, default borders, circles hidden
     * and unselected, loading views shown, flags false, error, report, blur and retry views
     * hidden. Recycled holders would otherwise show the last page's images and selections.
     */
    private fun resetViewHolderState(holder: MHolder) {
        holder.image1.setImageDrawable(null)
        holder.image2.setImageDrawable(null)
        holder.image3.setImageDrawable(null)
        holder.image4.setImageDrawable(null)
        holder.relativeLayout1.background = content.getDrawable(R.drawable.rounded_10_2d2d32_background)
        holder.relativeLayout2.background = content.getDrawable(R.drawable.rounded_10_2d2d32_background)
        holder.relativeLayout3.background = content.getDrawable(R.drawable.rounded_10_2d2d32_background)
        holder.relativeLayout4.background = content.getDrawable(R.drawable.rounded_10_2d2d32_background)
        holder.view1Selected.background = content.getDrawable(R.drawable.unselected_circle)
        holder.view2Selected.background = content.getDrawable(R.drawable.unselected_circle)
        holder.view3Selected.background = content.getDrawable(R.drawable.unselected_circle)
        holder.view4Selected.background = content.getDrawable(R.drawable.unselected_circle)
        holder.view1Selected.visibility = View.GONE
        holder.view2Selected.visibility = View.GONE
        holder.view3Selected.visibility = View.GONE
        holder.view4Selected.visibility = View.GONE
        holder.lottieView1.visibility = View.VISIBLE
        holder.lottieView2.visibility = View.VISIBLE
        holder.lottieView3.visibility = View.VISIBLE
        holder.lottieView4.visibility = View.VISIBLE
        holder.isOnePicReady = false
        holder.isTwoPicReady = false
        holder.isThreePicReady = false
        holder.isFourPicReady = false
        holder.item1error.visibility = View.GONE
        holder.item2error.visibility = View.GONE
        holder.item3error.visibility = View.GONE
        holder.item4error.visibility = View.GONE
        holder.im1Report.visibility = View.GONE
        holder.im2Report.visibility = View.GONE
        holder.im3Report.visibility = View.GONE
        holder.im4Report.visibility = View.GONE
        holder.blurView1.visibility = View.GONE
        holder.blurView2.visibility = View.GONE
        holder.blurView3.visibility = View.GONE
        holder.blurView4.visibility = View.GONE
        holder.reError.visibility = View.GONE
    }

    /**
     * The null check here only logs and returns. changeSelecUI's own safe calls would also do
     * nothing for a missing holder.
     */
    fun changeSelected(position: Int, works: Works) {
        if (holderList[position] == null) {
            Log.w("CreateImageActivity", "changeSelected-pageList == null")
            return
        }
        changeSelecUI(position, works)
    }

    /**
     * works.pageItem picks slot 0 to 3, and any other value changes nothing. choose picks the
     * highlighted or plain border and circle. Visibility is left alone, so a chosen slot's circle
     * still stays hidden until its image loads. Selection is not kept in the holder: a rebind
     * resets it, and it shows again only after a new call.
     */
    private fun changeSelecUI(position: Int, works: Works) {
        try {
            when (works.pageItem) {
                0 -> {
                    //1
                    if (works.choose) {
                        holderList[position]?.relativeLayout1?.background = content.getDrawable(R.drawable.create_rounded_10_00d9d1_background)
                        holderList[position]?.view1Selected?.background = content.getDrawable(R.drawable.selected_circle)
                    } else {
                        holderList[position]?.relativeLayout1?.background = content.getDrawable(R.drawable.rounded_2d2d32_background)
                        holderList[position]?.view1Selected?.background = content.getDrawable(R.drawable.unselected_circle)
                    }
                }

                1 -> {
                    //2
                    if (works.choose) {
                        holderList[position]?.relativeLayout2?.background = content.getDrawable(R.drawable.create_rounded_10_00d9d1_background)
                        holderList[position]?.view2Selected?.background = content.getDrawable(R.drawable.selected_circle)
                    } else {
                        holderList[position]?.relativeLayout2?.background = content.getDrawable(R.drawable.rounded_2d2d32_background)
                        holderList[position]?.view2Selected?.background = content.getDrawable(R.drawable.unselected_circle)
                    }
                }

                2 -> {
                    //3
                    if (works.choose) {
                        holderList[position]?.relativeLayout3?.background = content.getDrawable(R.drawable.create_rounded_10_00d9d1_background)
                        holderList[position]?.view3Selected?.background = content.getDrawable(R.drawable.selected_circle)
                    } else {
                        holderList[position]?.relativeLayout3?.background = content.getDrawable(R.drawable.rounded_2d2d32_background)
                        holderList[position]?.view3Selected?.background = content.getDrawable(R.drawable.unselected_circle)
                    }
                }

                3 -> {
                    //4
                    if (works.choose) {
                        holderList[position]?.relativeLayout4?.background = content.getDrawable(R.drawable.create_rounded_10_00d9d1_background)
                        holderList[position]?.view4Selected?.background = content.getDrawable(R.drawable.selected_circle)
                    } else {
                        holderList[position]?.relativeLayout4?.background = content.getDrawable(R.drawable.rounded_2d2d32_background)
                        holderList[position]?.view4Selected?.background = content.getDrawable(R.drawable.unselected_circle)
                    }
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Report handlers capture this page's list now, at bind time. Selection and image handlers
     * read pageList again on each click, then check the ready flag and that the page has at least
     * four works.
     */
    private fun chooseClick(holder: MHolder, position: Int) {
        val selected = pageList.getOrNull(position)
        holder.im1Report.doubleClick {
            // A missing page or work sends an empty id instead of skipping the feedback call.
            AppUtil.feedback("AI_GENERATE_IMG_FEEDBACK", "71", selected?.getOrNull(0)?.workId ?: "")
        }
        holder.im2Report.doubleClick {
            AppUtil.feedback("AI_GENERATE_IMG_FEEDBACK", "71", selected?.getOrNull(1)?.workId ?: "")
        }
        holder.im3Report.doubleClick {
            AppUtil.feedback("AI_GENERATE_IMG_FEEDBACK", "71", selected?.getOrNull(2)?.workId ?: "")
        }
        holder.im4Report.doubleClick {
            AppUtil.feedback("AI_GENERATE_IMG_FEEDBACK", "71", selected?.getOrNull(3)?.workId ?: "")
        }

        // A slot can be chosen only after its image has loaded. Its workId is posted on the
        // "ai_choose_pic" channel.
        holder.view1Selected.doubleClick {
            if (!holder.isOnePicReady) return@doubleClick
            pageList.getOrNull(position)?.let {
                if (it.size >= 4) {
                    SingleLiveDataBus.getChannel<String>("ai_choose_pic").postValue(it[0].workId!!)
                }
            }
        }
        holder.view2Selected.doubleClick {
            if (!holder.isTwoPicReady) return@doubleClick
            pageList.getOrNull(position)?.let {
                if (it.size >= 4) {
                    SingleLiveDataBus.getChannel<String>("ai_choose_pic").postValue(it[1].workId!!)
                }
            }
        }
        holder.view3Selected.doubleClick {
            if (!holder.isThreePicReady) return@doubleClick
            pageList.getOrNull(position)?.let {
                if (it.size >= 4) {
                    SingleLiveDataBus.getChannel<String>("ai_choose_pic").postValue(it[2].workId!!)
                }
            }
        }
        holder.view4Selected.doubleClick {
            if (!holder.isFourPicReady) return@doubleClick
            pageList.getOrNull(position)?.let {
                if (it.size >= 4) {
                    SingleLiveDataBus.getChannel<String>("ai_choose_pic").postValue(it[3].workId!!)
                }
            }
        }

        // A tap on a loaded image posts that work's resourceUrl on the "ai_click_pic" channel,
        // under the same ready and size checks as selection.
        holder.image1.doubleClick {
            if (!holder.isOnePicReady) return@doubleClick
            pageList.getOrNull(position)?.let {
                if (it.size >= 4) {
                    it[0].let { item ->
                        SingleLiveDataBus.getChannel<String>("ai_click_pic").postValue(item.resourceUrl)
                    }
                }
            }
        }
        holder.image2.doubleClick {
            if (!holder.isTwoPicReady) return@doubleClick
            pageList.getOrNull(position)?.let {
                if (it.size >= 4) {
                    it[1].let { item ->
                        SingleLiveDataBus.getChannel<String>("ai_click_pic").postValue(item.resourceUrl)
                    }
                }
            }
        }
        holder.image3.doubleClick {
            if (!holder.isThreePicReady) return@doubleClick
            pageList.getOrNull(position)?.let {
                if (it.size >= 4) {
                    it[2].let { item ->
                        SingleLiveDataBus.getChannel<String>("ai_click_pic").postValue(item.resourceUrl)
                    }
                }
            }
        }
        holder.image4.doubleClick {
            if (!holder.isFourPicReady) return@doubleClick
            pageList.getOrNull(position)?.let {
                if (it.size >= 4) {
                    it[3].let { item ->
                        SingleLiveDataBus.getChannel<String>("ai_click_pic").postValue(item.resourceUrl)
                    }
                }
            }
        }
    }

}
