/*
 * The caller hands the ShareChatListBean over through setShareResponse before the dialog is shown,
 * and onViewCreated closes at once if none was set. The bean fills the title, the cover and the QR
 * code, and it feeds two ShareChatListAdapter instances: one for the list on screen and one
 * flagged isSharePoster. Each share item works from shareSave, which is rendered to a bitmap when
 * the item is tapped, and every tap closes the dialog.
 */
package com.allarel.dawn.aigc.share.spi.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.utils.QrCodeUtil
import com.allarel.dawn.aigc.base.utils.ShareUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.share.R
import com.allarel.dawn.aigc.share.ShareBean
import com.allarel.dawn.aigc.share.databinding.DialogShareChatListBinding
import com.allarel.dawn.aigc.share.spi.adapter.ShareAdapter
import com.allarel.dawn.aigc.share.spi.adapter.ShareChatListAdapter
import com.allarel.dawn.aigc.share.spi.bean.ShareChatListBean
import com.allarel.dawn.aigc.share.spi.utils.ViewToBitmapUtils

/**
 * The poster of a shared chat or story: the chosen messages over the role's cover, with the
 * link's QR code. The poster (shareSave) is saved to the album or shared as an image with the
 * share text.
 */
class ShareChatListDialog : DialogFragment() {

    private lateinit var binding: DialogShareChatListBinding
    /**
     * Held only in this field; it must be set before the view is created, or the dialog dismisses
     * itself.
     */
    private var bean: ShareChatListBean? = null
    private val shareAdapter = ShareAdapter(R.layout.item_share)

    fun setShareResponse(bean: ShareChatListBean) {
        this.bean = bean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style is set in onCreate because it has to be in place before the dialog
        // is built.
        setStyle(STYLE_NO_TITLE, com.allarel.dawn.aigc.base.R.style.GaiDialogFull)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogShareChatListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bean = bean
        if (bean == null) {
            safeDismiss(true)
            return
        }
        // Only one title view is shown; a story's title falls back to npcName when it has none.
        val isStory = bean.targetType == ShareChatListAdapter.STORY
        binding.teStoryTitle.isVisible = isStory
        binding.teChatTitle.isVisible = !isStory
        binding.teStoryTitle.text = bean.title ?: bean.npcName
        binding.teChatTitle.text = bean.npcName
        // A null cover is loaded as an empty string; both the placeholder and the error drawable
        // are poster_default.
        Glide.with(binding.imgPoster).load(bean.cover ?: "").placeholder(R.drawable.poster_default)
            .error(R.drawable.poster_default).into(binding.imgPoster)
        // The QR code is drawn only when there is a link, as a 54 dp square with no margin.
        if (!bean.linkUrl.isNullOrEmpty()) {
            val size = 54.getDp()
            Glide.with(binding.imgSquareCode)
                .load(QrCodeUtil.generateQRCodeWithoutMargin(bean.linkUrl, size, size))
                .into(binding.imgSquareCode)
        }
        // The list on screen and the one drawn into the poster show the same messages.
        binding.rvChatList.layoutManager = LinearLayoutManager(context)
        binding.rvChatList.adapter = chatAdapter(bean, false)
        binding.rvShareChatList.layoutManager = LinearLayoutManager(context)
        // The two adapters differ only in isSharePoster: false for rvChatList, true for
        // rvShareChatList.
        binding.rvShareChatList.adapter = chatAdapter(bean, true)

        binding.tvClose.doubleClick { safeDismiss() }
        binding.rvShare.layoutManager = GridLayoutManager(context, 5)
        binding.rvShare.adapter = shareAdapter
        shareAdapter.setNewInstance(
            arrayListOf(
                ShareBean(2, getString(com.allarel.dawn.aigc.base.R.string.GAIShare_SharePage_item1), R.drawable.ic_album),
                ShareBean(13, "X", com.allarel.dawn.aigc.res.R.drawable.icon_share_twitter),
                ShareBean(14, "Line", com.allarel.dawn.aigc.res.R.drawable.icon_share_line),
                ShareBean(15, "Discord", com.allarel.dawn.aigc.res.R.drawable.icon_share_discord),
                ShareBean(16, getString(com.allarel.dawn.aigc.base.R.string.GAISearch_RankingCell_more), com.allarel.dawn.aigc.res.R.drawable.icon_share_sys),
            )
        )
        // Item codes: 2 saves the poster, and 13 to 16 share it as an image; Line gets the image
        // alone, while the others get image and text.
        shareAdapter.setOnItemClickListener { _, _, position ->
            when (shareAdapter.getItem(position).shareType) {
                2 -> context?.let { ViewToBitmapUtils.getViewSaveBitmap(it, binding.shareSave) }
                13 -> shareImage("share_twitter", "share_type_text_img")
                14 -> shareImage("share_line", "share_type_img")
                15 -> shareImage("share_discord", "share_type_text_img")
                16 -> shareImage("share_sys", "share_type_text_img")
            }
            // Runs after every item, including the album save.
            safeDismiss()
        }
    }

    /**
     * chatType takes the bean's targetType, and each adapter gets its own copy of the message
     * list.
     */
    private fun chatAdapter(bean: ShareChatListBean, isSharePoster: Boolean) = ShareChatListAdapter().apply {
        chatType = bean.targetType
        this.isSharePoster = isSharePoster
        setDataList(bean.dialogInfoList.toMutableList())
    }

    private fun shareImage(shareType: String, contentType: String) {
        context?.let {
            // The bitmap is taken from shareSave when the item is tapped; a null content sends an
            // empty text.
            ShareUtils.share(it, shareType, contentType, bean?.content ?: "", ViewToBitmapUtils.getViewBitmap(binding.shareSave))
        }
    }
}
