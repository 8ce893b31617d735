/*
 * Which items appear is fixed when the view is created. The six sharing items appear only when
 * shareParam.isCanShare is true, and the two feedback items only when onShareClick is set, so a
 * sheet with neither shows an empty grid. Only a shareable work triggers getShareInfo, whose
 * success fills shareResponse. onItemClick sends feedback items straight to onShareClick. A
 * sharing item first needs shareResponse with a link, then goes to shareTo, which builds the text
 * and picks the channel. A handled tap always ends by closing the sheet.
 */
package com.allarel.dawn.aigc.share.spi.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.DoubleCheckUtil
import com.allarel.dawn.aigc.base.utils.ShareUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.GridItemDecoration
import com.allarel.dawn.aigc.serviceapi.share.OnShareClick
import com.allarel.dawn.aigc.share.SharaParam
import com.allarel.dawn.aigc.share.ShareBean
import com.allarel.dawn.aigc.share.databinding.DialogShareBinding
import com.allarel.dawn.aigc.share.spi.adapter.ShareAdapter
import com.allarel.dawn.aigc.share.spi.bean.ShareResponse
import com.allarel.dawn.aigc.share.spi.model.ShareUIState
import com.allarel.dawn.aigc.share.spi.model.ShareViewModel
import com.allarel.dawn.aigc.res.R as ResR

/**
 * The share sheet of a work: it asks the server for the work's link and poster data, then offers
 * the poster, X, Line, Discord, copy link and the system sheet. With a listener it also offers
 * "not interested" and "hide this author", which the listener carries out. A work that may not be
 * shared (shareParam.isCanShare false) offers only those two. isShowEditVideo is part of the
 * service's call; this sheet has no edit entry for it to show.
 */
class ShareDialog(
    private val shareParam: SharaParam,
    isShowEditVideo: Boolean = false,
    private val onShareClick: OnShareClick? = null,
) : CommonBottomSheetDialog() {

    private lateinit var binding: DialogShareBinding
    private val shareAdapter = ShareAdapter(com.allarel.dawn.aigc.share.R.layout.item_share)
    /**
     * Null until getShareInfo succeeds. It also stays null for a work that may not be shared, but
     * then no item reads it.
     */
    private var shareResponse: ShareResponse? = null

    override fun getNavigationBarColor(): Int {
        return getColor(ResR.color.color_F5F6FA)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icClose.doubleClick { safeDismiss() }
        binding.rvShare.layoutManager = GridLayoutManager(context, 5)
        binding.rvShare.addItemDecoration(GridItemDecoration(0, 22.dp))
        binding.rvShare.adapter = shareAdapter
        // The list is built before the share info is asked for, so the items never depend on the
        // answer.
        shareAdapter.setNewInstance(shareBeans())
        shareAdapter.setOnItemClickListener { _, itemView, position ->
            DoubleCheckUtil.doubleClickCheck(itemView)
            onItemClick(shareAdapter.getItem(position).shareType)
        }
        // The request is made only for a shareable work; a failure shows a toast and leaves
        // shareResponse null.
        if (shareParam.isCanShare) {
            val viewModel = ViewModelProvider(this)[ShareViewModel::class.java]
            viewModel.shareData.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ShareUIState.shareInfoSuccess -> shareResponse = state.shareResponse
                    is ShareUIState.shareInfoFailed -> showToast(R.string.GAIShare_SharedPage_getInfoFail)
                    else -> {}
                }
            }
            viewModel.getShareInfo(shareParam)
        }
    }

    /**
     * The order here is the order in the grid: sharing items first, feedback items after them.
     */
    private fun shareBeans(): ArrayList<ShareBean> {
        val list = ArrayList<ShareBean>()
        if (shareParam.isCanShare) {
            list.add(ShareBean(POSTER, getString(R.string.GAIShare_SharePageManager_item1), ResR.drawable.icon_share_poster))
            list.add(ShareBean(TWITTER, "X", ResR.drawable.icon_share_twitter))
            list.add(ShareBean(LINE, "Line", ResR.drawable.icon_share_line))
            list.add(ShareBean(DISCORD, "Discord", ResR.drawable.icon_share_discord))
            list.add(ShareBean(COPY_LINK, getString(R.string.GAIShare_SharePageManager_item2), ResR.drawable.icon_share_copy_link))
            list.add(ShareBean(MORE, getString(R.string.GAISearch_RankingCell_more), ResR.drawable.icon_share_sys))
        }
        if (onShareClick != null) {
            list.add(ShareBean(UN_LIKE, getString(R.string.GAIShare_SharePageManager_item3_short), ResR.drawable.icon_share_no_like))
            list.add(ShareBean(UN_SEE_AUTHOR, getString(R.string.GAIShare_SharePageManager_item4), ResR.drawable.icon_share_no_see_author))
        }
        return list
    }

    private fun onItemClick(type: Int) {
        when (type) {
            // Feedback items need no link, so they work before the share info arrives or without
            // it.
            UN_LIKE -> onShareClick?.unLike()
            UN_SEE_AUTHOR -> onShareClick?.unSeeAuthor()
            else -> {
                val response = shareResponse
                // The link arrives with the share info; until then there is nothing to share.
                if (response == null || response.linkUrl.isNullOrEmpty()) {
                    showToast(R.string.GAIShare_SharedPage_getInfoFail)
                    // Returns before safeDismiss, keeping the sheet open.
                    return
                }
                shareTo(type, response)
            }
        }
        safeDismiss()
    }

    private fun shareTo(type: Int, response: ShareResponse) {
        // Without a context nothing is shared, but onItemClick still closes the sheet.
        val context = context ?: return
        // For example, share text "Look" with link L gives "Look" and L on two lines; an empty
        // share text gives L alone.
        val text = if (response.shareText.isNullOrEmpty()) {
            response.linkUrl
        } else {
            "${response.shareText}\n${response.linkUrl}"
        }
        when (type) {
            // The poster dialog gets the same response and is shown through parentFragmentManager,
            // so this sheet's dismissal does not take it down.
            POSTER -> SharePosterDialog(response).showSafe(parentFragmentManager, "SharePosterDialog")
            TWITTER -> ShareUtils.share(context, "share_twitter", "share_type_text", text)
            LINE -> ShareUtils.share(context, "share_line", "share_type_text", text)
            DISCORD -> ShareUtils.share(context, "share_discord", "share_type_text", text)
            // Copy puts only the bare link on the clipboard, without the share text.
            COPY_LINK -> {
                AppUtil.copyTextToClipboard(response.linkUrl)
                showToast(getString(R.string.Creative_Workshop_Feedback_Copy_150))
            }
            MORE -> ShareUtils.share(context, "share_sys", "share_type_text", text)
        }
    }

    /**
     * These are the shareType codes of the items; 12 and 13 to 16 mean the same channels in the
     * reward and chat share dialogs.
     */
    companion object {
        private const val UN_LIKE = 4
        private const val UN_SEE_AUTHOR = 5
        private const val POSTER = 10
        private const val COPY_LINK = 12
        private const val TWITTER = 13
        private const val LINE = 14
        private const val DISCORD = 15
        private const val MORE = 16
    }
}
