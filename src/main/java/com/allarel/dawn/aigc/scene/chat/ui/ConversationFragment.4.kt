package com.allarel.dawn.aigc.scene.chat.ui

import android.view.View
import android.view.ViewStub
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.R as ChatR
import com.allarel.dawn.aigc.scene.chat.adapter.ConversationMessageAdapter
import com.allarel.dawn.aigc.scene.chat.databinding.FragmentChatBinding
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.tts.TtsMsgViewModel
import com.allarel.dawn.aigc.scene.chat.util.coinAble
import com.allarel.dawn.aigc.scene.chat.util.imgPremium
import com.allarel.dawn.aigc.scene.chat.vm.AdventureViewModel
import com.allarel.dawn.aigc.scene.chat.vm.ChatViewModel
import com.allarel.dawn.aigc.scene.chat.vm.ImgState
import com.allarel.dawn.aigc.scene.chat.vm.MessageViewModel
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel
import com.allarel.dawn.aigc.scene.chat.widget.PaddingBottomDecoration
import com.allarel.dawn.aigc.share.spi.model.ShareViewModel

class ConversationFragment : BaseFragment(), ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener, KeyboardAwareLinearLayout.OnKeyboardShownListener {

    private lateinit var binding: FragmentChatBinding
    private lateinit var roleId: ChatRoleId
    private lateinit var info: ChatOpenResp
    private val createImgVm = ViewModelPool.getViewModel(AdventureViewModel::class.java)
    private var storyMode: Boolean = false

    private val shareVMDelegate = lazy {
        getClassViewModel(ShareViewModel::class.java)
    }

    private val adapterDelegate = lazy {
        ConversationMessageAdapter()
    }

    private val decorDelegate = lazy {
        PaddingBottomDecoration()
    }

    private fun initChatId(chatId: ChatRoleId, info: ChatOpenResp) {
        this.roleId = chatId
        this.roleId.dialogueId = info.dialogueId
        this.info = info
 }

    private var targetViewVisible = false
    private fun enterCheckMode(message: UiMessage?) {
        // Records whether the target view was visible before it is forced to GONE.
        targetViewVisible = binding.targetView.visibility == View.VISIBLE
        binding.targetView.visibility = View.GONE
        setDeepAreaVisibility(false);
        binding.inputPanel.closeConversationInputPanel()
        (activity as? ChatActivity)?.setCheckMode(true)
        binding.paneShareGroup.isVisible = true
        binding.inputPanel.setCheckMode(true)
        adapter.enterCheckMode(message)
        // Playback is stopped once message selection begins.
        ttsVM.stopTts()
    }

    internal val adapter: ConversationMessageAdapter by adapterDelegate

    private val chatVM: ChatViewModel by chatVMDelegate

    private val decor: PaddingBottomDecoration by decorDelegate

    private val shareVM: ShareViewModel by shareVMDelegate

    private val ttsVM: TtsMsgViewModel by ttsVMDelegate

    private val vm: MessageViewModel by vmDelegate

 private fun initAdventureImg() {
        // Adventure image updates are observed only in story mode. Outside it, this fragment never
        // reacts to them.
        if (!storyMode){
            return
        }
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed
        // rather than when the fragment is.
        createImgVm.adventureUpdate.observe(this.viewLifecycleOwner) {
            // The update stream carries images for every role, so updates for any other npcId are
            // dropped. roleId is lateinit and must be set by initChatId before the first update
            // arrives.
            if (it.messageEntity.npcId!=roleId.npcId){
                return@observe
            }
            val result = it.imgState
            if (result is ImgState.Fail) {
                when (result.error.errorCode) {
                    // 607 shows either the member dialog, which opens the half-screen purchase
                    // when dismissed, or the premium prompt, depending on coinAble().
                    607 -> {
                        if(coinAble()){
                            MemberModelManager.showMemberInsufficientDialog(parentFragmentManager,
                                onDismissCallback = {
                                    MemberModelManager.startHalfBuyAuto(
                                        "return.image",
                                        "default", "对话页"
                                    )
                                })
                        }else{
                            imgPremium(info,parentFragmentManager, true)
                        }
                    }
                    else -> showToast(result.error.toString())
                }
            } else if (it.taskType==1) {
                val cartoonImgs =
                    it.messageEntity.imgOutPut?.imgs?.getOrNull(0)
                if (cartoonImgs?.videoStatus == 1) {
                    if (isResumed) {
                    }
                } else if (cartoonImgs?.videoStatus == 2) {
                    if (isResumed) {
                        showToast(R.string.in2x_videogen_loadingfailed_toast)
                    }
                }
            }
            // This runs whatever the image state is, including after a failure.
            if (it.taskType == 2) {
                createImgVm.addCartoonImgTask(it.messageEntity)
            }
            val index =
                adapter.updateMessageImgByMessageEntityReturnIndex(it.messageEntity)
            Logger.d(
                "ConversationChat",
                "img create index=$index,second=${it.isImageCreate}，img=${it.messageEntity?.imgOutPut}"
            )
            // If the updated message is the last item and the user has not scrolled away, the list
            // follows the tail and the location hint is skipped.
            if (index == adapter.itemCount - 1) {
                if (!binding.msgRecyclerView.isUserScrollInterrupt()) {
                    binding.msgRecyclerView.scrollTail()
                    return@observe
                }
            }
            if (it.isImageCreate && index >= 0) {
                var showPicLocation = true
                //===========判定是否出现在可视区域起===============
                val lm = binding.msgRecyclerView.layoutManager as LinearLayoutManager
                // Both calls return -1 when nothing is visible. A valid index is then treated as
                // below the visible area.
                val firstVisible = lm.findFirstVisibleItemPosition()
                val lastVisible = lm.findLastVisibleItemPosition()
                var showAfter = true
                // Adapter positions include partly visible rows, so the pixel check below decides
                // the actual placement.
                if (index in firstVisible..lastVisible) {
                    //可见的view
                    val indexView = lm.findViewByPosition(index)
                    // With no view at this position, both flags keep their defaults, meaning a
                    // hint that points upward.
                    if (indexView != null) {
                        val imgView =
                            indexView.findViewById<View>(ChatR.id.contentAdventureImagesRoot)
                        // A ViewStub here means the image area was never inflated, so it cannot be
                        // measured.
                        if (imgView != null && imgView !is ViewStub && imgView.visibility == View.VISIBLE) {
                            val loc = IntArray(2)
                            imgView.getLocationInWindow(loc)
                            val pos2 = IntArray(2)
                            binding.msgRecyclerView.getLocationInWindow(pos2)
                            Logger.d(
                                "ConversationChat",
                                "img create pos= ${loc[0]},${loc[1]},pos2=${pos2[0]},${pos2[1]},height = ${imgView.height},recyleHeight = ${binding.msgRecyclerView.height}"
                            )
                            // Window y-coordinates are used. With the list top at 200 and an image
                            // at 50 with height 150, the bottom is 200 <= 200, so the image counts
                            // as above and showAfter stays true.
                            if (loc[1] + imgView.height <= pos2[1]) {
                                //不在可视区域，位于上方
                            } else if (loc[1] >= pos2[1] + binding.msgRecyclerView.height) {
                                // below the visible area of the list
                                showAfter = false
                            } else {
                                // image is inside the visible area of the list
                                showPicLocation = false
                            }
                        } else {
                            Logger.e(
                                "ConversationChat",
                                "img create pic location error imgView=$imgView"
                            )
                            // When the image cannot be located, no hint is shown at all.
                            return@observe
                        }
                    }
                } else {
                    // An index below firstVisible keeps showAfter true, because that row lies
                    // above the screen.
                    if (index > lastVisible) {
                        showAfter = false
                    }
                }
                Logger.d("ConversationChat", "img create showPicLocation=${showPicLocation}")
                if (showPicLocation) {
                    //===========判定是否出现在可视区域止===============
                    showHidePicLocationView(index, true, showAfter, it.taskType)
                }
            }
        }
    }
}
