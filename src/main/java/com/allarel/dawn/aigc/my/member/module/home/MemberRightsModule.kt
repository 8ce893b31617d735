/*
 * Drives the rights section of the member home screen. It binds the rights and FAQ sub-layouts
 * from the fragment's root, then reacts to two messages. A load-success message carries a
 * MemberState whose role-resource data fills the rights-name column, three per-tier value columns
 * and the FAQ list. A goods-switch message picks the premium or premium-plus tier and restyles
 * backgrounds, icons, dividers, the buy view and row selection. The chosen tier lives in
 * isPremiumPlus, and the two paid-tier adapters are kept so a later switch can re-flag their rows;
 * in this class restyling happens only through updateStyle, from init and the switch message.
 */
package com.allarel.dawn.aigc.my.member.module.home

import android.annotation.SuppressLint
import android.content.Context
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.commonbusiness.member.bean.AllRoleResourceBean
import com.allarel.dawn.aigc.commonbusiness.member.state.MemberState
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.adapter.ComonQuestionAdapter
import com.allarel.dawn.aigc.my.member.adapter.RoleRightAdapter
import com.allarel.dawn.aigc.my.member.adapter.RoleValueAdapter
import com.allarel.dawn.aigc.my.member.databinding.CommonQuestionsBinding
import com.allarel.dawn.aigc.my.member.databinding.MemberHomeFragmentBinding
import com.allarel.dawn.aigc.my.member.databinding.MemberRightsBinding
import com.allarel.dawn.aigc.my.member.widget.MemeberBuyView

class MemberRightsModule : BaseHomeModule(), IMemberRights {
    /**
     * Bound to the parent given to onCreate; the two sub-bindings below are looked up inside its
     * root, so onCreate must run before any handler touches a binding.
     */
    private lateinit var binding: MemberHomeFragmentBinding
    private lateinit var rightsBinding: MemberRightsBinding
    private lateinit var questionBinding:CommonQuestionsBinding

    /**
     * Kept from the last data load so updateStyle can flip row selection later; both stay null
     * until a load brings non-empty lists at index 1 and 2, so the init-time updateStyle skips
     * them.
     */
    private var premiumAdapter: RoleValueAdapter?=null
    private var premiumPlusAdapter:RoleValueAdapter?=null


    /**
     * The selected tier: false means premium, true means premium-plus. Only handleGoodSwitch
     * changes it, and handleRightValue reads it to seed row selection when data arrives.
     */
    private var  isPremiumPlus = false

    companion object{
        private const val TAG = "MemberRightsModule"
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // ViewBinding's bind throws if the parent lacks the layout's required child views, so
        // parent must be the member home layout root.
        binding = MemberHomeFragmentBinding.bind(parent)
        rightsBinding = MemberRightsBinding.bind(binding.root.findViewById(R.id.member_right_root))
        questionBinding = CommonQuestionsBinding.bind(binding.root.findViewById(R.id.question_root))
        // init reads all three bindings, so it must follow them.
        init()
    }


    //处理loadData 数据回来后的逻辑
    private fun handleDataSuccess(state:MemberState){
        Logger.d(TAG,"handleDataSuccess()")

        // Any other state, or a Success with a null allRoleBean, is ignored and the screen keeps
        // what it showed before.
        if (state is MemberState.Success) {
            state.allRoleBean?.let { data ->
                handleRoleRight(data)
            }
        }
    }



    private fun handleGoodSwitch(postion:Int){
        Logger.d(TAG,"handleGoodSwitch()")
        // Position 0 maps to premium and 1 to premium-plus; any other position leaves both the
        // tier and the style unchanged.
        if (postion == 0){
            isPremiumPlus  =false
            updateStyle(isPremiumPlus)
        }

        if (postion == 1){
            isPremiumPlus  =true
            updateStyle(isPremiumPlus)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun handleQuestion(roleResourceData: AllRoleResourceBean){
        Logger.d(TAG,"handleQuestion()")
        // Null or empty FAQ data returns early, so no question adapter is built and the background
        // line keeps its height.
        if (roleResourceData.fqaVos.isNullOrEmpty()){
            return
        }
        roleResourceData.fqaVos?.let { data ->
            this.fragment?.let { fragment ->
                val adapter = ComonQuestionAdapter(fragment)
                adapter.data.addAll(data)
                questionBinding.questionRecyclerview.adapter = adapter
                adapter.notifyDataSetChanged()


                // The background line is sized after layout at 40dp per question plus 25dp,
                // converted to pixels: 3 questions give 3 × 40 + 25 = 145dp.
                questionBinding.lineBgView.post {
                    questionBinding.lineBgView.layoutParams?.let {
                        if (data.isNotEmpty()){
                            it.height = ScreenUtil.dpToPx(this.context,data.size * 40f + 25f)
                            questionBinding.lineBgView.requestLayout()
                        }

                    }
                }
            }
        }

    }


    private fun handleRightClickSwitch(isPremiumPlus: Boolean){
        Logger.d(TAG,"handleRightClickSwitch()")
        // Only scrolls the goods list to item 1 for premium-plus or item 0 for premium; no tier
        // state or style is changed here.
        binding.memberLayout.rightListView.smoothScrollToPosition(if (isPremiumPlus) 1 else 0)
    }


    /**
     * Builds one RoleValueAdapter per non-empty tier resource list, keyed by index: 0 fills the
     * basic column, 1 the premium column and 2 the premium-plus column, each sized to its row
     * count after layout.
     */
    private fun handleRightValue(roleResourceData: AllRoleResourceBean?){
        roleResourceData?.roleResourceVos?.let { data ->
            if (data.isNotEmpty()){
                val size = data.size
                for (i in 0 until size) {
                    val roleResource = data[i]
                    // An empty tier is skipped, so no adapter is built or attached for that index.
                    if (roleResource.resourceList.isNullOrEmpty()) continue
                    val adapter = RoleValueAdapter()
                    roleResource.resourceList?.let { list->
                        if (i == 1){
                            // Premium rows start selected when premium is the current tier and are
                            // flagged as non-plus.
                            list.forEach {
                                it.isSelected = !isPremiumPlus
                                it.isPremiumPlus = false
                            }
                        }

                        if (i == 2){
                            list.forEach {
                                // Premium-plus rows start selected only when isPremiumPlus is
                                // true, so when both paid lists are present exactly one of them
                                // starts selected.
                                it.isSelected = isPremiumPlus
                                it.isPremiumPlus = true
                            }
                        }
                        adapter.data.addAll(list)
                    }

                    when (i) {
                        0 -> {
                            rightsBinding.basicRecyclerview.adapter = adapter
                            rightsBinding.basicRecyclerview.post {
                                rightsBinding.basicRecyclerview.layoutParams?.let {
                                    if (adapter.data.size > 0){
                                        // Each row gets 46dp, so the list is tall enough to show
                                        // every row without scrolling: 4 rows give 4 × getDp(46).
                                        // This runs in post, and layoutParams is null-checked
                                        // because it may not be set yet.
                                        it.height = adapter.data.size * getDp(46)
                                        rightsBinding.basicRecyclerview.requestLayout()
                                    }

                                }
                            }

                        }
                        1 -> {
                            rightsBinding.premiumRecyclerview.adapter = adapter
                            // Stored so updateStyle can re-flag these rows on a later tier switch.
                            premiumAdapter = adapter

                            // Tapping a premium row acts as a tap on the premium container, so it
                            // goes through that container's selected check and scroll.
                            adapter.roleRightListener = {
                                rightsBinding.premiumContainer.performClick()
                            }

                            rightsBinding.premiumRecyclerview.post {
                                rightsBinding.premiumRecyclerview.layoutParams?.let {
                                    if (adapter.data.size > 0){
                                        it.height = adapter.data.size * getDp(46)
                                        rightsBinding.premiumRecyclerview.requestLayout()
                                    }

                                }
                            }
                        }

                        2 -> {
                            rightsBinding.plusRecyclerview.adapter = adapter
                            // Stored for the same reason as premiumAdapter, for the plus rows.
                            premiumPlusAdapter = adapter

                            // Tapping a plus row routes through the premium-plus container's click
                            // listener.
                            adapter.roleRightListener = {
                                rightsBinding.premiumPlusContainer.performClick()
                            }

                            rightsBinding.plusRecyclerview.post {
                                rightsBinding.plusRecyclerview.layoutParams?.let {
                                    if (adapter.data.size > 0){
                                        it.height = adapter.data.size * getDp(46)
                                        rightsBinding.plusRecyclerview.requestLayout()
                                    }

                                }
                            }
                        }
                    }
                    // Runs for every adapter built in the loop, whether or not its index has a
                    // column.
                    adapter.notifyDataSetChanged()
                }

            }
        }
    }

    private fun handleRoleName(roleResourceData: AllRoleResourceBean){
    }

    /**
     * Fills every section from one load: names, tier values, then FAQ. handleRightValue reads
     * isPremiumPlus, so data that arrives after a switch still starts with the current tier's rows
     * selected.
     */
    private fun handleRoleRight(roleResourceData: AllRoleResourceBean){
        Logger.d(TAG,"handleRoleRight()")
        handleRoleName(roleResourceData)
        handleRoleRightList(roleResourceData)
        handleRightValue(roleResourceData)
        handleQuestion(roleResourceData)
    }


    /**
     * The name column lists the resources of the first tier (index 0) and uses the same
     * 46dp-per-row height as the value columns; an empty or null list at index 0 leaves it with an
     * empty adapter and unchanged height.
     */
    private fun handleRoleRightList(roleResourceData: AllRoleResourceBean?){
        roleResourceData?.roleResourceVos?.let { data ->
            if (data.isNotEmpty()){
                val rightDatas: ArrayList<String> = ArrayList()
                data.get(0)?.resourceList?.forEach {
                    rightDatas.add(it.resourceName?:"")
                }

                val adapter = RoleRightAdapter(this.fragment)
                adapter.data.clear()
                data[0]?.resourceList?.let { resourceList ->
                    adapter.data.addAll(resourceList)
                }
                rightsBinding.rightRecyclerview.adapter = adapter
                adapter.notifyDataSetChanged()

                rightsBinding.rightRecyclerview.post {
                    rightsBinding.rightRecyclerview.layoutParams?.let {
                        if (adapter.data.size > 0){
                            it.height = adapter.data.size * getDp(46)
                            rightsBinding.rightRecyclerview.requestLayout()
                        }

                    }
                }
            }
        }
    }


    /**
     * Sets a vertical layout manager on all five lists before any adapter is attached, applies the
     * premium style (isPremiumPlus starts false), and wires the two tier containers.
     */
    private fun init(){
        binding.vPremiumBg.apply {
            visibility = View.VISIBLE
        }

        rightsBinding.rightRecyclerview.layoutManager = LinearLayoutManager(this.context)
        rightsBinding.basicRecyclerview.layoutManager = LinearLayoutManager(this.context)
        rightsBinding.premiumRecyclerview.layoutManager = LinearLayoutManager(this.context)
        rightsBinding.plusRecyclerview.layoutManager = LinearLayoutManager(this.context)
        questionBinding.questionRecyclerview.layoutManager = LinearLayoutManager(this.context)

        this.updateStyle(isPremiumPlus)

        // Nested scrolling is turned off for all five lists, which are given their full content
        // height instead of scrolling on their own.
        rightsBinding.rightRecyclerview.isNestedScrollingEnabled = false
        rightsBinding.basicRecyclerview.isNestedScrollingEnabled = false
        rightsBinding.premiumRecyclerview.isNestedScrollingEnabled  =false
        rightsBinding.plusRecyclerview.isNestedScrollingEnabled = false
        questionBinding.questionRecyclerview.isNestedScrollingEnabled  =false

        rightsBinding.premiumContainer.setOnClickListener {
            // updateStyle marks the current tier's container selected, so tapping the tier already
            // shown does nothing.
            if (it.isSelected) return@setOnClickListener

            // Any exception from the scroll is caught and printed instead of escaping the click
            // handler.
            runCatching {
                handleRightClickSwitch(false)
            }.onFailure {
                it.printStackTrace()
            }
        }

        rightsBinding.premiumPlusContainer.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            runCatching {
                handleRightClickSwitch(true)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables", "NotifyDataSetChanged")
    private fun updateStyle(isPremiumPlus:Boolean = false){
        val premiumBg = R.drawable.premium_big_bg
        val premiumPlusBg = R.drawable.premium_plus_big_bg
        val titleTextColor = com.allarel.dawn.aigc.res.R.color.color_999999
        val premiumPlusTitleTextColor = com.allarel.dawn.aigc.res.R.color.color_FAD7A8

        val iconPremium = R.drawable.premium_selected
        val iconPremiumPlus = R.drawable.premium_plus_selected

        val iconPremiumUnSelected = R.drawable.premium_unselected
        val iconPremiumPlusUnSelected = R.drawable.premium_plus_unselected

        val labelIcon = R.drawable.right_label
        val labelPlusIcon = R.drawable.right_plus_label

        val premiumUnSelectedBg = R.drawable.member_premium_outline
        val premiumPlusSelectedBg = R.drawable.member_premium_plus_outline

        // Exactly one heart icon is visible: the plus heart for premium-plus, the plain heart
        // otherwise.
        rightsBinding.imgPlusHeart.visibility = if (isPremiumPlus) View.VISIBLE else View.GONE
        rightsBinding.imgHeart.visibility = if (isPremiumPlus.not()) View.VISIBLE else View.GONE

        if (isPremiumPlus){

            binding.vPremiumBg.background = this.context.getDrawable(premiumPlusBg)
            rightsBinding.tvRightTitle.setTextColor(getColor(premiumPlusTitleTextColor))
            //更新右侧标签样式
            rightsBinding.imgRightLabel.setImageResource(labelPlusIcon)

            rightsBinding.line1.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_CBAE88))
            rightsBinding.line2.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_CBAE88))
            rightsBinding.premiumContainer.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.transparent))
            //更新premiun 选择样式
            rightsBinding.imgPremium.setImageResource(iconPremiumUnSelected)
            rightsBinding.imgPremiumPlus.setImageResource(iconPremiumPlus)

            rightsBinding.premiumPlusContainer.background = this.context.getDrawable(premiumPlusSelectedBg)
            // These selected flags are what the click listeners in init check before scrolling.
            rightsBinding.premiumPlusContainer.isSelected = true
            rightsBinding.premiumContainer.isSelected = false

            questionBinding.tvQuestionTitle.setTextColor(getColor(premiumPlusTitleTextColor))
            questionBinding.imgRightLabel.setImageResource(labelPlusIcon)
            questionBinding.line3.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_CBAE88))
            questionBinding.line4.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_CBAE88))

            // The buy view gets its own style for the chosen tier.
            binding.memberLayout.buyView.updateStyle(MemeberBuyView.PremiunType.PLUS)
            // Premium rows are deselected and plus rows selected, then both lists redraw; nothing
            // happens here for an adapter that is still null.
            premiumAdapter?.let {
                val data = it.data
                data?.forEach {
                    it.isSelected = false
                }

                it.notifyDataSetChanged()
            }

            premiumPlusAdapter?.let {
                val data = it.data
                data?.forEach {
                    it.isSelected = true
                }
                it.notifyDataSetChanged()
            }
        }else{
            binding.vPremiumBg.background = this.context.getDrawable(premiumBg)
            rightsBinding.tvRightTitle.setTextColor(getColor(titleTextColor))
            //更新右侧标签样式
            rightsBinding.imgRightLabel.setImageResource(labelIcon)

            //更新Divider 样式
            rightsBinding.line1.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))
            rightsBinding.line2.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))
            rightsBinding.imgPremium.setImageResource(iconPremium)
            rightsBinding.imgPremiumPlus.setImageResource(iconPremiumPlusUnSelected)
            rightsBinding.premiumContainer.background = this.context.getDrawable(premiumUnSelectedBg)
            rightsBinding.premiumPlusContainer.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.transparent))
            rightsBinding.premiumPlusContainer.isSelected = false
            // Premium is now the selected container, so taps on it are ignored until the tier
            // changes.
            rightsBinding.premiumContainer.isSelected = true

            questionBinding.tvQuestionTitle.setTextColor(getColor(titleTextColor))
            questionBinding.imgRightLabel.setImageResource(labelIcon)
            questionBinding.line3.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))
            questionBinding.line4.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))

            binding.memberLayout.buyView.updateStyle(MemeberBuyView.PremiunType.NO_PLUS)

            // The reverse of the plus branch: premium rows become selected and plus rows are
            // cleared.
            premiumAdapter?.let {
                val data = it.data
                data?.forEach {
                    it.isSelected = true
                }
                it.notifyDataSetChanged()
            }

            premiumPlusAdapter?.let {
                val data = it.data
                data?.forEach {
                    it.isSelected = false
                }
                it.notifyDataSetChanged()
            }
        }

    }

    /**
     * Returns the IMemberRights interface class as this module's key.
     */
    override fun getKey() = IMemberRights::class.java

    override fun onMessage(message: Message) {
        super.onMessage(message)
        when(message.what){
            // obj must be a MemberState; any other type makes the cast throw ClassCastException.
            MemberEventConstant.LOAD_DATA_SUCCESS -> {
                val data = message.obj
                this.handleDataSuccess(data as MemberState)
            }

            MemberEventConstant.GOOD_SWITCH_SWITCH -> {
                // arg1 carries the goods position: 0 for premium, 1 for premium-plus.
                this.handleGoodSwitch(message.arg1)
            }
        }
    }
}
