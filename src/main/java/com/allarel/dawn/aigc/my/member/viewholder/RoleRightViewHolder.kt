/*
 * Binds one Resource into a row that shows its name and a "new" badge, and opens a
 * MemberRightDialog for that Resource when the row is tapped. On each bind the name view first
 * goes back to the width captured at construction. A posted pass then narrows it to its first line
 * of text plus 11 dp. The reset is needed because an earlier bind on this same holder may already
 * have narrowed the view.
 */
package com.allarel.dawn.aigc.my.member.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.my.member.databinding.RoleRightViewholderBinding
import com.allarel.dawn.aigc.my.member.dialog.MemberRightDialog

class RoleRightViewHolder(val view: View) :
    BaseViewHolder<Resource>(view) {

    private val binding = RoleRightViewholderBinding.bind(view)

    /**
     * Captured once, before any bind. If the view has no layout params yet this is null, and
     * onBind then skips the width reset.
     */
    private val originalNameWidth = binding.tvRightName.layoutParams?.width

    /**
     * Taps do nothing while this is null. When it is set, the dialog goes into this fragment's
     * child fragment manager.
     */
    var fragment: Fragment? = null

    override fun onBind(data: Resource, position: Int) {
        binding.tvRightName.text = data.resourceName ?: ""
        originalNameWidth?.let { originalWidth ->
            binding.tvRightName.layoutParams?.let { params ->
                if (params.width != originalWidth) {
                    params.width = originalWidth
                    binding.tvRightName.requestLayout()
                }
            }
        }

        // Only a newFlag equal to 1 shows the badge; any other value hides it.
        binding.imgNewLabel.visibility =
            if (data.newFlag == NEW_FLAG_VALUE) View.VISIBLE else View.GONE

        // Shrink the name view to the measured width of its first line
        binding.tvRightName.post {
            // The text layout is null until the view has been laid out, and the resize is then
            // skipped.
            binding.tvRightName.layout?.let { layout ->
                val lineEnd = layout.getLineEnd(0)
                // getLineEnd(0) is the offset just past the first line. For example, "Unlimited
                // chats" wrapping after "Unlimited " measures only "Unlimited ".
                val line0 =
                    binding.tvRightName.text.toString().substring(0, lineEnd)
                val lineMeasureWidth =
                    binding.tvRightName.paint.measureText(line0).toInt()
                binding.tvRightName.layoutParams?.apply {
                    width = lineMeasureWidth + getDp(11)
                    binding.tvRightName.requestLayout()
                }
            }
        }

        binding.root.setOnClickListener {
            fragment?.run {
                val dialog = MemberRightDialog()
                dialog.data = data
                dialog.showSafe(childFragmentManager, "")
            }
        }
    }

    companion object {
        private const val TAG = "RoleRightViewHolder"
        private const val NEW_FLAG_VALUE = 1
    }
}
