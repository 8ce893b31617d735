/*
 * Bottom sheet that shows a feed item's author name, round avatar and description, with tappable
 * spans in the description. onCreateView inflates the binding. onViewCreated dismisses at once
 * when there is no model; otherwise it whitens the navigation bar and calls init, which wires the
 * close taps and fills the views. onStart hooks a drag callback that holds the sheet expanded, and
 * onDismiss logs and then calls onDismissListener. Because binding is lateinit, init may run only
 * after onCreateView.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bottomcontroller

import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.base.dialog.BaseBottomTranSheetDialog
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.loadCircle
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.commonbusiness.follow.ext.toDescSpan
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.databinding.DialogTitleDetailBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TitleDetailDialog(var feedMediaModel: FeedMediaModel? = null) : BaseBottomTranSheetDialog() {

    private lateinit var binding: DialogTitleDetailBinding

    /**
     * Both the close icon and the area outside the card dismiss the sheet; each text or image is
     * set only when its model field is non-null.
     */
    private fun init() {
        binding.icClose.doubleClick {
            safeDismiss()
        }
        binding.viewSeat.doubleClick {
            safeDismiss()
        }
        feedMediaModel?.let {
            it.author?.let {
                binding.ivAuthorName.text = it.nickname
                it.imgUrl?.let {
                    binding.ivAuthorHead.loadCircle(it, R.drawable.ic_default_head)
                }
            }

        }

        // The text view uses this method so taps reach the ClickableSpans that toDescSpan builds.
        binding.teTitleDetail.movementMethod = ClickableSpanMovementMethod
        // The text is set only while a context exists, since the link colour is resolved from it.
        context?.let {
            binding.teTitleDetail.text = feedMediaModel?.toDescSpan(ContextCompat.getColor(it, com.allarel.dawn.aigc.base.R.color.app_color_165594))
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTitleDetailBinding.inflate(inflater)

        return binding.root
    }

    /**
     * Runs the base dismissal first, then notifies whoever set onDismissListener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        Logger.i(TAG, "onDismiss()")
        onDismissListener?.invoke()

    }

    override fun onStart() {
        super.onStart()
        // behavior comes from the base class and may be null, in which case no callback is added.
        behavior?.addBottomSheetCallback(mBottomSheetCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no model, the sheet is dismissed and the method returns before init, so the views
        // stay empty; with a model, the right side is never evaluated.
        feedMediaModel ?: safeDismiss(true).also { return }
        dialog?.window?.let {
            it.navigationBarColor = Color.WHITE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.navigationBarDividerColor = Color.WHITE
            }
        }

        init()
    }


    // Keeps the sheet expanded as soon as the user starts dragging it
    private val mBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {

            // Turning any drag into expanded means the user cannot drag the sheet down to close
            // it; only the close taps dismiss it.
            if (newState == BottomSheetBehavior.STATE_DRAGGING)
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

    }

    /**
     * Called after each dismissal, including the one for a missing model.
     */
    var onDismissListener: (() -> Unit)? = null


    // Dispatches clicks to ClickableSpans under the touch point without scrolling the text
    object ClickableSpanMovementMethod : BaseMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action
            // Only down and up are handled; moves and other events return false, so the text never
            // scrolls.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Touch coordinates are moved into layout space: padding is removed and scroll is
                // added. For example, x 50 with left padding 10 and no scroll gives 40.
                var x = event.x
                var y = event.y.toInt()
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                val layout: Layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x)
                val spans: Array<ClickableSpan> = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (spans.isNotEmpty()) {
                    // The click fires only on up, but down also returns true so the view keeps the
                    // gesture until the up arrives.
                    if (action == MotionEvent.ACTION_UP) {
                        spans[0].onClick(widget)
                    }
                    return true
                }
            }
            return false
        }
    }

    companion object {
        private const val TAG = "TitleDetailDialog"
    }
}
