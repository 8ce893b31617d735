/*
 * Shows a bottom sheet that lists the sub-goods of one SpuGood and starts a purchase when a row is
 * tapped. The companion's show writes the good as JSON into the arguments, and onViewCreated
 * parses it back, closing the sheet at once if it is missing or has no goods. A PayHelper built in
 * onViewCreated runs the purchase, and its state goes through the instance-state bundle. When a
 * purchase completes, a FeatureSuccessDialog is shown with the chosen item's image, and that
 * dialog's fragment result closes this sheet.
 */
package com.allarel.dawn.aigc.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.CommonResult
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.recyclerview.CommonItemDecoration
import com.allarel.dawn.aigc.base.recyclerview.ItemClickAdapter
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuGood
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuSubGood
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.feature.dialog.FeatureSuccessDialog
import com.allarel.dawn.aigc.my.member.databinding.DialogSpuInfoFragmentBinding
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.wallet.adapter.WalletSpuInfoAdapter

class SpuInfoFragment : CommonBottomSheetDialog() {
    private val adapter by lazy { WalletSpuInfoAdapter() }
    private lateinit var binding: DialogSpuInfoFragmentBinding
    var payHelper: PayHelper?=null
    /**
     * Set to the tapped sub-good just before buying. The pay callback reads it for the success
     * image, and getCustomPageParam reads it for goods_name, which is blank until a row is tapped.
     */
    var curSpuGood:SpuSubGood?=null

    override fun getCustomPageParam(): MutableMap<String, String>? {
        return mutableMapOf(
            "goods_name" to (curSpuGood?.goodsName ?: "")
        )
    }

    override fun getNavigationBarColor(): Int {
        return getColor(R.color.color_F5F6FA)
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_SPU_DETAIL
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogSpuInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The helper exists only once onViewCreated has accepted a valid good, so nothing is saved
        // after an early self-dismiss.
        payHelper?.onSaveInstance(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val good: SpuGood? = arguments?.getString(TAG_GOOD)?.let {
            GsonUtils.fromJson(it, SpuGood::class.java)
        }
        // A missing argument or a good with a null or empty goodsList dismisses the sheet,
        // allowing state loss, and skips all setup below.
        if (good == null || good.goodsList.isNullOrEmpty()) {
            safeDismiss(allowStateLoss = true)
        } else {
            binding.root.applyWindowInsets()
            // The resultCheck callback returns complete unchanged, so showing the success dialog
            // is its only added effect.
            payHelper = PayHelper(
                this,
                resultCheck = { goodsId, orderDetail, complete ->
                    // Show the success dialog once the purchase has completed
                    if (complete) {
                        FeatureSuccessDialog.show(
                            parentFragmentManager,
                            curSpuGood?.image
                        )
                    }
                    complete
                }
            )
            // Passes the bundle saved through onSaveInstance above (null on first creation) to the
            // new helper, so it has to run right after construction.
            payHelper!!.onGetInstance(savedInstanceState)
            binding.close.doubleClick {
                safeDismiss(allowStateLoss = true)
            }
            adapter.itemClickListener = object : ItemClickAdapter() {
                override fun onItemClick(position: Int) {
                    (adapter.getDataByPosition(position) as? SpuSubGood)?.also { spu ->
                        StatisticsUtil.clickEvent(
                            PageIds.PAGE_ID_SPU_DETAIL,
                            spu.goodsId + "-" + "购买"
                        )
                        // Recorded before doPackageBuy so that the completion callback and the
                        // page params refer to this item.
                        curSpuGood = spu
                        payHelper?.doPackageBuy("确认购买页", spu)

                    }
                }
            }
            adapter.descTxt = good.explain
            // Limits the list to the screen height minus 260dp. For example, a 2400px screen at
            // density 3 gives 2400 - 780 = 1620px.
            val maxHeight = ScreenUtil.getScreenHeight(context) - SizeUtils.dp2px(260f)
            binding.recyclerView.maxHeight = maxHeight
            binding.recyclerView.addItemDecoration(CommonItemDecoration(context, 0, SizeUtils.dp2px(16f), 0))
            // The !! cannot fail here, because the check above already rejected a null or empty
            // goodsList.
            adapter.updateDatas(good.goodsList!!)
            binding.recyclerView.adapter = adapter

            // When the success dialog posts its result under this tag, this sheet closes too, so a
            // finished purchase leaves neither dialog open.
            setFragmentCallback<Any>(FeatureSuccessDialog.RESULT_REQUEST_TAG) {
                Logger.d("AAAA", "RESULT_REQUEST_TAG callback")
                safeDismiss(allowStateLoss = true)
            }
        }
    }

    companion object {
        const val TAG_GOOD = "good"

        /**
         * A null manager returns silently. Any throwable from serializing or showing is printed
         * and swallowed, so callers never see a failure.
         */
        fun show(fragmentManager: FragmentManager?, good: SpuGood) {
            if (fragmentManager == null) {
                return
            }
            try {
                val bundle = Bundle()
                bundle.putString(TAG_GOOD, GsonUtils.toJson(good))
                val fragment = SpuInfoFragment()
                fragment.arguments = bundle
                fragment.showSafe(fragmentManager, "")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
