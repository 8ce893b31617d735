/*
 * Renders a Resource's rights as a vertical stack of rows, one per entry whose constraintNum is
 * not 0, each inflated from PersonRightsItemBinding. setData first clears old rows. It then names
 * each row by infoType and the member tier, and picks one of four layouts: a seconds ratio, a role
 * ratio with progress bar, a plain remaining count, or a text-only row when the total is not
 * positive. Descriptions fall back to the resource's own text, and non-role rows with a periodNum
 * replace it with an expiry message.
 */
package com.allarel.dawn.aigc.rights

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.PersonRightsItemBinding
import kotlin.math.min

class RightsGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Loaded once per view instance and applied to the value field of every row.
     */
    private val typeface =
        Typeface.createFromAsset(AppUtil.context.assets, "font/DXM-DIGIT-Bold.otf")

    var rightType: Int = 0

    init {
        orientation = VERTICAL
        val hor = 12.getDp()
        val ver = 4.getDp()
        setPadding(hor, ver, hor, ver)
    }

    @SuppressLint("DefaultLocale")
    private fun formatTime(second: Int): String {
        if (second <= 0) {
            return "0s"
        }
        if (second < 60) {
            return "${second}s"
        }
        val minute = second / 60
        val sec = second % 60
        return "${minute}m" + if (sec > 0) "${sec}s" else ""
    }

    @SuppressLint("SetTextI18n")
    fun setData(resource: Resource) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        removeAllViews()
        // Only exactly 0 is dropped; a null constraintNum passes the filter and later counts as
        // total 0, so it lands in the text-only layout.
        val rights = resource.resourceInfoVos?.filter { it.constraintNum != 0 }
        val memberRightType = MemberModelManager.getMemberRightType()
        // Returning after the clear leaves the view empty for a null or empty list.
        if (rights.isNullOrEmpty()) return
        val inflater = LayoutInflater.from(context)
        for (idx in rights.indices) {
            // attachToRoot is true, so each row is added to this layout in list order.
            val binding = PersonRightsItemBinding.inflate(inflater, this, true)
            binding.valueView.typeface = typeface
            val rightItem = rights[idx]
            val isRoleType = rightItem.infoType == RIGHTS_ROLE
            when (rightItem.infoType) {
                // The role name depends on the member tier string; any tier other than the two
                // listed gets the normal label.
                RIGHTS_ROLE -> binding.nameView.text = when (memberRightType) {
                    "PremiumPlus" -> getString(R.string.person_rights_role_plus)
                    "Premium" -> getString(R.string.person_rights_role_vip)
                    else -> getString(R.string.person_rights_role_normal)
                }
                RIGHTS_TASK -> binding.nameView.text =
                    getString(com.allarel.dawn.aigc.base.R.string.Personal_Center_Shop_Task_Title)
                RIGHTS_WELFARE -> binding.nameView.text =
                    getString(com.allarel.dawn.aigc.base.R.string.shop_notice_1_250)
                else -> binding.nameView.text = getString(R.string.person_rights_pkg)
            }
            binding.storyTitle.text = rightItem.itemText
            // The spacer shows only when itemText is non-null and non-empty.
            binding.viewSpace.isVisible = rightItem.itemText?.isNotEmpty() == true
            val totalNum = rightItem.constraintNum ?: 0
            val remainingNum = rightItem.remaining ?: 0
            // Unit types 1 and 4 share one label; seconds (UNIT_SECOND) yields empty text, but
            // that branch hides the unit view anyway.
            fun getUnitText(): String = when (rightItem.resourceUnitType) {
                1, 4 -> getString(com.allarel.dawn.aigc.base.R.string.Member_Rights_Article)
                2 -> getString(com.allarel.dawn.aigc.base.R.string.Member_Rights_Time)
                else -> ""
            }

            fun getDateUnitText(): String = when (rightItem.constraintDateType) {
                1 -> getString(com.allarel.dawn.aigc.base.R.string.Member_Rights_day)
                3 -> getString(com.allarel.dawn.aigc.base.R.string.RolePage_creat_daily_month)
                2 -> getString(R.string.person_rights_week)
                else -> ""
            }

            // A total of 0 (including null) or a negative total skips the counters and shows
            // remainingStr in the unit view instead.
            if (totalNum > 0) {
                binding.valueView.isVisible = true
                binding.unitView.isVisible = true
                val unitText = getUnitText()
                val dateUnitText = getDateUnitText()
                // Example: remaining 90 with total 300 shows "1m30s/5m".
                if (rightItem.resourceUnitType == UNIT_SECOND) {
                    binding.progressView.isVisible = false
                    binding.unitView.isVisible = false
                    binding.valueView.text =
                        "${formatTime(remainingNum)}/${formatTime(totalNum)}"
                } else if (isRoleType) {
                    binding.progressView.isVisible = true
                    binding.unitView.isVisible = true
                    // Division is safe because totalNum > 0 here; the ratio is capped at 1, so 3
                    // of 10 gives 0.3 and 12 of 10 gives 1.
                    binding.progressView.progress = min(1f, remainingNum.toFloat() / totalNum)
                    binding.valueView.text = "${remainingNum}/${totalNum}"
                    binding.unitView.text = "$unitText/$dateUnitText"
                } else {
                    binding.progressView.isVisible = false
                    binding.unitView.isVisible = true
                    // Rights that are neither role nor seconds show only the remaining count next
                    // to their unit.
                    binding.valueView.text = "${remainingNum}"
                    binding.unitView.text = unitText
                }
            } else {
                binding.unitView.text = rightItem.remainingStr
                binding.progressView.isVisible = false
                binding.valueView.isVisible = false
            }
            // The last row's divider is hidden but still keeps its space.
            binding.dashDivider.isInvisible = idx == rights.size - 1
            // The item's own text wins; the group description is the fallback.
            val desc = if (rightItem.showConstranintText.isNullOrEmpty()) {
                resource.resourceDesc
            } else {
                rightItem.showConstranintText
            }
            binding.descView.isVisible = desc.isNullOrEmpty().not()
            binding.descView.text = desc
            // For non-role rows, a non-null periodNum forces the description visible and overrides
            // whatever text was set above.
            if (isRoleType.not()) {
                rightItem.periodNum?.let { days ->
                    binding.descView.isVisible = true
                    // expireTime is parsed as seconds and scaled to milliseconds; an unparseable
                    // or non-positive value leaves the date part empty.
                    val timestamp = rightItem.expireTime?.toLongOrNull() ?: 0L
                    val formattedTime = if (timestamp > 0) {
                        TimeUtil.timeFormat(
                            timestamp * 1000,
                            "yyyy-MM-dd"
                        )
                    } else ""
                    binding.descView.text =
                        context.getString(
                            R.string.rights_expire_str,
                            days.toString(),
                            formattedTime
                        )
                }
                // A total of -1 replaces the remainingStr text set in the non-positive branch with
                // the unlimited label.
                if (totalNum == -1) {
                    binding.unitView.text = context.getString(R.string.rights_no_limits)
                    binding.valueView.isVisible = false
                }
            }
        }
    }
}

// Values of ResourceInfo.infoType
private const val RIGHTS_ROLE = 1
/**
 * infoType 2 has no case of its own and gets the package label through the else branch.
 */
private const val RIGHTS_PKG = 2
private const val RIGHTS_TASK = 3
private const val RIGHTS_WELFARE = 4

// ResourceInfo.resourceUnitType for amounts counted in seconds
private const val UNIT_SECOND = 3
