/*
 * Feeds the intimacy level list with one row per level from the response, plus a final row that is
 * either a "more" row or the invitation unlock row. The constructor derives the maximum intimacy
 * and whether the unlock row applies, and onCreateViewHolder uses that flag to pick the final
 * row's holder. onBindViewHolder hands each level row the block that loads store prices and opens
 * the level tip dialog.
 */
package com.allarel.dawn.aigc.scene.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utils.toIntOrDefault
import com.allarel.dawn.aigc.commonbusiness.member.PayUtils
import com.allarel.dawn.aigc.pay.StoreGoodInfo
import com.allarel.dawn.aigc.role.IntiLevel
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.role.MgmInfo
import com.allarel.dawn.aigc.scene.chat.databinding.ChatIntiLevelItemBinding
import com.allarel.dawn.aigc.scene.chat.databinding.ChatIntiListMoreBinding
import com.allarel.dawn.aigc.scene.chat.databinding.ChatIntiMgmItemBinding
import com.allarel.dawn.aigc.scene.chat.ui.IntiLevelTipDialog
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * This is the view type of the final row; level rows keep the base adapter's default type.
 */
private const val TYPE_MORE = 11

class IntiLevelListAdapter(
    private val context: FragmentActivity,
    private val data: IntiListResp,
    private val mgmInfo: MgmInfo?,
    private val npcId: String,
    private val npcName: String,
    private val cover: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = ArrayList<IntiLevel>()
    /**
     * Starts at 100 and is only raised. A largest endRounds of 80 still yields 100, while 150
     * yields 150, and unparseable values count as 0.
     */
    private var maxIntimacy = 100
    private var showUnlockActive = true
    private var storeGoods: List<StoreGoodInfo>? = null

    init {
        data.levels?.forEach {
            list.add(it)
            maxIntimacy = max(maxIntimacy, it.endRounds.toIntOrNull() ?: 0)
        }
        // The unlock row is dropped when there is no invitation info, or when intimacy already
        // equals the maximum and joinFlag is not true.
        if (mgmInfo == null) {
            showUnlockActive = false
        } else {
            val intimacy = data.intimacy.toIntOrDefault()
            if (intimacy == maxIntimacy && mgmInfo.joinFlag != true) {
                showUnlockActive = false
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra position is for the final row, so an empty level list still shows that row.
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            TYPE_MORE
        } else {
            super.getItemViewType(position)
        }
    }

    val block: (bean: IntiLevel, npcId: String, npcName: String?, data: IntiListResp, cover: String) -> Unit =
        { bean, npcId, npcName, data, cover ->
            context.lifecycleScope.launch {
                try {
                    // Goods are fetched only while the cache is null or empty, so an empty result
                    // is retried on the next tap. Only product codes with the given prefix are
                    // requested.
                    if (storeGoods?.isEmpty() != false) {
                        DialogUtil.showLoadingDialog(context)
                        val productIds = arrayListOf<String>()
                        this@IntiLevelListAdapter.data.levels?.forEach {
                            val skuId = it.intimacyProductCode
                            if (!skuId.isNullOrEmpty()) {
                                if (skuId.startsWith("in2x.dialogue")) {
                                    productIds.add(skuId)
                                }
                            }
                        }
                        try {
                            storeGoods = PayUtils.getStoreGoodsById(productIds)
                        } finally {
                            // The loading dialog closes even if the fetch throws; the outer catch
                            // then prints the error and no tip dialog appears.
                            DialogUtil.closeLoading()
                        }
                    }
                    val storeGood = storeGoods?.find { it.skuId == bean.intimacyProductCode }
                    val price = if (storeGood == null) {
                        bean.amount.toIntOrDefault(0).toDouble()
                    } else {
                        // The store price is scaled down by one million, e.g. 1200000000 becomes
                        // 1200.0. Without a matching product, the level's own amount is used and
                        // the currency falls back to JPY.
                        val actualPrice = storeGood.price / 1000.0 / 1000.0
                        actualPrice
                    }
                    val currency = storeGood?.currency ?: "JPY"
                    IntiLevelTipDialog.show(
                        bean, npcId, npcName, context.supportFragmentManager, data, cover,
                        storeGood?.formatPrice, price, currency
                    )
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IntiLevelListHolder) {
            holder.jumpLevelTipBlock = block
            // This marks the last level row only when no unlock row follows. With three levels,
            // itemCount is 4 and position 2 qualifies.
            val isLastUnlock = showUnlockActive.not() && (position == itemCount - 2)
            val bean = list[position]
            holder.bind(
                position, isLastUnlock, bean, data.intimacy?.toIntOrNull() ?: 0,
                if (position == 0) 0 else list[position - 1].startRounds.toIntOrNull() ?: 0,
                data, mgmInfo
            )
        } else if (holder is IntiActiveListHolder) {
            holder.bind(position, data.intimacy.toIntOrDefault(), maxIntimacy, data, mgmInfo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_MORE -> {
                // The flag is only set in init, so the final row's holder type stays the same for
                // the adapter's lifetime.
                if (!showUnlockActive) {
                    val binding = ChatIntiListMoreBinding.inflate(inflater, parent, false)
                    IntiLevelMoreHolder(binding)
                } else {
                    val binding = ChatIntiMgmItemBinding.inflate(inflater, parent, false)
                    IntiActiveListHolder(binding, npcId, npcName)
                }
            }
            else -> {
                val binding = ChatIntiLevelItemBinding.inflate(inflater, parent, false)
                IntiLevelListHolder(binding, npcId, npcName, cover)
            }
        }
    }
}
