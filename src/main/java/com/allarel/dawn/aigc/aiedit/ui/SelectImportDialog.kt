/*
 * A cancelable bottom sheet offering two import choices. Tapping the top area just closes it.
 * Tapping the story or inspiration entry first notifies the optional listener and then closes the
 * sheet, so it still closes when no listener is set.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.aiedit.databinding.DialogSelectImportBinding
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss

class SelectImportDialog : BaseBottomSheetDialog() {
    override fun isCancelable() = true

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: DialogSelectImportBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = DialogSelectImportBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The top area only dismisses and never notifies the listener.
            viewTop.doubleClick {
                this@SelectImportDialog.safeDismiss()
            }
            teImportStory.doubleClick {
                onSelectImportClickListener?.onImportStoryClick()
                this@SelectImportDialog.safeDismiss()
            }
            teInspiration.doubleClick {
                onSelectImportClickListener?.onImportInspirationClick()
                this@SelectImportDialog.safeDismiss()
            }
        }
    }

    override fun getNavigationBarColor(): Int {
        return -15132387
    }

    /**
     * Set by the host before the user taps; a later assignment replaces the earlier one.
     */
    var onSelectImportClickListener: OnSelectImportClickListener? = null

    interface OnSelectImportClickListener{
        fun onImportStoryClick()
        fun onImportInspirationClick()
    }


}
