/*
 * Purchase bar for membership: it inflates a layout with price, period, buy button, agreement
 * checkbox and protocol text. A buy tap reaches clickListener only when the checkbox is selected;
 * otherwise a consent dialog selects the checkbox and then forwards the tap. Callers set fragment
 * before any taps, because every dialog here needs its fragment manager. They call setUpgradeStyle
 * to choose tip and button text by scene, and updateStyle to set price, period and the NO_PLUS or
 * PLUS colours. An "Apple" scene replaces the purchase path with a cross-platform notice dialog.
 */
package com.allarel.dawn.aigc.my.member.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.drouter.api.GAIRequest
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.genNotPromptingAlertDialogWithSpannableTitle
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.dialog.QuestionAnswerDialog
import com.allarel.dawn.aigc.share.ReportParam

class MemeberBuyView @JvmOverloads constructor(context: Context?,attrs: AttributeSet? = null): LinearLayout(context,attrs) {

    companion object {
        private const val TAG = "MemeberBuyView"
        /**
         * Element names sent to StatisticsUtil.clickEvent; onBuyClick picks one from
         * currPremiunType.
         */
        private const val PREMIUM_BUY_ELEMENT = "立即开通-普通"
        private const val PREMIUM_PLUS_BUY_ELEMENT = "立即开通-高级"
    }


    /**
     * Exposed root of the inflated layout; it stays null in edit mode because lookups are skipped
     * there.
     */
    var buyRoot: View? = null
    private var tvBuyLayout: View? = null
    private var monthView: TextView? = null
    private var priceView: TextView? = null
    private var tvBuyTip: TextView? = null
    private var tvBuy: TextView? = null
    private var tvBuyShadow: View? = null
    private var vSelect: View? = null
    private var imgChoose: View? = null
    private var reAutoBuyView: TextView? = null
    private var reAutoBuyViewNew: TextView? = null

    /**
     * Receives onBuyClick only after the agreement checkbox is selected, either directly or
     * through the consent dialog's positive button.
     */
    var clickListener: IClickListener? = null

    /**
     * Last type passed to updateStyle; it starts as NO_PLUS, so a buy tap before any updateStyle
     * call reports PREMIUM_BUY_ELEMENT.
     */
    private var currPremiunType: PremiunType = PremiunType.NO_PLUS
    /**
     * 升级场景（Apple、android 等）
     */
    var upgradeScene: String? = ""

    /**
     * 内部跳转Fragment,方便弹框
     */
    var fragment: BaseFragment? = null

    /**
     * Runs during construction, so the layout and its listeners exist before any caller can set
     * fragment or clickListener.
     */
    init {
        init()
    }

    enum class PremiunType {
        NO_PLUS, PLUS
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.member_by_view, this, true)
        try {
            // Inflation happens first so the layout editor can still render the bar; in edit mode
            // the method stops here, leaving every view field null, no click handlers and no
            // protocol text.
            if (isInEditMode) return
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        buyRoot = findViewById(R.id.buyRoot)
        tvBuyTip = findViewById(R.id.member_buy_tip)
        tvBuyLayout = findViewById(R.id.tv_buy_Layout)
        tvBuyShadow = findViewById(R.id.tv_buy_shadow)
        tvBuy = findViewById(R.id.tv_buy)
        priceView = findViewById(R.id.tv_price)
        reAutoBuyView = findViewById(R.id.tv_renewal)
        reAutoBuyViewNew = findViewById(R.id.tv_renewal_en)
        try {
            // A failure to load the custom digit font only leaves the default typeface on the
            // price.
            priceView?.typeface = getDxmDigitBoldFont()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        monthView = findViewById(R.id.tv_month)
        imgChoose = findViewById(R.id.img_choose)
        vSelect = findViewById(R.id.v_select)

        tvBuyLayout?.doubleClick {
            onBuyClick(it)
        }

        vSelect?.doubleClick {
            onChooseClick(it)
        }


        // The checkbox starts unselected, so the first buy tap shows the consent dialog instead of
        // buying.
        imgChoose?.isSelected = false

        // Fires on every layout pass until the button has a nonzero width, then unregisters itself
        // so the price width is computed once.
        tvBuyLayout?.viewTreeObserver
            ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if ((tvBuyLayout?.width ?: 0) > 0) {
                        tvBuyLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        if (tvBuyLayout != null && monthView != null && priceView != null) {
                            // This is the whole bar's width, not the button's; margins whose
                            // params are not MarginLayoutParams count as 0.
                            val measuredWidth = width
                            // Room left for the price, e.g. width 1080, getDp(16f) 48, price left
                            // margin 12, button right margin 36, button 540, month 120, month left
                            // margin 9, getDp(5f) 15 gives 1080-48-12-36-540-120-9-15 = 300.
                            val maxPriceWidth =
                                measuredWidth - getDp(16f) -
                                        ((priceView!!.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) -
                                        ((tvBuyLayout!!.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) -
                                        tvBuyLayout!!.width -
                                        monthView!!.width -
                                        ((monthView!!.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) -
                                        getDp(5f);
                            priceView?.maxWidth = maxPriceWidth
                        }
                    }
                }
            })
        initProtocal()
    }

    /**
     * 协议文案，设置可点击的协议链接
     */
    private fun initProtocal() {
        try {
            val msg: SpannableStringBuilder = SpannableStringBuilder()
            val protocal: String =
                getString(com.allarel.dawn.aigc.base.R.string.Member_Center_Agreement_Opened_145)
            val phrase2Terms: String =
                getString(com.allarel.dawn.aigc.base.R.string.Member_Opened_Agreement)
            // If the phrase is not inside the full text, indexOf gives -1, setSpan throws, and the
            // catch below leaves the protocol text unset.
            val start2Terms: Int = protocal.indexOf(phrase2Terms)
            msg.append(protocal)
            val end2Terms: Int = start2Terms + phrase2Terms.length
            // Tapping the agreement phrase opens the common web page with that phrase as the
            // report type.
            val termsClickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    jumpWeb(phrase2Terms)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = getColor(com.allarel.dawn.aigc.res.R.color.color_66FFFFFF)
                }
            }
            msg.setSpan(
                termsClickSpan, start2Terms, end2Terms,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val phrase2BtnText =
                getString(com.allarel.dawn.aigc.base.R.string.Member_Opened_auto_renewal_Agreement_145)
            // The auto-renewal phrase is searched in the same full text, so both spans index into
            // one string.
            val start2BtnText = protocal.indexOf(phrase2BtnText)
            val end2BtnText = start2BtnText + phrase2BtnText.length
            Logger.d(TAG, "start2Terms=$start2BtnText,end2Terms=$end2BtnText")
            msg.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Logger.d(TAG, "")
                    // Shows the auto-renewal question-answer dialog, which needs fragment to be
                    // set.
                    onPrivate2Click();
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true;
                    ds.color = getColor(com.allarel.dawn.aigc.res.R.color.color_66FFFFFF)
                }
            }, start2BtnText, end2BtnText, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod delivers taps to the ClickableSpans, and the transparent
            // highlight colour removes the press tint on the spans.
            val protocalTxt = findViewById<TextView>(R.id.member_protocal)
            protocalTxt.text = msg
            protocalTxt.highlightColor = getColor(com.allarel.dawn.aigc.res.R.color.transparent)
            protocalTxt.movementMethod = LinkMovementMethod.getInstance()
        } catch (ee: Throwable) {
            ee.printStackTrace()
        }
    }


    /**
     * Routes to the common web page, passing a ReportParam whose first field is the tapped phrase.
     */
    private fun jumpWeb(type: String, targetType: String?=null) {
        (GAIRouter.build("/gai/login/web/common_web").putExtra("requestParam", ReportParam(type,null,null)) as GAIRequest).start()
    }


    fun setUpgradeStyle(scene: String?) {
        // A null or empty scene becomes "android", so it shares the "Apple" text; any other value
        // gets the override notice and the other button label.
        upgradeScene = if (scene.isNullOrEmpty()) {
            "android"
        } else {
            scene
        }
        if (upgradeScene == "Apple" ||
            upgradeScene == "android"
        ) {
            tvBuyTip?.text = getString(
                com.allarel.dawn.aigc.base.R.string.subscription_upgrade_popup_android
            )
            tvBuy?.text = getString(
                com.allarel.dawn.aigc.base.R.string.Subscription_Charge_xcoin_5_270
            )
        } else {
            tvBuyTip?.text = getString(
                com.allarel.dawn.aigc.base.R.string.subscription_override_notice
            )
            tvBuy?.text = getString(
                com.allarel.dawn.aigc.base.R.string.Subscription_Charge_xcoin_3_270
            )
        }
        (if (PublishConfigManager.isNewBenefitOpen()) {
            View.GONE
        } else {
            View.VISIBLE
        }).also { tvBuyTip?.visibility = it }
        tvBuyTip?.let { tip ->
            tip.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    tip.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * 点击开通
     */
    private fun onBuyClick(view: View) {
        Logger.d(TAG, "onBuyClick()")
        // Any scene except exactly "Apple" takes the purchase path, including the initial empty
        // string.
        if (upgradeScene != "Apple") {
            imgChoose?.let { choose ->
                if (choose.isSelected) {
                    clickListener?.onBuyClick()
                } else {
                    //弹框提示一次
                    fragment?.let {
                        try {
                            val msg: SpannableStringBuilder = SpannableStringBuilder()
                            // The dialog body uses a different text than the bar's protocol line,
                            // but the same agreement phrase is made clickable.
                            val protocal = getString(com.allarel.dawn.aigc.base.R.string.Member_Center_Agree_Opened_145)
                            val phrase2Terms: String = getString(com.allarel.dawn.aigc.base.R.string.Member_Opened_Agreement)
                            val start2Terms: Int = protocal.indexOf(phrase2Terms)
                            msg.append(protocal)
                            val end2Terms: Int = start2Terms + phrase2Terms.length
                            val termsClickSpan = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    jumpWeb(phrase2Terms)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = true
                                    ds.color = getColor(com.allarel.dawn.aigc.res.R.color.color_66FFFFFF)
                                }
                            }
                            msg.setSpan(
                                termsClickSpan,
                                start2Terms,
                                end2Terms,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // Agreeing selects the checkbox before forwarding the tap, so later
                            // taps skip this dialog; disagreeing only dismisses it.
                            val dialog =
                                genNotPromptingAlertDialogWithSpannableTitle(
                                    title = getString(com.allarel.dawn.aigc.base.R.string.Member_Opened_Agreement),
                                    desc = msg,
                                    positive = getString(com.allarel.dawn.aigc.base.R.string.Member_Center_Agree_Continue),
                                    negative = getString(com.allarel.dawn.aigc.base.R.string.Member_Center_Disagree_Continue),
                                    onPositiveClick = {
                                        imgChoose?.isSelected = true
                                        it?.safeDismiss(true)
                                        clickListener?.onBuyClick()
                                    },
                                    onNegativeClick = {
                                        it?.safeDismiss(true)
                                    }
                                )
                            // Shown on the parent fragment manager; a throw anywhere in building
                            // the dialog is caught and nothing appears.
                            dialog?.show(it.parentFragmentManager)
                        } catch (ee: Throwable) {
                            ee.printStackTrace()
                        }
                    }

                }
            }

            // The click is reported on every non-Apple tap, whether it bought, opened the dialog
            // or did nothing.
            if (PremiunType.PLUS == currPremiunType) {
                StatisticsUtil.clickEvent(fragment, PREMIUM_PLUS_BUY_ELEMENT)
            } else {
                StatisticsUtil.clickEvent(fragment, PREMIUM_BUY_ELEMENT)
            }
        } else {
            // For "Apple" only the notice is shown: no listener call and no statistics event.
            fragment?.let { fragment ->
                val message = getString(com.allarel.dawn.aigc.base.R.string.crossplatform_upgrade_notice)
                val okBtnText =
                    getString(com.allarel.dawn.aigc.base.R.string.crossplatform_upgrade_notice_button)
                DialogUtil.showConfirmDialog(
                    fragment.parentFragmentManager, message, okBtnText
                )
            }
        }

    }

    /**
     * 选择按钮
     */
    private fun onChooseClick(view: View) {
        Logger.d(TAG, "onChooseClick()")
        // Plain toggle of the checkbox state that onBuyClick reads.
        if (imgChoose?.isSelected == true) {
            imgChoose?.isSelected = false
        } else {
            imgChoose?.isSelected = true
        }
    }

    /**
     * 自动续费协议弹框
     */
    private fun onPrivate2Click() {

        // Without fragment the tap on the auto-renewal phrase is ignored.
        fragment?.let {
            val dialog = QuestionAnswerDialog()
            // FqaVo takes the dialog's body text, the value 1 and the agreement title from string
            // resources.
            dialog.data = FqaVo(
                    getString(com.allarel.dawn.aigc.base.R.string.Member_Opened_auto_renewal_Agreement_copy_Android), 1,
                    getString(com.allarel.dawn.aigc.base.R.string.Member_Opened_auto_renewal_Agreement)
                )
            // Uses the child fragment manager, unlike the consent dialog, which uses the parent
            // manager.
            dialog.showSafe(it.childFragmentManager,"")
        }
    }

    /**
     * 设置价格以及月份
     */
    fun updateStyle(type: PremiunType, period: String?=null, priceTxt:String?=null) {
        // A null priceTxt clears the price, but a null period keeps the current month text.
        priceView?.text = priceTxt
        period?.let { monthView?.text = it }
        updateStyle(type)
    }

    /**
     * Stores the type for statistics, then sets price, month, button, shadow and both renewal
     * labels to the matching colour set; calling it again fully switches every one of those
     * styles.
     */
    fun updateStyle(type: PremiunType) {
        currPremiunType = type
        when (type) {
            PremiunType.NO_PLUS -> {
                priceView?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.white))
                monthView?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_99FFFFFF))
                tvBuyLayout?.setBackgroundResource(R.drawable.buy_btn_bg_normal)
                tvBuyShadow?.setBackgroundResource(R.drawable.buy_btn_shadow_normal)
                reAutoBuyView?.setBackgroundResource(R.drawable.bg_auto_buy_btn_normal)
                reAutoBuyView?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_80_FFFFFF))
                reAutoBuyViewNew?.setBackgroundResource(R.drawable.bg_auto_review_en)
                reAutoBuyViewNew?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_80_FFFFFF))
            }

            PremiunType.PLUS -> {
                priceView?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_F2DDC1))
                monthView?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_CCF2DDC1))
                tvBuyLayout?.setBackgroundResource(R.drawable.buy_btn_bg_plus)
                tvBuyShadow?.setBackgroundResource(R.drawable.buy_btn_shadow_plus)
                reAutoBuyView?.setBackgroundResource(R.drawable.bg_auto_buy_btn_plus)
                reAutoBuyView?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_80_F2DDC1))
                reAutoBuyViewNew?.setBackgroundResource(R.drawable.bg_auto_review_en_plus)
                reAutoBuyViewNew?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_80_F2DDC1))
            }
        }
    }

    /**
     * Implemented by the host to start the actual purchase after the agreement has been accepted.
     */
    interface IClickListener {
        fun onBuyClick()
    }
}
