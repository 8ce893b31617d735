/*
 * Shows a snapping horizontal list of membership goods, tracks the selected good in curGoods, and
 * drives the buy button and payment from that selection. onCreate binds the layouts, wires the
 * list and click handlers in init, then creates a PayHelper whose callback checks the purchase and
 * opens the rights page. Goods arrive as a LOAD_DATA_SUCCESS message. handleDataSuccess fills the
 * adapter, picks position 0 or 1 and posts GOOD_SWITCH_SWITCH. When a scroll settles on a
 * different good, curGoods, the buy view, statistics and the activity background are updated.
 * Saved and restored state is forwarded to PayHelper.
 */
package com.allarel.dawn.aigc.my.member.module.home

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.PayUtils
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.state.MemberState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.activity.MemberActivity
import com.allarel.dawn.aigc.my.member.adapter.ItemClickListener
import com.allarel.dawn.aigc.my.member.adapter.RightGoodsDecoration
import com.allarel.dawn.aigc.my.member.adapter.RightsGoodsAdapter
import com.allarel.dawn.aigc.my.member.databinding.CommonQuestionsBinding
import com.allarel.dawn.aigc.my.member.databinding.MemberHomeFragmentBinding
import com.allarel.dawn.aigc.my.member.databinding.MemberLayoutBinding
import com.allarel.dawn.aigc.my.member.widget.MemeberBuyView
import com.allarel.dawn.aigc.pay.SubscribeRemark
import com.google.gson.Gson

class MemberGoodsModule : BaseHomeModule() {

    /**
     * One adapter instance is shared: init attaches it to the list and handleDataSuccess fills it.
     */
    private val goodsAdapter: RightsGoodsAdapter by lazy { RightsGoodsAdapter() }

    /**
     * The three bindings are assigned in onCreate; init, handleDataSuccess and setBuyViewData read
     * them, so none of these may run before onCreate.
     */
    lateinit var memberBinding: MemberLayoutBinding
    private lateinit var questionBinding: CommonQuestionsBinding
    private lateinit var binding: MemberHomeFragmentBinding

    /**
     * Last loaded goods list; the scroll listener maps the snapped position into it, so lookups
     * yield null until the first successful load.
     */
    var goodsInfoList: List<GoodInfo>? = null
    /**
     * The good the buy button purchases; onBuyClick does nothing while this is null.
     */
    var curGoods: GoodInfo? = null

    val memberViewModel: MemberViewModel by lazy {
        ViewModelPool.getViewModel(
            MemberViewModel::class.java
        )
    }

    /**
     * Null until onCreate, so save and restore calls made earlier are skipped by the safe calls.
     */
    var payHelper: PayHelper? = null

    override fun getKey(): Class<IMemeberGoods> {
        return IMemeberGoods::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)

        binding = MemberHomeFragmentBinding.bind(parent)
        memberBinding = MemberLayoutBinding.bind(
            binding.root.findViewById(R.id.member_layout)
        )
        questionBinding = CommonQuestionsBinding.bind(
            binding.root.findViewById(R.id.question_root)
        )

        init()

        // The callback parses content as a SubscribeRemark JSON and returns the buy check result
        // to PayHelper; on true it opens the rights page and finishes the host activity.
        payHelper = PayHelper(fragment) { content, detail, isSuccess ->
            val remark = Gson().fromJson(content, SubscribeRemark::class.java)

            val roleId = remark.roleId
            // A remark without roleId is reported as a failed payment without asking the view
            // model.
            if (roleId.isNullOrEmpty()) {
                Logger.e("PayHelper", "onPayResult,remark error")
                return@PayHelper false
            }

            val result = memberViewModel.checkBuyResult(roleId)
            // Plus roles get the "plus" animation on the rights page, others get "normal".
            val isPlus = MemberModelManager.isRolePlus(remark.roleId)

            if (result) {
                GAIRouter.build("/gai/member/right")
                    .putExtra("anim", if (isPlus) "plus" else "normal").start()
                fragment?.activity?.finish()
            }
            return@PayHelper result
        }
    }

    override fun onGetInstance(outBundle: Bundle?) {
        super.onGetInstance(outBundle)
        payHelper?.onGetInstance(outBundle)
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)

        // Other message codes are ignored here; for this code obj must hold a MemberState.
        if (message.what == MemberEventConstant.LOAD_DATA_SUCCESS) {
            val content = message.obj as MemberState
            handleDataSuccess(content)
        }
    }

    override fun onSaveInstance(outBundle: Bundle) {
        super.onSaveInstance(outBundle)
        payHelper?.onSaveInstance(outBundle)
    }

    private fun handleDataSuccess(content: MemberState) {
        Logger.d(TAG, "handleDataSuccess()")
        // Non-Success states change nothing, including goodsInfoList.
        if (content is MemberState.Success) {
            val list = content.goodsInfoList
            if (!list.isNullOrEmpty()) {
                goodsAdapter.setData(list)
                val module = getRootModule(this)
                // Only selectIndex 0 keeps the first good; any other value, e.g. 2, still selects
                // position 1.
                val index = if (module is HomeManagerModule) module.selectIndex else 0
                if (index != 0) {
                    // The scroll is posted so it runs after the list has laid out the new data.
                    memberBinding.rightListView.post {
                        memberBinding.rightListView.scrollToPosition(1)
                    }
                    // With a one-item list this yields null, so the buy view is not updated,
                    // though the switch message with arg1 1 is still posted.
                    curGoods = list.getOrNull(1)
                    post(Message.obtain().apply {
                        this.what = MemberEventConstant.GOOD_SWITCH_SWITCH
                        this.arg1 = 1
                    })
                } else {
                    curGoods = list.getOrNull(0)
                }
                // Called without isPremiumPlus, so the default false style is applied here.
                curGoods?.run {
                    setBuyViewData(this)
                }
            }
            // Stored even when the list is null or empty, replacing any earlier list.
            goodsInfoList = content.goodsInfoList
        }
    }

    private fun init() {
        // The snap helper makes each scroll settle on a single item, which findSnapView reports
        // below.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(memberBinding.rightListView)
        memberBinding.rightListView.adapter = goodsAdapter
        memberBinding.rightListView.addItemDecoration(RightGoodsDecoration())

        memberBinding.rightListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Selection is evaluated only once scrolling has stopped, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(memberBinding.rightListView.layoutManager)
                    // -1 means no item is snapped; getOrNull(-1) then gives a null info.
                    val pos = if (snapView == null) {
                        -1
                    } else {
                        memberBinding.rightListView.getChildAdapterPosition(snapView)
                    }
                    // Position 1 is treated as the premium plus tier, every other position as
                    // normal.
                    val isPremiumPlus = pos == 1
                    val info = goodsInfoList?.getOrNull(pos)
                    // Comparing roleId makes settling back on the same good a no-op. Example:
                    // curGoods at position 0, scroll ends on position 1 with another roleId, so
                    // curGoods, buy view, statistics, message and background all switch to 1.
                    if (curGoods?.roleId != info?.roleId) {
                        curGoods = info

                        curGoods?.run {
                            setBuyViewData(this, isPremiumPlus)
                        }

                        StatisticsUtil.clickEvent(
                            PageIds.PAGE_ID_MEMBER,
                            if (isPremiumPlus) "会员权益-高级" else "会员权益-普通"
                        )
                        Logger.d(
                            TAG,
                            "onScrollStateChanged position=$pos"
                        )
                        post(Message.obtain().apply {
                            this.what = MemberEventConstant.GOOD_SWITCH_SWITCH
                            this.arg1 = pos
                        })

                        setImgBack(pos)
                    }
                }
            }
        })
        // A tapped item is smooth-scrolled into place; the scroll listener above then performs the
        // selection when scrolling goes idle.
        goodsAdapter.itemClickListener = object : ItemClickListener {
            override fun onClick(pos: Int, info: GoodInfo) {
                kotlin.runCatching {
                    memberBinding.rightListView.smoothScrollToPosition(pos)
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }

        questionBinding.tvOrderHis.setOnClickListener(::onHistoryClick)
        questionBinding.tvContact.setOnClickListener(::onUnSubscribeClick)
        memberBinding.buyView.clickListener = object : MemeberBuyView.IClickListener {
            override fun onBuyClick() {
                this@MemberGoodsModule.onBuyClick()
            }

        }
        // On a COMPARE page the buy view and auto-buy text are hidden; if the root is not a
        // HomeManagerModule their visibility is left as inflated.
        val rootModule = getRootModule(this)
        if (rootModule is HomeManagerModule) {
            memberBinding.buyView.visibility = if (rootModule.memberPageType == "COMPARE") {
                View.GONE
            } else {
                View.VISIBLE
            }
            questionBinding.autoBuyDesc.visibility =  if (rootModule.memberPageType == "COMPARE") {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        memberBinding.buyView.fragment = fragment
        // While the buy view shows, the questions section gets 130dp of bottom padding.
        if (memberBinding.buyView.visibility == View.VISIBLE) {
            questionBinding.root.setPadding(0, 0, 0, getDp(130f))
        }
    }

    /**
     * Same COMPARE test as in init, repeated for setBuyViewData.
     */
    private fun isComparePage(): Boolean {
        val rootModule = getRootModule(this)
        if (rootModule is HomeManagerModule) {
            return rootModule.memberPageType == "COMPARE"
        }
        return false
    }

    /**
     * Starts payment for curGoods; the outcome comes back through the PayHelper callback set in
     * onCreate.
     */
    private fun onBuyClick() {
        curGoods?.run {
            payHelper?.doGoodRightBuy(this)
        }
    }

    private fun onHistoryClick(view: View) {
        Logger.d(TAG, "onHistoryClick()")
        GAIRouter.build("/gai/pay/subscribe_list").start()
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_MEMBER, "订阅记录")
    }

    private fun onUnSubscribeClick(view: View) {
        Logger.d(TAG, "onUnSubscribeClick()")
        // Opens the feedback web page with these fixed arguments.
        AppUtil.jumpWeb(
            "MEMBER_FEEDBACK", "60", "-1"
        )
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_MEMBER, CONTACT_ELEMENT)
    }

    /**
     * The new-benefit flag hides the buy view and removes the padding. A COMPARE page with a
     * premium right shows the upgrade style only for the plus good and hides it otherwise. Every
     * path then sets the tier style and price text.
     */
    internal fun setBuyViewData(goodInfo: GoodInfo, isPremiumPlus: Boolean = false) {
        if (PublishConfigManager.isNewBenefitOpen) {
            binding.memberLayout.buyView.visibility = View.GONE
            questionBinding.root.setPadding(0, 0, 0,
                getDp(0f)
            )
        } else if (isComparePage()){
            val memberInfo = MemberModelManager
            if (memberInfo.isPremiumRight()) {
                if (isPremiumPlus) {
                    binding.memberLayout.buyView.visibility = View.VISIBLE
                    binding.memberLayout.buyView.setUpgradeStyle(memberInfo.getCurMemberBean()?.scene)
                    // Delayed 100 ms so the just-shown buy view has been measured before its
                    // height is used as padding.
                    binding.memberLayout.buyView.postDelayed({
                        questionBinding.root.setPadding(
                            0,
                            0,
                            0,
                            binding.memberLayout.buyView.measuredHeight
                        )
                    }, 100)
                } else {
                    binding.memberLayout.buyView.visibility = View.GONE
                    questionBinding.root.setPadding(
                        0,
                        0,
                        0,
                        getDp(0f)
                    )
                }
            }
        }
        Logger.d(TAG, "setBuyViewData()")

        val type = if (isPremiumPlus) MemeberBuyView.PremiunType.PLUS
        else MemeberBuyView.PremiunType.NO_PLUS
        binding.memberLayout.buyView.updateStyle(type, null, PayUtils.getGoodPriceTxt(goodInfo))
    }

    internal fun setImgBack(position: Int) {
        // Position 1 maps to the plus background, all others to the normal one.
        val isPremiumPlus = position == 1
        Logger.d(TAG, "setImgBack() isPremiumPlus = $isPremiumPlus")
        // Nothing happens when the module is hosted outside MemberActivity.
        if (context is MemberActivity) {
            (context as? MemberActivity)?.setImgBack(isPremiumPlus)
        }
    }

    companion object {
        private const val TAG = "MemberGoodsModule"
        private const val CONTACT_ELEMENT = "联系我们"
    }
}
