/*
 * Drives the premium section of the member home screen: it binds the premium header and rights
 * views out of the parent layout, styles them by membership tier, and fills the rights list when
 * member data arrives. onCreate binds the views and then runs init, which loads the avatar,
 * applies the tier style once and wires the click handlers. Later, onMessage passes a successful
 * member state to handlePremiumRight, which writes the expiry date and nickname and attaches a
 * freshly built adapter of filtered resources. The tier is read from MemberModelManager at each
 * use rather than stored, and each click routes through GAIRouter and records a click event.
 */
package com.allarel.dawn.aigc.my.member.module.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.commonbusiness.member.state.CurrUserMemberState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.my.member.adapter.PremiumItemAdapter
import com.allarel.dawn.aigc.my.member.databinding.MemberHomeFragmentBinding
import com.allarel.dawn.aigc.my.member.databinding.PremiumModuleBinding
import com.allarel.dawn.aigc.my.member.databinding.PremiumRightsLayoutBinding

class PremiumModule : BaseHomeModule() {

    companion object{
        private const val TAG = "PremiumModule"
        /**
         * These two labels are the element names passed to StatisticsUtil.clickEvent for the
         * member page, one per clickable entry.
         */
        private const val SUBSCRIBE_ELEMENT = "订阅记录"
        private const val RIGHT_CONSTRUCT = "会员权益对比"
    }

    /**
     * These bindings are assigned only in onCreate; touching them earlier throws
     * UninitializedPropertyAccessException, so message handling depends on onCreate having run
     * first.
     */
    private lateinit var binding: MemberHomeFragmentBinding
    private lateinit var premiumBinding: PremiumModuleBinding
    private lateinit var premiumRightBinding:PremiumRightsLayoutBinding
    /**
     * Returns the IPremium class as this module's key.
     */
    override fun getKey(): Class<IPremium> = IPremium::class.java
    /**
     * Fetched from ViewModelPool only on first access.
     */
    private val viewModel: MemberViewModel by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }


    /**
     * Only the Success state is acted on; any other state is logged and ignored, so the views keep
     * their previous content.
     */
    private fun handleDataSuccess(state: CurrUserMemberState) {
        Logger.d(TAG,"handleDataSuccess()")
        if (state is CurrUserMemberState.Success) {
            val memberBean = state.memberBean
            handlePremiumRight(memberBean)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun handlePremiumRight(memberBean: MemberBean) {
        Logger.d(TAG,"handlePremiumRight()")
        // A null expireTime falls back to an empty string, and a null formatted result becomes an
        // empty argument to the expiry string; the "yyyy-M-d" pattern drops leading zeros from
        // month and day.
        val time = TimeUtil.timeStamp2Date(memberBean.expireTime ?: "", "yyyy-M-d")
        premiumBinding.tvExpire.text = context.getString(R.string.Member_Center_Expire, time ?: "")
        premiumBinding.tvRoleName.text = AccountManager.getUserInfo()?.nickname?: ""
        val isPremiumPlus = isPremiumPlus()
        // A new adapter is built on every call and attached at the end, so a repeated success
        // message replaces the list instead of adding to it.
        val premiumItemAdapter = PremiumItemAdapter(fragment)
        // When resourceList is null or empty, the whole block is skipped and the RecyclerView
        // keeps whatever adapter it already had.
        memberBean.resourceList?.takeIf { it.isNotEmpty() }?.run {
            // The tier flag is written onto every resource, including the ones the filter below
            // leaves out.
            this.forEach {
                it.isPremiumPlus = isPremiumPlus
            }
            val mutableListOf = mutableListOf<Resource>()
            // An item is kept when the first entry in its resourceInfoVos with infoType 1 has a
            // nonzero constraintNum; items with a null list or no such entry are dropped. Example:
            // A (infoType 1, constraintNum 3), B (infoType 1, constraintNum 0) and C (only
            // infoType 2) give [A].
            this.forEach { item ->
                item.resourceInfoVos?.find { resourceInfo ->
                    resourceInfo.infoType == 1
                }?.apply {
                    if (this.constraintNum != 0){
                        if (isPremiumPlus){
                            mutableListOf.add(item)
                        }else{
                            if (this.constraintNum != 0){
                                mutableListOf.add(item)
                            }
                        }
                    }
                }
            }
            // the last entry is appended a second time
            val lastItem = mutableListOf.getOrNull(mutableListOf.size - 1)
            premiumItemAdapter.data.addAll(mutableListOf)
            lastItem?.let {
                premiumItemAdapter.data.add(it)
            }
            premiumItemAdapter.notifyDataSetChanged()
            // Setting the adapter here replaces any adapter from an earlier call.
            premiumRightBinding.recyclerView.adapter = premiumItemAdapter
        }
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // For this message id, message.obj must be a CurrUserMemberState, or the cast throws
        // ClassCastException; other ids are handled only by the base class.
        if (message.what == MemberEventConstant.RIGHT_LOAD_DATA_SUCCESS) {
            handleDataSuccess(message.obj as CurrUserMemberState)
        }
    }



    /**
     * Adds 5dp above every item except the first, so items 0, 1 and 2 get top offsets of 0, 5dp
     * and 5dp; the other sides keep whatever the base call sets.
     */
    class Decoration: RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            itemPosition: Int,
            parent: RecyclerView
        ) {
            super.getItemOffsets(outRect, itemPosition, parent)
            if (itemPosition>0){
                outRect.top = getDp(5)
            }
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // The two sub-layouts are looked up by id inside parent and bound separately; all three
        // bindings must exist before init runs, because init reads them.
        binding =  MemberHomeFragmentBinding.bind(parent)
        val premiumLayout = parent.findViewById<View>(com.allarel.dawn.aigc.my.member.R.id.premium_module)
        val premiumRight = parent.findViewById<View>(com.allarel.dawn.aigc.my.member.R.id.premium_right)
        premiumBinding = PremiumModuleBinding.bind(premiumLayout)
        premiumRightBinding = PremiumRightsLayoutBinding.bind(premiumRight)
        init()
    }

    private fun init(){
        // When there is no user or no image URL, the default head drawable is shown in place of
        // the avatar.
        Glide.with(premiumBinding.imgUser)
            .load(AccountManager.getUserInfo()?.imgUrl)
            .placeholder(com.allarel.dawn.aigc.res.R.drawable.ic_default_head)
            .error(com.allarel.dawn.aigc.res.R.drawable.ic_default_head)
            .into(premiumBinding.imgUser)
        // The style is chosen once, from the tier at creation time; later tier changes do not
        // restyle the views unless updateStyle is called again.
        updateStyle(
            isPremiumPlus()
        )
        binding.topBarRoot.tvSubscribe.setOnClickListener {
            onSubscribeRecordClick(it)
        }
        premiumRightBinding.tvRightVs.setOnClickListener {
            onGotoMemeberClick(it)
        }
        // The decoration is added a single time here; adding it again would stack the offsets.
        premiumRightBinding.recyclerView.addItemDecoration(Decoration())
    }

    private fun isPremiumPlus():Boolean{
        return MemberModelManager.isPlusRight()
    }


    private fun onGotoMemeberClick(view: View) {
        // selectIndex is 1 for a plus member and 0 otherwise, read at click time, so it follows
        // the current tier rather than the one used for styling.
        GAIRouter.build("/gai/member/home")
            .putExtra("TAG_MEMBER_HOME_TYPE", "COMPARE")
            .putExtra("TAG_MEMBER_FORCE_OLD",true)
            .putExtra("selectIndex",
                if (MemberModelManager.isPlusRight()) 1 else 0
            )
            .start()
        // The click event is recorded after navigation has been started.
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_MEMBER, RIGHT_CONSTRUCT)
    }
    private fun onSubscribeRecordClick(view: View) {
        Logger.d(TAG,"onSubscribeRecordClick()")
        GAIRouter.build("/gai/pay/subscribe_list")
            .start()
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_MEMBER, SUBSCRIBE_ELEMENT)
    }


    /**
     * Both branches set the same fourteen views, so either one fully overwrites the look left by
     * the other; vPremiumAfterBg is made visible before either branch runs.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateStyle(isPremiumPlus: Boolean){

        Logger.d(TAG,"updateStyle()  isPremiumPlus = $isPremiumPlus")

        binding.vPremiumAfterBg.visibility = View.VISIBLE

        if (isPremiumPlus){//plus
            binding.vPremiumAfterBg.background = context.getDrawable(com.allarel.dawn.aigc.my.member.R.drawable.premium_plus_after_big_bg)
            binding.topBarRoot.tvTitle.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_F0BD78))

            premiumBinding.premiumBg.background = context.getDrawable(com.allarel.dawn.aigc.my.member.R.drawable.premium_bg_plus)
            premiumBinding.premiumX.setImageResource(com.allarel.dawn.aigc.my.member.R.drawable.premium_x_plus)
            premiumBinding.premiumBgOutLine.background = context.getDrawable(com.allarel.dawn.aigc.my.member.R.drawable.premium_plus_user_outline)
            premiumBinding.tvRoleName.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_A46A1F))
            premiumBinding.tvExpire.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_BD8844))

            binding.rightLayout.vLineFine.background = context.getDrawable(com.allarel.dawn.aigc.my.member.R.drawable.premium_plus_fine)
            premiumRightBinding.tvRights.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_FAD7A8))

            premiumRightBinding.imgLabel.setImageResource(com.allarel.dawn.aigc.my.member.R.drawable.right_plus_label)
            premiumRightBinding.tvRightVs.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_B1A188))

            premiumRightBinding.line1.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_836D50))
            premiumRightBinding.line2.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_836D50))

            premiumRightBinding.imgArrow.setImageResource(com.allarel.dawn.aigc.my.member.R.drawable.question_arrow_plus)
        }else{//普通会员
            binding.vPremiumAfterBg.background = context.getDrawable(com.allarel.dawn.aigc.my.member.R.drawable.premium_after_big_bg)
            binding.topBarRoot.tvTitle.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.white))

            premiumBinding.premiumBg.background = context.getDrawable(com.allarel.dawn.aigc.my.member.R.drawable.premium_bg)
            premiumBinding.premiumX.setImageResource(com.allarel.dawn.aigc.my.member.R.drawable.premium_x)
            premiumBinding.premiumBgOutLine.background = context.getDrawable(com.allarel.dawn.aigc.my.member.R.drawable.premium_user_outline)
            premiumBinding.tvRoleName.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_545774))
            premiumBinding.tvExpire.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_6F7291))

            binding.rightLayout.vLineFine.background = context.getDrawable(com.allarel.dawn.aigc.my.member.R.drawable.premium_fine)

            premiumRightBinding.imgLabel.setImageResource(com.allarel.dawn.aigc.my.member.R.drawable.right_label)
            premiumRightBinding.tvRights.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))

            premiumRightBinding.tvRightVs.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_7E7F8D))

            premiumRightBinding.line1.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))
            premiumRightBinding.line2.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))
            premiumRightBinding.imgArrow.setImageResource(com.allarel.dawn.aigc.my.member.R.drawable.question_arrow)
        }
    }

    /**
     * Built on first access from resource keys to drawable ids; looking up a key not listed here
     * yields null.
     */
    private val resourceImgMap: MutableMap<String, Int> by lazy {
        mutableMapOf<String, Int>().apply {
            this["free.dialogue"] = com.allarel.dawn.aigc.my.member.R.drawable.free_dialog
            this["story.dialogue"] = com.allarel.dawn.aigc.my.member.R.drawable.story_dialogue
            this["assist.dialogue"] = com.allarel.dawn.aigc.my.member.R.drawable.assist_dialogue
            this["create.npc"] = com.allarel.dawn.aigc.my.member.R.drawable.create_npc
            this["generated.image.all"] = com.allarel.dawn.aigc.my.member.R.drawable.generated_image
            this["return.image"] = com.allarel.dawn.aigc.my.member.R.drawable.npc_clone
        }
    }

}
