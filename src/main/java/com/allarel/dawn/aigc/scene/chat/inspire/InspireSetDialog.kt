/*
 * Shows a bottom sheet with a switch that turns the inspire feature on or off for one chat role.
 * `show` puts the role id into the arguments and stores a dismiss callback. `onViewCreated` reads
 * the id back, sets the switch, then keeps it current from the premium-limit flow and from the
 * activity's `ChatViewModel` errors. Every state refresh goes through `setSwitchState`, which
 * reads `inspireOpen`, `isInspirePremium` and `ChatCatfish.inspirePremiumLimit`. User toggles are
 * reported to statistics and saved with `setInspire`.
 */
package com.allarel.dawn.aigc.scene.chat.inspire

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton.OnCheckedChangeListener
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatInspireDialogBinding
import com.allarel.dawn.aigc.scene.chat.entity.InspireState
import com.allarel.dawn.aigc.scene.chat.util.inspireOpen
import com.allarel.dawn.aigc.scene.chat.util.isInspirePremium
import com.allarel.dawn.aigc.scene.chat.util.safeArea
import com.allarel.dawn.aigc.scene.chat.util.setInspire
import com.allarel.dawn.aigc.scene.chat.vm.ChatCatfish
import com.allarel.dawn.aigc.scene.chat.vm.ChatViewModel
import kotlinx.coroutines.launch

private const val TAG = "InspireSetDialog"

class InspireSetDialog: BaseBottomSheetDialog() {
    /**
     * Kept only in a field, not in the arguments, so an instance the system recreates has no
     * callback to run on dismiss.
     */
    private var dismissListener: (() -> Unit)? = null

    companion object {
        private const val KEY_CHAT_ID = "chat_id"

        /**
         * The id goes into the arguments so `onViewCreated` can read it back under `KEY_CHAT_ID`.
         * If it is absent there, the dialog closes itself.
         */
        fun show(fragmentManager: FragmentManager, chatId: ChatRoleId, onDismiss: () -> Unit) {
            val arguments = Bundle().apply {
                putParcelable(KEY_CHAT_ID, chatId)
            }
            InspireSetDialog().apply {
                setDismissListener { onDismiss() }
                this.arguments = arguments
            }.showSafe(fragmentManager, "InspireSetDialog")
        }
    }

    /**
     * Handles only real user toggles, because `setSwitchState` detaches this listener during its
     * own updates. If `chatId` is still null, the npc and story ids are sent as empty strings.
     */
    private val checkedChangeListener = OnCheckedChangeListener { buttonView, isChecked ->
        Logger.d(TAG, "onCheckedChanged: $isChecked")

        val eventName = if(isChecked) "灵感助手-开启" else "灵感助手-关闭"
        val npcId = chatId?.npcId ?: ""
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, eventName, mutableMapOf(
            "npc_id" to npcId,
            "story_id" to (chatId?.storyId ?: "")
        ))
        setInspire(isChecked)
    }


    private lateinit var binding: ChatInspireDialogBinding
    private var chatId: ChatRoleId? = null


    override fun isCancelable(): Boolean {
        return true
    }

    override fun isDarkModel(): Boolean {
        return true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.let {
            it.setWindowAnimations(R.style.FontDialogAnim)
        }
        setStatusBarStyle(dialog.window, true)
        setNvaStyle(dialog.window, true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here, since `onCreateDialog` runs before `onCreateView`. The
        // window flag and background are therefore changed on that live window: no dimming and a
        // transparent backdrop.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setBackgroundDrawableResource(com.allarel.dawn.aigc.res.R.color.transparent)

        binding = ChatInspireDialogBinding.inflate(inflater).apply {
            cancelView.doubleClick {
                safeDismiss(this@InspireSetDialog,true)
            }
        }

        binding.root.safeArea(top = 0)
        return binding.root
    }

    /**
     * Needs `binding` to be inflated, so it may only run after `onCreateView`.
     */
    fun setSwitchState(){
        // The disabled overlay covers the switch unless the premium inspire feature is usable
        binding.switchDisable.isVisible = !(isInspirePremium() && !ChatCatfish.inspirePremiumLimit)
        binding.inspireSwitch.apply {
            // The listener is removed first, so setting `isChecked` in code neither logs an event
            // nor calls `setInspire`.
            setOnCheckedChangeListener(null)
            // With the limit active, the switch shows off even when `inspireOpen()` is true. For
            // example, open plus limit gives unchecked, with the overlay visible.
            isChecked = if(inspireOpen() && !ChatCatfish.inspirePremiumLimit) true else  false
            setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, once for each dismiss, if `show` set a callback.
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay sits over the switch when the feature is unavailable, so a tap here starts
        // the member purchase flow instead of toggling.
        binding.switchDisable.debounceClick {
            MemberModelManager.startHalfBuyAuto("assist.dialogue","default", "灵感助手")
        }
        // 接收参数
        val chatId = arguments?.getParcelable<ChatRoleId>(KEY_CHAT_ID)
        this.chatId = chatId
        // Without an id the dialog closes and returns before any collector starts.
        if(chatId == null){
            safeDismiss(this@InspireSetDialog,true)
            return
        }

        //初始化按钮状态
        setSwitchState()
        //动态修改按钮状态
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs again on every emission. The collection is tied to the view lifecycle, so it
            // stops when the view is destroyed.
            ChatCatfish.inspirePremiumLimitFlow.collect {
                setSwitchState()
            }
        }

        activity?.let { parentActivity ->
            val viewModel = ViewModelProvider(parentActivity)[ChatViewModel::class.java]

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.inspireState.collect {
                    if(it is InspireState.Error){
                        // Only an `Error` with code 607 re-reads the switch state. All other
                        // states and error codes are ignored.
                        when(it.err.errorCode){
                            607->{
                                setSwitchState()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }
}
