/*
 * Renders the closing row of the intimacy level list. It picks one of four unlock-state views from
 * the number of invited helpers and the current versus maximum intimacy, and shows the maximum
 * value. When tapped, it opens one of two invitation dialogs. The adapter creates it with the NPC
 * identifiers and calls bind with values derived from the level list response.
 */
package com.allarel.dawn.aigc.scene.chat.adapter

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.loadCircleImg
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.role.MgmInfo
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatIntiMgmItemBinding
import com.allarel.dawn.aigc.scene.chat.ui.IntiInvateDialog
import com.allarel.dawn.aigc.scene.chat.ui.IntiInvatedDialog

class IntiActiveListHolder(
    val binding: ChatIntiMgmItemBinding,
    private val npcId: String,
    private val npcName: String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The font asset is loaded once per holder instance and applied to the value text in init.
     */
    private val typeface = Typeface.createFromAsset(AppUtil.context.assets, "font/DXM-DIGIT-Bold.otf")

    init {
        binding.intiValue.typeface = typeface
    }

    fun bind(position: Int, curIntiMacy: Int, maxIntimacy: Int, data: IntiListResp, mgmInfo: MgmInfo?) {
        val helperSize = mgmInfo?.inviteUserInfoList?.size ?: 0
        // No helpers below max shows state 1. One helper shows state 4 at max or state 2
        // otherwise, with that helper's avatar. Anything else, such as two helpers or no helpers
        // at max, shows state 3.
        if (helperSize == 0 && curIntiMacy < maxIntimacy) {
            binding.unlockState1.visibility = View.VISIBLE
        } else if (helperSize == 1) {
            if (curIntiMacy == maxIntimacy) {
                binding.unlockState4.visibility = View.VISIBLE
                // A helperSize of 1 only comes from a non-null mgmInfo with a non-null list, so
                // the !! assertions hold here.
                binding.helperAvatar4.loadCircleImg(mgmInfo!!.inviteUserInfoList!![0].headUrl)
            } else {
                binding.unlockState2.visibility = View.VISIBLE
                binding.helperAvatar.loadCircleImg(mgmInfo!!.inviteUserInfoList!![0].headUrl)
            }
        } else {
            binding.unlockState3.visibility = View.VISIBLE
        }
        binding.intiValue.text = "${maxIntimacy}"
        if (curIntiMacy == maxIntimacy) {
            binding.intiValue.setBackgroundResource(R.drawable.chat_mgm_max_value_bg)
        }

        itemView.doubleClick {
            (it.context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
                if (helperSize < 2 && curIntiMacy != maxIntimacy) {
                    IntiInvateDialog.show(mgmInfo, npcId, npcName, fragmentManager)
                    StatisticsUtil.clickEvent(PageIds.PAGE_ID_INTI_LEVEL_LIST_DIALOG, "解锁羁绊")
                } else {
                    IntiInvatedDialog.show(mgmInfo, npcId, npcName, fragmentManager)
                    StatisticsUtil.clickEvent(PageIds.PAGE_ID_INTI_LEVEL_LIST_DIALOG, "解锁羁绊")
                }
            }

        }
    }
}
