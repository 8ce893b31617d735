/*
 * Renders the paid-role subscription area of a profile header. onCreate binds the header layout
 * and, when innerFragment is already set, collects rolePayState in that fragment's view lifecycle
 * scope, so a payment event re-enters onLoadData with status 1. onLoadData stores the bean and,
 * from paidStatus, subscribeStatus and isHome, fills nsfwContainer with a price, subscribing,
 * expiry or deleted layout. It also moves lineRoleTag and toggles the locked and unlocked chat
 * views. Labels open RolePayDialog only outside home mode and only when a fragment and npcId
 * exist. innerFragment must be set before onCreate, and onLoadData must not run before onCreate.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.subscribe

import android.annotation.SuppressLint
import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.commonbusiness.role.RolePayDialog
import com.allarel.dawn.aigc.commonbusiness.role.rolePayState
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.databinding.SubscribeDeleteLayoutBinding
import com.allarel.dawn.aigc.scene.square.databinding.SubscribeExpireLayoutBinding
import com.allarel.dawn.aigc.scene.square.databinding.SubscribePriceLabelBinding
import com.allarel.dawn.aigc.scene.square.databinding.SubscribeProcessLayoutBinding
import com.allarel.dawn.aigc.scene.square.databinding.TopProfileLayoutBinding
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean
import com.allarel.dawn.aigc.scene.square.module.profile.BaseProfileModule

import kotlinx.coroutines.launch

class SubscribeModule :BaseProfileModule() {
    /**
     * Assigned only in onCreate, so any onLoadData call before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var topBinding: TopProfileLayoutBinding
    /**
     * Read once by init during onCreate, and later by showPayDialog for its childFragmentManager.
     * viewLifecycleOwner throws IllegalStateException if the fragment's view does not exist yet.
     */
    var innerFragment: Fragment? = null
    /**
     * The last bean given to onLoadData; RolePayStateCollector edits it in place and renders it
     * again.
     */
    var data: QueryHomePageNpsBean? = null
    override var isHome = false

    companion object{
        private const val TAG = "SubscribeModule"
        /**
         * One day in milliseconds (86,400,000), used to turn the expiry gap into days.
         */
        private const val DAY_TIME = 1000 * 60 * 60 * 24L
    }

    override fun getKey(): Class<ISubscribe> {
        return ISubscribe::class.java
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // Treats parent itself as the root view of the top profile layout.
        topBinding = TopProfileLayoutBinding.bind(parent)
        init()
    }

    private fun init() {
        val owner = innerFragment?.viewLifecycleOwner
        // The collection runs until the fragment's view lifecycle ends; a null innerFragment means
        // pay events never refresh this header.
        owner?.lifecycleScope?.launch {
            rolePayState.collect(RolePayStateCollector(this@SubscribeModule))
        }
    }

    fun setIsHome(isHome: Boolean) {
        this.isHome = isHome
    }

   fun isExpired(data:QueryHomePageNpsBean):Boolean{
        // A null status counts as 0, so only an explicit 2 is reported as expired.
        val subscribeStatus = data.subscribeStatus?:0
        return subscribeStatus == 2
    }

    @SuppressLint("MissingInflatedId", "SetTextI18n")
    fun onLoadData(data: QueryHomePageNpsBean){
        Logger.d(TAG, "onLoadData()")
        this.data = data
        // A null paidStatus counts as 0, meaning not purchased.
        val isPurchased = (data.paidStatus?:0) >0
        val subscribeStatus = data.subscribeStatus?:0
        topBinding.nsfwContainer.visibility = if (isPurchased) View.VISIBLE else View.GONE
        // The cast requires lineRoleTag to sit directly in a RelativeLayout; the margins set below
        // only apply when lp is reassigned at the end.
        val lp = topBinding.lineRoleTag.layoutParams as RelativeLayout.LayoutParams
        if (isPurchased) {
            lp.setMargins(getDp(4),getDp(85),0,0)
            if(!isHome && context!=null){
                topBinding.vBgLight.setBackgroundResource(R.drawable.gai_profile_light_bg)
            }
            // 0 shows the price and a locked chat, 1 shows the subscribing label and an unlocked
            // chat, and 2 shows the expired label and a locked chat. Home mode uses the price
            // label for 1 and 2. Any other value leaves the container's old views and the chat
            // views unchanged.
            when(subscribeStatus){
                0 ->{
                    loadPriceLable(data)
                    showChatButton(true)
                }
                1 ->{
                    if (isHome){
                        loadPriceLable(data)
                    }else{
                        loadSubscribingLabel(data)
                    }
                    showChatButton(false)
                }
                2 ->{
                    if (isHome){
                        loadPriceLable(data)
                    }else{
                        loadExpireLabel(data)
                    }
                    showChatButton(true)
                }
            }
        } else {
            lp.setMargins(getDp(16),getDp(78),0,0)
            // A deleted unpaid role gets the deletion layout and the purchased margins. A
            // non-deleted unpaid role keeps the container GONE from the line above, but its old
            // child views are not removed.
            if (isRoleDelete()) {
                topBinding.nsfwContainer.removeAllViews()
                SubscribeDeleteLayoutBinding.inflate(LayoutInflater.from(context), topBinding.nsfwContainer, true)
                topBinding.nsfwContainer.visibility = View.VISIBLE
                lp.setMargins(getDp(4),getDp(85),0,0)
            }
        }
        topBinding.lineRoleTag.layoutParams = lp
    }

    /**
     * Reads the stored data, which onLoadData has just replaced.
     */
    private fun isRoleDelete() = (data?.logicalDeleted ?: 0) == 1

    /**
     * 显示订阅中标签
     */
    private fun loadSubscribingLabel(data: QueryHomePageNpsBean) {
        Logger.d(TAG, "loadSubscribingLabel()")
        topBinding.nsfwContainer.removeAllViews()
        val systemTime = data.systemTime?:0L
        val accessExpiry = data.accessExpiry?:0L
        val leftTime = accessExpiry - systemTime
        // Long division truncates, so 2.5 days left gives leftDay 2.
        val leftDay = leftTime / DAY_TIME
        // This catches anything under four full days, including an expiry already past or a
        // missing accessExpiry, where leftTime is negative.
        if (leftDay <= 3) {//三天内过期
            val binding = SubscribeExpireLayoutBinding.inflate(LayoutInflater.from(context), topBinding.nsfwContainer, true)
            // Partial days round up, so 2.5 days shows 3 and exactly 3 days shows 3. 3.9 days
            // passes the check above with leftDay 3 and is shown as 4.
            val days =  if (leftTime % DAY_TIME != 0L) { leftDay + 1 } else { leftDay }
            val leftText = context.getString(com.allarel.dawn.aigc.base.R.string.PaidRole_Purchased_due1_210,days)
            binding.tvExpireHint.text = leftText
            binding.tvBuyHint.text = getString(com.allarel.dawn.aigc.base.R.string.PaidRole_Purchased_due2_210)
            binding.root.doubleClick{ showPayDialog(data.npcId) }
        } else {
            val binding = SubscribeProcessLayoutBinding.inflate(LayoutInflater.from(context), topBinding.nsfwContainer, true)
            binding.root.doubleClick{ showPayDialog(data.npcId) }
        }
    }

    /**
     * 显示已过期标签
     */
    private fun loadExpireLabel(data: QueryHomePageNpsBean) {
        Logger.d(TAG, "loadExpireLabel()")
        topBinding.nsfwContainer.removeAllViews()
        val binding = SubscribeExpireLayoutBinding.inflate(LayoutInflater.from(context), topBinding.nsfwContainer, true)
        binding.tvExpireHint.text = getString(com.allarel.dawn.aigc.base.R.string.PaidRole_Expired1_210)
        binding.tvBuyHint.text = getString(com.allarel.dawn.aigc.base.R.string.PaidRole_Expired2_210)
        binding.root.doubleClick{ showPayDialog(data.npcId) }
    }

    /**
     * 显示标价标签
     */
    @SuppressLint("SetTextI18n")
    private fun loadPriceLable(data: QueryHomePageNpsBean?) {
        Logger.d(TAG, "loadPriceLable()")
        topBinding.nsfwContainer.removeAllViews()
        val binding = SubscribePriceLabelBinding.inflate(LayoutInflater.from(context), topBinding.nsfwContainer, true)
        binding.tvPriceTitle.text = if (isHome){getString(
            com.allarel.dawn.aigc.base.R.string.PaidRole_label_210)}else{
            getString(
                com.allarel.dawn.aigc.base.R.string.PaidRole_label_210)
        }
        if (isHome){
            // In home mode the label gets an empty click handler, so tapping it never opens the
            // pay dialog.
            binding.root.doubleClick {  }
        }
        val priceLevelLabel = data?.paymentLevelLabel
        if (priceLevelLabel != null) {
            try {
                val price = SpannableStringBuilder()
                val currency = priceLevelLabel.currencyUnit
                // For example, price 30 and days 7 with no daysSpec give "30/7" followed by the
                // default unit, and only that unit receives the smaller span below.
                val showText = "${priceLevelLabel.price}/${priceLevelLabel.days}"
                val dayUnit = priceLevelLabel.daysSpec?:"日"
                val allShowText = showText + dayUnit
                price.append(allShowText)
                val valueStart: Int = allShowText.indexOf(showText)
                val valueEnd = valueStart + showText.length
                // indexOf returns the first match, so a unit string that also occurs inside
                // showText puts the 8sp span on that earlier text.
                val unitStart: Int = allShowText.indexOf(dayUnit)
                val unitEnd = unitStart + dayUnit.length
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the whole text is 14dp, the unit is
                // overridden to 8dp, and the text is aligned to the opposite (end) side.
                price.setSpan(AbsoluteSizeSpan(14, true), 0, price.length, 33)
                price.setSpan(AbsoluteSizeSpan(8, true), unitStart, unitEnd, 33)
                price.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, price.length, 33)
                binding.tvPrice?.let { priceTv ->
                    try {
                        priceTv.typeface = getDxmDigitBoldFont()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                binding.tvPrice.text = price
            }catch (e:Exception){}
        }
    }

    /**
     * isLock true shows tvChatLock, but home mode always shows the unlocked view whatever isLock
     * is.
     */
    private fun showChatButton(isLock:Boolean){
        if (isHome){
            topBinding.tvChatNolock.visibility = View.VISIBLE
            topBinding.tvChatLock.visibility = View.GONE
            return
        }
        if (isLock) {
            topBinding.tvChatNolock.visibility = View.GONE
            topBinding.tvChatLock.visibility = View.VISIBLE
        } else {
            topBinding.tvChatNolock.visibility = View.VISIBLE
            topBinding.tvChatLock.visibility = View.GONE
        }
    }

    fun showPayDialog(npcId:String?){
        // The dialog opens only outside home mode, with an attached inner fragment and a non-empty
        // npcId; otherwise it returns silently.
        if (isHome) return
        val fragment = innerFragment?:return
        if (npcId.isNullOrEmpty()) return
        // Shown on the inner fragment's child manager with a fixed source string identifying this
        // page.
        RolePayDialog.show(fragment.childFragmentManager,npcId, "角色详情页")
    }
}
