/*
 * A full-screen dialog for editing a custom style description, capped at MAX_INPUT characters. The
 * companion show passes the starting text in the arguments. onViewCreated fills the edit field,
 * then focuses it and raises the keyboard after a short delay. Each edit goes through a length
 * filter and a TextWatcher, which update the counter, colours and buttons and cut off any
 * overflow. Confirm either closes the dialog unchanged or asks ProfileActivity to save behind a
 * loading dialog. The result comes back through vm.styleRet into onSaveRet.
 */
package com.allarel.dawn.aigc.scene.chat.set

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.dialog.BaseDialogFragment
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatStyleInputBinding
import com.allarel.dawn.aigc.scene.chat.entity.ChatProfileSaveState
import com.allarel.dawn.aigc.scene.chat.ui.ProfileActivity
import com.allarel.dawn.aigc.scene.chat.vm.ProfileViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.res.R as ResR

class StyleInputDialog : BaseDialogFragment() {
    /**
     * Scoped to the activity, so the styleRet state emitted by the activity's save flow is the
     * same one collected here.
     */
    private val vm: ProfileViewModel by activityViewModels()

    private lateinit var binding: ChatStyleInputBinding
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity() = Gravity.CENTER
    override fun isCancelable() = false
    override fun isCanceledOnTouchOutside() = false
    override fun getLayoutRes() = R.layout.chat_style_input
    /**
     * Holds the text the dialog opened with. save compares the trimmed input against it to decide
     * whether anything needs saving.
     */
    private var content = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog window is built, so the ChatStyleInput theme applies
        // to it.
        setStyle(STYLE_NORMAL, R.style.ChatStyleInput)
    }

    override fun onDismiss(dialog: DialogInterface) {
        hideKeyboard(binding.editView) // 关闭键盘
        super.onDismiss(dialog)
    }

    private fun hideKeyboard(view: View) {
        try {
            // A failed cast gives null and skips the hide. Any exception is only logged, so
            // closing the dialog is never blocked.
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            Logger.w(TAG, "hideKeyboard: ${e.message}")
        }
    }

    override fun bindView(dialogView: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to an empty string, so the editor starts blank.
        content = arguments?.getString(KEY_CONTENT) ?: ""
        val vb = ChatStyleInputBinding.bind(view)
        binding = vb
        vb.closeView.debounceClick {
            hideKeyboard(vb.editView) // 关闭键盘
            safeDismiss(true)
        }
        vb.clearImg.debounceClick {
            hideKeyboard(vb.editView) // 关闭键盘
            val context = AppUtil.getContext()
            // Clearing needs confirmation. On the positive choice the text is set to empty, and
            // the TextWatcher then resets the counter to 0 and disables the clear and confirm
            // buttons.
            dialogTxtActionHor(
                context.getString(R.string.chat_style_clear),
                context.getString(R.string.chat_style_clear_desc),
                context.getString(R.string.chat_style_clear_confirm),
                context.getString(R.string.chat_style_clear_cancel),
                onPositiveClick = {
                    it.safeDismiss()
                    binding.editView.setText("")
                }, onNegativeClick = {
                    it.safeDismiss()
                }
            ).showSafe(parentFragmentManager, "clear")
        }

        // 限制输入总文本不超过 800, 多于的输入长度将被忽略
        val lengthFilter = InputFilter.LengthFilter(MAX_INPUT + 1)// 唯一作用是获知有没有输入值超过 最大值
        // The filter allows MAX_INPUT + 1 = 801 characters. One character of overflow can reach
        // afterTextChanged, which shows the limit toast and trims the text back to 800. Larger
        // pastes are cut to 801 by the filter first.
        vb.editView.filters = arrayOf(lengthFilter)
        vb.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onTxtChanged(s)
            }
        })
        // Called after the watcher is attached, so the counter, colours and button states already
        // reflect the starting content.
        vb.editView.setText(content)
        // 自动弹出键盘并获取焦点
        vb.root.postDelayed({
            vb.editView.requestFocus()
            vb.editView.setSelection(vb.editView.text.length)
            showKeyboard()
        }, 100)

        vb.confirmBtn.debounceClick {
           save()
        }

        // Collection is tied to the view lifecycle, so it stops when the dialog's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.styleRet.collect(SaveStateCollector(this@StyleInputDialog))
        }
    }

    /**
     * The loading dialog from save is closed for every state. Error shows a toast. Success passes
     * the trimmed text to the activity and dismisses. Any other state is ignored.
     */
    internal fun onSaveRet(state: ChatProfileSaveState) {
        DialogUtil.closeLoading()
        when (state) {
            is ChatProfileSaveState.Error -> {
                showToast(state.error.toString())
            }

            ChatProfileSaveState.Success -> {
                (activity as? ProfileActivity)?.onCustomStyleSaved(binding.editView.text.toString().trim())
                hideKeyboard(binding.editView) // 关闭键盘
                safeDismiss()
            }

            else -> {}
        }
    }

    // 输入文本发生变化
    private fun onTxtChanged(s: Editable?) {
        try {
            if (s != null) {
                resetTipLayout(s.length)

                // Removes the overflow just before the cursor, which is the newly typed text.
                // Example: 801 characters with the cursor at 500 gives delLen 1, so range 499..500
                // is deleted. The delete runs inside afterTextChanged, so the watcher fires again
                // with length 800.
                if (s.length > MAX_INPUT) {
                    val editEnd = binding.editView.selectionEnd
                    val delLen = s.length - MAX_INPUT
                    s.delete(editEnd - delLen, editEnd)
                }
            }
        } catch (e: Exception) {
            Logger.w(TAG, "onTxtChanged error: ${e.message}")
        }
    }

    private fun resetTipLayout(curLen: Int) {
        binding.curInputTip.text = curLen.toString()

        // 未输入内容时不可点击
        binding.clearImg.isEnabled = curLen > 0

        binding.confirmBtn.isEnabled = curLen > 0

        // Colour bands: 0 is dim, 1 to 799 is normal, and 800 or more turns both labels red. The
        // toast only appears above 800, which is the brief 801 state before trimming.
        if (curLen == 0) {
            binding.curInputTip.setTextColor(getColor(ResR.color.color_515155))
            binding.maxInputTip.setTextColor(getColor(ResR.color.color_515155))
        } else if (curLen < MAX_INPUT) {
            binding.curInputTip.setTextColor(getColor(ResR.color.color_DCDCDC))
            binding.maxInputTip.setTextColor(getColor(ResR.color.color_515155))
        } else {
            binding.curInputTip.setTextColor(getColor(ResR.color.color_FF213C))
            binding.maxInputTip.setTextColor(getColor(ResR.color.color_FF213C))

            if (curLen > MAX_INPUT) {
                showToast(AppUtil.getContext().getString(BaseR.string.Story_Style_custom_toast, MAX_INPUT.toString()))
            }
        }
    }

    /**
     * 新增/编辑自定义风格描述
     */
    private fun save() {
        val text = binding.editView.text.toString().trim()
        when {
           // Unchanged text skips the save and only closes the dialog.
           text == content -> {
               hideKeyboard(binding.editView) // 关闭键盘
               safeDismiss()
           }
            else -> {
                val activity = activity as? ProfileActivity
                // With no ProfileActivity host, or one that is finishing, there is nowhere to
                // save, so the dialog just closes.
                if (activity == null || activity.isFinishing) {
                    hideKeyboard(binding.editView) // 关闭键盘
                    safeDismiss()
                    return
                }
                // This loading dialog stays open until onSaveRet receives a result from styleRet.
                DialogUtil.showLoadingDialog(activity, false)
                activity.saveCustomStyle(text)
            }
        }
    }

    // 显示键盘
    private fun showKeyboard() {
        try {
            // Asks for the keyboard both through the utility and directly on the edit view.
            // Failures are logged, not thrown.
            KeyboardUtils.showSoftInput()

            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.editView, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Exception) {
            Logger.w(TAG, "showKeyboard: ${e.message}")
        }
    }

    override fun setUpWindow(window: Window) {
        super.setUpWindow(window)
        // Colours the navigation bar and sets the window's status bar mode to match the dialog's
        // dark background.
        StatusBarUtil.setNavigationBarColor(window, getColor(ResR.color.color_19191D))
        StatusBarUtil.darkMode(window, false)
    }

    /**
     * Forwards each emitted save state to onSaveRet on the collecting coroutine.
     */
    private class SaveStateCollector(private val dialog: StyleInputDialog) :
        FlowCollector<ChatProfileSaveState> {
        override suspend fun emit(arg: ChatProfileSaveState) {
            dialog.onSaveRet(arg)
        }
    }

    companion object {
        private const val TAG = "StyleInputDialog"

        private const val KEY_CONTENT = "content"
        private const val MAX_INPUT = 800

        /**
         * Packs the starting text into the arguments so it is read back in onViewCreated. The
         * dialog is shown under TAG.
         */
        fun show(txt: String, fragmentManager: FragmentManager) {
            val dialog = StyleInputDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_CONTENT, txt)
            }
            dialog.showSafe(fragmentManager, TAG)
        }
    }
}

private val TAG = "StyleInputDialog"
