/*
 * Bottom sheet that reads a story id, an NPC id, a role image, a story list and a finish flag from
 * its arguments, then decides whether to skip straight to the chat screen. onCreate applies the
 * dialog style, onCreateView inflates the binding, and onStart makes the sheet cancelable and sets
 * the navigation bar colour. onViewCreated calls openChat when there are no arguments, no stories,
 * or no story other than the current one. openChat routes to the chat page, closes this dialog and
 * may finish the host activity.
 */
package com.allarel.dawn.aigc.scene.square.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.MessageTextFormatter
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.role.Story
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.databinding.SqStoryPickDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.didi.drouter.api.GAIRouter as Router

class StoryPickDialog : BottomSheetDialogFragment() {
    private lateinit var binding: SqStoryPickDialogBinding

    private var stories: List<Story>? = null
    private val liveEvent = SingleLiveEvent<Any>()
    private var roleImg: String = ""
    private var finishActivity: Boolean = false

    /**
     * Set only when arguments exist, so openChat checks isInitialized before reading these.
     */
    private lateinit var storyId: String
    private lateinit var npcId: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.SqStoryDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SqStoryPickDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.apply {
            StatusBarUtil.darkMode(activity, false)
            navigationBarColor = MessageTextFormatter.getColor(R.color.sq_page_bg)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            storyId = getString("story_id", "")
            npcId = getString("npc_id", "")
            roleImg = getString("role_img", "")
            // A missing list becomes empty rather than null, which sends the code below to
            // openChat.
            stories = getParcelableArrayList<Story>("story_list") ?: emptyList()
            finishActivity = getBoolean("finish_activity", false)
        }
        stories?.let { ts ->
            if (ts.isEmpty() || !(this::npcId.isInitialized && this::storyId.isInitialized)) {
                openChat()
                return
            }
            val roleId = ChatRoleId(storyId = storyId, npcId = npcId)
            // Keeps only the stories other than the current one. With stories A and B and storyId
            // A, one story remains and no chat is opened here. With only story A, none remain.
            val otherStorys =
                ts.filterTo(ArrayList()) { story ->
                    story.storyId != roleId.storyId
                }
            // Nothing else to pick from: go straight to the chat
            if (otherStorys.isEmpty()) {
                openChat()
                return
            }
        } ?: openChat()

    }

    fun openChat() {
        Router.build("/gai/scene/chat")
            .putExtra(
                "chat_id",
                ChatRoleId(
                    if (this::storyId.isInitialized) storyId else "",
                    if (this::npcId.isInitialized) npcId else ""
                )
            ).start()
        MessageTextFormatter.closeDialog(this, true)
        // The host activity is finished only when the caller asked for it through finish_activity.
        if (finishActivity) {
            activity?.finish()
        }
    }

    companion object {
    }
}
