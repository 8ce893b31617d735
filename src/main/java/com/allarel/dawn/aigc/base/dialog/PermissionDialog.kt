/*
 * Each show call inflates a new layout and builds a new bottom-aligned Dialog, and bottomDialog
 * refers to the latest one. The two public methods differ only in the title and description
 * strings. The listener is read when a button is clicked, so setting it after show still takes
 * effect. Nothing here dismisses the dialog except a touch outside it.
 */
package com.allarel.dawn.aigc.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.DialogRequestPermissionBinding
import com.allarel.dawn.aigc.base.utils.safeShow

/**
 * Bottom dialog that explains a denied permission. The left button is "cancel", the right one
 * "go to settings"; both only report to the listener, which also dismisses bottomDialog.
 */
class PermissionDialog {

    var bottomDialog: Dialog? = null
        private set

    private var listener: PermissionDialogListener? = null

    fun setOnPermissionListener(listener: PermissionDialogListener) {
        this.listener = listener
    }

    fun showStoragePermission(context: Context?) {
        show(context, R.string.file_not_open, R.string.please_give_storage)
    }

    fun showReadMediaPermission(context: Context?) {
        show(context, R.string.GAIPhotoLibraryPermission_alert_title, R.string.please_give_album)
    }

    private fun show(context: Context?, titleRes: Int, descRes: Int) {
        // With a null context nothing is shown and bottomDialog keeps its previous value.
        context ?: return
        val binding = DialogRequestPermissionBinding.inflate(LayoutInflater.from(context))
        binding.ivTip.setImageResource(com.allarel.dawn.aigc.res.R.drawable.ic_permission_pic)
        binding.teTitle.setText(titleRes)
        binding.teCenter.setText(descRes)
        binding.teLeft.setText(R.string.GAIPhotoLibraryPermission_alert_cancel)
        binding.teRight.setText(R.string.GAIPhotoLibraryPermission_alert_sure)
        // With no listener set, both buttons do nothing and the dialog stays open.
        binding.teLeft.setOnClickListener { listener?.onLeftClick() }
        binding.teRight.setOnClickListener { listener?.onRightClick() }
        val dialog = Dialog(context, R.style.dialog_bottom_full)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        // The window is set to full width with wrap height at the bottom after the content is set;
        // a dialog without a window keeps its defaults.
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // Stored before showing, so a listener can reach this dialog from the moment it appears.
        bottomDialog = dialog
        dialog.safeShow()
    }

    interface PermissionDialogListener {
        fun onLeftClick()
        fun onRightClick()
    }
}
