/*
 * Shows a bottom-sheet profile card for a character, built from the bean assigned to data before
 * the view is created. onCreateView inflates the binding, then onViewCreated runs init. init hides
 * each optional section and reveals only those the bean fills: birthday, age, constellation and
 * interest. After the first layout pass, the document area's height is clamped to a range, and the
 * close icon dismisses the sheet.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.scene.square.databinding.ProfileDocDialogBinding
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean
import java.util.Locale

/**
 * 角色资料弹框
 */
class ProfileDocDialog : BaseBottomSheetDialog() {
    companion object {
        private const val TAG = "ProfileDocDialog"
        private const val AGE_KEY = "年龄"
        private const val CONSTELLATION_KEY = "星座"
    }

    /**
     * Set in onCreateView; init and every other access must run after that, or reading the
     * lateinit throws.
     */
    private lateinit var binding: ProfileDocDialogBinding

    /**
     * Read only once, in init; assigning it after the view exists does not refresh the shown
     * fields.
     */
    var data: QueryHomePageNpsBean? = null
    private fun init() {
        Logger.d(TAG, "init()")
        // All optional rows start hidden, so only fields the bean actually carries become visible
        // below.
        binding.ageContainer.isVisible = false
        binding.constellationContainer.isVisible = false
        binding.birthdayContainer.isVisible = false
        binding.tvInterest.isVisible = false
        binding.birthdayTitle.isVisible = false
        binding.screatTitle.isVisible = false
        binding.imgClose.doubleClick {
            onCloseClick(it)
        }
        binding.tvBrief.text = data?.npcIntro ?: ""
        // True when at least one of birthday, age or constellation is shown; it drives the shared
        // section title and the first divider.
        var birthdayShow = false
        data?.let { bean ->
            if (bean.birthdayTimestamp > 0) {
                binding.birthdayContainer.isVisible = true
                // Formatted in UTC as month-day only; for example, a timestamp of 86400000 gives
                // "01-02", and the year is never shown.
                val date = java.util.Date(bean.birthdayTimestamp)
                val monthFormat = java.text.SimpleDateFormat("MM", Locale.getDefault())
                monthFormat.timeZone = java.util.TimeZone.getTimeZone("UTC")
                val month = monthFormat.format(date)

                val dayFormat = java.text.SimpleDateFormat("dd", Locale.getDefault())
                dayFormat.timeZone = java.util.TimeZone.getTimeZone("UTC")
                val day = dayFormat.format(date)
                binding.tvBirthday.text = "${month}-${day}"
                birthdayShow = true
            } else {
                // A zero or negative timestamp hides the row; the fallback text is set but stays
                // hidden.
                binding.birthdayContainer.isVisible = false
                binding.tvBirthday.text = getString(R.string.GAIVirtualRoleChat_RoleProfilePage_UNKNOWN)
            }
        }
        // Labels are matched by their desc against the fixed keys; if several share a key, the
        // last one's title wins.
        data?.npcDescLabel?.forEach { label ->
            if (AGE_KEY == label.npcLabelDesc) {
                binding.ageContainer.isVisible = true
                binding.tvAge.text = label.npcLabelTitle
                birthdayShow = true
            }
            if (CONSTELLATION_KEY == label.npcLabelDesc){
                binding.constellationContainer.isVisible = true
                binding.tvConstellation.text = label.npcLabelTitle
                birthdayShow = true
            }
        }
        binding.birthdayTitle.isVisible = birthdayShow
        binding.lineOne.isVisible = birthdayShow
        // Null and empty interest both hide its title, text and second divider together.
        binding.screatTitle.isVisible = !TextUtils.isEmpty(data?.interest ?: "") //兴趣标题显示隐藏
        binding.tvInterest.isVisible = !TextUtils.isEmpty(data?.interest ?: "")
        binding.lineTwo.isVisible = !TextUtils.isEmpty(data?.interest ?: "")
        binding.tvInterest.text = data?.interest ?: ""

        // 关闭嵌套滚动，并把 rlDoc 的高度限制在 238dp 到 508dp 之间
        binding.rlDoc.setNestedScrollingEnabled(false)
        // Posted so the height is read after layout has measured the view; reading it directly in
        // init would give 0.
        binding.rlDoc.post {
            val params = binding.rlDoc.layoutParams
            if (params != null) {
                val currentHeight = binding.rlDoc.height
                val maxHeight = 238.dp
                val max = 508.dp
                // The bounds are 238dp (held in maxHeight) and 508dp. A measured 100dp grows to
                // 238dp, 600dp shrinks to 508dp, and 300dp keeps its measured height. A null
                // params leaves the height unchanged.
                if (currentHeight < maxHeight) {
                    params.height = maxHeight
                    binding.rlDoc.requestLayout()
                }
                if (currentHeight>max) {
                    params.height = max
                    binding.rlDoc.requestLayout()
                }

            }
        }


    }

    /**
     * Bound to the close icon in init; dismissal goes through safeDismiss with true.
     */
    fun onCloseClick(v: View) {
        safeDismiss(true)
    }

    override fun getNavigationBarColor(): Int {
        return getColor(com.allarel.dawn.aigc.res.R.color.color_19191D)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileDocDialogBinding.inflate(inflater)
        return binding.root
    }

    /**
     * init must follow binding inflation in onCreateView; window insets are applied to the root
     * afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        ScreenUtil.applyWindowInsets(view)

    }

}
