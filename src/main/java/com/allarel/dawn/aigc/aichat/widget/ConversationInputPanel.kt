/*
 * Provides a chat input bar that inflates its own layout, limits the text to TEXT_LENGTH
 * characters and hands the typed text to the callback given through setOnSendClick. The send
 * button's enabled state is polled on the main looper every 800 ms: each check queues the next
 * message, and the button is enabled only while the text is non-empty and the activity's
 * AiEditViewModel is not sending. Polling starts in init, restarts on attach and stops on detach.
 * setOnSendClick must be called before the button can be pressed.
 */
package com.allarel.dawn.aigc.aichat.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotInputPanelBinding
import com.allarel.dawn.aigc.aichat.entity.Conversation
import com.allarel.dawn.aigc.aichat.ext.ConversationExtension
import com.allarel.dawn.aigc.aichat.http.AiRoleId
import com.allarel.dawn.aigc.aichat.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utilcode.util.StringUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.InputAwareLayout
import com.allarel.dawn.aigc.base.widget.SimpleTextWatcher

class ConversationInputPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = AiChatbotInputPanelBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var rootLinearLayout: InputAwareLayout? = null
    private var extension: ConversationExtension? = null
    private var name = ""
    private var vm: AiEditViewModel? = null
    private var onConversationInputPanelStateChangeListener: OnConversationInputPanelStateChangeListener? =
        null
    private var conversation: Conversation? = null
    private var roleId: AiRoleId? = null

    /**
     * Every message goes to handleMessage whatever its what value, and returning true marks it
     * handled.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        handleMessage(it)
        return@Handler true
    }

    init {
        setPadding(0, getDp(8.0f), 0, 0)
        setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_294149))
        // The button starts disabled and stays so until the first poll 800 ms later.
        binding.extImageView.isEnabled = false
        binding.extImageView.doubleClick { onExtImageViewClick() }
        binding.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                afterInputTextChanged(s ?: "", start, count)
            }
        })
        handler.sendEmptyMessageDelayed(1, 800)
    }

    private fun afterInputTextChanged(s: CharSequence, start: Int, count: Int) {
        val e = binding.editText
        // An empty field shows a single line, for the hint; once there is text it can grow to 10
        // lines.
        if (s.isEmpty()) {
            e.maxLines = 1
        } else {
            e.maxLines = 10
        }
        val length = s.length
        if (length > TEXT_LENGTH) {
            showToast(StringUtils.getString(R.string.GAIVirtualRoleChat_ChatInput_textLimit, TEXT_LENGTH.toString()))
            val deleteEnd = length - TEXT_LENGTH
            // Removes the excess from the end of the just-inserted range. For example, pasting 10
            // characters at start 100 into a 400-character text gives length 410, so deleteEnd is
            // 10 and characters 100 to 110 are deleted. The delete fires onTextChanged again, but
            // at length 400 no further trim happens.
            val deleteStart = start + count - deleteEnd
            e.editableText.delete(deleteStart, deleteStart + deleteEnd)
        }
    }

    private fun getVm(): AiEditViewModel? {
        return (context as? AppCompatActivity)?.let {
            // The view model is scoped to the activity, so this sees the same instance as the rest
            // of that activity. When the context isn't an AppCompatActivity this gives null, and
            // polling then treats the model as not sending.
            ViewModelProvider(it).get(AiEditViewModel::class.java)
        }
    }

    private fun handleMessage(it: Message?) {
        binding.extImageView.isEnabled = (getVm()?.sending()?.not() ?: true) && binding.editText.length() > 0
        // Queues the next check, which keeps the loop going until onDetachedFromWindow clears the
        // queue.
        handler.sendEmptyMessageDelayed(1, 800)
    }

    private fun hideConversationExtension() {
        onConversationInputPanelStateChangeListener?.onInputPanelCollapsed()
    }

    private fun onExtImageViewClick() {
        sendMessage()
    }

    /**
     * Must be set before a send happens, since reading an unset lateinit throws.
     */
    private lateinit var onSendClick: (String)->Unit
    fun setOnSendClick(onSendClick: (String)->Unit){
        this.onSendClick = onSendClick
    }

    private fun sendMessage() {
        val activity = (context as? AppCompatActivity) ?: return
        val content = binding.editText.text.toString()
        // Empty text, or an activity that is finishing or destroyed, sends nothing and keeps the
        // text.
        if (TextUtils.isEmpty(content) || activity.isFinishing || activity.isDestroyed) {
            return
        }
        try {
            // Clearing the field triggers the text watcher, which drops maxLines back to 1; the
            // button stays enabled until the next poll.
            binding.editText.setText("")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        onSendClick(content)
    }

    fun setBottomSpace(paneVisible: Boolean) {
        // The cast assumes the holder's layout params are ConstraintLayout params; its top margin
        // becomes 12dp while the pane shows and 18dp while it is hidden.
        val params = binding.holder.layoutParams as LayoutParams
        params.topMargin = if(paneVisible) bottomPaneShow else bottomPaneHide
        binding.holder.layoutParams = params
    }

    fun setCheckMode(check: Boolean) {
        binding.editText.isVisible = !check
        binding.extImageView.isVisible = !check
    }

    /**
     * 关闭会话输入面板
     */
    fun closeConversationInputPanel() {
        // 重置扩展功能状态
        extension?.reset()
        // 隐藏附加输入框
        rootLinearLayout?.hideAttachedInput(true)
        // 隐藏当前输入框
        rootLinearLayout?.hideCurrentInput(binding.editText)
    }

    fun resetIconState() {
    }

    interface OnConversationInputPanelStateChangeListener {
        fun onInputPanelExpanded()
        fun onInputPanelCollapsed()
    }

    fun setOnConversationInputPanelStateChangeListener(listener: OnConversationInputPanelStateChangeListener?) {
        onConversationInputPanelStateChangeListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the polling loop, keeping a single pending message.
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 800)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        extension?.onDestroy()
        // Removing every pending message stops the enable-state poll, so no check runs on a
        // detached view.
        handler.removeCallbacksAndMessages(null)
    }

    fun updateInputHint(hint: String?) {
        // A null or empty hint leaves the current hint unchanged.
        if(!hint.isNullOrEmpty()) binding.editText.hint = hint
    }
}
