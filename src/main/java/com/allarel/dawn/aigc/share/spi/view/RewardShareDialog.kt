/*
 * onViewCreated builds a two-item grid, observes a ShareViewModel scoped to this dialog and asks
 * it once for the link of shareRequest. A success stores the response in linkResponse, which
 * onItemClick reads on every tap; a failure only shows a toast and leaves it null. A tap runs the
 * chosen action, then the optional listener, then closes the sheet.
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
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.share.ShareBean
import com.allarel.dawn.aigc.share.databinding.DialogShareBinding
import com.allarel.dawn.aigc.share.spi.adapter.ShareAdapter
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlResponse
import com.allarel.dawn.aigc.share.spi.bean.shareTxt
import com.allarel.dawn.aigc.share.spi.model.ShareUIState
import com.allarel.dawn.aigc.share.spi.model.ShareViewModel
import com.allarel.dawn.aigc.res.R as ResR

/**
 * Shares a reward question or answer: it generates the link for shareRequest, then copies it or
 * hands the share text to the system sheet, telling the listener which was chosen.
 */
class RewardShareDialog(private val shareRequest: GenerateLinkUrlRequest) : CommonBottomSheetDialog() {

    /**
     * Told which action ran, after the copy or share and before the sheet closes.
     */
    interface OnShareItemClickListener {
        fun copyLink()
        fun shareSys()
    }

    private lateinit var binding: DialogShareBinding
    private val shareAdapter = ShareAdapter(com.allarel.dawn.aigc.share.R.layout.item_share)
    /**
     * Null until generateLinkUrl succeeds; a response with an empty linkUrl is treated as missing
     * too.
     */
    private var linkResponse: GenerateLinkUrlResponse? = null
    private var listener: OnShareItemClickListener? = null

    fun setOnShareItemClickListener(listener: OnShareItemClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icClose.doubleClick { safeDismiss() }
        // Five columns, so the two items fill only part of the first row.
        binding.rvShare.layoutManager = GridLayoutManager(context, 5)
        binding.rvShare.adapter = shareAdapter
        shareAdapter.setNewInstance(
            arrayListOf(
                ShareBean(COPY_LINK, getString(R.string.GAIShare_SharePageManager_item2), ResR.drawable.icon_share_copy_link),
                ShareBean(MORE, getString(R.string.GAISearch_RankingCell_more), ResR.drawable.icon_share_sys),
            )
        )
        shareAdapter.setOnItemClickListener { _, itemView, position ->
            DoubleCheckUtil.doubleClickCheck(itemView)
            onItemClick(shareAdapter.getItem(position).shareType)
        }
        val viewModel = ViewModelProvider(this)[ShareViewModel::class.java]
        viewModel.shareData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShareUIState.GenerateLinkUrlSuccess -> linkResponse = state.generateLinkUrlResponse
                is ShareUIState.GenerateLinkUrlFailed -> showToast(R.string.GAIShare_SharedPage_getInfoFail)
                else -> {}
            }
        }
        // Asked once each time the view is created; a tap that comes before the answer finds no
        // link.
        viewModel.generateLinkUrl(shareRequest)
    }

    private fun onItemClick(type: Int) {
        val response = linkResponse
        // Until the link has been generated there is nothing to copy or share.
        if (response == null || response.linkUrl.isNullOrEmpty()) {
            // Returns before safeDismiss, so the sheet stays open for another tap.
            showToast(R.string.GAIShare_SharedPage_getInfoFail)
            return
        }
        when (type) {
            COPY_LINK -> {
                AppUtil.copyTextToClipboard(response.linkUrl)
                showToast(getString(R.string.Creative_Workshop_Feedback_Copy_150))
                listener?.copyLink()
            }
            MORE -> {
                // With a null name, shareTxt gives the server's share text followed by the link,
                // or the link alone when there is no share text.
                context?.let { ShareUtils.share(it, "share_sys", "share_type_text", response.shareTxt(null)) }
                listener?.shareSys()
            }
        }
        // Reached after either action; a type other than these two still closes the sheet.
        safeDismiss()
    }

    companion object {
        /**
         * These are the shareType codes of the two items, which onItemClick routes on; ShareDialog
         * uses the same values for the same actions.
         */
        private const val COPY_LINK = 12
        private const val MORE = 16
    }
}
