/*
 * Shows an undimmed full-screen guide with a note bubble next to a content view that holds either
 * text or a background image. The companion builders put every setting into the arguments Bundle,
 * and onViewCreated reads them back. It closes at once if there is neither text nor image;
 * otherwise it sets the bubble side, the content and the position, then a layout listener moves
 * the bubble away from the left edge. A double click on the root closes it.
 */
package com.allarel.dawn.aigc.base.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.CommonNewFunctionBinding
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss

/**
 * 弹窗类型：
 *
 * 一是灵感的文案图片之类的，气泡要根据文案展开
 * 一是底部tab上点击跳转功能的，气泡要定大小，根据传参展开
 *
 * */
class NewFunctionDialog : BaseFullScreenDialog() {
    companion object {
        const val TAG_TXT = "txt"
        const val TAG_IMG = "img"
        const val TAG_X = "x"
        const val TAG_Y = "y"
        const val TAG_W = "w"
        const val TAG_H = "h"
        const val TAG_BELLOW = "bellow"
        const val TAG_TXT_NOTE = "txt_note"


        /**
         * Builds the dialog but does not show it. TAG_TXT is never set, so txt reads back as null
         * and setNoteView uses imgId as the content background.
         */
        fun showWithImg(
            bellow: Boolean,
            noteTxt:String,
            imgId: Int,
            centerX: Int,
            centerY: Int,
            width: Int,
            height: Int
        ): NewFunctionDialog {
            val dialog = NewFunctionDialog()
            val bundle = Bundle()
            bundle.putBoolean(TAG_BELLOW, bellow)
            bundle.putString(TAG_TXT_NOTE, noteTxt)
            bundle.putInt(TAG_IMG, imgId)
            bundle.putInt(TAG_X, centerX)
            bundle.putInt(TAG_Y, centerY)
            bundle.putInt(TAG_W, width)
            bundle.putInt(TAG_H, height)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * TAG_IMG is never set here, so imgId reads back as 0; the dialog still passes the empty
         * check because txt is present.
         */
        fun showWithTxt(
            bellow: Boolean,
            noteTxt:String,
            txt: String,
            centerX: Int,
            centerY: Int,
            width: Int,
            height: Int
        ): NewFunctionDialog {
            val dialog = NewFunctionDialog()
            val bundle = Bundle()
            bundle.putBoolean(TAG_BELLOW, bellow)
            bundle.putString(TAG_TXT_NOTE, noteTxt)
            bundle.putString(TAG_TXT, txt)
            bundle.putInt(TAG_X, centerX)
            bundle.putInt(TAG_Y, centerY)
            bundle.putInt(TAG_W, width)
            bundle.putInt(TAG_H, height)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var binding: CommonNewFunctionBinding? = null
    override fun getLayoutRes(): Int {
        return R.layout.common_new_function
    }

    override fun isDimAble(): Boolean {
        return false
    }

    var txt: String? = null
    var noteTxt: String? = null
    var imgId = 0
    var centerX: Int = 0
    var centerY: Int = 0
    var customWidth: Int = 0
    var customHeight: Int = 0
    /**
     * The layout listener compares the bubble width against this value; at -1, any positive width
     * counts as different.
     */
    var oldWidth: Int = -1
    var isBelow: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CommonNewFunctionBinding.bind(view)

        // Keys missing from the Bundle read back as 0, false or null, and a null arguments object
        // falls back to the same values.
        this.txt = arguments?.getString(TAG_TXT)
        this.imgId = arguments?.getInt(TAG_IMG) ?: 0
        this.centerX = arguments?.getInt(TAG_X) ?: 0
        this.centerY = arguments?.getInt(TAG_Y) ?: 0
        this.customWidth = arguments?.getInt(TAG_W) ?: 0
        this.customHeight = arguments?.getInt(TAG_H) ?: 0
        this.isBelow = arguments?.getBoolean(TAG_BELLOW) ?: false
        this.noteTxt = arguments?.getString(TAG_TXT_NOTE)

        // With no text and no image id there is nothing to show, so the dialog closes before any
        // view setup.
        if (txt.isNullOrEmpty() && imgId == 0) { // 有图片的指引也成立
            safeDismiss(this, true)
            return
        }

        binding?.run {
            root?.doubleClick {
                safeDismiss(this@NewFunctionDialog, true)
            }
            rabbitNoteView.setText(noteTxt)

            if (!isBelow) { // 默认是下面的
                setNoteTipUp()
            }

            setNoteView()
            // This runs on every global layout pass, so the check below acts once the bubble has a
            // measured width, not right after setText.
            rabbitNoteView.viewTreeObserver.addOnGlobalLayoutListener {
                val newW = rabbitNoteView.width
                // 气泡离左边缘不足10dp时向右平移
                if (newW > 0 && newW != oldWidth) {
                    Logger.d(
                        "noteView width=${newW},left=${rabbitNoteView.left}"
                    )

                    val left = rabbitNoteView.left
                    // For example, if 10dp is 30px and the bubble's left is 12px, translationX
                    // becomes 18, so the bubble starts 10dp from the edge.
                    if (left < getDp(10f)) {
                        rabbitNoteView.translationX = (getDp(10f) - left).toFloat()
                    }

                }

            }
        }
    }

    /**
     * Moves the bubble above the content: its bottom is tied to the content's top with a 12dp gap,
     * and its top constraint is cleared so the two anchors do not conflict.
     */
    private fun setNoteTipUp() {
        val binding = this.binding ?: return
        (binding.rabbitNoteView as? View)?.apply {
            val params: ConstraintLayout.LayoutParams =
                layoutParams as? ConstraintLayout.LayoutParams ?: return@apply
            params.bottomToTop = binding.rabbitContent.id
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET

            params.bottomMargin = getDp(12f)
            params.topMargin = 0
            this.layoutParams = params
        }
    }

    private fun setNoteView() {
        val binding = this.binding ?: return
        binding.run {
            // Text wins over the image: when txt is not empty, imgId is ignored.
            if (txt.isNullOrEmpty()) {
                rabbitContent.setBackgroundResource(imgId)
            } else
                rabbitContent.text = txt

            (rabbitContent as? View)?.apply {
                val params = layoutParams as? ConstraintLayout.LayoutParams ?: return@apply
                // Height is applied only together with a positive width; for example, width 0 with
                // height 80 keeps the layout's own size.
                if (customWidth > 0) {
                    params.width = customWidth
                    params.height = customHeight
                    layoutParams = params
                }
            }

            //根据locate偏移
            (locate as? View)?.apply {
                // centerX and centerY become the left and top margins of the locate view, so they
                // are offsets from its constraints.
                layoutParams = (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    leftMargin = centerX
                    topMargin = centerY
                } ?: return@apply
            }
        }
    }
}
