/*
 * Builds and shows a permission prompt through the shared dialogImgTop factory, one method each
 * for album, audio, camera and file access. Each method does nothing when the context is null.
 * Otherwise it fills the dialog with image and string resources, stores it in the dialog field,
 * and shows it on the activity's supportFragmentManager under a fixed tag. Both buttons forward to
 * the registered DialogClickListener: the positive button calls onLeftClick and the negative
 * button calls onRightClick.
 */
package com.allarel.dawn.aigc.base.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.res.R

class CurrencyDialog {
    /**
     * Holds the most recently built dialog; every show call replaces it, so isDialogShow reports
     * only on the latest one. It stays uninitialized until the first show call with a non-null
     * context.
     */
    lateinit var dialog: MDialog

    /**
     * The click lambdas read this field only when a button is tapped, so a listener set after the
     * dialog is shown still receives the clicks; with no listener set, taps reach no callback.
     */
    private var dialogClickListener: DialogClickListener? = null

    fun setDialogClickListener(dialogClickListener: DialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    fun isDialogShow(): Boolean {
        // The isInitialized check comes first so the other checks never touch an unassigned
        // lateinit. The result is true only when the fragment is visible, added, and its inner
        // Dialog is actually showing.
        return (this::dialog.isInitialized && dialog.isVisible && dialog.isAdded && dialog.dialog?.isShowing == true)
    }

    fun showAlbumPermissionDialog(context: Context?) {
        context?.let {
            dialog = dialogImgTop(
                imgResId = R.drawable.ic_permission_pic,
                title = context.getString(com.allarel.dawn.aigc.base.R.string.GAIPhotoLibraryPermission_alert_title),
                desc = context.getString(com.allarel.dawn.aigc.base.R.string.please_give_album),
                positive = context.getString(com.allarel.dawn.aigc.base.R.string.GAIPhotoLibraryPermission_alert_sure),
                negative = context.getString(com.allarel.dawn.aigc.base.R.string.GAIPhotoLibraryPermission_alert_cancel),
                onNegativeClick = {
                    dialogClickListener?.onRightClick()
                },
                onPositiveClick = {
                    dialogClickListener?.onLeftClick()
                },
            )
            // The context must be an AppCompatActivity, because the cast is unchecked and the
            // fragment manager comes from it.
            dialog.showSafe((context as AppCompatActivity).supportFragmentManager, "AlbumPermissionDialog")
        }
    }

    fun showAudioPermissionDialog(context: Context?) {
        context?.let {
            dialog = dialogImgTop(
                imgResId = 0,
                title = context.getString(com.allarel.dawn.aigc.base.R.string.TTS_role_voice_Clone__record_Authority_report_title_ios_201),
                desc = context.getString(com.allarel.dawn.aigc.base.R.string.TTS_role_voice_Clone__record_Authority_report_ios_201),
                positive = context.getString(com.allarel.dawn.aigc.base.R.string.TTS_role_voice_Clone__record_Authority_report_button1_201),
                negative = context.getString(com.allarel.dawn.aigc.base.R.string.GAIPhotoLibraryPermission_alert_cancel),
                onNegativeClick = {
                    dialogClickListener?.onRightClick()
                },
                onPositiveClick = {
                    dialogClickListener?.onLeftClick()
                },
            )
            // The audio variant shares the cancel label with the album variant but uses its own
            // title, description and confirm text.
            dialog.showSafe((context as AppCompatActivity).supportFragmentManager, "AudioPermissionDialog")
        }
    }

    fun showCameraPermissionDialog(context: Context?) {
        context?.let {
            dialog = dialogImgTop(
                imgResId = R.drawable.ic_permission_camera,
                title = context.getString(com.allarel.dawn.aigc.base.R.string.GAIInfra_GAIPermissions_title),
                desc = context.getString(com.allarel.dawn.aigc.base.R.string.GAIInfra_GAIPermissions_message),
                positive = context.getString(com.allarel.dawn.aigc.base.R.string.GAIPhotoLibraryPermission_alert_sure),
                negative = context.getString(com.allarel.dawn.aigc.base.R.string.GAIPhotoLibraryPermission_alert_cancel),
                onNegativeClick = {
                    dialogClickListener?.onRightClick()
                },
                onPositiveClick = {
                    dialogClickListener?.onLeftClick()
                },
            )
            dialog.showSafe((context as AppCompatActivity).supportFragmentManager, "CameraPermissionDialog")
        }
    }

    fun showFilePermissionDialog(context: Context?) {
        context?.let {
            dialog = dialogImgTop(
                imgResId = R.drawable.ic_permission_pic,
                title = context.getString(com.allarel.dawn.aigc.base.R.string.file_not_open),
                desc = context.getString(com.allarel.dawn.aigc.base.R.string.please_give_storage),
                positive = context.getString(com.allarel.dawn.aigc.base.R.string.GAIPhotoLibraryPermission_alert_sure),
                negative = context.getString(com.allarel.dawn.aigc.base.R.string.GAIPhotoLibraryPermission_alert_cancel),
                onNegativeClick = {
                    dialogClickListener?.onRightClick()
                },
                onPositiveClick = {
                    dialogClickListener?.onLeftClick()
                },
            )
            dialog.showSafe((context as AppCompatActivity).supportFragmentManager, "FilePermissionDialog")
        }
    }

    /**
     * The positive button calls onLeftClick and the negative button calls onRightClick, so
     * implementers must follow that mapping rather than the on-screen button position.
     */
    interface DialogClickListener {
        fun onRightClick()
        fun onLeftClick()
    }
}
