/*
 * Shows every purchasable sub-good in the half-screen charge layout and forwards a tapped good to
 * the IChargePay module. onCreate binds the views, styles them for mix or plain mode and caps the
 * list height. It also waits for layouts until an enclosing ViewPager2 is found, then makes this
 * page track the height of memberHalfLayout. Data arrives through onMessage as
 * MSG_DATA_LOAD_SUCCESS, and updateView flattens it into the adapter.
 */
package com.allarel.dawn.aigc.my.member.module.charge

import android.content.Context
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.recyclerview.CommonItemDecoration
import com.allarel.dawn.aigc.base.recyclerview.ItemClickAdapter
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuGood
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuSubGood
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.LayoutHalfFeatureBinding
import com.allarel.dawn.aigc.wallet.adapter.WalletSpuInfo2Adapter

class ChargeViewModule : BaseChargeModule(), IChargeView {

    companion object {
        private const val TAG = "ChargeViewModule"
    }

    /**
     * Read once in onCreate. It decides whether the title, background and divider are shown, and
     * which height cap the list gets.
     */
    private var isMixStyle: Boolean = false
    var accountAmount: AccountAmountDetail? = null
    var spuGoods: List<SpuGood>? = null
    /**
     * One lazily built adapter is shared by updateView and the click listener.
     */
    private val adapter by lazy { WalletSpuInfo2Adapter()}
    private lateinit var binding: LayoutHalfFeatureBinding
    /**
     * Last memberHalfLayout height that was applied. It stops the same height from being reapplied
     * on every layout pass.
     */
    private var oldHeight = 0;
    private fun updateView() {
        // A null or empty goods list leaves the adapter untouched, so the previous rows stay.
        spuGoods?.takeIf { it.isNotEmpty() }?.let {
            // Example: goods holding 2 and 3 sub-goods give 5 rows in that order. A null goodsList
            // adds no rows.
            val list = ArrayList<SpuSubGood>()
            it.forEach { spuGood ->
                spuGood.goodsList?.forEach { spuSubGood ->
                    list.add(spuSubGood)
                }
            }
            adapter.updateDatas(list)
            adapter.descTxt = getString(com.allarel.dawn.aigc.base.R.string.Story_Dialogue_Subscription_Cube_Modal_Rules_250)
        }
    }

    override fun getKey(): Class<IChargeView> {
        return IChargeView::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = LayoutHalfFeatureBinding.bind(parent)
        isMixStyle = pageStartParam.isMix

        if (isMixStyle) {
            binding.chargeTitle.visibility = View.GONE
            binding.root.background = null
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
        binding.close.doubleClick { fragment?.activity?.finish() }


        // Mix style uses a fixed 460dp. Otherwise the cap is the screen height minus 260dp. For
        // example, a 2400px screen at density 3 gives 2400 − 780 = 1620px.
        val maxHeight =
            if (isMixStyle) SizeUtils.dp2px(460f) else ScreenUtil.getScreenHeight(this.context) - SizeUtils.dp2px(
                260f
            )
        binding.recyclerView.setMaxHeight(
            maxHeight
        )

        // This runs in both styles. It fires on each global layout until setMixRecycleHeight
        // reports that a ViewPager2 ancestor exists, then removes itself, so the height listeners
        // are set up once.
        binding.chargeRootLayout.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val hasSetHeight = setMixRecycleHeight()
                    if (hasSetHeight) {
                        binding.chargeRootLayout
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                }

            })

        binding.recyclerView
            .addItemDecoration(
                CommonItemDecoration(
                    this.context,
                    0,
                    SizeUtils.dp2px(16f),
                    0
                )
            )

        binding.recyclerView.adapter = adapter
        adapter.itemClickListener = object : ItemClickAdapter() {
            override fun onItemClick(position: Int) {
                super.onItemClick(position)
                // A null item at that position is skipped. Otherwise the root module's IChargePay
                // handles the purchase.
                val dataByPosition = adapter.getDataByPosition(position) as SpuSubGood?
                if (dataByPosition != null) {
                    getRootModule(this@ChargeViewModule).getModuleByKey(IChargePay::class.java).doBuy(dataByPosition)
                }
            }
        }
    }

    // Looks for an enclosing ViewPager2 and makes the list follow the height of the member half layout
    private fun setMixRecycleHeight(): Boolean {
        var rootView: ViewPager2? = null
        var cur: ViewParent? = binding.chargeRootLayout
        // Walks up the parent chain. cur stays on the ViewPager2 if one is found and ends as null
        // otherwise.
        while (cur != null) {
            if (cur is ViewPager2) {
                rootView = cur
                break
            }
            cur = cur.parent
        }
        Logger.d(TAG, "setMixRecycleHeight cur=$cur}")
        // If the pager has no memberHalfLayout, nothing is registered, but the method still
        // returns true, so the caller stops retrying.
        rootView?.findViewById<View>(R.id.memberHalfLayout)?.apply {
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                // Here height is memberHalfLayout's height. Zero, before layout, is skipped.
                if (height > 0 && height != oldHeight) {
                    Logger.d(TAG, "height change height=$height")
                    oldHeight = height
                    binding.chargeRootLayout.layoutParams.let {
                        it.height = height
                        binding.chargeRootLayout.layoutParams = it
                    }
                    // The list gets height 0 and weight 1 to fill the space left in the resized
                    // root, and the cap from onCreate is overwritten. This applies only when its
                    // params are LinearLayout.LayoutParams.
                    binding.recyclerView.layoutParams.let {
                        (it as? LinearLayout.LayoutParams)?.apply {
                            height = 0
                            weight = 1f
                            binding.recyclerView.setMaxHeight(-1)
                            binding.recyclerView.layoutParams = this
                        }
                    }
                }
            }
            // Registers the same listener on memberHalfLayout's observer straight away.
            viewTreeObserver.addOnGlobalLayoutListener(listener)
            // The height listener is only registered while this page is attached to the window.
            binding.chargeRootLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.viewTreeObserver.addOnGlobalLayoutListener(listener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            })
        }
        return cur != null
    }

    override fun onMessage(message: Message) {
        // Messages that arrive before onCreate are dropped.
        if (!this::binding.isInitialized) {
            return
        }
        if (message.what == ChargeManagerModule.MSG_DATA_LOAD_SUCCESS){
            // obj holds the goods list and the account amount. updateView reads only the goods.
            val pair = message.obj as Pair<List<SpuGood>?, AccountAmountDetail>
            spuGoods = pair.first
            accountAmount = pair.second
            updateView()
        }
    }

}
