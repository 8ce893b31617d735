/*
 * Shows a bottom-sheet hint dialog with a white navigation bar. The close icon and the top area
 * each get a small handler class that calls back into the dialog. Both callbacks dismiss it the
 * same way.
 */
package com.allarel.dawn.aigc.login.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.login.databinding.PhoneHintDialogBinding

class PhoneHintDialog : BaseBottomSheetDialog() {

    private lateinit var binding: PhoneHintDialogBinding

    private fun init(){
        // doubleClick receives handler objects instead of lambdas, and each holds a reference to
        // this dialog.
        binding.imgClose.doubleClick(clickBlock = PhoneHintCloseClickHandler(this))

        binding.viewTop.doubleClick(clickBlock = PhoneHintTopClickHandler(this))
    }

    fun onCloseClick(view:View){
        this.safeDismiss(true)
    }

    /**
     * Behaves exactly like onCloseClick, except that the view may be null.
     */
    fun onTopClick(view: View?){
        this.safeDismiss(true)
    }

    override fun getNavigationBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a container, and assigned here so init can use it.
        binding = PhoneHintDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set.
        init()
    }
}
