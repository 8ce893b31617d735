/*
 * Builds the swipeable image cards at the top of a role profile from loaded profile data or a
 * brief role. Non-home profiles are limited by paid and subscription status. The resulting urls
 * drive the pager pages, two dot rows and a more-images hint. onCreate must run before
 * onLoadDataSuccess or setSlideData, because topBinding is lateinit. Page changes pass through
 * onPageChangeCallback into onPageSelected. Taps on a card or the photo entry open a preview, the
 * image list or a pay dialog under the same status rules.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.swipecardmodule

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MyView2Pager2
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.module.BaseModule
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.commonbusiness.role.RolePayDialog
import com.allarel.dawn.aigc.picselect.PicPreviewBuilder
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.databinding.TopProfileLayoutBinding
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean
import com.allarel.dawn.aigc.scene.square.ui.ImageListAcitity
import com.luck.picture.lib.fork.setStatisticsPageIds

class SwipeCardModule : BaseModule() {

    companion object {

        /**
         * Key under which the npc id is sent with both click statistics.
         */
        private const val NPC_ID = "npc_id"
        private const val PHOTO_MORE_ELEMENT = "相册查看更多"

        private const val PHOTO_ELEMENT = "相册"

        /**
         * Only images whose mediaType equals PICTURE_MEDIA_TYPE become cards or preview entries.
         */
        private const val PICTURE_MEDIA_TYPE = 0

        private const val VIDEO_MEDIA_TYPE = 1

        private const val ROLE_PROFILE_PAGE_NAME = "角色详情页"

    }

    /**
     * initBanner refills this and hands the same list to the adapter; onItemClick and
     * onPageSelected read it.
     */
    val cardList: MutableList<CardBean> = arrayListOf()
    /**
     * The previously selected page, which onPageSelected uses to tell whether the dot row had
     * already slid.
     */
    private var lastPosition = 0
    private lateinit var topBinding:TopProfileLayoutBinding
    /**
     * Gates taps by paid and subscription status; setSlideData clears it.
     */
    private var homeData: QueryHomePageNpsBean? = null
    /**
     * While this is null, neither the pay dialog nor the preview opens.
     */
    var fragment: Fragment?=null
    /**
     * When true, the status checks are skipped and all images are shown and opened.
     */
    var isHome = false
    var npcId: String = ""
    override fun getKey(): Class<ISwipeCard> {
        return ISwipeCard::class.java
    }

    /**
     * parent must be the root of the top profile layout, since the binding finds its views inside
     * it; init needs that binding.
     */
    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        topBinding= TopProfileLayoutBinding.bind(parent)
        init()
    }



    /**
     * Falls back to stylesUrl when no picture remains, so urls always holds an entry. Non-home
     * paid profiles get every url with subscribeStatus 1, only the first with 2 or 0, and no
     * rebuild with any other status. Example: three pictures plus one video under subscribeStatus
     * 2 give one card.
     */
    fun onLoadDataSuccess(data: QueryHomePageNpsBean) {
        Logger.d("SwipeCardModule", "onLoadDataSuccess()")
        homeData = data
        val urls: MutableList<String> = ArrayList()
        data.images?.forEach {
            if (PICTURE_MEDIA_TYPE == it.mediaType){
                urls.add(it.imageUrl)
            }
        }
        if (urls.isEmpty()) {
            urls.add(data.stylesUrl)
        }
        data.images?.let {
            // Left unchanged when images is null; isHome below forces the entry visible.
            topBinding.photo.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }

        val desc = getString(com.allarel.dawn.aigc.base.R.string.RolePage_Photo)
        if (urls.size > 0) {
            // Example: imageTotal 150 appends (99+) and 7 appends (7); 0 or 1 leaves the text as
            // it was.
            if (data.imageTotal > 99) {
                topBinding.photoText .text = desc + "（99+）"
            } else if (data.imageTotal > 1) {
                topBinding.photoText .text = desc + "（" + data.imageTotal + "）"
            }
        } else {
            topBinding.photoText.text= desc.toString()
        }
        if (isHome) {
            topBinding.photo.visibility = View.VISIBLE
            initBanner(urls)
        } else if ((data.paidStatus ?: 0) > 0) {
            when (data.subscribeStatus ?: 0) {
                1 -> {
                    initBanner(urls)
                    topBinding.photo.visibility = View.VISIBLE

                }
                2 -> {
                    val urlList: MutableList<String> = ArrayList()
                    urls.getOrNull(0)?.let { urlList.add(it) }
                    initBanner(urlList)
                }
                0 -> {
                    val urlList: MutableList<String> = ArrayList()
                    urls.getOrNull(0)?.let { urlList.add(it) }
                    initBanner(urlList)
                }
            }
        } else {
            initBanner(urls)
        }
    }

    /**
     * Rebuilds the adapter, both dot rows and the page callbacks on every call. An empty list only
     * hides the hint and re-lays the indicator, keeping the old cards.
     */
    private fun initBanner(urls: List<String>){
        topBinding.tvMoreReview.visibility = View.GONE
            layoutIndicator(urls)
            if (urls.isNotEmpty()) {
                cardList.clear()
                // At most 10 image cards, followed by a "more" card when the limit is reached
                for ((index, url) in urls.withIndex()){
                    if (index>=10)
                        continue
                    val card = CardBean(url)
                    cardList.add(card)
                }
                // Example: 12 urls give 10 image pages plus the marker, 11 in all; 9 urls give 9
                // pages.
                if (urls.size >= 10){
                    val card = CardBean(null,true)
                    cardList.add(card)
                }
                val mAdapter = ProfileImageAdapter()
                mAdapter.apply {
                    setData(cardList)
                    itemClickListener = { position, data ->
                        onItemClick(position,data)
                    }
                }
                topBinding.bannner.currentItem = 0
                    topBinding.bannner.adapter = mAdapter
                topBinding.bannner.setPageTransformer(ProfilePageTransformer(-1f))
                // Lets the container's touch interception read this pager's current item and
                // adapter.
                topBinding.cardContainer.binding=topBinding
                topBinding.indicatorContainer.removeAllViews()
                topBinding.currIndicatorContainer.removeAllViews()

                // Both rows get one dot per card, so their child counts match, which
                // setSelectIndicator relies on.
                for (item in cardList){
                    val child = LayoutInflater.from(context).inflate(R.layout.card_indicator_item, topBinding.root,false)
                    topBinding.indicatorContainer.addView(child)

                    val currChild = LayoutInflater.from(context).inflate(R.layout.card_indicator_item, topBinding.root,false)
                    topBinding.currIndicatorContainer.addView(currChild)
                }

                // Only the first indicator starts as the current one
                val child=topBinding.indicatorContainer.getChildAt(0)
                child.isSelected=false
                val vEmptyFirst = child.findViewById<View>(R.id.v_empty)
                vEmptyFirst.isVisible=false

                val currChild=topBinding.currIndicatorContainer.getChildAt(0)
                currChild.isSelected=true
                val vEmpty = currChild.findViewById<View>(R.id.v_empty)
                vEmpty.isVisible=false

                topBinding.findicator.rotation=6F

                // Undoes any slide onPageSelected left from a previous card set.
                topBinding.indicatorContainer.post {
                    topBinding.indicatorContainer.translationX= 0f
                }
                lastPosition = 0
                // Unregistering first keeps repeated initBanner calls from adding the same
                // callback twice.
                topBinding.bannner.unregisterOnPageChangeCallback(onPageChangeCallback)
                topBinding.bannner.registerOnPageChangeCallback(onPageChangeCallback)
                // The under- and over-threshold callbacks switch the hint text and arrow state;
                // onRelease opens the image list.
                topBinding.bannner.setOnReleaseCardListener(object : MyView2Pager2.OnReleaseCardListener{
                    override fun onUnderThreshold() {
                        topBinding.tvMoreReview.text = getString(com.allarel.dawn.aigc.base.R.string.RolePage_Story_More)
                        topBinding.imgMoreArrow.isSelected = false
                    }

                    override fun onOverThreshold() {
                        topBinding.tvMoreReview.text = getString(com.allarel.dawn.aigc.base.R.string.RolePage_Cards_Story_More2)
                        topBinding.imgMoreArrow.isSelected = true
                    }

                    override fun onRelease() {
                        gotoImageList()
                    }
                })
            }
        }



    /**
     * Fills cards from a brief role with no status gating; null entries become empty strings. With
     * homeData cleared, card taps open no preview.
     */
    fun setSlideData(brief: BriefRole) {
        Logger.d("SwipeCardModule", "setSlideData()")
        homeData = null
        val urls: MutableList<String> = ArrayList()
        brief.npcImages?.forEach {
            urls.add(it.orEmpty())
        }
        // Uses the role's own images before the fallback, so a card set holding only the profile
        // url has no indicator.
        layoutIndicator(urls)
        if (urls.isEmpty()) {
            urls.add(brief.profileUrl.orEmpty())
            topBinding.photo.isVisible = false
        } else {
            topBinding.photo.isVisible = true
        }
        initBanner(urls)
    }

    /**
     * Posted sizing sets the width from the url count, capped past five, and the right margin from
     * half of that width. Example: 3 urls give 3*15+9 = 54 dp and 96-27 = 69 dp; 8 urls give 69 dp
     * and 61.5 dp. urls here is the full list, not the ten-card cap.
     */
    private fun layoutIndicator(urls: List<String>) {
        Logger.d("SwipeCardModule", "layoutIndicator()  images.size = ${urls.size}")
        if (urls.isEmpty()||urls.size == 1) {
            topBinding.findicator.isGone = true
        } else {
            topBinding.findicator.isVisible = true
            topBinding.findicator?.post {
                val params = topBinding.findicator.layoutParams
                params?.apply {
                    var width = if (urls.size<=5) {
                        ((urls.size*15+9).toFloat())
                    }else{
                        69f
                    }
                    params.width = ScreenUtil.dpToPx(context,width)
                    if (params is ViewGroup.MarginLayoutParams) {
                        val rightMarin = 96f-(width/2)
                        Logger.d("SwipeCardModule", "layoutIndicator() rightMarin = $rightMarin")
                        params.rightMargin = ScreenUtil.dpToPx(context, rightMarin)

                        topBinding.findicator.requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Runs once from onCreate: it wires the photo entry, shrinks the pager's touch slop and routes
     * slides to onTouchSlide.
     */
    private fun init() {
        topBinding.photo.doubleClick { onImageListClick(it) }


        topBinding.bannner.changeTouchSlope()
        topBinding.bannner.slideListener = object : MyView2Pager2.OnSlideListener {
            override fun onSlide() {
                onTouchSlide()
            }
        }

    }



    /**
     * Home or unpaid profiles, and paid ones with subscribeStatus 1, open the image list.
     * Subscription status 2 or 0 shows RolePayDialog when fragment is set. With homeData null and
     * isHome false nothing opens, yet the statistic is still sent.
     */
    internal fun onImageListClick(view: View) {
        Logger.d("SwipeCardModule", "onImageListClick()")
        if (isHome) {
            gotoImageList()
        } else if (homeData != null) {
            if ((homeData!!.paidStatus ?: 0) > 0) {
                when (homeData!!.subscribeStatus ?: 0) {
                    1 -> gotoImageList()
                    2 -> fragment?.childFragmentManager?.let { RolePayDialog.show(it,homeData!!.npcId,
                        ROLE_PROFILE_PAGE_NAME) }
                    0 -> fragment?.childFragmentManager?.let { RolePayDialog.show(it,
                        homeData!!.npcId,ROLE_PROFILE_PAGE_NAME) }
                }
            } else {
                gotoImageList()
            }
        }
        val params = mutableMapOf<String, String>()
        params[NPC_ID] = homeData?.npcId ?: ""
        StatisticsUtil.clickEvent(PHOTO_ELEMENT, page = ROLE_PROFILE_PAGE_NAME, extParam = params)
    }

    /**
     * context must be a FragmentActivity, or the cast throws.
     */
    private fun gotoPhoto(localList: java.util.ArrayList<LocalMedia>, position: Int) {
        Logger.d("SwipeCardModule", "gotoPhoto()")
        fragment?.let {
            PicPreviewBuilder()
                .setActivity(context as FragmentActivity)
                .setMediaList(localList)
                .setParamBlock { params ->
                    params.setStatisticsPageIds(PageIds.PAGE_ID_ROLE_PROFILE_FRAGMENT)
                }
                .setDownloadAble(false)
                .setNetPlay(true)
                .setPosition(position)
                .build()
        }
    }


    /**
     * When images has entries, the preview holds every picture in order, beyond the ten cards, so
     * the tapped position lines up. Otherwise the preview uses cardList urls. Paid profiles with
     * subscribeStatus 2 or 0 see only the first entry, at index 0. Nothing opens while homeData is
     * null.
     */
    private fun onItemClick(position: Int, data: CardBean) {
        Logger.d("SwipeCardModule", "onItemClick() position = $position")
        if (cardList.size == 0){
            return
        }
            val localList = java.util.ArrayList<LocalMedia>()
        if (homeData?.images != null){
            homeData?.images?.also { images ->
                if (images.isEmpty()){
                    cardList.forEach {
                        LocalMedia.create().apply {
                            mimeType = "image/jpeg"
                            path = it.url
                            localList.add(this)
                        }
                    }
                }else{
                    images.forEach { img ->
                        if (PICTURE_MEDIA_TYPE == img.mediaType) {
                            LocalMedia.create().apply {
                                mimeType = "image/jpeg"
                                path = img.imageUrl
                                localList.add(this)
                            }
                        }
                    }
                }
            }


        }else{
            cardList.forEach {
                LocalMedia.create().apply {
                    mimeType = "image/jpeg"
                    path = it.url
                    localList.add(this)
                }
            }
        }

        if (homeData != null) {
            val isVip = (homeData!!.paidStatus ?: 0) > 0
            if (isHome) {
                gotoPhoto(localList, position)
            } else if (isVip) {
                when (homeData!!.subscribeStatus ?: 0) {
                    1 -> gotoPhoto(localList, position)
                    2 -> {
                        val urlList = java.util.ArrayList<LocalMedia>()
                        localList.getOrNull(0)?.let {
                            urlList.add(it)
                            gotoPhoto(urlList, 0)
                        }
                    }
                    0 -> {
                        val urlList = java.util.ArrayList<LocalMedia>()
                        localList.getOrNull(0)?.let {
                            urlList.add(it)
                            gotoPhoto(urlList, 0)
                        }
                    }
                }
            } else {
                gotoPhoto(localList, position)
            }
        }
    }

    private val onPageChangeCallback = object :ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Logger.d("SwipeCardModule", "onPageSelected()  position = $position")
            this@SwipeCardModule.onPageSelected(position)
        }
    }

    private fun onPageSelected(position: Int){

            val item: RecyclerView.Adapter<*>? = topBinding.bannner.adapter
            if (item!= null) {
                val size = item.itemCount
                // The hint shows only with more than five cards, on the page before the last (page
                // 9 of 11). English shows the arrow and other languages show the text. With five
                // or fewer cards both views keep their state.
                if (cardList.size > 5) {
                    if (position == size - 2) {
                        if (GaiLanguageUtils.isEnglish()){
                            topBinding.tvMoreReview.isVisible = false
                            topBinding.imgMoreArrow.isVisible = true
                        }else{
                            topBinding.tvMoreReview.isVisible = true
                            topBinding.imgMoreArrow.isVisible = false
                        }
                    } else {
                        topBinding.tvMoreReview.isVisible = false
                        topBinding.imgMoreArrow.isVisible = false
                    }
                }
            }


            // While both this page and the previous one are below 4, only the current dot moves.
            // Otherwise the highlight holds slot 3, or slot 4 on the last two cards, and the dot
            // row slides 15 dp left per page past 3. Example: page 6 gives -45 dp over 300 ms.
            // Going back from 4 to 3 takes this branch and slides the row back to 0.
            if (position < 4 && lastPosition < 4){
                setSelectIndicator(position)
            }else{
                if (position< cardList.size-2){
                    setSelectIndicator(3)
                }else{
                    setSelectIndicator(4)
                }

                val dp15 = ScreenUtil.dpToPx(context, 15F)
                val des = (position-3)*dp15
                val curTransX= 0f-des
                val transX= topBinding.indicatorContainer.x

                lastPosition = position
                val animation= ObjectAnimator.ofFloat(topBinding.indicatorContainer,"translationX",transX,curTransX)
                animation.duration= 300
                animation.start()
                animation.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }
            // Read by the next call's test at the top of the indicator branch.
            lastPosition = position


    }


    private fun onTouchSlide() {
        Logger.d("SwipeCardModule", "onTouchSlide()")
        if (!isHome && (homeData?.paidStatus ?: 0) > 0) {
            homeData?.subscribeStatus
        }
    }
    /**
     * The extra uses the npcId property, while the statistic uses homeData's npc id or an empty
     * string.
     */
    fun gotoImageList() {
        val intent = Intent()
        intent.putExtra("npcId", npcId)
        intent.putExtra("isHome", if (isHome) 2 else 1)
        intent.setClass(context, ImageListAcitity::class.java)
        context.startActivity(intent)
        val params = mutableMapOf<String, String>()
        params[NPC_ID] = homeData?.npcId ?: ""
        StatisticsUtil.clickEvent(PHOTO_MORE_ELEMENT, page = ROLE_PROFILE_PAGE_NAME, extParam = params)
    }

    /**
     * The loop counts the background row, which initBanner keeps equal to the current row;
     * position must be below that count, since a missing child makes the dereference throw.
     */
    private fun setSelectIndicator(position: Int) {
        val childCount=topBinding.indicatorContainer.childCount
        if (childCount>=0) {
            for (ind in 0..childCount - 1) {
                topBinding.currIndicatorContainer.getChildAt(ind).isSelected=false
                topBinding.currIndicatorContainer.getChildAt(ind).visibility= View.INVISIBLE
            }
        }
        topBinding.currIndicatorContainer.getChildAt(position).isSelected=true
        topBinding.currIndicatorContainer.getChildAt(position).visibility= View.VISIBLE
    }

}

private const val TAG = "SwipeCardModule"

/**
 * Uses reflection to cut the touch slop of the pager's inner RecyclerView to 30%, so a drag starts
 * scrolling after a shorter move. Example: 16 px becomes 4, since 4.8 is truncated. Any exception
 * is swallowed, and the slop keeps its value.
 */
fun MyView2Pager2.changeTouchSlope() {
    try {
        val   mRecyclerViewField = MyView2Pager2::class.java.getDeclaredField("mRecyclerView")
        mRecyclerViewField.isAccessible = true
        val   mRecyclerViewFieldValue = mRecyclerViewField.get(this) as RecyclerView

        val mTouchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        mTouchSlopField.isAccessible = true
        val mTouchSlopFieldValue = mTouchSlopField.get(mRecyclerViewFieldValue) as Int

        val newTouchSlope = (mTouchSlopFieldValue * 0.3f).toInt()
        Logger.d(TAG, "changeTouchSlope() touchSlop = $mTouchSlopFieldValue    newTouchSlope = $newTouchSlope")
        mTouchSlopField.set(mRecyclerViewFieldValue, newTouchSlope)
    } catch (e: Exception) {

    }
}
