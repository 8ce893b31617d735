/*
 * Binds one entry of a profile's daily timeline into a RecyclerView row. `bind` first hides every
 * date marker, then compares the entry with the one before it in the same list to decide whether a
 * year, month, day, dot or "today" label starts a new group. It also lays out a single image sized
 * from its metadata JSON, or a grid for several images, and forwards share, comment, like, preview
 * and video taps to the adapter's listener. When the entry is locked, a blurred mask covers the
 * row and a tap on it opens the pay dialog through `fragmentManager`. After layout, a one-shot
 * global layout listener sizes the vertical divider from the views' measured heights.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.transformation.RoundedCornersTransform
import com.allarel.dawn.aigc.base.utilcode.util.ScreenUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.loadImgTransformation
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.WorksAllDecor
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.comment.serviceloader.CommentService
import com.allarel.dawn.aigc.commonbusiness.role.RolePayDialog
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.scene.square.databinding.SqDailyItemBinding
import com.allarel.dawn.aigc.square.Content
import com.allarel.dawn.aigc.square.Image
import com.allarel.dawn.aigc.square.imageMetadata
import com.google.gson.Gson

/**
 * The holder is reused across positions, so each call to `bind` must reset every view state it may
 * have changed for an earlier entry.
 */
class ProfileDailyHolder(
    val binding: SqDailyItemBinding,
    val context: Context,
    private val interactiveClickListener: ProfileDynamicAdapter.InteractiveClickListener?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Used only by `singleImg` to parse the first image's metadata JSON into `imageMetadata`.
     */
    private val gson = Gson()
    private var list: List<Content> = ArrayList()
    /**
     * Set on every `bind`. The mask tap handler in `init` reads it, so the pay dialog opens only
     * while the current entry is locked.
     */
    private var roleIsLock = false
    /**
     * Holds the one login listener that `checkAndLogin` is waiting on. A later tap removes it
     * before registering a new one, so only the latest deferred action runs after login.
     */
    private var pendingLoginListener: AccountManager.AccountManagerListener? = null

    /**
     * Must be set by the owner before the mask is tapped. While it is null, a logged-in tap on a
     * locked mask does nothing.
     */
    var fragmentManager: FragmentManager? = null

    /**
     * Registered once per holder rather than per bind. The handler reads the current entry from
     * the mask's tag, which `bind` refreshes, so it follows rebinds without re-registering.
     */
    init {
        binding.flDailyPayMask.doubleClick {
            if (!AccountManager.isLogined()) {
                // Only opens the login screen. The user has to tap the mask again after logging in
                // to reach the pay dialog.
                GAIRouter.build("/gai/login/LoginActivity").start(context)
            } else {
                if (roleIsLock) {
                    val content = binding.flDailyPayMask.tag as Content
                    fragmentManager?.let {
                        // A null `npcId` is passed on as an empty string.
                        RolePayDialog.show(it, content.npcId ?: "", "角色详情页")
                    }
                }

            }
        }
    }

    /**
     * `position` indexes `list` and must be in range. `isEnd` decides whether the last row keeps
     * its bottom divider, and `isLock` shows the blur and pay mask. The date markers are then
     * chosen by comparing `list[position]` with `list[position - 1]`.
     */
    fun bind(list: List<Content>, position: Int, isEnd: Boolean, isLock: Boolean) {
        roleIsLock = isLock
        this.list = list
        binding.teDailyYear.setVisibility(View.GONE)
        binding.lineMonth.visibility = View.GONE
        binding.flMonthDot.visibility = View.GONE
        binding.viewDot.visibility = View.GONE
        binding.teDailyDay.visibility = View.GONE
        binding.teToDay.visibility = View.GONE
        binding.rlInteractive.visibility = View.GONE
        // The blur layer, the dim layer and the clickable mask all follow the same lock flag.
        binding.blView.visibility = if (isLock) View.VISIBLE else View.GONE
        binding.viewPayMask.visibility = if (isLock) View.VISIBLE else View.GONE
        binding.flDailyPayMask.visibility = if (isLock) View.VISIBLE else View.GONE
        // Blurs the content of `rlDaily` with radius 6 and clips it to its background's outline,
        // so the blur keeps the background's shape.
        binding.blView.setupWith(binding.rlDaily)
        binding.blView.setBlurRadius(6f)
        binding.blView.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
        binding.blView.setClipToOutline(true)
        // A locked row insets `rlDaily` by 2dp on each side, and an unlocked row resets the
        // margins to 0. The cast requires `rlDaily` to sit inside a ConstraintLayout.
        val layoutParams = binding.rlDaily.layoutParams
        with(layoutParams as ConstraintLayout.LayoutParams) {
            if (isLock) {
                setMargins(2.getDp(), 2.getDp(), 2.getDp(), 2.getDp())
            } else {
                setMargins(0, 0, 0, 0)
            }
        }
        binding.rlDaily.layoutParams = layoutParams
        // 添加一个全局的布局监听器
        binding.lineRight.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        val content = list[position]
        // The share, comment and like row appears only when `dynamicId` differs from `npcId` and
        // `auditStatus` is 2. Otherwise the row stays hidden and no handlers are set in this bind.
        if (content.dynamicId != content.npcId && content.auditStatus == 2) {
            binding.rlInteractive.visibility = View.VISIBLE
            // The handlers are re-registered on every bind so that each closure captures this
            // entry's `content`.
            binding.teDailyShare.doubleClick {
                interactiveClickListener?.onShareClick(content)
            }
            binding.teDailyComment.doubleClick {
                StatisticsUtil.clickEvent("评论", null, "角色详情页", mutableMapOf<String, String>().apply {
                    put("npc_id", content.npcId ?: "")
                })
                onnDailyCommentClick(content)
            }
            binding.teDailyLike.doubleClick {
                // Only an explicit `false` counts as not liked. Both `true` and `null` take the
                // cancel-like path.
                if (content.favorite == false) { // 喜欢
                    interactiveClickListener?.onLikeClick(content)
                } else { //取消喜欢
                    interactiveClickListener?.onCancelLikeClick(content)
                }
            }
            // If loading the font fails, the error is printed and the view keeps its current
            // typeface.
            try {
                // 使用自定义字体
                binding.teDailyShare.typeface = Typeface.createFromAsset(
                    binding.teDailyShare.context.assets, "font/DXM-DIGIT-Regular-2.otf"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // 使用自定义字体
                binding.teDailyComment.typeface = Typeface.createFromAsset(
                    binding.teDailyComment.context.assets, "font/DXM-DIGIT-Regular-2.otf"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // 使用自定义字体
                binding.teDailyLike.typeface = Typeface.createFromAsset(
                    binding.teDailyLike.context.assets, "font/DXM-DIGIT-Regular-2.otf"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A positive count shows its formatted number, for example 12 → `format("0")` of 12.
            // Zero, a null count, or a null result from `format` falls back to the localized share
            // label.
            binding.teDailyShare.text = content.shareCount?.let {
                if (it.toInt() > 0) {
                    it.format("0") ?: getString(com.allarel.dawn.aigc.base.R.string.GAIHome_Base_share)
                } else {
                    getString(com.allarel.dawn.aigc.base.R.string.GAIHome_Base_share)
                }
            } ?: getString(com.allarel.dawn.aigc.base.R.string.GAIHome_Base_share)
            binding.teDailyComment.text = content.commentCount?.let {
                if (it.toInt() > 0) {
                    it.format("0")
                        ?: getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentRootView_commentNumLabel)
                } else {
                    getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentRootView_commentNumLabel)
                }
            } ?: getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentRootView_commentNumLabel)

            // Sets the like count label and icon. It is also public so the adapter can refresh
            // them after a like toggles.
            updateLikeStatus(content)
        } else {
            binding.rlInteractive.visibility = View.GONE
        }
        // Stores the entry on the mask so the click handler in `init` knows which row was tapped.
        binding.flDailyPayMask.tag = content
        val year = content.publishYear //年
        val publishMonth = content.publishMonth //月
        val publishDay = content.publishDay //日

        Logger.d("ProfileDailyHolder", "$position" + "年=" + year + "月=" + publishMonth +  "日=" + publishDay)

        binding.teDailyYear?.apply {
            try {
                // 使用自定义字体
                typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.teDailyMonth?.apply {
            try {
                // 使用自定义字体
                typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.teDailyDay?.apply {
            try {
                // 使用自定义字体
                typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.draftView?.text = content.dynamicContent
        val images: List<Image>? = content.images
        // One image goes to `singleImg` and two or more go to the grid in `moreImg`. A null or
        // empty list hides both image containers.
        if (images?.isNotEmpty() == true) {
            if (images.size == 1) {
                singleImg(images, content)
            } else {
                moreImg(images, content)
            }
        } else {
            binding.flSingle.visibility = View.GONE
            binding.galleryView.visibility = View.GONE
        }

        // `preContent` stays null for the first row. Every date marker below is decided against
        // it, so grouping only merges entries that sit next to each other in the list.
        var preContent: Content? = null
        if (position != 0) {
            preContent = list[position - 1]
        }

        // Entries from today skip the year, month and day markers, since those were reset to GONE
        // above. The first row shows the "today" label and later rows show a dot, and both show
        // the HH:mm time.
        if (content.isToday()) {
            if (position == 0) {
                binding.teToDay.visibility = View.VISIBLE
                val teToDayText = getString(com.allarel.dawn.aigc.base.R.string.RolePage_creat_daily_today)
                // The label is followed by a period, matching the "07." style of the day marker.
                binding.teToDay.text = "${teToDayText}."
                binding.teDailyDay.visibility = View.GONE
                binding.viewDot.visibility = View.GONE
            } else { //不是第一个，需要显示与前一个比较
                binding.viewDot.visibility = View.VISIBLE
                binding.teToDay.visibility = View.GONE
            }

            binding.teDailyDate.visibility = View.VISIBLE
            val publishTimestamp = content.publishTimestamp
            if (publishTimestamp != null) {
                // The time text is written only when a timestamp exists.
                binding.teDailyDate.text = TimeUtil.timeFormat(publishTimestamp, "HH:mm")
            }
        }else { //不等于今天
            binding.teDailyDate.visibility = View.GONE
            // A year marker appears only for entries outside the current year, and only on the
            // first row or when the year text differs from the previous row's year text.
            if (!content.isToYear()) {
                val preYearTxt = preContent?.publishYear.toString()
                val yearTxt = content.publishYear.toString()
                if (preContent == null) { //是第一个
                    binding.teDailyYear.visibility = View.VISIBLE
                    binding.teDailyYear.text = yearTxt
                } else {
                    if (yearTxt != preYearTxt) {
                        binding.teDailyYear.visibility = View.VISIBLE
                        binding.teDailyYear.text = yearTxt
                    } else {
                        binding.teDailyYear.visibility = View.GONE
                    }
                }
            } else {
                binding.teDailyYear.setVisibility(View.GONE)
            }

            //月 如果当前与上一个item的年和月不相等说明已经是新的月了
            val publishMonthTxt = publishMonth.toString()
            if (preContent == null) {
                binding.lineMonth.visibility = View.VISIBLE
                binding.teDailyMonth.text = when(GaiLanguageUtils.getCurLanguage()) {
                                GAILanguage.ENGLISH -> content.publishEnMonth
                                else -> {
                                    "${publishMonthTxt}月"
                                }
                            }
            } else {
                val preYear = preContent.publishYear.toString()
                val year = content.publishYear.toString()
                val preMonth = preContent.publishMonth.toString()
                val month = content.publishMonth.toString()
                if (year == preYear && month == preMonth) {
                    binding.lineMonth.visibility = View.GONE
                } else {
                    binding.lineMonth.visibility = View.VISIBLE
                    binding.teDailyMonth.text = when(GaiLanguageUtils.getCurLanguage()) {
                        GAILanguage.ENGLISH -> content.publishEnMonth
                        else -> {
                            "${month}月"
                        }
                    }
                }
            }

            //日 如果当前与上一个item的年、月、日不相等说明已经是新的日了
            val day = publishDay
            // The day marker is zero-padded to two digits with a trailing period, for example 7 →
            // "07." and 15 → "15.". A null day leaves the text unchanged.
            if (preContent == null) {
                binding.teToDay.visibility = View.GONE
                binding.teDailyDay.visibility = View.VISIBLE
                if (day != null) {
                    if (day < 10) {
                        binding.teDailyDay.text = "0${day}."
                    } else {
                        binding.teDailyDay.text = "${day}."
                    }
                }
                binding.viewDot.visibility = View.GONE
            } else { //不是第一个，需要显示与前一个比较
                val preYear = preContent.publishYear.toString()
                val year = content.publishYear.toString()
                val preMonth = preContent.publishMonth.toString()
                val month = content.publishMonth.toString()
                val preDay = preContent.publishDay
                // A matching year, month and day means the same day as the previous row, so a dot
                // replaces the day number.
                if (year == preYear && month == preMonth && day == preDay) {
                    //如果当前与上一个item的年、月、日相等说明是同一天
                    binding.teDailyDay.visibility = View.GONE
                    binding.viewDot.visibility = View.VISIBLE
                } else {
                    binding.teToDay.visibility = View.GONE
                    binding.teDailyDay.visibility = View.VISIBLE
                    if (day != null) {
                        if (day < 10) {
                            binding.teDailyDay.text = "0${day}."
                        } else {
                            binding.teDailyDay.text = "${day}."
                        }
                    }
                    binding.viewDot.visibility = View.GONE
                }
            }

        }

        // For the last item, year, month and day are compared with the previous entry. A last
        // entry with no images shows the month-end dot instead of the day dot.
        if (position == list.size - 1) { //最后一个item
            // With a single-item list, `preContent` is null and so is `day`. The same-day check
            // then fails unless this entry's year, month and day are also null.
            val day = preContent?.publishDay
            if (content.publishYear == preContent?.publishYear && content.publishMonth == preContent?.publishMonth && content.publishDay == day) { //与上一个同一天
                binding.teDailyDate.visibility = View.GONE
                binding.flMonthDot.visibility = View.GONE
                binding.viewDot.visibility = View.VISIBLE
            } else {
                // The month-end dot shows only when this last entry has no images. When it shows,
                // it replaces the day dot.
                binding.flMonthDot.visibility =
                    if (images.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (binding.flMonthDot.visibility == View.VISIBLE) {
                    binding.viewDot.visibility = View.GONE
                }
            }
            // On the last row, the divider is hidden only when `isEnd` is true.
            binding.viewDivider.visibility = if (!isEnd) View.VISIBLE else View.GONE
        } else {
            // Rows other than the last never show the month-end dot and always keep the divider.
            binding.flMonthDot.visibility = View.GONE
            binding.viewDivider.visibility = View.VISIBLE
        }

        // `lineRight` starts 4dp down when a dot or the "today" label sits above it, and 8dp down
        // otherwise.
        if (binding.viewDot.visibility == View.VISIBLE || binding.teToDay.visibility == View.VISIBLE) {
            val lineRightParams = binding.lineRight.layoutParams as RelativeLayout.LayoutParams
            lineRightParams.topMargin = 4.getDp()
            binding.lineRight.layoutParams = lineRightParams
        } else {
            val lineRightParams = binding.lineRight.layoutParams as RelativeLayout.LayoutParams
            lineRightParams.topMargin = 8.getDp()
            binding.lineRight.layoutParams = lineRightParams
        }
    }

    //多图
    private fun moreImg(images: List<Image>, content: Content) {
        // Exactly four images use a 2-column grid (2×2). Any other count of two or more uses 3
        // columns. Both grids use 2dp spacing.
        binding.flSingle.visibility = View.GONE
        binding.galleryView.visibility = View.VISIBLE
        //网格布局
        while (binding.galleryView.itemDecorationCount > 0) {
            binding.galleryView.removeItemDecorationAt(0)
        }
        if (images.size == 4) {
            binding.galleryView.layoutManager = GridLayoutManager(context, 2)

            binding.galleryView.addItemDecoration(
                WorksAllDecor(
                    2,
                    2.getDp(),
                    2.getDp()
                )
            )
        } else {
            binding.galleryView.layoutManager = GridLayoutManager(context, 3)

            binding.galleryView.addItemDecoration(
                WorksAllDecor(
                    3,
                    2.getDp(),
                    2.getDp()
                )
            )
        }

        // A new adapter is created per bind. A tap reports the tapped index and URL list to
        // `onPreViewClick` along with this entry.
        val imageAdapter = DailyImageAdapter()
        binding.galleryView.adapter = imageAdapter
        imageAdapter.setOnImageClickListener(object :
            DailyImageAdapter.onImageClickListener {
            override fun onImageClick(position: Int, imageList: ArrayList<String>) {
                interactiveClickListener?.onPreViewClick(imageList, content, position) //预览图片
            }

        })
        imageAdapter.setData(images)
    }

    //单图
    private fun singleImg(images: List<Image>, content: Content) {
        binding.flSingle.visibility = View.VISIBLE
        binding.galleryView.visibility = View.GONE

        // Both sizes stay 0 when metadata is missing. A width of 0 later selects the 1000 width
        // for the resized URL.
        var width = 0
        var height = 0

        // Only the first image's metadata is read. If it is null or empty, the view wraps its
        // content instead of getting a computed size.
        val metadataJson = images.getOrNull(0)?.imageMetadata
        val imOnlyOneLayoutParams = binding.imOnlyOne.layoutParams
        if (metadataJson.isNullOrEmpty()) {
            imOnlyOneLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            imOnlyOneLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
        val img = gson.fromJson(metadataJson, imageMetadata::class.java)
        val whProportion = img.ImageWidth.value.toDouble() / img.ImageHeight.value.toDouble()
        val hwProportion = img.ImageHeight.value.toDouble() / img.ImageWidth.value.toDouble()
        // Only images strictly wider than tall take this branch, so square images use the
        // tall-image branch. The limits compare the image's raw pixel sizes with dp values
        // converted to pixels.
        if (img.ImageWidth.value > img.ImageHeight.value) { //图片为横屏，限制宽度
            // For an image wider than the screen, the width is fixed at 280dp. Example: a
            // 2000×1000 image has a height ratio of 0.5, so unless 1000 is below 105dp in pixels,
            // the height becomes `dpToPx(140)`.
            if (ScreenUtils.getScreenWidth() < img.ImageWidth.value) { //超过屏幕宽度，限制宽度
                width = ScreenUtil.dpToPx(context, 280f)
                if (img.ImageHeight.value < ScreenUtil.dpToPx(context, 105f)) {
                    height = ScreenUtil.dpToPx(context, 105f)
                } else {
                    height = ScreenUtil.dpToPx(context, (280 * hwProportion).toFloat())
                }
            } else { //未超过屏幕宽度
                // The image fits the screen but is wider than 280dp, so it is capped at 280dp. The
                // height is that pixel width times the height ratio, with a floor of 105dp when
                // the raw height is below it.
                if (img.ImageWidth.value > ScreenUtil.dpToPx(context, 280f)) {
                    width = ScreenUtil.dpToPx(context, 280f)
                    if (img.ImageHeight.value < ScreenUtil.dpToPx(context, 105f)) {
                        height = ScreenUtil.dpToPx(context, 105f)
                    } else {
                        height = (ScreenUtil.dpToPx(context, 280f) * hwProportion).toInt()
                    }

                } else {
                    // Narrower images get a fixed 105dp width, falling back to the raw width only
                    // if the conversion yields 0. The height becomes 105dp, or the raw height
                    // times the height ratio.
                    width =
                        if (ScreenUtil.dpToPx(context, 105f) > 0) ScreenUtil.dpToPx(context, 105f) else img.ImageWidth.value
                    if (img.ImageHeight.value < ScreenUtil.dpToPx(context, 105f)) {
                        height = ScreenUtil.dpToPx(context, 105f)
                    } else {
                        height = (img.ImageHeight.value * hwProportion).toInt()
                    }
                }
            }
        } else { //图片为竖屏，限制高度
            // Tall images are capped at 280dp high and the width is scaled by the width/height
            // ratio. Example: 600×1200 where 280dp is 840px gives a height of 840 and a width of
            // 420. Smaller images keep their raw height and width.
            if (img.ImageHeight.value > ScreenUtil.dpToPx(context, 280f)) {
                height = ScreenUtil.dpToPx(context, 280f)
                width = (ScreenUtil.dpToPx(context, 280f) * whProportion).toInt()
            } else {
                height = img.ImageHeight.value
                width = (img.ImageHeight.value * whProportion).toInt()
            }
        }
        imOnlyOneLayoutParams.width = width
        imOnlyOneLayoutParams.height = height
        }
        binding.imOnlyOne.layoutParams = imOnlyOneLayoutParams

        // The resized URL is requested at the computed width, or at 1000 when no width was
        // computed. The 90 is passed through unchanged.
        val resizeImageUrl = if (width != 0) {
            AppUtil.getResizeImageUrl(images[0].imageUrl, width, 90)
        } else {
            AppUtil.getResizeImageUrl(images[0].imageUrl, 1000, 90)
        }
        // Draws rounded corners of 4 with a 1-wide border in `color_222222`. A null URL becomes an
        // empty string.
        binding.imOnlyOne.loadImgTransformation(
            resizeImageUrl ?: "",
            transformation = RoundedCornersTransform(
                4f,
                RoundedCornersTransform.Border(1f, getColor(R.color.color_222222))
            )
        )
        val imageList = ArrayList<String>()
        for (i in images.indices) {
            imageList.add(images[i].imageUrl)
        }
        // An entry counts as a video only when `mediaType` is 1 and `videoUri` is non-empty. In
        // that case the play icon shows and a tap goes to `onVideoClick` instead of the image
        // preview.
        val isVideo =
            content.mediaType == 1 && !content.videoUri.isNullOrEmpty()
        binding.ivPlay.visibility = if (isVideo) View.VISIBLE else View.GONE
        binding.flSingle.doubleClick {
            if (isVideo) {
                interactiveClickListener?.onVideoClick((content.videoUri).toString(), content)
            } else {
                interactiveClickListener?.onPreViewClick(
                    imageList,
                    content
                ) //预览图片
            }
        }
    }

    /**
     * The comment sheet opens only after login, deferred through `checkAndLogin`, and is skipped
     * when `dynamicId` is null or empty. The holder's context must be an AppCompatActivity for the
     * cast to succeed.
     */
    private fun onnDailyCommentClick(content: Content) {
        checkAndLogin {
            if (content.dynamicId.isNullOrEmpty()) {
                return@checkAndLogin
            }
            CommentService().showComment(
                context as AppCompatActivity, Intent().apply {
                    putExtra("itemType", 2)
                }, content.createUser ?: "", content.dynamicId!!
            ) { data ->
                data?.let {
                    // The comment label is updated only for a positive count returned from the
                    // sheet.
                    if (it.count > 0) {
                        binding.teDailyComment.text = it.count.format().toString()
                    }
                }
            }
        }
    }

    /**
     * When logged in, the action runs at once. Otherwise the method does not open a login screen;
     * it registers a listener that runs the action once on login success. The listener removes
     * itself on success, failure or logout.
     */
    private fun checkAndLogin(listener: () -> Unit) {
        if (AccountManager.isLogined()) {
            listener()
            return
        }
        // Drops the listener from an earlier tap that is still waiting, so the actions do not pile
        // up.
        pendingLoginListener?.let { AccountManager.removeAccountManagerListener(it) }
        AccountManager.addAccountManagerListener(object :
            AccountManager.AccountManagerListener {
            override fun onExitLogin() {
                AccountManager.removeAccountManagerListener(this)
            }

            override fun onLoginFailed() {
                AccountManager.removeAccountManagerListener(this)
            }

            override fun onLoginSuccess(
                loginData: LoginResponseData,
                userInfo: UserInfo
            ) {
                AccountManager.removeAccountManagerListener(this)
                listener()
            }
        }.also { pendingLoginListener = it })
    }

    // ui渲染完成后才能继续布局
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The divider height is `lineRight`'s height minus the heights of the visible dot, day and
        // today views, plus 30dp. Example: 200px, a visible 12px dot and 30dp = 90px gives 278px.
        val height = binding.lineRight.height
        val viewDotHeight = if (binding.viewDot.visibility == View.VISIBLE) binding.viewDot.height else 0
        val dailyDayHeight = if (binding.teDailyDay.visibility == View.VISIBLE) binding.teDailyDay.height else 0
        val toDayHeight = if (binding.teToDay.visibility == View.VISIBLE) binding.teToDay.height else 0
        Logger.d("ProfileDailyHeight","$position" + "height===" + height + "viewDotHeight="+viewDotHeight+"dailyDayHeight="+dailyDayHeight+"toDayHeight="+toDayHeight)
        val layoutParams = binding.viewDivider.layoutParams
        layoutParams.width = 1.getDp()
        layoutParams.height =
            height - viewDotHeight - dailyDayHeight - toDayHeight + ScreenUtil.dpToPx(context, 30f)
        binding.viewDivider.layoutParams = layoutParams
        // 移除布局监听器以避免循环触发
        removeListener()
    }

    /**
     * Detaches the listener from `lineRight`'s observer so the divider is sized once per bind.
     */
    private fun removeListener() {
        binding.lineRight.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    /**
     * The like count follows the same positive-count-or-label rule as share and comment. The liked
     * icon shows only when `favorite` is true.
     */
    fun updateLikeStatus(content: Content) {
        binding.teDailyLike.text = content.favoriteCount?.let {
            if (it.toInt() > 0) {
                it.format("0") ?: getString(com.allarel.dawn.aigc.base.R.string.GAIMessage_GAIMessagePresenter_like)
            } else {
                getString(com.allarel.dawn.aigc.base.R.string.GAIMessage_GAIMessagePresenter_like)
            }
        } ?: getString(com.allarel.dawn.aigc.base.R.string.GAIMessage_GAIMessagePresenter_like)

        val mDrawable = context.getDrawable(
            if (content.favorite == true) com.allarel.dawn.aigc.scene.square.R.drawable.icon_daily_liked
            else com.allarel.dawn.aigc.scene.square.R.drawable.icon_daily_like
        )
        // `setCompoundDrawables` draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        mDrawable?.setBounds(0, 0, mDrawable.minimumWidth, mDrawable.minimumHeight)
        binding.teDailyLike.setCompoundDrawables(mDrawable, null, null, null)
    }
}
