/*
 * Top-level factories that build centred MDialog instances through MDialog.Builder, plus thin
 * wrappers that construct ReportDialog and CurrentShareDialog. There are two styles of dialog.
 * XML-layout dialogs fill their views in setOnViewBind and route clicks by view id in
 * setOnViewClick. Compose dialogs host their content in a ComposeView, and their button lambdas
 * reach the dialog through a Ref holder that is filled only after create() returns. "Don't ask
 * again" choices are persisted in MMKV under caller-supplied keys, and the module-wide isPrompting
 * flag holds the checkbox state for the not-prompting alert. Every builder returns the dialog
 * without showing it except showDialogTextWithAgain, which shows it through showSafe.
 */
package com.allarel.dawn.aigc.base.dialog

import android.content.Context
import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.GaiDialogTopImgBinding
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.serviceapi.share.OnReportClick
import com.allarel.dawn.aigc.share.CurrentShareParam
import com.allarel.dawn.aigc.share.ShareBean
import com.allarel.dawn.aigc.share.ShareListBean
import java.util.ArrayList
import kotlin.jvm.internal.Ref

const val PROMPTIONG = "Prompting"
const val PROMPTIONG_BACK = "Prompting_BACK"
/**
 * Module-wide checkbox state for genNotPromptingAlertDialogWithSpannableTitle: it is reset to
 * false each time that function runs and read when its positive button is clicked, so two such
 * dialogs alive at once share one checked state.
 */
var isPrompting = false

/**
 * The three report factories all construct ReportDialog with the same two arguments; only
 * getPersonalReportDialog makes the caller pass onReportClick explicitly, while the others default
 * it to null.
 */
fun getRoleReportDialog(
    shareListBean: ShareListBean,
    onReportClick: OnReportClick? = null,
): ReportDialog {
    return ReportDialog(shareListBean, onReportClick)
}

fun getPersonalReportDialog(
    shareListBean: ShareListBean,
    onReportClick: OnReportClick?
): ReportDialog {
    return ReportDialog(shareListBean, onReportClick)
}

fun getProblemAnswerMoreDialog(
    shareListBean: ShareListBean,
    onReportClick: OnReportClick? = null,
): ReportDialog {
    return ReportDialog(shareListBean, onReportClick)
}

/**
 * Forwards straight to the CurrentShareDialog constructor; a null shareTypeList is passed through
 * unchanged.
 */
fun getCurrentShareDialog(
    shareParam: CurrentShareParam,
    shareTypeList: ArrayList<ShareBean>? = null,
    onReportClick: OnReportClick? = null,
): CurrentShareDialog {
    return CurrentShareDialog(shareParam, shareTypeList, onReportClick)
}


/**
 * Builds a two-button dialog whose body is the TextDialogContent composable, with an optional
 * checkbox whose changes go to onCheckChanged.
 */
fun dialogText(
    context: Context,
    title: String? = null,
    desc: String? = null,
    firstTxt: String? = null,
    secondTxt: String? = null,
    onFirstClick: ((MDialog) -> Unit)? = null,
    onSecondClick: ((MDialog) -> Unit)? = null,
    checked: Boolean? = null,
    checkTxt: String? = null,
    onCheckChanged: ((Boolean) -> Unit)? = null,
): MDialog {
    // The Compose click lambdas are created before the dialog exists, so they read the dialog from
    // this holder, which is filled in the also-block after create().
    val dialogRef = Ref.ObjectRef<MDialog?>()
    val builder = MDialog.Builder()
    val contentView = ComposeView(context).apply {
        setContent {
            TextDialogContent(
                title,
                desc,
                firstTxt,
                secondTxt,
                {
                    // While the holder is still null the tap is dropped, so onFirstClick never
                    // receives a null dialog.
                    dialogRef.element?.let {
                        onFirstClick?.invoke(it)
                    }
                },
                {
                    dialogRef.element?.let {
                        onSecondClick?.invoke(it)
                    } },
                checked,
                checkTxt,
                onCheckChanged
            )
        }
    }
    // The dialog is dimmed behind, centred and shifted by DIALOG_Y_OFFSET; the holder is assigned
    // before the dialog is returned, so it is set before the caller can show it.
    return builder.setView(
        contentView
    ).setGravity(Gravity.CENTER, 0, DIALOG_Y_OFFSET).setDimbehind(true).create().also {
        dialogRef.element = it
    }
}

/**
 * This overload fixes title to null and makes outside taps not cancel, unlike the CharSequence
 * overload's default of true. It resolves to that overload because only that one has the title and
 * isCanceledOnTouchOutside parameters, so it does not call itself.
 */
fun dialogTxtActionHor(
    desc: String,
    positive: String? = null,
    negative: String? = null,
    onPositiveClick: ((MDialog) -> Unit)? = null,
    onNegativeClick: ((MDialog) -> Unit)? = null,
): MDialog {
    return dialogTxtActionHor(
        title = null,
        desc = desc,
        positive = positive,
        negative = negative,
        isCanceledOnTouchOutside = false,
        onPositiveClick = onPositiveClick,
        onNegativeClick = onNegativeClick
    )
}


/**
 * Shows the dialog only when context is a FragmentActivity; for any other context nothing happens
 * and onPosClick is not called. The stored flag defaults to true, meaning "show".
 */
fun showDialogTextWithAgain(
    context: Context,
    key: String,
    title: String? = null,
    desc: String? = null,
    posTxt: String? = null,
    negTxt: String? = null,
    onPosClick: ((MDialog?) -> Unit)? = null,
    onNegClick: ((MDialog) -> Unit)? = null,
    checkTxt: String, checked: Boolean = false,
) {
    val supportFragmentManager = if (context is FragmentActivity) context.supportFragmentManager
    else null
    supportFragmentManager?.let {
        val isShowDialog = MMkvUtils.get(key, true)
        // Worked example: the user ticks the box, so mChecked becomes true and the positive click
        // stores false under key. On the next call isShowDialog is false, so the dialog is skipped
        // and onPosClick(null) runs, which is why onPosClick takes a nullable dialog.
        if (isShowDialog) {
            // One mutable cell is shared by onCheckChanged and onFirstClick, so the value saved on
            // the positive click is the latest checkbox state. The negative button never writes
            // the flag, so the choice persists only through the positive button.
            val mChecked= Ref.BooleanRef().apply {
                element = checked
            }
            val dialog = dialogText(context = context,
                title = title,
                desc = desc,
                firstTxt = posTxt,
                secondTxt = negTxt,
                onFirstClick = {
                    MMkvUtils.put(key, !mChecked.element)
                    if (onPosClick != null) {
                        onPosClick(it)
                    }
                },
                onSecondClick = onNegClick,
                checked = mChecked.element,
                checkTxt = checkTxt,
                onCheckChanged = {
                    mChecked.element = it
                })
            // The key doubles as the tag passed to showSafe along with the fragment manager.
            showSafe(dialog, supportFragmentManager, key)
        } else {
            if (onPosClick != null) {
                onPosClick(null)
            }
        }
    }
}



/**
 * 中间横向的dialog
 * @param title 标题
 * @param desc 内容
 * @param positive 积极的正面文字
 * @param negative 保守的反面文字
 */
fun dialogTxtActionHor(
    title: CharSequence? = null,
    desc: CharSequence? = null,
    positive: String? = null,
    negative: String? = null,
    isCanceledOnTouchOutside: Boolean = true,
    onPositiveClick: ((MDialog) -> Unit)? = null,
    onNegativeClick: ((MDialog) -> Unit)? = null,
): MDialog {
    // Only the ids registered in addClickIds reach setOnViewClick, and the when ignores any other
    // id. The bind step hides each text view whose text is null or empty.
    return MDialog.Builder().isCanceledOnTouchOutside(isCanceledOnTouchOutside)
        .setDimbehind(true)
        .setGravity(Gravity.CENTER, 0, DIALOG_Y_OFFSET)
        .setLayoutRes(R.layout.dialog_layout_txt_hor)
        .addClickIds(R.id.negative_view, R.id.positive_view)
        //Item视图的监听
        .setOnViewClick { v: View, dialog: MDialog ->
            when (v.id) {
                R.id.positive_view -> onPositiveClick?.invoke(dialog)
                R.id.negative_view -> onNegativeClick?.invoke(dialog)
            }
        }
        .setOnViewBind { viewHolder: DialogHolder ->
            //change title visibility
            val descView = viewHolder.getView<TextView>(R.id.desc_view)
            descView.text = desc
            descView.isVisible = !desc.isNullOrEmpty()

            val titleView = viewHolder.getView<TextView>(R.id.title)
            titleView.text = title
            titleView.isVisible = !title.isNullOrEmpty()

            val negativeEmpty = negative.isNullOrEmpty()
            val positiveEmpty = positive.isNullOrEmpty()
            // The gap between the buttons appears only when both are shown. For example, positive
            // "OK" with negative null hides both the negative button and the gap, leaving a single
            // button.
            viewHolder.getView<View>(R.id.gap).isVisible = !negativeEmpty && !positiveEmpty
            val negativeView = viewHolder.getView<TextView>(R.id.negative_view)
            negativeView.isVisible = !negativeEmpty
            negativeView.text = negative
            val positiveView = viewHolder.getView<TextView>(R.id.positive_view)
            positiveView.isVisible = !positiveEmpty
            positiveView.text = positive
        }
        .create()
}

/**
 * Default top margin of the card below the image in dialogImgTop; DIALOG_IMG_LIGHT_TOP replaces it
 * when the light image is used.
 */
val DIALOG_IMG_NORMAL_TOP = 29.dp

val DIALOG_IMG_LIGHT_TOP = 121.dp

/**
 * Vertical offset passed to setGravity by most dialogs built here.
 */
val DIALOG_Y_OFFSET = (-50).dp

/**
 * Default yOffset for dialogImgTop; DIALOG_IMG_LIGHT_Y_OFFSET replaces it for the light image.
 */
val DIALOG_IMG_Y_OFFSET = (-60).dp

val DIALOG_IMG_LIGHT_Y_OFFSET = (-106).dp

/**
 * 图片在上方的dialog
 * @param imgResId 弹窗图片
 */
fun dialogImgTop(
    @DrawableRes imgResId: Int? = R.drawable.gai_base_dialogue_img_heart,
    title: CharSequence? = null,
    desc: CharSequence? = null,
    positive: String? = null,
    negative: String? = null,
    underLineTxt: CharSequence? = null,
    cardToImgTop: Int = DIALOG_IMG_NORMAL_TOP,
    isCanceledOnTouchOutside: Boolean = true,
    yOffset: Int = DIALOG_IMG_Y_OFFSET,
    onPositiveClick: ((MDialog) -> Unit)? = null,
    onNegativeClick: ((MDialog) -> Unit)? = null,
    onUnderClick: ((MDialog) -> Unit)? = null,
): MDialog {
    // Local copies let the light image override both yOffset and cardToImgTop, even when the
    // caller passed its own values.
    var mYOffset = yOffset
    var imgCardGap = cardToImgTop
    if (imgResId == R.drawable.gai_base_dialogue_img_light) {
        mYOffset = DIALOG_IMG_LIGHT_Y_OFFSET
        imgCardGap = DIALOG_IMG_LIGHT_TOP
    }
    // The width is fixed at 267dp and the gravity offset is the possibly overridden mYOffset. The
    // under_view link is registered as a third clickable id alongside the two buttons.
    return MDialog.Builder().isCanceledOnTouchOutside(isCanceledOnTouchOutside)
        .setDimbehind(true)
        .setWidth(267.dp)
        .setGravity(Gravity.CENTER, 0, mYOffset)
        .setLayoutRes(R.layout.gai_dialog_top_img)
        .addClickIds(R.id.negative_view, R.id.positive_view, R.id.under_view)
        //Item视图的监听
        .setOnViewClick { v: View, dialog: MDialog ->
            when (v.id) {
                R.id.positive_view -> onPositiveClick?.invoke(dialog)
                R.id.negative_view -> onNegativeClick?.invoke(dialog)
                R.id.under_view -> onUnderClick?.invoke(dialog)
            }
        }
        .setOnViewBind { viewHolder: DialogHolder ->
            val viewBinding = GaiDialogTopImgBinding.bind(viewHolder.view)

            viewBinding.descView.apply {
                text = desc
                isVisible = desc.isNullOrEmpty().not()
            }

            // The image counts as shown only for a non-null id above 0. Passing null or 0 hides
            // the image, shows topBorder instead, and sets the card's top margin to 0, so the card
            // is not pushed down by an empty gap.
            val isShowImg = imgResId != null && imgResId > 0
            viewBinding.imgView.apply {
                isVisible = isShowImg
                imgResId?.let { setImageResource(it) }
            }
            viewBinding.topBorder.isVisible = !isShowImg
            viewBinding.cardBg.apply {
                // The cast assumes the card's parent gives it margin params. Assigning
                // layoutParams back, rather than only mutating them, requests a new layout so the
                // margin change takes effect.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = if (isShowImg) imgCardGap else 0
                }
            }

            viewHolder.getView<TextView>(R.id.title_view).apply {
                text = title
                isVisible = title.isNullOrEmpty().not()
            }
            viewBinding.underView.apply {
                // The underline flag is OR-ed into the existing paint flags, so any other flags
                // are kept and repeated binds leave it set only once.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                text = underLineTxt
                isVisible = underLineTxt.isNullOrEmpty().not()
            }

            // Unlike the horizontal text layout, there is no gap view to toggle here; each button
            // just hides when its text is null or empty.
            val negativeEmpty = negative.isNullOrEmpty()
            val positiveEmpty = positive.isNullOrEmpty()
            viewHolder.getView<TextView>(R.id.negative_view).apply {
                isVisible = !negativeEmpty
                text = negative
            }
            viewHolder.getView<TextView>(R.id.positive_view).apply {
                isVisible = !positiveEmpty
                text = positive
            }
        }
        .create()
}



/**
 * Binds exactly as dialogTxtActionHor does, but also sets a tag name and makes no dim or gravity
 * calls, so the builder's defaults apply for those.
 */
fun dialogManagerTxtActionHor(
    tagName: String,
    title: CharSequence? = null,
    desc: CharSequence? = null,
    positive: String? = null,
    negative: String? = null,
    isCanceledOnTouchOutside: Boolean = true,
    onPositiveClick: ((MDialog) -> Unit)? = null,
    onNegativeClick: ((MDialog) -> Unit)? = null,
): MDialog {
    return MDialog.Builder()
        .setTagName(tagName)
        .isCanceledOnTouchOutside(isCanceledOnTouchOutside)
        .setLayoutRes(R.layout.dialog_layout_txt_hor)
        .addClickIds(R.id.negative_view, R.id.positive_view)
        //Item视图的监听
        .setOnViewClick { v: View, dialog: MDialog ->
            when (v.id) {
                R.id.positive_view -> onPositiveClick?.invoke(dialog)
                R.id.negative_view -> onNegativeClick?.invoke(dialog)
            }
        }
        .setOnViewBind { viewHolder: DialogHolder ->
            //change title visibility
            val descView = viewHolder.getView<TextView>(R.id.desc_view)
            descView.text = desc
            descView.isVisible = !desc.isNullOrEmpty()

            val titleView = viewHolder.getView<TextView>(R.id.title)
            titleView.text = title
            titleView.isVisible = !title.isNullOrEmpty()

            val negativeEmpty = negative.isNullOrEmpty()
            val positiveEmpty = positive.isNullOrEmpty()
            viewHolder.getView<View>(R.id.gap).isVisible = !negativeEmpty && !positiveEmpty
            val negativeView = viewHolder.getView<TextView>(R.id.negative_view)
            negativeView.isVisible = !negativeEmpty
            negativeView.text = negative
            val positiveView = viewHolder.getView<TextView>(R.id.positive_view)
            positiveView.isVisible = !positiveEmpty
            positiveView.text = positive
        }
        .create()
}

/**
 * Three-button Compose variant that uses the same holder pattern as dialogText. Taps before
 * create() returns are dropped, and unlike dialogText it does not call setDimbehind.
 */
fun dialogBtn(
    context: Context,
    title: String? = null,
    desc: String? = null,
    checked: Boolean? = null,
    checkTxt: String? = null,
    onCheckChanged: ((Boolean) -> Unit)? = null,
    firstTxt: String? = null,
    secondTxt: String? = null,
    thirdTxt: String? = null,
    onFirstClick: ((MDialog) -> Unit)? = null,
    onSecondClick: ((MDialog) -> Unit)? = null,
    onThirdClick: ((MDialog) -> Unit)? = null,
): MDialog {
    val dialogRef = Ref.ObjectRef<MDialog?>()
    val builder = MDialog.Builder()
    val contentView = ComposeView(context).apply {
        setContent {
            BtnDialogContent(
                title,
                desc,
                checked,
                checkTxt,
                onCheckChanged,
                firstTxt,
                secondTxt,
                thirdTxt,
                {
                    dialogRef.element?.let {
                        onFirstClick?.invoke(it)
                    }
                },
                {
                    dialogRef.element?.let {
                        onSecondClick?.invoke(it)
                    }
                },
                {
                    dialogRef.element?.let {
                        onThirdClick?.invoke(it)
                    }
                }
            )
        }
    }
    return builder.setView(
        contentView
    ).setGravity(Gravity.CENTER, 0, DIALOG_Y_OFFSET).create().also {
        dialogRef.element = it
    }
}





/**
 * Vertical-button layout in which each divider follows the visibility of its button. Example:
 * primaryTxt "A", minorTxt1 null and minorTxt2 "C" show divider1 and divider3 and hide minor1_view
 * and divider2.
 */
fun dialogTxtActionVer(
    title: CharSequence? = null,
    desc: CharSequence? = null,
    primaryTxt: String? = null,
    minorTxt1: String? = null,
    minorTxt2: String? = null,
    isCanceledOnTouchOutside: Boolean = true,
    onPrimaryClick: ((MDialog) -> Unit)? = null,
    onMinor1Click: ((MDialog) -> Unit)? = null,
    onMinor2Click: ((MDialog) -> Unit)? = null,
): MDialog {
    return MDialog.Builder().isCanceledOnTouchOutside(isCanceledOnTouchOutside)
        .setLayoutRes(R.layout.dialog_layout_txt_ver)
        .addClickIds(R.id.minor1_view, R.id.minor2_view, R.id.positive_view)
        .setGravity(Gravity.CENTER, 0, DIALOG_Y_OFFSET)
        .setOnViewClick { v: View, dialog: MDialog ->
            when (v.id) {
                R.id.minor1_view -> onMinor1Click?.invoke(dialog)
                R.id.minor2_view -> onMinor2Click?.invoke(dialog)
                R.id.positive_view -> onPrimaryClick?.invoke(dialog)
            }
        }
        .setOnViewBind { viewHolder: DialogHolder ->
            val descView = viewHolder.getView<TextView>(R.id.desc_view)
            descView.text = desc
            descView.isVisible = !desc.isNullOrEmpty()

            val titleView = viewHolder.getView<TextView>(R.id.title)
            titleView.text = title
            titleView.isVisible = !title.isNullOrEmpty()

            val divider1View = viewHolder.getView<View>(R.id.divider1)
            val divider2View = viewHolder.getView<View>(R.id.divider2)
            val divider3View = viewHolder.getView<View>(R.id.divider3)
            val positiveView = viewHolder.getView<TextView>(R.id.positive_view).apply {
                isVisible = !primaryTxt.isNullOrEmpty()
                text = primaryTxt
            }
            val minorView1 = viewHolder.getView<TextView>(R.id.minor1_view)
            val minorView2 = viewHolder.getView<TextView>(R.id.minor2_view)
            minorView1.apply {
                isVisible = !minorTxt1.isNullOrEmpty()
                text = minorTxt1
            }
            minorView2.text = minorTxt2
            minorView2.isVisible = !minorTxt2.isNullOrEmpty()

            divider1View.isVisible = primaryTxt.isNullOrEmpty().not()
            divider2View.isVisible = minorTxt1.isNullOrEmpty().not()
            divider3View.isVisible = minorTxt2.isNullOrEmpty().not()
        }
        .create()
}


/**
 * Returns null without building anything when the suppression flag is already stored. The caller
 * then gets onPositiveClick(null) instead of a dialog.
 */
fun genNotPromptingAlertDialogWithSpannableTitle(
    title: String?,
    desc: CharSequence,
    positive: String? = null,
    negative: String? = null,
    onPositiveClick: ((MDialog?) -> Unit)? = null,
    onNegativeClick: ((MDialog) -> Unit)? = null,
    promptingKey: String? = null,
    promptingTxt: String? = null,
) : MDialog? {
        // The shared checkbox state is cleared before each build, so a new dialog always starts
        // unchecked.
        isPrompting = false
        // The sense here is the reverse of showDialogTextWithAgain: a stored true means "stop
        // showing". A key that is null or empty always shows the dialog.
        if (!promptingKey.isNullOrEmpty() && MMkvUtils.mmKv.getBoolean(promptingKey, false)) {
            onPositiveClick?.invoke(null)
            return null
        }
        // The layout containing the checkbox row is used only when a key is given; otherwise the
        // plain titled alert layout is used.
        val layoutId = if (!promptingKey.isNullOrEmpty()) {
            R.layout.dialog_prompt_again_alert_layout
        } else {
            R.layout.dialog_alert_layout_with_title
        }

        return MDialog.Builder()
            .setLayoutRes(layoutId)
            .setDimbehind(true)
            .setGravity(Gravity.CENTER, 0, DIALOG_Y_OFFSET)
            .addClickIds(R.id.negative_view, R.id.positive_view, R.id.lin_not_prompting)
            .setOnViewClick { v: View, dialog: MDialog ->
                if (v.id == R.id.negative_view) {
                    onNegativeClick?.invoke(dialog)
                } else if (v.id == R.id.positive_view) {
                    // The flag is written only when the box is ticked at the moment of the
                    // positive click, so ticking and then pressing negative stores nothing.
                    if (isPrompting
                        && !promptingKey.isNullOrEmpty()
                    ) {
                        MMkvUtils.mmKv.putBoolean(promptingKey, true)
                    }
                    onPositiveClick?.invoke(dialog)
                } else if (v.id == R.id.lin_not_prompting) {
                    // The checkbox is found under the clicked container, so checkBox_prompting
                    // must sit inside lin_not_prompting. Each tap flips isPrompting and swaps the
                    // background to match.
                    val checkboxIv = v.findViewById<ImageView>(R.id.checkBox_prompting)
                    if (isPrompting) {
                        isPrompting = false
                        checkboxIv.background = AppUtil.context.getDrawable(R.drawable.not_prompting)
                    } else {
                        isPrompting = true
                        checkboxIv.background =
                            AppUtil.context.getDrawable(R.drawable.checkbox_checked_prompting)
                    }
                }
            }
            .setOnViewBind { viewHolder: DialogHolder ->
                viewHolder.getView<TextView>(R.id.desc_view).text = desc
                // A transparent highlight colour and LinkMovementMethod let ClickableSpans in desc
                // respond to taps without a coloured press highlight.
                viewHolder.getView<TextView>(R.id.desc_view).highlightColor =
                    getColor(com.allarel.dawn.aigc.res.R.color.transparent)
                viewHolder.getView<TextView>(R.id.desc_view).movementMethod =
                    LinkMovementMethod.getInstance()

                // The title is only assigned, never hidden, so a null or empty title leaves
                // whatever text the layout already has.
                if (!title.isNullOrEmpty()) {
                    viewHolder.getView<TextView>(R.id.title).text = title
                }

                if (!promptingTxt.isNullOrEmpty()) {
                    // The safe call skips the assignment when the inflated layout has no view with
                    // that id.
                    viewHolder.view.findViewById<TextView>(R.id.checkBox_prompting_txt)?.text =
                        promptingTxt
                }

                val negativeEmpty = negative.isNullOrEmpty()
                val positiveEmpty = positive.isNullOrEmpty()
                // As in the horizontal dialog, the gap shows only when both buttons have text, and
                // each button hides when its own text is null or empty.
                viewHolder.getView<View>(R.id.gap).isVisible = !negativeEmpty && !positiveEmpty
                val negativeView = viewHolder.getView<TextView>(R.id.negative_view)
                negativeView.isVisible = !negativeEmpty
                negativeView.text = negative
                val positiveView = viewHolder.getView<TextView>(R.id.positive_view)
                positiveView.isVisible = !positiveEmpty
                positiveView.text = positive
            }
            .create()

}
