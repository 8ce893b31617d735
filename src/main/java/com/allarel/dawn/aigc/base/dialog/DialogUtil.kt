/*
 * Builds and shows text dialogs with one or two buttons, and manages one shared loading indicator.
 * The title helpers wrap each button callback so that the dialog dismisses itself before the
 * caller's action runs. getDialogWithTitle returns that dialog, while showDialogWithTitle shows it
 * through a fragment manager. showLoadingDialog, closeLoading and isLoadingShow all work on the
 * whiteLoadingDialog field, so they always act on the most recently created instance.
 */
package com.allarel.dawn.aigc.base.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe

object DialogUtil {
    /**
     * Holds the single loading dialog tracked here; it is null before the first show and after
     * closeLoading.
     */
    private var whiteLoadingDialog: WhiteLoadingDialog? = null


    fun getDialogWithTitle(
        title: String? = null,
        centerStr: String,
        left: String? = null,
        right: String? = null,
        onNegativeClick: () -> Unit = {},
        onPositiveClick: () -> Unit = {}
    ): MDialog? {
        // left becomes the negative button and right the positive one.
        return dialogTxtActionHor(title, centerStr, positive = right, negative = left, onNegativeClick = {
            it.safeDismiss()
            onNegativeClick()
        }, onPositiveClick = {
            it.safeDismiss()
            onPositiveClick()
        })
    }

    fun showDialogWithTitle(
        manager: FragmentManager?,
        title: String? = null,
        centerStr: String,
        left: String? = null,
        right: String? = null,
        onNegativeClick: () -> Unit = {},
        onPositiveClick: () -> Unit = {}
    ) {
        // With no manager, nothing is built or shown.
        if (manager == null)return
        val dialog = dialogTxtActionHor(title, centerStr, positive = right, negative = left, onNegativeClick = {
            it.safeDismiss()
            onNegativeClick()
        }, onPositiveClick = {
            it.safeDismiss()
            onPositiveClick()
        })
        showSafe(dialog, manager, "MDialog")
    }

    fun showConfirmDialog(
        manager: FragmentManager,
        desc: String,
        positive: String? = null,
        onPositiveClick: ((MDialog) -> Unit)? = { it.safeDismiss(true) }
    ) {
        val dialog = dialogTxtActionHor(desc, positive, onPositiveClick = onPositiveClick)
        showSafe(dialog, manager, "MDialog")
    }


    fun showLoadingDialog(
        context: Context?,
        isWhiteStyle: Boolean = false,
        tip: String? = context?.getString(R.string.please_wait_later),
        showBg: Boolean = true
    ) {
        if (context == null) return
        // A previous dialog that is still visible is dismissed first; one that is no longer
        // showing is simply replaced.
        if (whiteLoadingDialog?.dialog?.isShowing == true) {
            closeLoading()
        }
        // The third argument is true only for a non-empty tip, so both "" and null give false.
        whiteLoadingDialog = WhiteLoadingDialog(
            context,
            R.layout.dialog_black_bac_loading,
            !tip.isNullOrEmpty(),
            tip
        )

        if (isWhiteStyle) {
            whiteLoadingDialog?.animationView?.setAnimation(R.raw.white_bac_loading)
        } else {
            whiteLoadingDialog?.animationView?.setAnimation(R.raw.loading_black_two)
        }
        if (showBg) {
            whiteLoadingDialog?.loadingView?.setBackgroundResource(R.drawable.loading_bg)
        }

        whiteLoadingDialog?.showDialog()
    }

    fun closeLoading() {
        whiteLoadingDialog?.dismiss()
        whiteLoadingDialog = null
    }

    fun isLoadingShow(): Boolean {
        // Returns false after closeLoading, because that method clears the field.
        return whiteLoadingDialog != null &&  whiteLoadingDialog?.dialog != null && whiteLoadingDialog?.dialog?.isShowing == true
    }
}
