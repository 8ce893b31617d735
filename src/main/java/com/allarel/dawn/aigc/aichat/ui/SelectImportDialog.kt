/*
 * A cancelable bottom sheet offering two import choices. The host sets
 * onSelectImportClickListener; tapping either option calls the matching callback and then
 * dismisses the sheet. Tapping the top area only dismisses, and with no listener set the option
 * taps also just dismiss.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.aichat.databinding.DialogAiChatbotSelectImportBinding
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss

class SelectImportDialog : BaseBottomSheetDialog() {
    private lateinit var binding: DialogAiChatbotSelectImportBinding

    var onSelectImportClickListener: OnSelectImportClickListener? = null
    override fun isCancelable(): Boolean = true

    /**
     * The navigation bar colour as an ARGB int, with full opacity in the top byte.
     */
    override fun getNavigationBarColor(): Int = 0xFF19191D.toInt()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated here so the binding is ready for onViewCreated, which wires the clicks.
        binding = DialogAiChatbotSelectImportBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewTop.doubleClick {

            safeDismiss()
        }
        // The callback runs before safeDismiss, so the listener is notified while the dialog is
        // still showing.
        binding.teImportStory.doubleClick {
            onSelectImportClickListener?.onImportStoryClick()
            safeDismiss()
        }

        binding.teInspiration.doubleClick {
            onSelectImportClickListener?.onImportInspirationClick()
            safeDismiss()
        }

    }
}
