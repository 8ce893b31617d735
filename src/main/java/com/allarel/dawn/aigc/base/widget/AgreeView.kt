/*
 * Shows an agreement checkbox beside a text whose user-agreement and privacy phrases are tappable
 * links, and gates an action on that checkbox. The constructor inflates the layout, reads styling
 * and texts from XML attributes, and builds the clickable text. Link URLs come later through
 * setAgreeUrls and are read only when a link is tapped. doAgree runs the caller's block at once
 * when the box is hidden or checked; otherwise it opens a dialog that, on agreement, checks the
 * box and then runs the block.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.genNotPromptingAlertDialogWithSpannableTitle
import com.allarel.dawn.aigc.base.utilcode.util.ViewUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss

class AgreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private var checkBoxView: CheckBox? = null
    private var agreeTextView: TextView? = null
    private var checkBoxClickArea: View? = null
    /**
     * These texts and the span color are kept so the dialog can rebuild the same clickable text
     * later.
     */
    private var agreeDialogTitle: String? = null
    private var agreeBaseText: String? = null
    private var agreeUserText: String? = null
    private var agreePrivateText: String? = null
    private var agreeSpanColor: Int = Color.WHITE
    /**
     * Link targets by position: index 0 opens from the user-agreement phrase, index 1 from the
     * privacy phrase; a missing entry makes that tap do nothing.
     */
    private val agreeStrList = mutableListOf<String>()

    init {
        LayoutInflater.from(context).inflate(R.layout.common_agree_view, this, true)
        checkBoxView = findViewById(R.id.cbAgree)
        agreeTextView = findViewById(R.id.tv_privacy)
        checkBoxClickArea = findViewById(R.id.cbAgreeClickArea)
        // Tapping the click area toggles the checkbox
        checkBoxClickArea?.doubleClick {
            checkBoxView?.let {
                it.isChecked = !it.isChecked
            }
        }

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomAgreeView,
            0, 0
        ).apply {
            // When hidden, the checkbox and its tap area both disappear, no drawable or width
            // listener is set up, and doAgree never shows the dialog.
            val agreeCbShow = getBoolean(R.styleable.CustomAgreeView_agreeCbShow, true)
            checkBoxView?.isVisible = agreeCbShow
            checkBoxClickArea?.isVisible = agreeCbShow
            if (agreeCbShow) {
                getResourceId(R.styleable.CustomAgreeView_agreeCheckboxDrawable, 0).let {
                    if (it > 0) checkBoxView?.setBackgroundResource(it)
                }
            }
            ViewUtils.getColorFormTypeArray(
                this, R.styleable.CustomAgreeView_agreeTextColor, Color.WHITE
            ).let {
                agreeTextView?.setTextColor(it)
            }
            // The -1 default marks an unset size so the layout's own text size is kept;
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX.
            getDimension(R.styleable.CustomAgreeView_agreeTextSize, -1f).let {
                if (it > 0) agreeTextView?.setTextSize(COMPLEX_UNIT_PX, it)
            }
            agreeSpanColor = ViewUtils.getColorFormTypeArray(
                this, R.styleable.CustomAgreeView_agreeTextSpanColor, Color.WHITE
            )
            val agreeBottomLine = getBoolean(R.styleable.CustomAgreeView_agreeBottomLine, false)
            agreeDialogTitle = ViewUtils.getTextFormTypeArray(this, R.styleable.CustomAgreeView_agreeDialogTitle, null)
            agreeBaseText = ViewUtils.getTextFormTypeArray(this, R.styleable.CustomAgreeView_agreeBaseText, null)
            agreeUserText = ViewUtils.getTextFormTypeArray(this, R.styleable.CustomAgreeView_agreeUserAgreementTxt, null)
            agreePrivateText = ViewUtils.getTextFormTypeArray(this, R.styleable.CustomAgreeView_agreePrivateAgreementTxt, null)
            // The inline text underlines links only when agreeBottomLine is set, whereas the
            // dialog always underlines them.
            agreeTextView?.text = getPrivacySpan(
                agreeBaseText, agreeUserText, agreePrivateText, agreeSpanColor, agreeBottomLine
            )
            // LinkMovementMethod routes touches on the text to the ClickableSpans, and the
            // transparent highlight hides the tap flash.
            agreeTextView?.highlightColor = getColor(com.allarel.dawn.aigc.res.R.color.transparent)
            agreeTextView?.movementMethod = LinkMovementMethod.getInstance()
            if (agreeCbShow) {
                // Wait for the view to be measured and drawn
                agreeTextView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        agreeTextView?.let {
                            if (it.width > 0) {
                                // View has been measured
                                val parentWidth = (it.parent as View).width
                                val checkBoxWidth = checkBoxView?.width ?: 0
                                val checkBoxMarginEnd =
                                    (checkBoxView?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd
                                        ?: 0
                                // The text may use at most the parent width minus the checkbox and
                                // its end margin; a 300px parent, 40px checkbox and 8px margin
                                // leave 252px.
                                val maxTextWidth = parentWidth - checkBoxWidth - checkBoxMarginEnd
                                it.maxWidth = maxTextWidth
                                // Remove the listener to avoid multiple triggers
                                agreeTextView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                            }
                        }
                    }
                })
            }
            recycle()
        }
    }


    private fun getPrivacySpan(
        terms: String?,
        userTerms: String?,
        privicyTerms: String?,
        agreeSpanTextColor: Int,
        bottomLine: Boolean = false
    ): CharSequence {
        // 隐私政策文本
        if (terms.isNullOrEmpty() || userTerms.isNullOrEmpty()) return ""

        // 处理点击事件内容
        val privacyStr = SpannableStringBuilder()
        privacyStr.append(terms)

        // 处理用户协议
        val index = terms.indexOf(userTerms)
        if (index >= 0) {
            privacyStr.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL is looked up at tap time, so setAgreeUrls may be called after this
                    // text is built.
                    agreeStrList.getOrNull(0)?.let { AppUtil.jumpSystemUrlWeb(it) }
                }

                // Runs whenever the span draws, so its color, underline and bold override the
                // TextView's own styling for this range.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = agreeSpanTextColor
                    ds.isUnderlineText = bottomLine
                    ds.isFakeBoldText = true
                }
            }, index, index.plus(userTerms.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 处理隐私协议
        if (!privicyTerms.isNullOrEmpty()) {
            val index = terms.indexOf(privicyTerms)
            if (index >= 0) {
                privacyStr.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        agreeStrList.getOrNull(1)?.let { AppUtil.jumpSystemUrlWeb(it) }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = agreeSpanTextColor
                        ds.isUnderlineText = bottomLine
                        ds.isFakeBoldText = true
                    }
                }, index, index.plus(privicyTerms.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return privacyStr
    }


    /**
     * Appends rather than replaces, so the links use whatever sits at indexes 0 and 1 across all
     * calls; with one URL passed once, the privacy link stays inert.
     */
    fun setAgreeUrls(agreeUrl1: String, agreeUrl2: String? = null) {
        agreeStrList.add(agreeUrl1)
        agreeUrl2?.let { agreeStrList.add(it) }
    }

    /**
     * Only a visible, unchecked box diverts to the dialog; a hidden box or a null checkbox runs
     * block directly.
     */
    fun <T> doAgree(fragmentManager: FragmentManager, data: T, block: (data: T) -> Unit) {
        if (checkBoxView?.isVisible == true && checkBoxView?.isChecked == false) {
            showAgreeAgreementDialog(fragmentManager, data, block)
        } else {
            block(data)
        }
    }

    /**
     * Uses a default title when no dialog title attribute was set. Agreeing dismisses the dialog,
     * checks the box so later doAgree calls skip the dialog, then runs block with data;
     * disagreeing only dismisses. If the builder returns null, nothing is shown.
     */
    fun <T> showAgreeAgreementDialog(
        fragmentManager: FragmentManager,
        data: T,
        block: (data: T) -> Unit
    ) {
        genNotPromptingAlertDialogWithSpannableTitle(
            agreeDialogTitle ?: context.getString(R.string.Login_Agreement_Term_148),
            getPrivacySpan(
                agreeBaseText,
                agreeUserText,
                agreePrivateText,
                agreeSpanColor,
                true
            ),
            getString(R.string.Member_Center_Agree_Continue_148),
            getString(R.string.Member_Center_Disagree_Continue_148),
            {
                it?.safeDismiss(true)
                checkBoxView?.isChecked = true
                block.invoke(data)
            }, {
                it?.safeDismiss(true)
            })?.show(fragmentManager)

    }
}
