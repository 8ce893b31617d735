/*
 * These functions build an MDialog only by passing their arguments on to dialogTxtActionHor under
 * other names or in another order, and they add no behaviour of their own. In dialogTxtHor the
 * left button is the negative action and the right button is the positive one. Its default labels
 * are read through getString each time the function is called.
 */
package com.allarel.dawn.aigc.base.dialog

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.getString

/**
 * Shorter forms of dialogTxtActionHor used by some screens.
 */
fun createConfirmDialog(
    desc: String,
    positive: String? = null,
    negative: String? = null,
    onPositiveClick: ((MDialog) -> Unit)? = null,
    onNegativeClick: ((MDialog) -> Unit)? = null,
): MDialog = dialogTxtActionHor(desc, positive, negative, onPositiveClick, onNegativeClick)

/**
 * All arguments are passed by name, so onConfirm becomes the positive click and onCancel the
 * negative click, while a null title or desc is passed on unchanged.
 */
fun createTitledDialog(
    title: CharSequence?,
    desc: CharSequence?,
    positive: String? = null,
    negative: String? = null,
    onConfirm: ((MDialog) -> Unit)? = null,
    onCancel: ((MDialog) -> Unit)? = null,
): MDialog = dialogTxtActionHor(
    title = title,
    desc = desc,
    positive = positive,
    negative = negative,
    onPositiveClick = onConfirm,
    onNegativeClick = onCancel
)

/**
 * Text dialog with a cancel button on the left and a done button on the right.
 */
fun dialogTxtHor(
    desc: CharSequence?,
    title: CharSequence? = null,
    leftTxt: String? = getString(R.string.GAIAlert_Action_Cancel),
    rightTxt: String? = getString(R.string.GAIAlert_Action_done),
    leftCall: ((MDialog) -> Unit)? = null,
    rightCall: ((MDialog) -> Unit)? = null,
): MDialog = dialogTxtActionHor(
    title = title,
    desc = desc,
    positive = rightTxt,
    negative = leftTxt,
    onPositiveClick = rightCall,
    onNegativeClick = leftCall
)
