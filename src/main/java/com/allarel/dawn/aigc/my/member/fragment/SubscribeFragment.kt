/*
 * Shows the member subscription page: it asks MemberViewModel for member info, FAQs, goods and
 * banners, and renders them once all three of member, FAQs and goods have arrived. Three flows are
 * collected for the life of the view: the main response (handleResp), the upgrade popup
 * (handleLatest) and member changes (handleUpdate). The fields memberBean, qaVos, goodsInfoList,
 * curRoleCode and selectIndex are the shared state that updateView, changeView and setBuyViewData
 * read to pick visibility and theme. Goods index 0 is the premium card and index 1 the plus card,
 * and the buy bar purchases goodsInfoList[selectIndex] through PayHelper.
 */
package com.allarel.dawn.aigc.my.member.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseViewBindingFragment
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.autoHeight
import com.allarel.dawn.aigc.base.utils.clearGradientColor
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.base.utils.setGradientColor
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.widget.Banner
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.PayUtils
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.commonbusiness.member.state.LatestPopState
import com.allarel.dawn.aigc.commonbusiness.member.state.MemberNewState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.commonbusiness.pay.bean.BannerInfo
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.MemberSubscribeActivityNewBinding
import com.allarel.dawn.aigc.my.member.databinding.QuestionItemHolderBinding
import com.allarel.dawn.aigc.my.member.dialog.MemberPaySuccessDialog
import com.allarel.dawn.aigc.my.member.dialog.MemberUpNewDialog
import com.allarel.dawn.aigc.my.member.dialog.QuestionAnswerDialog
import com.allarel.dawn.aigc.my.member.widget.MemeberBuyView
import com.allarel.dawn.aigc.pay.SubscribeRemark
import com.google.gson.Gson
import kotlinx.coroutines.launch
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.res.R as ResR

class SubscribeFragment : BaseViewBindingFragment<MemberSubscribeActivityNewBinding>() {

    /**
     * Holds the last non-null member received; updateView only overwrites it with non-null values,
     * so partial updates keep it.
     */
    var memberBean: MemberBean? = null
    var qaVos: List<FqaVo>? = null
    var goodsInfoList: List<GoodInfo>? = null
    var payAnim: String? = null
    /**
     * Index into goodsInfoList of the chosen card: 0 is premium, 1 is plus, matching how
     * updateView fills the two cards.
     */
    var selectIndex = 0
    private val viewModel by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }

    var isNormalUser: Boolean = false
    /**
     * Stays "NormalUser" until a member bean with a non-null roleCode arrives; all role-based
     * styling and buy-bar rules read this value.
     */
    var curRoleCode = "NormalUser" //用户当前的等级
    var payHelper: PayHelper? = null

    /**
     * Lets PayHelper write its own state into the bundle; onViewCreated hands the saved bundle
     * back through onGetInstance.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        payHelper?.onSaveInstance(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buyView.buyRoot?.applyWindowInsets()
        binding.scrollView.applyWindowInsets()
        payAnim = arguments?.getString("anim")
        // Falls back to -1 when the argument is missing or arguments are null; updateView turns
        // any negative index into 1, so the plus card is selected in that case.
        selectIndex = arguments?.getInt("selectIndex", -1) ?: -1

        val isNormalRole = MemberModelManager.isNormalRight()
        // The success dialog is shown only for users without normal rights who arrived with a
        // non-empty "anim" argument. It waits until the fragment is resumed before showing.
        // Removing "anim" afterwards keeps the dialog from showing again when the fragment is
        // recreated from the same arguments.
        if (!isNormalRole && payAnim?.isNotEmpty() == true) {
            lifecycleScope.launch {
                lifecycle.withResumed {
                    MemberPaySuccessDialog.show(payAnim == "plus", false, parentFragmentManager)
                    arguments?.remove("anim")
                }
            }
        }

        // The collectors run on the view lifecycle, so they stop when the view is destroyed and
        // never touch a binding that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.memberRightsInfoNewFlow.collect {
                handleResp(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.latestPopFlow.collect {
                handleLatest(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            MemberModelManager.userMemberUpdateFlow.collect {
                handleUpdate(it)
            }
        }
        // initPay must run first: payHelper is only created there, and with the safe call a
        // restore made before it would be silently skipped.
        initPay()
        payHelper?.onGetInstance(savedInstanceState)
        loadData()

        binding.imgBack.doubleClick {
            activity?.finish()
        }

        // Tapping the card that is already selected returns early, which avoids restyling the
        // whole page again.
        binding.plusItem.doubleClick {
            if (selectIndex == 1) return@doubleClick
            selectIndex = 1
            changeView(true)
        }

        binding.premiumItem.doubleClick {
            if (selectIndex == 0) return@doubleClick
            selectIndex = 0
            changeView(false)
        }

        binding.questionRoot.tvOrderHis.setOnClickListener(::onHistoryClick)
        binding.questionRoot.tvContact.setOnClickListener(::onContactClick)
        // Opens the answer dialog with a fixed FAQ entry (id 1) built from string resources, not
        // from the loaded FAQ list.
        binding.questionRoot.tvCancle.doubleClick {
            parentFragmentManager?.let {
                QuestionAnswerDialog().also { vo ->
                    vo.data = FqaVo(questionTitle = BaseR.string.Frequently_Questions_cancel_renew_text2_android.getString(), id = 1, answer = BaseR.string.Frequently_Questions_cancel_renew.getString())
                }.showSafe(it, "")
            }
        }
        // Keeps the 375dp x 42dp design ratio, the width capped at 500dp.
        binding.splitView.autoHeight(designWidth = 375f.dp.toInt(), designHeight = 42f.dp.toInt(), maxWdith = 500f.dp.toInt())
    }

    /**
     * Connects the buy bar to this fragment and creates the PayHelper whose callback handles the
     * payment result.
     */
    private fun initPay() {
        binding.buyView.fragment = this
        binding.buyView.clickListener = object : MemeberBuyView.IClickListener {
            override fun onBuyClick() {
                // While an old subscription is still valid, buying is blocked and only a toast is
                // shown.
                if (MemberModelManager.isOldSubscribeValid()) {
                    showToast(getString(BaseR.string.AndriodOldSubscribeNotice))
                    return
                }
                // getOrNull means nothing happens when goods have not loaded or the index is out
                // of range.
                goodsInfoList?.getOrNull(selectIndex)?.let { goodInfo ->
                    payHelper?.doGoodRightBuy(goodInfo)
                }
            }
        }

        // The result string is parsed as JSON into SubscribeRemark. With no roleId it logs and
        // returns false. Otherwise the viewModel decides whether the purchase is handled, and only
        // then is the success dialog shown (plus style when the role is plus). The Boolean goes
        // back to PayHelper.
        payHelper = PayHelper(this) { result, _, _ ->
            val remark = Gson().fromJson(result, SubscribeRemark::class.java)
            val roleId = remark.roleId
            if (roleId.isNullOrEmpty()) {
                Logger.e("PayHelper", "onPayResult,remark error")
                return@PayHelper false
            }
            val isHandled = viewModel.checkBuyResult(roleId)
            val isPlusRole = MemberModelManager.isRolePlus(remark.roleId)
            if (isHandled) {
                MemberPaySuccessDialog.show(isPlusRole, false, this@SubscribeFragment)
            }
            isHandled
        }
    }

    /**
     * Only shows the loading state and fires the request. The answer arrives through
     * memberRightsInfoNewFlow into handleResp, which closes the loading state.
     */
    private fun loadData() {
        Logger.d("BaseActivity", "loadData()")
        binding.stateLayout.showLoading()
        viewModel.requestMemberResourceAndGoodsNew()
    }

    /**
     * Merges the arguments into the fields first, so handleUpdate can pass only a member and keep
     * the earlier FAQs and goods. The negative index is normalised before the early returns, so it
     * happens even when nothing is rendered yet.
     */
    private fun updateView(mMemberBean: MemberBean?, mFqaVos: List<FqaVo>? = null, mGoodsInfoList: List<GoodInfo>? = null) {
        mMemberBean?.let {
            memberBean = mMemberBean
        }
        mFqaVos?.let {
            qaVos = mFqaVos
        }
        mGoodsInfoList?.let {
            goodsInfoList = mGoodsInfoList
        }
        memberBean?.roleCode?.let {
            curRoleCode = it
        }
        if (selectIndex < 0) {
            selectIndex = 1
        }

        // Nothing is drawn until the member, the FAQs and at least one good are all present.
        memberBean ?: return
        qaVos ?: return
        if (goodsInfoList.isNullOrEmpty()) return

        // Normal users see the subscribe info image. Subscribers see their avatar, nickname and an
        // expiry date formatted as "yyyy-M-d".
        val isNormalRole = MemberModelManager.isRoleNormalByRoleCode(curRoleCode)
        if (isNormalRole) {
            binding.subscribeInfoView.visibility = View.VISIBLE
            binding.subscribedIconLayout.visibility = View.GONE
            binding.subscribedNameLayout.visibility = View.GONE
        } else {
            binding.subscribeInfoView.visibility = View.GONE
            binding.subscribedIconLayout.visibility = View.VISIBLE
            binding.subscribedNameLayout.visibility = View.VISIBLE
            binding.avatar.load(AccountManager.userInfo?.imgUrl)
            binding.name.text = AccountManager.userInfo?.nickname
            binding.subDesc.text = getString(BaseR.string.Member_Center_Expire, TimeUtil.timeStamp2Date(memberBean?.expireTime ?: "", "yyyy-M-d") ?: "")
        }
        qaVos?.let { list ->
            setQuestionContent(list)
        }
        binding.history.visibility = View.VISIBLE
        // While an old subscription is valid, the history button keeps its text and opens the
        // member rights page forced to the old view. Otherwise it is relabelled and opens the
        // subscription list.
        val forceNew = MemberModelManager.isOldSubscribeValid()
        if (forceNew) {
            binding.history.doubleClick {
                GAIRouter.build("/gai/member/right").putExtra("TAG_MEMBER_FORCE_OLD", true).start()
            }
        } else {
            binding.history.text = getString(BaseR.string.Subscription_Charge_xcoin_2_270)
            binding.history.doubleClick {
                GAIRouter.build("/gai/pay/subscribe_list").start()
            }
        }
        // Goods 0 feeds the premium card and goods 1 the plus card; a list with one item leaves
        // the plus card without data.
        goodsInfoList?.getOrNull(0)?.let {
            binding.premiumItem.updateData(isPlus = false, goodInfo = it)
        }
        goodsInfoList?.getOrNull(1)?.let {
            binding.plusItem.updateData(isPlus = true, goodInfo = it)
        }
        // Reapplies theme, cancel link and buy bar for the current selection after every render.
        changeView(selectIndex == 1)
    }

    /**
     * The upgrade popup is shown once per version. With "new_last_pop_key" storing 3 and a popup
     * of version 4, it shows and stores 4; the next version 4 is skipped. A version of 0 or less
     * never shows. Exceptions are swallowed and errors are ignored.
     */
    private fun handleLatest(state: LatestPopState) {
        Logger.d("BaseActivity", "handleLatest()")
        when (state) {
            is LatestPopState.Success -> {
                val pop = state.popInfo
                if (pop != null) {
                    try {
                        val oldPop = MMkvUtils.mmKv.getInt("new_last_pop_key", 0)
                        val newPop = pop.version
                        Logger.d("BaseActivity", "version = $newPop    oldVersion = $oldPop")
                        if (newPop > 0 && newPop != oldPop) {
                            val dlg = MemberUpNewDialog().apply {
                                popInfo = pop
                            }
                            dlg.showSafe(this, "")
                            MMkvUtils.mmKv.putInt("new_last_pop_key", newPop)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            is LatestPopState.Error -> {
            }
        }
    }

    /**
     * Loading is closed before either branch. On success the page renders, and only then is the
     * latest popup requested, which later arrives in handleLatest. Both error views retry with
     * loadData.
     */
    private fun handleResp(state: MemberNewState) {
        closeLoading()
        when (state) {
            is MemberNewState.Success -> {
                binding.stateLayout.showContent()
                updateView(state.memberBean, state.fqaVos, state.goodsInfoList)
                viewModel.getLatestPopup()
                updateBanner(state.bannerInfo)
            }

            is MemberNewState.Error -> {
                if (state.result.isNetworkError()) {
                    binding.stateLayout.showNetError {
                        loadData()
                    }
                } else {
                    binding.stateLayout.showEmpty(
                        BaseR.string.Main_tab_search_note1.getString(),
                        BaseR.string.Main_tab_search_note2.getString(),
                        false,
                        isShowButton = true,
                        buttonStr = BaseR.string.Main_tab_search_note3.getString()
                    ) {
                        loadData()
                    }
                }
            }
        }
    }

    /**
     * The Boolean is not read. It re-renders only when a member is already shown and the current
     * member's roleId differs. Before the first successful load, memberBean is null and nothing
     * happens.
     */
    private fun handleUpdate(result: Boolean) {
        val mBean = MemberModelManager.getCurMemberBean()
        mBean?.let {
            Logger.d("AAAA", "handleUpdate, state.memberBean=${mBean.roleId},curMemberBean=${memberBean?.roleId}")
            memberBean?.let { old ->
                if (old.roleId != mBean.roleId) {
                    updateView(mMemberBean = mBean)
                }
            }
        }
    }

    /**
     * An empty list leaves the existing rows in place. Otherwise the rows are rebuilt from
     * scratch, one inflated row per FAQ attached to questionParent, and each row opens its own
     * entry in the answer dialog.
     */
    private fun setQuestionContent(fqaVos: List<FqaVo>) {
        if (fqaVos.isNullOrEmpty()) {
            return
        }
        binding.questionRoot.questionParent.removeAllViews()
        for (fqaVo in fqaVos) {
            val questionBinding = QuestionItemHolderBinding.inflate(LayoutInflater.from(binding.questionRoot.questionParent.context), binding.questionRoot.questionParent, true)
            questionBinding.tvQustion.text = fqaVo.questionTitle ?: ""
            questionBinding.root.doubleClick {
                QuestionAnswerDialog().also { vo ->
                    vo.data = fqaVo
                }.showSafe(this, "")
            }
        }
    }

    /**
     * Opens the member feedback web page with fixed arguments and records a click statistic.
     */
    private fun onCancelClick(view: View) {
        AppUtil.jumpWeb("MEMBER_FEEDBACK", "60", "-1")
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_MEMBER, "联系我们")
    }

    /**
     * Same web page and statistic as onCancelClick.
     */
    private fun onContactClick(view: View) {
        AppUtil.jumpWeb("MEMBER_FEEDBACK", "60", "-1")
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_MEMBER, "联系我们")
    }

    /**
     * Opens the subscription list and records the click.
     */
    private fun onHistoryClick(view: View) {
        GAIRouter.build("/gai/pay/subscribe_list").start()
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_MEMBER, "订阅记录")
    }

    /**
     * Same web page and statistic as onContactClick.
     */
    private fun onUnSubscribeClick(view: View) {
        AppUtil.jumpWeb("MEMBER_FEEDBACK", "60", "-1")
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_MEMBER, "联系我们")
    }

    /**
     * The cancel-renew link and expiry text show only when the selected card matches the user's
     * role. For example, a premium user viewing the plus card gets no link. The expiry text is
     * then INVISIBLE, so it still keeps its space. The avatar styling then follows the role, and
     * the page theme follows the selected card.
     */
    private fun changeView(isPlus: Boolean) {
        val showCancel =
            (isPlus && MemberModelManager.isRolePlusByRoleCode(curRoleCode)) || (!isPlus && MemberModelManager.isRolePremiumByRoleCode(curRoleCode))
        binding.questionRoot.tvCancle.visibility = if (showCancel) View.VISIBLE else View.GONE
        binding.questionRoot.tvCancleLine.visibility = if (showCancel) View.VISIBLE else View.GONE
        binding.subDesc.visibility = if (showCancel) View.VISIBLE else View.INVISIBLE

        // A normal-role user matches neither branch, so the avatar decorations keep whatever they
        // had before.
        if (MemberModelManager.isRolePlusByRoleCode(curRoleCode)) {
            binding.apply {
                avatarLeftLine.setImageResource(R.drawable.member_subscribe_avatar_left_plus_line)
                avatarRightLine.setImageResource(R.drawable.member_subscribe_avatar_right_plus_line)
                avatarBg.setBackgroundResource(R.drawable.member_subscribe_plus_light_ring_bg)
                avatarRing.setBackgroundResource(R.drawable.member_subscribe_plus_ring_bg)
                name.setGradientColor(arrayOf("#FAD7A8", "#F7DFBC"))
                subDesc.setTextColor(R.color.member_color_F9D8AB.getColor())
                subDesc.alpha = 0.6f
            }
        } else if (MemberModelManager.isRolePremiumByRoleCode(curRoleCode)) {
            binding.apply {
                avatarLeftLine.setImageResource(R.drawable.member_subscribe_avatar_left_premium_line)
                avatarRightLine.setImageResource(R.drawable.member_subscribe_avatar_right_premium_line)
                avatarBg.setBackgroundResource(R.drawable.member_subscribe_premium_light_ring_bg)
                avatarRing.setBackgroundResource(R.drawable.member_subscribe_premium_ring_bg)
                name.clearGradientColor()
                name.setTextColor(R.color.member_color_DBDCED.getColor())
                subDesc.setTextColor(R.color.member_color_DBDCED.getColor())
                subDesc.alpha = 0.5f
            }
        }
        if (isPlus) {
            binding.apply {
                splitView.setBackgroundResource(R.drawable.member_subscribe_plus_line)
                lightDot.setImageResource(R.drawable.member_subscribe_plus_light_dot)
                imgBack.setImageResource(R.drawable.img_plus_back)
                history.setTextColor(R.color.member_color_F0BD78.getColor())
                zsIcon.setBackgroundResource(R.drawable.member_subscribe_plus_zs)
                light.setBackgroundResource(R.drawable.member_subscribe_top_light_plus)
                infoLayoutBg.setBackgroundResource(R.drawable.member_subscribe_table_plus)
                subscribeInfoView.setImageResource(R.drawable.member_subscribe_icon_plus)

                questionRoot.tvQuestionTitle.setTextColor(ResR.color.color_FAD7A8.getColor())
                questionRoot.questionLine3.setBackgroundColor(ResR.color.color_CBAE88.getColor())
                questionRoot.questionLine4.setBackgroundColor(ResR.color.color_CBAE88.getColor())
            }
        } else {
            binding.apply {
                splitView.setBackgroundResource(R.drawable.member_subscribe_premium_line)
                lightDot.setImageResource(R.drawable.member_subscribe_premium_light_dot)
                imgBack.setImageResource(R.drawable.img_back)
                history.setTextColor(R.color.member_color_DBDCED.getColor())
                zsIcon.setBackgroundResource(R.drawable.member_subscribe_premium_zs)
                light.setBackgroundResource(R.drawable.member_subscribe_top_light_premium)
                infoLayoutBg.setBackgroundResource(R.drawable.member_subscribe_table_premium)
                subscribeInfoView.setImageResource(R.drawable.member_subscribe_icon_premium)

                avatarLeftLine.setImageResource(R.drawable.member_subscribe_avatar_left_premium_line)
                avatarRightLine.setImageResource(R.drawable.member_subscribe_avatar_right_premium_line)

                questionRoot.tvQuestionTitle.setTextColor(ResR.color.color_999999.getColor())
                questionRoot.questionLine4.setBackgroundColor(ResR.color.color_999999.getColor())
                questionRoot.questionLine3.setBackgroundColor(ResR.color.color_999999.getColor())
            }
        }
        // Exactly one card is marked selected; the buy bar then uses the good at selectIndex with
        // the same plus flag.
        binding.plusItem.setSelect(isPlus)
        binding.premiumItem.setSelect(isPlus.not())
        setBuyViewData(goodsInfoList?.getOrNull(selectIndex), isPlus)
    }

    /**
     * A missing good returns before visibility changes. The bar is visible for normal users on
     * either card and for premium users on the plus card only. For premium users it switches to
     * the upgrade style using the current member's scene. Plus users never see it.
     */
    private fun setBuyViewData(goodInfo: GoodInfo?, isSelectPlus: Boolean = false) {
        goodInfo ?: return
        val buyViewVisible = !(MemberModelManager.isRolePlusByRoleCode(curRoleCode)
                || (MemberModelManager.isRolePremiumByRoleCode(curRoleCode) && !isSelectPlus))
        binding.buyView.isVisible = buyViewVisible

        if (buyViewVisible) {
            if (MemberModelManager.isRolePremiumByRoleCode(curRoleCode)) {
                binding.buyView.setUpgradeStyle(MemberModelManager.getCurMemberBean()?.scene)
            }
            // Delayed by 100 ms so the bar has been measured after its style change. The padding
            // then keeps the content from sitting under the bar. The views are held, as the page
            // may be gone by then (a rotation).
            val views = binding
            views.buyView.postDelayed({
                //底部间距使用购买栏实际测量高度
                views.contentLayout.setPadding(0, 0, 0, views.buyView.measuredHeight)
            }, 100)
            // The bar style follows the selected card, and its price text comes from PayUtils for
            // that good.
            val type = if (isSelectPlus) MemeberBuyView.PremiunType.PLUS else MemeberBuyView.PremiunType.NO_PLUS
            binding.buyView.updateStyle(type, null, PayUtils.getGoodPriceTxt(goodInfo))
        } else {
            // With the bar hidden, the bottom padding is reset so the content reaches the bottom
            // edge.
            binding.buyView.isVisible = false
            binding.contentLayout.setPadding(0, 0, 0, 0f.dp)
        }
    }

    /**
     * Hides the banner area for a null or empty list. Otherwise each BannerInfo is mapped to a
     * Banner by its invite code, image, id and target URI.
     */
    private fun updateBanner(bannerInfo: List<BannerInfo>?) {
        if (bannerInfo.isNullOrEmpty()) {
            binding.bannerLayout.isVisible = false
        } else {
            binding.bannerLayout.isVisible = true
            val list = mutableListOf<Banner>()
            list.addAll(bannerInfo.map {
                Banner(it.inviteCode, it.activityImg, it.id, it.transmitUri)
            })
            binding.banner.setData(list)
        }
    }

    companion object {

        /**
         * Always writes all three arguments, so selectIndex defaults to 0 (premium) here. The -1
         * fallback in onViewCreated applies only when the argument is absent. A null payAnim
         * stores no usable animation, so no success dialog is shown.
         */
        fun newInstance(
            type: String? = null,
            payAnim: String? = null,
            selectIndex: Int = 0
        ): SubscribeFragment {
            val args = Bundle()
            args.putString("TAG_MEMBER_HOME_TYPE", type)
            args.putString("anim", payAnim)
            args.putInt("selectIndex", selectIndex)
            val fragment = SubscribeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
