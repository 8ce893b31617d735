/*
 * Bottom sheet that shows a block of text in a scrollable view with a close button. The companion
 * show puts the text into the fragment arguments, and onViewCreated reads it back from there, so
 * the text is still present if the dialog is recreated.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.aiedit.databinding.DialogAieditInputDetailBinding
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe

class AiEditQuestionDetailDialog : CommonBottomSheetDialog(){

    companion object {
        /**
         * Shows the dialog with an empty tag.
         */
        fun show(fragmentManager: FragmentManager, content: String) {
            AiEditQuestionDetailDialog().apply {
                arguments = bundleOf("content" to content)
            }.showSafe(fragmentManager,"")
        }
    }

    private lateinit var binding: DialogAieditInputDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAieditInputDetailBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Dragging is turned off once the sheet exists, so vertical swipes scroll the text instead
        // of moving the sheet. Nothing changes if behavior is null.
        behavior?.isDraggable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument gives null, which leaves the text view empty.
        val content = arguments?.getString("content")
        binding.content.setText(content)

        // Lets the text view scroll its own content when the text is taller than the view.
        binding.content.movementMethod = ScrollingMovementMethod()
        binding.ivClose.doubleClick {
            safeDismiss()
        }
    }
}
