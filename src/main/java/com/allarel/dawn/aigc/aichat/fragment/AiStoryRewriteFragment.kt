/*
 * Shows a full-screen dialog that asks a streaming endpoint to rewrite a story passage from the
 * text before and after it, the passage itself and the user's instruction, then hands the edited
 * result to the confirm callback. onViewCreated wires a StreamHelper whose callbacks fill the
 * editable field or switch to an error state, registers layout listeners that resize the scroll
 * area, and schedules the first request after 800 ms. doSending resets the views and posts the
 * request; showError sets isRetryState so the save button resends instead of confirming. Text sent
 * from the input panel replaces input and triggers a new request with the same surrounding texts.
 */
package com.allarel.dawn.aigc.aichat.fragment

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver

import com.allarel.dawn.aigc.aichat.databinding.FragmentAiChatbotStoryRewriteBinding
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.input.InputCallback
import com.allarel.dawn.aigc.aichat.message.StreamHelper
import com.allarel.dawn.aigc.aichat.message.bean.MessageSendParam
import com.allarel.dawn.aigc.aichat.message.bean.MsgSendParam
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.utils.cleanMsgTxt
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout.OnKeyboardHiddenListener
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout.OnKeyboardShownListener

import com.allarel.dawn.aigc.aichat.input.InputPanel.OnConversationInputPanelStateChangeListener

class AiStoryRewriteFragment(
    val slotId: String? = null, val versionCode: String? = null,
    val beforeTxt: String,
    val afterTxt: String,
    val rewriteTxt: String, var input: String,
    val confirm: ((String) -> Boolean)? = null
) : BaseFullScreenDialog(), OnConversationInputPanelStateChangeListener,
    OnKeyboardHiddenListener, OnKeyboardShownListener, InputCallback {

    override fun getLayoutRes(): Int {
        return com.allarel.dawn.aigc.aichat.R.layout.fragment_ai_chatbot_story_rewrite
    }

    override fun getAnimation(): Int {
        return com.allarel.dawn.aigc.base.R.style.dialog_animation
    }

    /**
     * Bound in onViewCreated, so no method that reads it may run before that point.
     */
    lateinit var binding: FragmentAiChatbotStoryRewriteBinding

    var isRetryState = false

    /**
     * Stays null if onViewCreated dismissed early, which makes sending() and checkSending() report
     * false.
     */
    var steamHelper: StreamHelper? = null

    /**
     * All three start at -1, which no measured padding, height or line count equals, so the first
     * layout pass and first streamed update always count as a change.
     */
    var prePadding = -1
    var preContentHeight = -1
    var preLineCount = -1

    /**
     * Clears and hides the edit field, shows the loading view and clears the retry flag before the
     * request, so the streamed text starts in an empty field; null slot and version values are
     * sent as empty strings.
     */
    private fun doSending() {
        binding.loadingView.visibility = View.VISIBLE

        binding.inputEdit.setText("")
        binding.inputEdit.visibility = View.GONE
        binding.saveBtn.text = getString(R.string.Bounty_answer_Rewrite_text3_210)

        binding.autoScrollLayout.visibility = View.GONE
        isRetryState = false

        steamHelper?.run {
            val message = UiMessage(messageStatus = -1)
            val paramsMap = mutableMapOf<String, String>()
            paramsMap["beforeContent"] = beforeTxt
            paramsMap["afterContent"] = afterTxt
            paramsMap["rewriteContent"] = rewriteTxt
            paramsMap["curMessage"] = input
            paramsMap["shotId"] = slotId ?: ""
            paramsMap["versionCode"] = versionCode ?: ""
            sendStreamMsg(
                MsgSendParam(
                    message,
                    "/tools/chatbot/shot/part/streamRewrite",
                    paramsMap
                )
            )
        }
    }

    /**
     * Skips the work until helpView has been measured. The limit is root height minus 80dp minus
     * the part of contentLayout outside editParent, less the part of editParent outside helpView;
     * e.g. root 2000, 80dp as 240px, contentLayout 1500, editParent 900, helpView 700 gives
     * 2000-240-600 = 1160, then 1160-200 = 960.
     */
    private fun resetEditMaxHeight() {
        if (binding.helpView.height == 0) return
        val maxHeight = binding.run {
            root.height - 80f.dp - (contentLayout.height - editParent.height)
        }
        binding.autoScrollLayout?.maxHeight = maxHeight - (binding.editParent.height - binding.helpView.height)
        val rootPHeight = binding.root.height
        val rootH = binding.contentLayout.height
        val helpHeight = binding.helpView.height
        val parentHeight = binding.editParent.height
        val maxH = binding.inputEdit?.maxHeight
        val rootPaddingBottom = binding.root.paddingBottom
        // Logging only; it changes no layout.
        Log.d(
            "AAA",
            "resetEditMaxHeight.rootPHeight=$rootPHeight,rootH=$rootH,helpHeight=$helpHeight,,editParentHeight=$parentHeight,maxHeight = $maxH,padding=$rootPaddingBottom"
        )
    }

    /**
     * Puts an error string into the edit field and turns the save button into a retry button, so
     * the next click calls doSending instead of confirm.
     */
    private fun showError() {
        binding.autoScrollLayout.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE

        binding.inputEdit.visibility = View.VISIBLE
        binding.inputEdit.setText(getString(R.string.Creative_Workshop_Story_Text3_150))
        binding.saveBtn.text = getString(R.string.Creative_Workshop_Story_Retry_150)
        isRetryState = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The no-argument constructor leaves confirm null, so such an instance closes itself
        // before binding any views.
        if (confirm == null) {
            safeDismiss(true)
            return
        }
        // Lets the window shrink with the soft keyboard, which changes the layout and fires the
        // listeners below.
        dialog?.window?.setSoftInputMode(
            android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        binding = FragmentAiChatbotStoryRewriteBinding.bind(view)

        // The first callback switches to the error state; the second takes a stop reason and the
        // reply text.
        steamHelper = StreamHelper(
            requireActivity(),
            {
                showError()
            },
            { stopResion, reply, data ->
                val txt = reply.cleanMsgTxt()
                // Sets the whole cleaned reply each time rather than appending, and keeps the
                // field hidden while the text is empty.
                binding.inputEdit.setText(txt)
                if (txt?.isNotEmpty() == true) {
                    binding.inputEdit.visibility = View.VISIBLE
                }

                binding.autoScrollLayout.visibility = View.VISIBLE
                val lineCount = binding.inputEdit.lineCount
                val layout = binding.inputEdit.layout
                // Scrolls far down only when the line count changed and the text has a layout, so
                // repeated updates with the same line count do not scroll again.
                if (preLineCount != lineCount && layout != null) {
                    binding.autoScrollLayout.smoothScrollBy(0, 10000)
                }
                preLineCount = lineCount
                // Only a stop reason of 6 hides the loading view; other values leave it shown.
                if (stopResion == 6) {
                    binding.loadingView.visibility = View.GONE
                }
            })
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                Log.d(
                    "AAA",
                    "on rootLayout  change,height=${binding.root.height},helpheight=${binding.helpView.paddingBottom},rootPadding=${binding.contentLayout.paddingBottom}"
                )
                // Recomputes the maximum height only when the bottom padding changed, not on every
                // layout pass.
                if (binding.contentLayout.paddingBottom != prePadding) {
                    prePadding = binding.contentLayout.paddingBottom
                    resetEditMaxHeight()
                }
            }
        })
        binding.helpView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                Log.d(
                    "AAA",
                    "on parent change,height=${binding.root.height},helpheight=${binding.helpView.paddingBottom},rootPadding=${binding.root.paddingBottom}"
                )
                // Recomputes the maximum height only when helpView's height changed.
                if (binding.helpView.height != preContentHeight) {
                    preContentHeight = binding.helpView.height
                    resetEditMaxHeight()
                }
            }
        })
        // Checks run in order: block while the helper is sending, resend in retry state, warn if
        // the view model is still sending, otherwise pass the edited text to confirm and close
        // only if it returns true; confirm is non-null here because onViewCreated returned early
        // otherwise.
        binding.saveBtn.doubleClick {
            if (checkSending()) return@doubleClick
            if (isRetryState) {
                doSending()
            } else if (steamHelper?.messageVm?.sending() == true) {
                showToast(R.string.Creative_Workshop_Feedback_Text3_150)
            } else {
                val result = confirm!!.invoke(binding.inputEdit.text.toString())
                if (result) {
                    safeDismiss(true)
                }
            }
        }
        binding.contentLayout?.addOnKeyboardHiddenListener(this)
        // Any touch on the content closes the input panel, and onTouch returns false so the touch
        // is not consumed.
        binding.contentLayout.setOnTouchListener { v, event -> onTouch(v, event) }
        binding.contentLayout?.addOnKeyboardShownListener(this)
        binding.inputPanel.setOnConversationInputPanelStateChangeListener(this)
        binding.inputPanel?.setupConversation(
            this,
            true,
            null,
            requireActivity(),
            binding.contentLayout
        )
        // Starts the first rewrite 800 ms after creation; isAdded keeps a fragment that is already
        // detached from touching its views.
        binding.inputPanel.postDelayed({
            if (isAdded) doSending() //rewrite
        }, 800)
        binding.inputPanel.updateInputHint(getString(R.string.Creative_Workshop_Story_Text1_210))

        // Closing is blocked while a request is streaming.
        binding.close.doubleClick {
            if (checkSending()) return@doubleClick
            safeDismiss(true)
        }
    }

    /**
     * Shows a toast and returns true while the helper is sending, so callers can return early.
     */
    fun checkSending(): Boolean {
        if (steamHelper?.isSending() == true) {
            showToast(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Feedback_Text3_150)
            return true
        } else {
            return false
        }
    }


    override fun onKeyboardHidden() {
    }

    fun onTouch(v: View?, event: MotionEvent?): Boolean {
        binding.inputPanel?.closeConversationInputPanel()
        return false
    }

    override fun onInputPanelExpanded() {
    }

    override fun onInputPanelCollapsed() {
    }

    override fun onKeyboardShown() {
    }

    /**
     * Replaces input with the panel's text, empty when null, and resends with the same surrounding
     * story texts.
     */
    override fun onSend(param: MessageSendParam) {
        if (checkSending()) return
        input = param.input ?: ""
        doSending()
    }

    override fun onCancel() {
    }

    /**
     * Reports false when the helper or its view model is missing.
     */
    override fun sending(): Boolean {
        return steamHelper?.messageVm?.sending() ?: false
    }

    /**
     * Fills the six text parameters with empty strings and leaves confirm null, so this instance
     * dismisses itself in onViewCreated.
     */
    constructor() : this("", "", "", "", "", "")
}
