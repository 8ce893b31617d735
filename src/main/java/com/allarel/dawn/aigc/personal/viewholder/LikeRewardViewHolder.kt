/*
 * Binds a role card in a two-column layout, sizing its root to about half the screen width with a
 * fixed height-to-width factor. It loads the cover image and shows the name, then shows either the
 * collect and connect counts or the creation date, depending on privateStatus. Long-pressing the
 * image or tapping edit opens RoleActionDialog with the npc id, a flag derived from the audit
 * status, and the raw status. The dialog needs fragmentManager to be set and npcId to be non-null.
 * onRoleClick only logs.
 */
package com.allarel.dawn.aigc.personal.viewholder

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.utilcode.util.DimensionUtils
import com.allarel.dawn.aigc.base.utilcode.util.ScreenSizeUtils
import com.allarel.dawn.aigc.base.utils.TimeFormatter
import com.allarel.dawn.aigc.base.utils.formatCount
import com.allarel.dawn.aigc.base.utils.loadRoundedImage
import com.allarel.dawn.aigc.base.utils.singleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.databinding.MyRoleViewHolderBinding
import com.allarel.dawn.aigc.personal.fragment.RoleActionDialog
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.role.RoleAuditStatus

open class LikeRewardViewHolder(private val binding: MyRoleViewHolderBinding) :
    BaseViewHolder<CreateRoleBean>(binding.root) {
    /**
     * While this is null, neither the long press nor the edit tap opens the dialog.
     */
    var fragmentManager: FragmentManager? = null  // 启动 RoleActionDialog 需要传入
    companion object {
        private const val TAG = "RoleViewHolder"

        // 页面固定宽高
        private const val CARD_ASPECT = 1.4946237f // 宽高比
        private const val aspectRatio = CARD_ASPECT
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
    }

    override fun onBind(item: CreateRoleBean, position: Int) {
        Log.d(TAG, "onBind() position = $position")

        // Sizing runs on every bind because the margin depends on whether the position is odd or
        // even.
        updateCardSize(position)

        // 角色信息
        binding.imgRole.loadRoundedImage(
                item.stylesUrl,
                R.drawable.ic_default_cover
        )
        binding.imgRole.singleClick {
            onRoleClick(it)
        }
        binding.imgRole.setOnLongClickListener {

            fragmentManager?.let { it1 ->
                item.npcId?.let { it2 ->
                    RoleActionDialog.show(it1, it2,
                            when (item.auditStatus) {
                                // The flag is false only for PASS. WAITTING, REVTEWING, FAILED and
                                // any unknown status all give true.
                                RoleAuditStatus.WAITTING.value, RoleAuditStatus.REVTEWING.value -> true
                                RoleAuditStatus.PASS.value -> false
                                RoleAuditStatus.FAILED.value -> true
                                else -> true
                            }, item.auditStatus)
                }
            }

            // The long press is reported as consumed even when no dialog could be opened.
            true
        }
        binding.roleName.text = item.npcName

        // Only the values 1 and 0 are handled. Any other privateStatus leaves the visibilities and
        // texts from the previous bind unchanged.
        if(item.privateStatus==1){
            binding.tvCollectCount.visibility=View.VISIBLE
            binding.tvCollectCount.text=item.followCount.formatCount()
            binding.tvConnectCount.visibility=View.VISIBLE
            binding.tvConnectCount.text=item.connectCount.formatCount()
            binding.teDate.visibility=View.GONE
        }else if(item.privateStatus==0){
            binding.tvCollectCount.visibility=View.GONE
            binding.tvConnectCount.visibility=View.GONE
            binding.teDate.visibility=View.VISIBLE
            // When createTimestamp is null, the date text is left as it was.
            item.createTimestamp?.let {
                binding.teDate.text=TimeFormatter.formatDate(it.toLong())
            }
        }

        // 编辑点击事件
        binding.ivEdit.singleClick {
            fragmentManager?.let { it1 ->
                item.npcId?.let { it2 ->
                    RoleActionDialog.show(it1, it2,
                            when (item.auditStatus) {
                                RoleAuditStatus.WAITTING.value, RoleAuditStatus.REVTEWING.value -> true
                                RoleAuditStatus.PASS.value -> false
                                RoleAuditStatus.FAILED.value -> true
                                else -> true
                            }, item.auditStatus)
                }
            }
        }
    }

    /**
     * Only logs. The image tap calls it, with the tapped view, on every bind.
     */
    fun onRoleClick(it: View?) {
        Log.d(TAG, "onRoleClick()")
    }

    private fun updateCardSize(position: Int) {
        val screenWidth = ScreenSizeUtils.getScreenWidth()
        // Index 0 gives (0+1)%2 = 1, so it gets 3 dp. Index 1 gives 2%2 = 0, so it gets 0 dp. In
        // effect, even indexes (left column) get the 3 dp margin.
        val marginDecorationPxWidth =
                DimensionUtils.dp2px(if ((position + 1) % 2 == 0) 0 else 3)

        Log.d(TAG, "screenWidth = $screenWidth  marginDecorationPxWidth = $marginDecorationPxWidth")

        // For example, with screenWidth 1080 and 3 dp equal to 9 px, the width is (1080 - 18) / 2
        // = 531 and the height is (531 * 1.4946237).toInt() = 793. With a 0 dp margin the card is
        // 540 wide and 807 high.
        val cardWidth = (screenWidth - 2 * marginDecorationPxWidth) / 2
        val cardHeight = (cardWidth * aspectRatio).toInt()

        // If the root has no layout params yet, sizing is skipped for this bind.
        val layoutParams = binding.root.layoutParams ?: return
        Log.d(TAG, "onViewAttachedToWindow() cardWidth = $cardWidth     cardHeight = $cardHeight")
        layoutParams.width = cardWidth
        layoutParams.height = cardHeight
    }
}
