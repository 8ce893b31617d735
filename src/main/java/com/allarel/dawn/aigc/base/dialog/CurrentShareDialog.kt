/*
 * Shows a bottom sheet with a grid of share targets for one share parameter. Tapping a target
 * shares the text, or copies the link, then logs a click statistic, notifies an optional report
 * callback and closes the sheet. The grid uses the caller's list when it is non-empty; otherwise
 * it uses a built-in list of five entries filled by setShareDatas. onViewCreated checks that a
 * share parameter exists before init wires the close button, the grid and the item click handler,
 * which picks its action from each bean's numeric shareType.
 */
package com.allarel.dawn.aigc.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.DialogReportBinding
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.DoubleCheckUtil
import com.allarel.dawn.aigc.base.utils.ShareUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.GridItemDecoration
import com.allarel.dawn.aigc.serviceapi.share.OnReportClick
import com.allarel.dawn.aigc.share.CurrentShareParam
import com.allarel.dawn.aigc.share.ShareBean

class CurrentShareDialog(
    private var shareParam: CurrentShareParam? = null,
    private var shareTypeList: ArrayList<ShareBean>? = null,
    private var onReportClick: OnReportClick? = null
) :  CommonBottomSheetDialog() {

    private lateinit var binding: DialogReportBinding
    private var shareAdapter: ReportAdapter = ReportAdapter(R.layout.item_share_report)
    /**
     * Filled only when shareTypeList is null or empty, and then shown in its place.
     */
    private val shareBeans = ArrayList<ShareBean>()

    override fun getNavigationBarColor(): Int {
        return getColor(com.allarel.dawn.aigc.res.R.color.color_F5F6FA)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogReportBinding.inflate(inflater)
        return binding.root
    }

    /**
     * When source is null or empty, the page (or "") is reported with a fixed utm_source label.
     * Otherwise source is non-empty, so the `!!` fallback cannot be null. For example, source
     * "feed" with a null page reports page "feed" and utm_source "feed".
     */
    private fun commonClickStatistic(event: String) {
        if (shareParam?.source.isNullOrEmpty()) {
            StatisticsUtil.clickEvent(
                event,
                "",
                shareParam?.page ?: "",
                mutableMapOf("utm_source" to "通用分享弹窗")
            )
        } else {
            StatisticsUtil.clickEvent(
                event,
                "",
                (shareParam?.page ?: shareParam?.source)!!,
                mutableMapOf("utm_source" to (shareParam?.source ?: ""))
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rlShare.applyWindowInsets()
        dialog?.setCanceledOnTouchOutside(true)
        // Without a share parameter the sheet closes before init, so no click handler is wired to
        // read it.
        if (shareParam == null) {
            safeDismiss(true)
            return
        }
        init()
    }

    private fun init() {
        binding.icClose.doubleClick {
            safeDismiss()
        }
        // Five columns fit the five default entries in one row.
        val gridLayoutManager = GridLayoutManager(context, 5)
        binding.rvShare.layoutManager = gridLayoutManager
        binding.rvShare.addItemDecoration(GridItemDecoration(0, 22.dp))
        binding.rvShare.adapter = shareAdapter
        if (!shareTypeList.isNullOrEmpty()) {
            shareAdapter.setNewInstance(shareTypeList)
        } else {
            setShareDatas()
            shareAdapter.setNewInstance(shareBeans)
        }
        shareAdapter.setOnItemClickListener { _, view, position ->
            DoubleCheckUtil.doubleClickCheck(view)
            val shareBean = shareAdapter.getItem(position)
            // With shareText "Look" and linkUrl "L" the shared text is "Look\nL". With an empty
            // shareText it is linkUrl alone, which may be null, and then the share call below is
            // skipped.
            val longUrl = if (shareParam?.shareText.isNullOrEmpty()) {
                shareParam?.linkUrl
            } else {
                "${shareParam?.shareText}\n${shareParam?.linkUrl}"
            }
            // A shareType outside 12 to 16 matches no branch, so it logs nothing and calls no
            // callback, but the sheet still closes.
            when (shareBean.shareType) {
                13 -> {
                    // The statistic and the callback below run even when there was nothing to
                    // share.
                    if (!longUrl.isNullOrEmpty()) {
                        context?.let {
                            ShareUtils.share(it, "share_twitter", "share_type_text", longUrl)
                        }
                    }
                    commonClickStatistic("x分享")
                    onReportClick?.shareTwitter()
                }

                14 -> {
                    if (!longUrl.isNullOrEmpty()) {
                        context?.let {
                            ShareUtils.share(it, "share_line", "share_type_text", longUrl)
                        }
                    }
                    commonClickStatistic("line分享")
                    onReportClick?.shareLine()
                }

                15 -> {
                    if (!longUrl.isNullOrEmpty()) {
                        context?.let {
                            ShareUtils.share(it, "share_discord", "share_type_text", longUrl)
                        }
                    }
                    commonClickStatistic("discord分享")
                    onReportClick?.shareDiscord()
                }

                12 -> {
                    // Copying uses linkUrl alone and never includes shareText.
                    if (!shareParam?.linkUrl.isNullOrEmpty() && context != null) {
                        AppUtil.copyTextToClipboard(shareParam?.linkUrl)
                        showToast(getString(R.string.Creative_Workshop_Feedback_Copy_150))
                    }
                    commonClickStatistic("复制链接")
                    onReportClick?.copyLink()
                }

                16 -> {
                    if (!longUrl.isNullOrEmpty()) {
                        context?.let {
                            ShareUtils.share(it, "share_sys", "share_type_text", longUrl)
                        }
                    }
                    commonClickStatistic("更多分享")
                    onReportClick?.shareSys()
                }
            }
            // Closes the sheet after every item tap, whichever branch ran.
            safeDismiss()
        }
    }

    /**
     * Each entry pairs a shareType with a label and an icon; these numbers must match the branches
     * of the click handler in init. Calling this again would append a second set of entries,
     * because the list is never cleared here.
     */
    private fun setShareDatas() {
        shareBeans.add(ShareBean(13, "X", com.allarel.dawn.aigc.res.R.drawable.icon_share_twitter))
        shareBeans.add(ShareBean(14, "Line", com.allarel.dawn.aigc.res.R.drawable.icon_share_line))
        shareBeans.add(ShareBean(15, "Discord", com.allarel.dawn.aigc.res.R.drawable.icon_share_discord))
        shareBeans.add(ShareBean(12, com.allarel.dawn.aigc.base.utils.getString(R.string.GAIShare_SharePageManager_item2), com.allarel.dawn.aigc.res.R.drawable.icon_share_copy_link))
        shareBeans.add(ShareBean(16, com.allarel.dawn.aigc.base.utils.getString(R.string.GAISearch_RankingCell_more), com.allarel.dawn.aigc.res.R.drawable.icon_share_sys))
    }
}
