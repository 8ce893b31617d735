/*
 * Acts as the app-wide entry point for membership rights, account balances and purchase pages,
 * reading all of its state from the pooled MemberViewModel. On first access it registers itself as
 * an account listener and registers a local broadcast receiver. A login success or the
 * member-timeout broadcast calls updateUserResource, which refreshes resources and amounts only
 * while logged in. Right and role queries search currMemberBean's resource list or role code, and
 * the amount getters turn account strings into whole numbers. Every purchase entry point ends in
 * startHalfBuy, which routes to the half-screen member page with a MemberPageStartParam.
 */
package com.allarel.dawn.aigc.commonbusiness.member

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.icu.util.Calendar
import android.icu.util.TimeZone
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.dialog.dialogImgTop
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.toDoubleOrDefault
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.pay.OrderDetail
import com.allarel.dawn.aigc.serviceapi.third.i.IPayCallback
import kotlinx.coroutines.flow.MutableSharedFlow

object MemberModelManager : AccountManager.AccountManagerListener, IPayCallback {
    private const val TAG = "MemberModelManager"

    /**
     * Time of the previous checkSkipDay run. Comparing it with SKIP_DAY_TIME tells whether the
     * boundary was crossed between two checks; Calendar comparisons use instants, so the different
     * time zones do not matter.
     */
    private var lastDayCheckTime = Calendar.getInstance()
    /**
     * Next day's 00:00:30 in GMT+9, computed once when the object loads; checkSkipDay moves it
     * forward by whole days until it is past the current time each time it fires.
     */
    private val SKIP_DAY_TIME: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+9")).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 30)
        // Only hour, minute and second are set, so the boundary keeps the millisecond of the
        // moment the object loaded.
        add(Calendar.DATE, 1)
    }

    // 会员状态更新消息流
    val userMemberUpdateFlow = MutableSharedFlow<Boolean>()

    /**
     * Runs once, the first time the object is touched, so the listener and receiver exist only
     * after some member of this object has been used.
     */
    init {
        AccountManager.addAccountManagerListener(this)
        val intentFilter = IntentFilter("intent.member.over.time")
        LocalBroadcastManager.getInstance(AppUtil.getContext()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The action is checked again even though the filter already matches only this
                // action.
                if (intent != null && "intent.member.over.time" == intent.action) {
                    Logger.d(TAG, "onReceive() INTENT_MEMBER_OVERTIME_ACTION")
                    updateUserResource()
                }
            }
        }, intentFilter)
    }

    /**
     * Created on first use; every query below goes through this property, so the first query pulls
     * the view model from the pool.
     */
    val viewModel: MemberViewModel by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }

    fun checkSkipDay() {
        AppUtil.executorBackground {
            // Refreshes only when this crossing falls between two checks. With the last check at
            // 23:59 GMT+9 on day D, the boundary at D+1 00:00:30 and the current time 00:05, it
            // refreshes; a second check at 00:06 sees a last check already past the old boundary.
            if (lastDayCheckTime.before(SKIP_DAY_TIME) && Calendar.getInstance().after(SKIP_DAY_TIME)) {
                Logger.d(TAG, "checkSkipDay skip")
                updateUserResource()
                // Moves the boundary by whole days until it lies after now. With the boundary at
                // D+1 00:00:30 and the current time D+4 09:00, four additions give D+5 00:00:30.
                while (!SKIP_DAY_TIME.after(Calendar.getInstance())) SKIP_DAY_TIME.add(Calendar.DATE, 1)
            }
            // Updated after every run, whether or not a refresh happened. Both fields are written
            // on the background executor.
            lastDayCheckTime = Calendar.getInstance()
        }
    }

    /**
     * Gives null for an empty code, for a missing member bean, or when no resource carries this
     * code; otherwise it gives the first match.
     */
    fun getMemberRight(memberRightType: String): Resource? {
        if (memberRightType.isEmpty()) return null
        if (viewModel.currMemberBean == null) return null
        return viewModel.currMemberBean?.resourceList?.firstOrNull { it.resourceCode == memberRightType }
    }

    /**
     * 获取权益次数
     */
    fun getRemaining(rightType: String, default: Int = -1): Int {
        // A missing right yields the caller's default, which is -1 unless one is passed, the same
        // value as an unlimited right.
        val right = getMemberRight(rightType) ?: return default
        // constraintNum 0 means no access and -1 means unlimited; any other value returns the
        // counted remaining, e.g. constraintNum 5 with remaining 2 gives 2.
        return when (right.constraintNum) {
            0 -> 0
            -1 -> -1
            else -> right.remaining
        }
    }

    /**
     * 获取权益支持类型
     *  0 不支持
     * -1 完全支持，不限时限次
     *  1 支持，有次数
     */
    fun getRightSupportType(memberRightType: String): Int {
        val right = getMemberRight(memberRightType) ?: return 0
        return getRightSupportTypeByNum(right.constraintNum, right.remaining)
    }

    /**
     * Worked cases: (0, 9) gives 0, (-1, 0) gives -1, (5, 3) gives 1 and (5, 0) gives 0. A counted
     * right counts as supported only while remaining is positive.
     */
    fun getRightSupportTypeByNum(constraintNum: Int, remaining: Int): Int {
        return if (constraintNum == 0) {
            0
        } else if (constraintNum == -1) {
            -1
        } else if (remaining > 0) {
            1
        } else {
            0
        }
    }

    /**
     * 权益支持并且在空时提供默认值
     * @param rightType 权益
     * @param supportNull 个人或用户信息返回时权益数据为空情况是否支持
     */
    fun rightSupportCaseNull(rightType: String, supportNull: Boolean = true): Boolean {
        if (rightType.isEmpty()) {
            return false
        }
        // Unlike getRightSupportType, a bean that is not loaded yet gives the caller's choice
        // instead of false. A loaded bean without this code still gives false.
        if (viewModel.currMemberBean == null) {
            return supportNull
        }
        val memberRight = viewModel.currMemberBean?.resourceList?.firstOrNull { it.resourceCode == rightType }
            ?: return false
        val type = getRightSupportTypeByNum(memberRight.constraintNum, memberRight.remaining)
        return type != 0
    }

    fun hasMemberRight(memberRightType: String): Boolean {
        if (memberRightType.isEmpty()) return false
        // True only when the matching resource has a non-empty resourceInfoVos list; constraintNum
        // and remaining are not checked.
        return viewModel.currMemberBean?.resourceList?.firstOrNull { it.resourceCode == memberRightType }?.resourceInfoVos.isNullOrEmpty() == false
    }

    fun getAmount(): AccountAmountDetail? {
        return viewModel.accountAmount
    }

    suspend fun updateAmountAwait() {
        // Waits on the result of getAccountAmount through await, whereas updateAmount starts the
        // same call without waiting.
        viewModel.getAccountAmount().await()
    }

    /**
     * 获取余额
     */
    fun getBalanceAmount(): Int {
        // A missing account or balance falls back to 0.0, and toInt truncates, so a balance of
        // 12.9 gives 12.
        val balanceAmount = viewModel.accountAmount?.account?.balance.toDoubleOrDefault(0.0).toInt()
        Logger.d(TAG, "getBalanceAmount amount=$balanceAmount  account=${viewModel.accountAmount}")
        return balanceAmount
    }

    fun getFrozenAmount(): Int {
        // Parsed and truncated the same way as the balance.
        val frozenAmount = viewModel.accountAmount?.account?.frozenAmount.toDoubleOrDefault(0.0).toInt()
        Logger.d(TAG, "getFrozenAmount amount=$frozenAmount  account=${viewModel.accountAmount}")
        return frozenAmount
    }

    fun getPermanentAmount(): Int {
        // Read from permanentBalance directly on the amount detail, not from its account.
        val permanentAmount = viewModel.accountAmount?.permanentBalance.toDoubleOrDefault(0.0).toInt()
        Logger.d(TAG, "getPermanentAmount amount=$permanentAmount  account=${viewModel.accountAmount}")
        return permanentAmount
    }

    override fun onExitLogin() {
    }

    override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
        updateUserResource()
    }

    override fun onLoginFailed() {
    }

    override fun onPaySuccess(order: OrderDetail) {
        Logger.d(TAG, "onPaySuccess,order =$order")
    }

    fun updateAmount() {
        viewModel.getAccountAmount()
    }

    /**
     * When logged out nothing is requested, so the cached bean and amount stay as they are.
     */
    fun updateUserResource() {
        if (AccountManager.isLogined()) {
            viewModel.updateCurUserResource()
            updateAmount()
        }
    }

    fun resetPayHost() {
        viewModel.resetPayHost()
    }

    suspend fun notifyMemberUpdate() {
        // Emits true when the user is a normal user. With no subscriber this flow keeps no value,
        // so the emission is lost.
        userMemberUpdateFlow.emit(isNormalRight())
    }

    fun isNormalRight(): Boolean {
        return getMemberRightType() == "NormalUser"
    }

    fun isPremiumRight(): Boolean {
        return getMemberRightType() == "Premium"
    }

    fun isPlusRight(): Boolean {
        return getMemberRightType() == "PremiumPlus"
    }

    fun getCurMemberBean(): MemberBean? {
        return viewModel.currMemberBean
    }

    /**
     * Goods are matched by numeric role ids ("1", "2", "3"), while the member bean is matched by
     * role codes such as "Premium".
     */
    fun isGoodsPlus(goodInfo: GoodInfo?): Boolean {
        val targetRoleId = goodInfo?.roleId
        return isRolePlus(targetRoleId)
    }

    fun isGoodsPremium(goodInfo: GoodInfo?): Boolean {
        val targetRoleId = goodInfo?.roleId
        return isRolePremium(targetRoleId)
    }

    fun isRolePremiumByRoleCode(roleCode: String?): Boolean {
        return "Premium" == roleCode
    }

    fun isRolePlusByRoleCode(roleCode: String?): Boolean {
        return "PremiumPlus" == roleCode
    }

    fun isRoleNormalByRoleCode(roleCode: String?): Boolean {
        return "NormalUser" == roleCode
    }

    fun isRolePremium(roleId: String?,): Boolean {
        return "2" == roleId
    }

    fun isRolePlus(roleId: String?): Boolean {
        return "3" == roleId
    }

    fun isRoleNormal(roleId: String?): Boolean {
        return "1" == roleId
    }

    /**
     * A bean that is not loaded, or any role code other than the two paid codes, counts as
     * NormalUser.
     */
    fun getMemberRightType(): String {
        if (viewModel.currMemberBean == null) {
            return "NormalUser"
        }
        if (viewModel.currMemberBean?.roleCode == "Premium") {
            return "Premium"
        }
        if (viewModel.currMemberBean?.roleCode == "PremiumPlus") {
            return "PremiumPlus"
        }
        return "NormalUser"
    }

    /*
    老的订阅是否有效
     */
    fun isOldSubscribeValid(): Boolean {
        // Requires xcoinMember to be explicitly false; a missing bean or a null flag gives false.
        val isPurchaseSubscribe = viewModel.currMemberBean?.xcoinMember == false
        return isPurchaseSubscribe && !isNormalRight()
    }

    /*
   老的资源包是否有效
    */
    fun isOldPackageValid(): Boolean {
        return viewModel.currMemberBean?.hasResourceBag == true
    }


    /**
     * 无权益或者次数不足时 的会员购买弹窗
     */
    fun showMemberInsufficientDialog(
        fragmentManager: FragmentManager?,
        @DrawableRes imgResId: Int? = R.drawable.gai_base_dialog_img_sign,
        title: CharSequence? = null,
        desc: CharSequence? = null,
        positive: String? = null,
        underLineTxt: CharSequence? = null,
        isCanceledOnTouchOutside: Boolean = true,
        onPositiveClick: ((dialog: MDialog) -> Unit)? = null
    ) {
        Logger.d(TAG, "isNewOpen=${PublishConfigManager.isNewBenefitOpen}")
        // When the flag is on, the caller's title, desc and positive are ignored and fixed strings
        // are shown; underLineTxt falls back to a string resource. Otherwise all of them are
        // passed as given, possibly null.
        if (PublishConfigManager.isNewBenefitOpen) {
            // Both branches dismiss the dialog before running the caller's positive callback, and
            // the negative button only dismisses.
            showSafe(
                dialogImgTop(
                    imgResId,
                    getString(R.string.Subscription_Charge_xcoin_47_270),
                    getString(R.string.Subscription_Charge_xcoin_48_270),
                    getString(R.string.Subscription_Charge_xcoin_49_270),
                    underLineTxt = underLineTxt
                        ?: getString(R.string.TTS_role_voice_apply_end_tips_button_210),
                    isCanceledOnTouchOutside = isCanceledOnTouchOutside,
                    onPositiveClick = {
                        it.safeDismiss(true)
                        onPositiveClick?.invoke(it)
                    },
                    onNegativeClick = {
                        it.safeDismiss(true)
                    }
                ), fragmentManager, null
            )
        } else {
            showSafe(
                dialogImgTop(
                    imgResId,
                    title,
                    desc,
                    positive,
                    underLineTxt = underLineTxt,
                    isCanceledOnTouchOutside = isCanceledOnTouchOutside,
                    onPositiveClick = {
                        it.safeDismiss(true)
                        onPositiveClick?.invoke(it)
                    },
                    onNegativeClick = {
                        it.safeDismiss(true)
                    }
                ), fragmentManager, null
            )

        }

    }

    /**
     * 表单购买， 只购买计次功能
     * @param featureType 功能类型
     */
    fun startFeatureBuy(
        featureType: String,
        from: String? = "",
        packageSuccessParam: String? = null,
        pageReason: String? = null
    ) {
        // Passes a null memberType, so the page parameter always gets false for the flag set only
        // when both types are present.
        startHalfBuy(null, featureType, from, packageSuccessParam = packageSuccessParam, pageReason = pageReason)
    }

    /**
     * 表单购买， 只购买会员
     * @param memberType 购买类型
     */
    fun startMemberBuy(memberType: String? = null, from: String? = "", showPlusGood: Boolean = false, pageReason: String? = null) {
        startHalfBuy(memberType, null, from, showPlusGood = showPlusGood, pageReason = pageReason)
    }

    /**
     * 会员权益不足-表单购买自动校验，
     * @param memberType memberType 权益码-会员服务类权益，表单购买
     * @param featureType featureType 套餐计次类型，为 default 时按 memberType 确定
     */
    fun startHalfBuyAuto(
        memberType: String? = null,
        featureType: String? = null,
        from: String? = "",
        defaultShowMember: Boolean = true,
        showPlusGood: Boolean = false,
        packageSuccessParam: String? = null,
        pageReason: String? = null
    ) {
        // Opens nothing when neither type is given.
        if ((memberType.isNullOrEmpty() && featureType.isNullOrEmpty())) {
            return
        }
        var finalFeatureType = featureType
        // Mapping happens only for the literal "default" with a memberType. For example
        // "deep.think" becomes "6", and an unlisted memberType leaves "default" unchanged.
        if (featureType == "default" && memberType != null) {
            finalFeatureType = when (memberType) {
                "generated.image.all" -> {
                    "4"
                }

                "outfit.change" -> {
                    "7"
                }

                "return.image" -> {
                    "4"
                }

                "assist.dialogue" -> {
                    "3"
                }

                "dialogue.msg.recall" -> {
                    "5"
                }

                "free.dialogue" -> {
                    "10"
                }

                "story.dialogue" -> {
                    "1"
                }

                "deep.think" -> {
                    "6"
                }
                else -> {
                    featureType
                }
            }
        }
        var finalMemberType = memberType
        // This right is sold only as a counted feature, so its member type is dropped before
        // routing.
        if (finalMemberType == "dialogue.msg.recall") {
            finalMemberType = null
        }
        // By getMemberRightType this branch means a PremiumPlus user, who gets no memberType and
        // so sees feature offers only.
        if (!isNormalRight() && !isPremiumRight()) {
            startHalfBuy(null, finalFeatureType, from, defaultShowMember, showPlusGood, packageSuccessParam, pageReason)
        } else {
            startHalfBuy(finalMemberType, finalFeatureType, from, defaultShowMember, showPlusGood, packageSuccessParam, pageReason)
        }
    }

    /**
     * 表单购买
     * @param memberType 购买类型
     */
    fun startHalfBuy(
        memberType: String? = null,
        featureType: String? = null,
        from: String? = "",
        defaultShowMember: Boolean = true,
        showPlusGood: Boolean = false,
        packageSuccessParam: String? = null,
        pageReason: String? = null
    ) {
        // The fourth argument is true only when both memberType and featureType are non-empty. For
        // example memberType "Premium" with featureType "4" gives true, and a null featureType
        // gives false.
        val memberParam = if (memberType.isNullOrEmpty() || featureType.isNullOrEmpty()) {
            MemberPageStartParam(memberType, featureType, from, false, defaultShowMember, showPlusGood, packageSuccessParam, pageReason)
        } else {
            MemberPageStartParam(memberType, featureType, from, true, defaultShowMember, showPlusGood, packageSuccessParam, pageReason)
        }
        // Opens the half-screen member activity, passing the parameter under the extra key
        // "KEY_HALF_BUY_PAGE_PARAM".
        GAIRouter.build("/gai/member/MemberHalfActivity")
            .putExtra("KEY_HALF_BUY_PAGE_PARAM", memberParam)
            .start()
    }
}
