package com.allarel.dawn.aigc.share.spi.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.share.SharaOpenParam
import com.allarel.dawn.aigc.share.databinding.DialogOpenShareBinding
import com.allarel.dawn.aigc.share.spi.bean.ShortLinkMsgResponse
import com.allarel.dawn.aigc.share.spi.model.ShareUIState
import com.allarel.dawn.aigc.share.spi.model.ShareViewModel
import com.didi.drouter.api.GAIRouter

/**
 * Opens what a share link points at. targetType 1 is a short link id, looked up first: a role
 * opens its profile and a shared story or chat opens that chat. Any other type is a work id,
 * which opens in the video feed. The dialog shows while the lookup runs, then closes and calls
 * block.
 */
class ShareOpenDialog(
    private val shareOpenParam: SharaOpenParam,
    private val block: () -> Unit = {},
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogOpenShareBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this)[ShareViewModel::class.java]
        viewModel.shareData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShareUIState.getMediaSuccess -> {
                    openWork(shareOpenParam.targetId)
                    close()
                }
                is ShareUIState.ShortLinkMsgSuccess -> {
                    openShortLink(state.shortLinkMsgResponse)
                    close()
                }
                is ShareUIState.getMediaFailed, is ShareUIState.ShortLinkMsgFailed -> {
                    showToast(R.string.GAIShare_SharedPage_getInfoFail)
                    close()
                }
                else -> {}
            }
        }
        if (shareOpenParam.targetType == 1) {
            viewModel.shortLinkMsg(shareOpenParam.targetId)
        } else {
            viewModel.getMediaById(shareOpenParam.targetId)
        }
    }

    private fun openWork(id: String) {
        GAIRouter.build("/gai/login/videofeed/videofeedpage")
            .putExtra("media_type_key", 3)
            .putStringArrayList("media_id_list_key", arrayListOf(id))
            .putExtra("current_video_index_key", 0)
            .start()
    }

    private fun openShortLink(msg: ShortLinkMsgResponse) {
        // 2 and 3 are shared story and chat dialogues, whose itemId is the role's id.
        if (msg.targetType == 2 || msg.targetType == 3) {
            GAIRouter.build("/gai/scene/chat")
                .putExtra("chat_id", ChatRoleId(msg.dialogueShareDto?.storyId ?: "", msg.itemId))
                .start()
        } else {
            GAIRouter.build("/gai/scene/role_profile")
                .putExtra("brief_role", BriefRole(npcId = msg.itemId))
                .putExtra("isHome", false)
                .putExtra("profile_from", "share")
                .start()
        }
    }

    private fun close() {
        safeDismiss(true)
        block()
    }
}
