/*
 * Shows a bottom sheet describing one member benefit taken from a Resource: its name, its
 * description, an optional image and an optional button that opens a web page. Callers set data
 * and titleGravity on the instance before it is shown. init reads them once from onViewCreated, so
 * changing them afterwards does not update the view. The bottom padding follows the window insets
 * so the content stays above the system navigation area.
 */
package com.allarel.dawn.aigc.my.member.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.MemberRightDialogBinding

class MemberRightDialog : BaseBottomSheetDialog() {

    companion object {

        /**
         * Values for titleGravity; only LEFT changes the layout, and any other value keeps the
         * title as the layout file defines it.
         */
        const val TITLE_GRAVITY_CENTER = 0
        const val TITLE_GRAVITY_LEFT = 1

        private const val TAG = "PhoneHintDialog"
    }
    private lateinit var binding: MemberRightDialogBinding
    /**
     * Read only in init; when it is null, the title and description are empty, the image is hidden
     * and the button is gone.
     */
    var data: Resource? = null
    var titleGravity = TITLE_GRAVITY_CENTER

    override fun getNavigationBarColor(): Int = Color.WHITE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MemberRightDialogBinding.inflate(inflater)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        // Each insets pass replaces the bottom padding with the bottom inset plus 16.getDp(), so
        // repeated passes never add up.
        binding.root.applyWindowInsets { _, insets ->
            binding.root.setPadding(0, 0, 0, insets.bottom + 16.getDp())
        }
        init()
    }

    private fun init() {
        if (titleGravity == TITLE_GRAVITY_LEFT) {
            // The cast requires the title's parent to be a RelativeLayout; wrap-content width plus
            // a 16dp left margin puts the title at the left.
            binding.tvTitle.layoutParams = (binding.tvTitle.layoutParams as RelativeLayout.LayoutParams).apply {
                width = RelativeLayout.LayoutParams.WRAP_CONTENT
                setMargins(16.getDp(), 16.getDp(), 60.getDp(), 0)
            }
        }

        binding.imgClose.doubleClick { onCloseClick(it) }

        binding.tvTitle.text = data?.resourceName ?: ""
        binding.tvAnswer.text = data?.resourceDesc ?: ""

        // Both the loading placeholder and a failed load show member_default, with corners rounded
        // by 8.getDp().
        val options = RequestOptions.bitmapTransform(RoundedCorners(8.getDp()))
            .placeholder(R.drawable.member_default)
            .error(R.drawable.member_default)

        // INVISIBLE keeps the image's space in the layout, while the button below uses GONE and
        // gives its space up.
        if (data?.describeImg.isNullOrEmpty()) {
            binding.imgDescribe.visibility = View.INVISIBLE
        } else {
            binding.imgDescribe.visibility = View.VISIBLE
            Glide.with(binding.imgDescribe)
                .load(data?.describeImg ?: "")
                .apply(options)
                .into(binding.imgDescribe)
        }

        binding.enterBtn.visibility = if (data?.jumpUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.enterBtn.setOnClickListener {
            // The button is only visible when jumpUrl is non-empty, so this click normally passes
            // a real url.
            AppUtil.jumpWebWithUrl(data?.jumpUrl)
        }
    }

    private fun onCloseClick(view: View?) {
        safeDismiss(this, true)
    }

    private fun onTopClick(view: View?) {
        safeDismiss(this, true)
    }
}
