/*
 * Opens a full-screen editor for the text of an existing EditText. On creation it copies the
 * field's hint, colours, pixel text size, text and cursor. On dismiss it writes the text and
 * cursor back, but only when the text has changed. A counter shows the current length against
 * maxInput and changes colour by length. The input accepts one character beyond maxInput, so the
 * watcher can show an over-length toast and then delete the extra character. onViewCreated must
 * bind the layout before any handler runs, because resetTipLayout and onDismiss read binding.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.LayoutInputWithExpandDialogBinding
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToastCenter

/**
 * Without an editText, the dialog dismisses itself as soon as its view is created.
 */
class InputExpandDialog(private val editText: EditText? = null, private val maxInput: Int = 2000) :
    BaseFullScreenDialog() {

    lateinit var binding: LayoutInputWithExpandDialogBinding

    override fun getLayoutRes(): Int {
        return R.layout.layout_input_with_expand_dialog
    }

    override fun getAnimation(): Int {
        return R.style.dialog_room_animation
    }

    /**
     * Sets the counter colours: length 0 makes both labels 666666, a length below maxInput makes
     * the current count DCDCDC, and maxInput or more makes both FF213C. With maxInput 2000, length
     * 2000 turns red with no toast, while 2001 also shows the max-length toast.
     */
    private fun resetTipLayout(length: Int) {
        binding.curInputTip.text = length.toString()
        when {
            length == 0 -> {
                binding.curInputTip.setTextColor(com.allarel.dawn.aigc.res.R.color.color_666666.getColor())
                binding.maxInputTip.setTextColor(com.allarel.dawn.aigc.res.R.color.color_666666.getColor())
            }

            length < maxInput -> {
                binding.curInputTip.setTextColor(com.allarel.dawn.aigc.res.R.color.color_DCDCDC.getColor())
                binding.maxInputTip.setTextColor(com.allarel.dawn.aigc.res.R.color.color_666666.getColor())
            }

            else -> {
                binding.curInputTip.setTextColor(com.allarel.dawn.aigc.res.R.color.color_FF213C.getColor())
                binding.maxInputTip.setTextColor(com.allarel.dawn.aigc.res.R.color.color_FF213C.getColor())
                if (length > maxInput) showToastCenter(context?.getString(
                    R.string.GAIInfra_MaxLengthTextField_textField, "$maxInput"
                ))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        editText?.let {
            val text = binding.inputEdit.text?.toString() ?: ""
            // Text is written back only when it has changed, so otherwise the source field keeps
            // its own cursor.
            if (it.text?.toString() != text) {
                it.requestFocusFromTouch()
                it.setText(text)
                // 设置 光标位置 与这里 binding.inputEdit 保持一致
                val cursorIndex =
                    binding.inputEdit.selectionStart.coerceIn(0, text.length)
                it.setSelection(cursorIndex, cursorIndex)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            StatusBarUtil.darkMode(window, false)
            StatusBarUtil.setNavigationBarColor(window, com.allarel.dawn.aigc.res.R.color.color_2D2D32.getColor())
        }

        binding = LayoutInputWithExpandDialogBinding.bind(view)

        // 适配 状态栏+底部虚拟键盘
        binding.root.applyWindowInsets { _, insets ->
            binding.root.setPadding(0, insets.top, 0, insets.bottom)
        }

        // Closing through the zoom control ends in onDismiss, which copies the edited text back.
        binding.zoom.doubleClick(clickBlock = { safeDismiss() })

        // Returns before the watcher and counter are set up, so nothing else runs when there is no
        // source field.
        if (editText == null) {
            safeDismiss(true)
            return
        }

        with(binding.inputEdit) {
            hint = editText?.hint
            editText?.hintTextColors?.let { setHintTextColor(it) }
            editText?.textColors?.let { setTextColor(it) }
            // textSize is in pixels, hence COMPLEX_UNIT_PX, so the two sizes match exactly.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, editText?.textSize ?: 20f)
        }

        binding.inputEdit.apply {
            // 多允许一个字符，以便触发超长提示
            filters = arrayOf(InputFilter.LengthFilter(maxInput + 1))
        }
        binding.maxInputTip.text = "/$maxInput"
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let { sb ->
                    try {
                        resetTipLayout(sb.length)
                        if (sb.length > maxInput) {
                            // 光标位置不变
                            val cursorIndex = binding.inputEdit.selectionEnd.let { if (it < sb.length - maxInput) sb.length else it }
                            val subBegin = sb.length - maxInput
                            // This deletes the excess characters just before the cursor, so the
                            // text typed last is removed, or from the end when the cursor is too
                            // near the start. For example, with a max of 2000, a
                            // length of 2001 and the cursor at 10, the range [9, 10) is removed.
                            // Changing the Editable here runs the watcher again at exactly
                            // maxInput.
                            sb.delete(cursorIndex - subBegin, cursorIndex)
                        }
                    } catch (e: Exception) {
                        // Any exception while trimming is printed and swallowed, and the text is
                        // left as it is.
                        e.printStackTrace()
                    }
                }
            }
        })

        // Does nothing when the input is already empty or the dialog has no activity; otherwise it
        // asks for confirmation before clearing.
        binding.delete.doubleClick(clickBlock = {
            val inputText = binding.inputEdit.text
            if (inputText.isEmpty()) return@doubleClick
            activity ?: return@doubleClick
            DialogUtil.showDialogWithTitle(
                activity!!.supportFragmentManager,
                getString(R.string.Creat_Daily_Clear),
                getString(R.string.Creat_Daily_Clear_popup1),
                getString(R.string.Creat_Daily_Clear_button2),
                getString(R.string.Creat_Daily_Clear_button1)
            ) {
                // Clearing fires the watcher, which resets the counter to 0.
                binding.inputEdit.setText("")
            }
        })

        // The counter starts at 0. Because the watcher is added first, it updates the counter when
        // the source text is copied in below.
        resetTipLayout(0)
        // The keyboard opens 100 ms after setup, through the root view's message queue.
        binding.root.postDelayed({
            KeyboardUtils.showSoftInput(binding.inputEdit)
        }, 100)

        // 文本内容、光标位置保持一致
        binding.inputEdit.setText(editText?.text)
        editText?.let {
            val cursorIndex = it.selectionStart
            binding.inputEdit.setSelection(cursorIndex, cursorIndex)
        }
    }
}
