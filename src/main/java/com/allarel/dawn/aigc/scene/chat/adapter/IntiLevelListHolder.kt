/*
 * Draws one row of an intimacy-level list and handles taps on locked rows. bind compares the
 * current intimacy with this level's start and the previous level's end (lastEnd), and from that
 * sets the row to locked, in progress or open. That state drives the frame, lock icons, text
 * colours, progress ring and value label. bind also stores data, mgmInfo and initLevel and tags
 * the frame with a pop object, which the frame's double-click handler reads later. A tap before
 * bind has run therefore does nothing. On a locked row the tap either calls jumpLevelTipBlock or
 * opens an invite dialog.
 */
package com.allarel.dawn.aigc.scene.chat.adapter

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.role.IntiLevel
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.role.IntiLockPop
import com.allarel.dawn.aigc.role.MgmInfo
import com.allarel.dawn.aigc.scene.chat.databinding.ChatIntiLevelItemBinding
import com.allarel.dawn.aigc.scene.chat.ui.IntiInvateDialog
import com.allarel.dawn.aigc.scene.chat.ui.IntiInvatedDialog
import com.allarel.dawn.aigc.scene.chat.util.isPayAble

class IntiLevelListHolder(
    val binding: ChatIntiLevelItemBinding,
    private val npcId: String,
    private val npcName: String,
    private val cover: String,
) :
    RecyclerView.ViewHolder(binding.root) {
    private val TAG = "IntiLevelListHolder"
    var data: IntiListResp? = null
    var mgmInfo: MgmInfo? = null
    /**
     * Loaded from assets once per holder and applied to intiValue in init.
     */
    private val typeface = Typeface.createFromAsset(AppUtil.context.assets, "font/DXM-DIGIT-Bold.otf")

    var initLevel: IntiLevel? = null
    /**
     * Called from a double-click on a locked frame, and only when isPayAble is true; it receives
     * the bound level, npcId, npcName, data and cover.
     */
    var jumpLevelTipBlock: ((IntiLevel, String, String, IntiListResp, String) -> Unit)? = null

    init {
        binding.frame.doubleClick {
            val tag = it.tag
            val context = it.context
            if (context is AppCompatActivity) {
                val fm: FragmentManager = context.supportFragmentManager ?: return@doubleClick
                // bind sets the frame tag to levelLockPop for closed levels, and only an
                // IntiLockPop tag reaches the branches below.
                if(tag is IntiLockPop) {
                    if (isPayAble) {
                        // If bind has not yet set initLevel or data, the handler returns without
                        // calling the block.
                        jumpLevelTipBlock?.invoke(initLevel ?: return@doubleClick, npcId, npcName, data ?: return@doubleClick, cover)
                    } else {

                        // Without mgm info the handler shows the pause toast and stops.
                        mgmInfo ?: run {
                            showToast(R.string.MGM_intimacy_Pause_toast)
                            return@doubleClick
                        }
                        val size = mgmInfo?.inviteUserInfoList?.size ?: 0
                        // A null invite list counts as zero, so fewer than two invites (for
                        // example one) opens the invite dialog, and two or more opens the invited
                        // dialog.
                        if (size < 2) {
                            IntiInvateDialog.show(this@IntiLevelListHolder.mgmInfo, npcId, npcName, fm)
                        } else {
                            IntiInvatedDialog.show(this@IntiLevelListHolder.mgmInfo, npcId, npcName, fm)
                        }

                    }

                }
            }

        }
        binding.intiValue.typeface = typeface
    }

    private fun getFrameRes(
        pos: Int, close: Boolean
    ): Int {
        // frameRes stores closed/open pairs, so pos 2 open gives index 5; pos must be below LOOP.
        return frameRes[pos * 2 + (if (close) 0 else 1)]
    }

    fun bind(
        position: Int, last: Boolean,
        level: IntiLevel,
        intimacy: Int,
        lastEnd: Int,
        data: IntiListResp,
        mgmInfo: MgmInfo?
    ) {
        this.data = data
        this.mgmInfo = mgmInfo
        initLevel = level
        val start = level.startRounds.toIntOrNull() ?: 0
        val end = level.endRounds.toIntOrNull() ?: 1

        //总亲密度低于要求，肯定和在等级上的位置，都是“未开启”状态

        //超过当前等级，可能是在该等级，或者该等级以下，已“开启”的
        // 处于当前等级和“已开启”
        val isGoing = lastEnd <= intimacy && intimacy < start
        // In-progress levels are closed too, so they get the lock tag, frame, icons and dim
        // colours.
        val isClose = intimacy < start
        // Styles cycle every three rows, so row 4 uses style 1.
        val realPos = position % LOOP
        Logger.d(TAG, "bind: pos=$position, going=$isGoing, close=$isClose, lastEnd=$lastEnd")
        binding.frame.tag = if (isClose) level.levelLockPop else level.levelUnlockPop
        binding.root.tag = level
        binding.frame.setBackgroundResource(
            getFrameRes(realPos, isClose)
        )

        binding.lockKeyImg.visibility = if (isClose) View.VISIBLE else View.GONE
        binding.lockSliceImg.visibility = if (isClose) View.VISIBLE else View.GONE
        val desColor = getColor(if (isClose) com.allarel.dawn.aigc.scene.chat.R.color.chat_inti_desc_close else com.allarel.dawn.aigc.scene.chat.R.color.chat_inti_desc_open)
        binding.titleView.setTextColor(desColor)
        binding.descView.setTextColor(desColor)

        binding.titleView.text = level.levelUnlockPop?.title
        binding.descView.text = level.levelUnlockPop?.popupContent
        // For the example above, value is 50 and total is 100, which gives progress 0.5.
        val value = if (isGoing) intimacy - lastEnd else 0
        val total = if (isGoing) start - lastEnd else 1
        // A level still in progress shows partial progress, a locked one none, an opened one full
        val progress = if (isGoing) {
            // A zero total, or a value larger than the total, falls back to no progress.
            if (total > 0 && total >= value) value.toFloat() / total else 0f
        } else if (isClose) 0f else 1f
        // The final flag is set only for a level that is locked and not in progress.
        binding.intiImg.setIntimacy("", progress, false, isClose && !isGoing)
        // In progress shows "150/200", otherwise only the start rounds.
        binding.intiValue.text = if (isGoing) "${intimacy}/${level.startRounds}" else level.startRounds
        binding.intiValue.setBackgroundResource(if (isGoing || !isClose) valueBgRes[realPos] else com.allarel.dawn.aigc.scene.chat.R.drawable.chat_inti_txt_bg_0)
        binding.descView.tag = data
        // The first row hides its top dash and the last row hides its bottom dash, so the chain
        // has no loose ends.
        binding.topDash.visibility = if (position == 0) View.GONE else View.VISIBLE

        binding.bottomDash.visibility = if (last) View.GONE else View.VISIBLE
    }

}
