/*
 * Shows an introduction text in a bottom sheet dialog that closes from either the close icon or
 * the top area. The caller sets introduceData before the view is created, because init reads it
 * once in onViewCreated. After the first layout pass, the text panel is stretched to a minimum
 * height.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.scene.square.databinding.ProfileOnlyDocDialogBinding
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean

class DocOnlyDialog : BaseBottomSheetDialog() {

    companion object {
        private const val BRIEF_KEY = "人设定语"
        private const val TAG = "ProfileDocDialog"
    }

    private lateinit var binding: ProfileOnlyDocDialogBinding

    /**
     * Read only once, when the view is created; null shows as empty text.
     */
    var introduceData: String? = null
    var data: QueryHomePageNpsBean? = null

    override fun getNavigationBarColor(): Int {
        return getColor(R.color.color_19191D)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileOnlyDocDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // Both the icon and the top view route to the same dismiss path.
        binding.imgClose.doubleClick { onCloseClick(it) }
        binding.viewTop.doubleClick { onCloseClick(it) }
        binding.tvIntroduction.text = introduceData ?: ""
        // Keep the text panel at least 238dp tall once it has been laid out
        binding.rlDoc.post {
            // The posted block can run after the fragment detaches, so it quietly stops if context
            // or layout params are gone.
            val lp = binding.rlDoc.layoutParams ?: return@post
            val ctx = context ?: return@post
            val height = binding.rlDoc.height
            // At density 3 this is 714px, so a panel measured at 500px is raised to 714px and laid
            // out again.
            val minHeight = ScreenUtil.dpToPx(ctx, 238f)
            if (height < minHeight) {
                lp.height = minHeight
                binding.rlDoc.requestLayout()
            }
        }
    }

    private fun onCloseClick(view: View) {
        this.safeDismiss(true)
    }

}
