/*
 * Binds one row per CreateRoleBean with a circular avatar, a scrolling name, a label shown only
 * when privateStatus is 0, and a check marker. The shared selectedRoleBean decides which row is
 * highlighted and whether every row's avatar is shifted. The name's maximum width is measured once
 * from a laid-out row, stored in nameMaxWidth and reused for the rows bound after that. Set
 * selectedRoleBean before the rows are bound or refreshed, or they will not reflect it.
 */
package com.allarel.dawn.aigc.personal.select

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.base.recyclerview.CommonFooterAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.loadCircleImg
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.DialogRoleSelectItemBinding
import com.allarel.dawn.aigc.role.CreateRoleBean

class RoleSelectListAdapter : CommonFooterAdapter<CreateRoleBean>() {

    /**
     * Rows are matched to this by npcId, not by instance; while it is non-null, every row gets the
     * wider avatar margin.
     */
    var selectedRoleBean: CreateRoleBean? = null

    /**
     * Zero means not measured yet; the first row whose layout produces a width writes it, and all
     * later binds reuse it.
     */
    var nameMaxWidth: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.dialog_role_select_item
    }

    override fun createViewHolder(itemView: View): RoleHolder {
        val binding = DialogRoleSelectItemBinding.bind(itemView)
        return RoleHolder(binding)
    }

    inner class RoleHolder(val binding: DialogRoleSelectItemBinding) :
        CommonHolder<CreateRoleBean>(binding.root) {

        override fun bind(mData: CreateRoleBean, position: Int) {
            super.bind(mData, position)

            binding.avatar.loadCircleImg(
                AppUtil.getResizeImageUrl2(mData.profileUrl, mData.stylesUrl),
                com.allarel.dawn.aigc.res.R.drawable.ic_default_cover,
            )

            binding.nameTxt.text = mData.npcName
            binding.nameTxt.isSelected = true

            // Rows bound before any measurement lands each register their own listener, and each
            // one that fires recomputes the same value.
            if (nameMaxWidth == 0) {
                // Measure the available name width once, after the first layout pass
                binding.nameTxt.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener can fire before the name is measured, so it stays attached
                        // until a positive width appears.
                        if (binding.nameTxt.width > 0) {
                            // Space left of the check marker, minus the label and a 17dp gap; e.g.
                            // marker left 900, name left 200, label 120, 17dp at density 3 = 51
                            // gives 529px.
                            nameMaxWidth =
                                binding.roleSelected.left - binding.nameTxt.left -
                                        binding.stateTxt.width - SizeUtils.dp2px(17F)
                            binding.nameTxt.maxWidth = nameMaxWidth
                            binding.nameTxt.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            } else {
                binding.nameTxt.maxWidth = nameMaxWidth
            }

            // Other values hide the label as invisible, so its space remains and the measured name
            // width stays valid.
            if (mData.privateStatus == 0) {
                binding.stateSplit.isVisible = true
                binding.stateTxt.isVisible = true
            } else {
                binding.stateSplit.isInvisible = true
                binding.stateTxt.isInvisible = true
            }

            // Applies to every row, selected or not, whenever any role is selected.
            if (selectedRoleBean != null) {
                val lp = binding.avatar.layoutParams as ConstraintLayout.LayoutParams
                lp.marginStart = SizeUtils.dp2px(16F)
                binding.avatar.layoutParams = lp
            }

            if (selectedRoleBean != null && selectedRoleBean!!.npcId == mData.npcId) {
                binding.root.isSelected = true
                binding.roleSelected.isVisible = true
            } else {
                binding.root.isSelected = false
                // Invisible rather than gone keeps the marker's left edge, which the name width is
                // measured from.
                binding.roleSelected.isInvisible = true
            }
        }
    }
}
