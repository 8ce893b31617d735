/*
 * A collapsible text input whose edit box animates between a compact in-layout size and an
 * enlarged panel with a darkening background, toggled by double-tapping kzView. Layout listening
 * captures the compact geometry and computes the enlarged height; doLarge and doRoom then
 * interpolate the edit box's layout params between those values. A text watcher keeps a character
 * counter in tipLayout and trims input beyond maxInput. isLarge is the shared state deciding which
 * animation runs next and whether touches on this layout are consumed.
 */
package com.allarel.dawn.aigc.publish

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utilcode.util.ColorUtils
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.showToastCenter
import com.allarel.dawn.aigc.base.widget.REditText

class ExpendInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    var kzView: View
    var editView: REditText
    var tipLayout: View
    var deleteView: View
    var curInputTipView: TextView
    var maxInputTipView: TextView
    var bottomAnrcView: View? = null
    /**
     * Has no alpha bits; the animations supply alpha, from 0 in the compact state to 1 when
     * enlarged.
     */
    var bgColor = 0x19191D
    var maxInput = 1200
    var bootomSpace: Float = 0f

    var originWidth: Float = 0f
    var originHeight: Float = 0f
    var originTop: Float = 0f

    var destTop: Float = 0f
    var destWidth: Float = 0f
    var destHeight: Float = 0f
    var rootOriginHeight: Int = 0

    var bottomAnrcViewHeight: Int = 0

    var isAnim: Boolean = false
    var isLarge: Boolean = false


    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.expendInputView, 0, 0);
        bgColor = typedArray.getColor(R.styleable.expendInputView_bgColor, 0x19191D)
        maxInput = typedArray.getInt(R.styleable.expendInputView_maxInputNum, 1200)
        bootomSpace = typedArray.getDimension(R.styleable.expendInputView_bottomSpace, SizeUtils.dp2px(50f).toFloat())
        // -1 marks an unset attribute; the first layout with a measured edit box replaces it with
        // originTop.
        destTop = typedArray.getDimension(R.styleable.expendInputView_destTop, -1f)
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_expend_input_view, this, true)
        kzView = findViewById(R.id.kzView)
        editView = findViewById(R.id.inputEdit)
        tipLayout = findViewById<View>(R.id.inputTipLayout)
        deleteView = findViewById<View>(R.id.delete)

        // One character over maxInput is allowed in, so afterTextChanged sees length > maxInput,
        // resetTipLayout shows the toast, and the text is then trimmed back.
        var filtert = InputFilter.LengthFilter(maxInput + 1)
        editView.setFilters(arrayOf(filtert))

        curInputTipView = findViewById(R.id.curInputTip)
        maxInputTipView = findViewById(R.id.maxInputTip)
        maxInputTipView.setText("/${maxInput}")
        editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                try {
                    editable?.let { editable ->
                        resetTipLayout(editable.length)
                        // With maxInput 1200, typing at the end gives length 1201 and selectionEnd
                        // 1201, so delete(1200, 1201) removes the newly typed character; this edit
                        // re-enters the watcher at length 1200, which shows the limit colours
                        // without a toast.
                        if (editable.length > maxInput) {
                            val index = editView.selectionEnd
                            editable?.delete(index - (editable.length - maxInput), index)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
        resetTipLayout(0)

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Keeps only the first non-zero height, as the reference for detecting later
                // shrinking.
                if (height > 0 && rootOriginHeight == 0) {
                    rootOriginHeight = height
                }
                // The compact geometry is refreshed on each layout until this listener is removed,
                // so it reflects the final unexpanded position.
                if (editView.height > 0) {
                    originHeight = editView.height.toFloat()
                    originWidth = editView.width.toFloat()
                    originTop = editView.top.toFloat()

                    if (destTop < 0) {
                        destTop = originTop
                    }
                }
                bottomAnrcViewHeight = bottomAnrcView?.height ?: 0

                // Once the view is more than 100 px shorter than its first height, the enlarged
                // height is fixed and the listener removed. Example: height 800, bootomSpace 150,
                // originTop 200, destTop 200 gives destHeight 650.
                if (rootOriginHeight - height > 100) {
                    //显示起画面
                    destHeight = height - bootomSpace + (originTop - destTop)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

                Log.d("ExpendInputView", "onGlobalLayout,originHeight=$originHeight,rootOriginHeight=$rootOriginHeight,height=$height,destHeight=$destHeight,bootomSpace=$bootomSpace,bottomAnrcViewHeight=$bottomAnrcViewHeight")
            }
        })
        kzView.doubleClick {
            if (!isAnim) {
                if (!isLarge) {
                    doLarge()
                } else {
                    doRoom()
                }
            }
        }
        // Returning isLarge consumes touch events reaching this layout only while enlarged.
        setOnTouchListener { v, event ->
            isLarge
        }
    }

    /**
     * Colours the counter grey at 0, white below the limit and red at or above it; with maxInput
     * 1200, length 1201 also shows the limit toast.
     */
    private fun resetTipLayout(length: Int) {
        deleteView.visibility = View.VISIBLE
        curInputTipView.setText("${length}")
        if (length == 0) {
            curInputTipView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_666666))
            maxInputTipView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_666666))
        } else if (length < maxInput) {
            curInputTipView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.white))
            maxInputTipView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_666666))
        } else {
            curInputTipView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_FF213C))
            maxInputTipView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_FF213C))
            if (length > maxInput) {
                showToastCenter(context.getString(com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextView_textView, "${maxInput}"))
            }
        }
    }

    /**
     * Asks for confirmation only when there is text; the context must be a FragmentActivity for
     * the cast. Clearing the text runs the watcher, resetting the counter to 0.
     */
    fun doDelete() {
        var text = editView.text
        text?.let { editable ->
            if (editable.length != 0) {
                DialogUtil.showDialogWithTitle(
                    (context as FragmentActivity).supportFragmentManager,
                    context.getString(com.allarel.dawn.aigc.base.R.string.Creat_Daily_Clear),
                    context.getString(com.allarel.dawn.aigc.base.R.string.Creat_Daily_Clear_popup1),
                    context.getString(com.allarel.dawn.aigc.base.R.string.Creat_Daily_Clear_button2),
                    context.getString(com.allarel.dawn.aigc.base.R.string.Creat_Daily_Clear_button1)
                ) {
                    editView.setText("")
                }
            }
        }
    }

    fun doLarge() {
        isLarge = true
        //1 大小变换动画 2、volor动画 3、子控件动画
        val valueAnimation = ValueAnimator.ofFloat(0f, 1f)
        val animationSet = AnimatorSet()
        var target = destHeight
        // When bottomAnrcView is hidden, its last measured height is added so the enlarged box
        // also takes that space.
        if (bottomAnrcView != null && bottomAnrcView!!.visibility == View.GONE) {
            target += bottomAnrcViewHeight.toFloat()
        }
        valueAnimation.addUpdateListener {
            var value = it.animatedValue as Float
            val layoutParams = editView.layoutParams as RelativeLayout.LayoutParams
            // Linear interpolation from the compact to the target size; with originHeight 200,
            // target 600 and value 0.5 the height is 400.
            layoutParams.height = (originHeight + (target - originHeight) * value).toInt()
            layoutParams.topMargin = (originTop + (destTop - originTop) * value).toInt()
            editView.layoutParams = layoutParams
            setBackgroundColor(ColorUtils.setAlphaComponent(bgColor, value))
        }
        kzView.alpha = 0f
        val layoutParams = kzView.layoutParams as RelativeLayout.LayoutParams
        // Detaches kzView from below the edit box so it stays at a fixed top margin while the box
        // grows.
        layoutParams.removeRule(RelativeLayout.BELOW)
        layoutParams.topMargin = SizeUtils.dp2px(50f)
        kzView.layoutParams = layoutParams
        tipLayout.visibility = View.VISIBLE
        tipLayout.alpha = 0f
        animationSet.play(valueAnimation)
                .with(ObjectAnimator.ofFloat(kzView, "alpha", 0f, 1f))
                .with(ObjectAnimator.ofFloat(tipLayout, "alpha", 0f, 1f))
        animationSet.duration = 150
        animationSet.start()
        animationSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // After the animation the fixed height is replaced by MATCH_PARENT anchored above
                // tipLayout, so the box fills the space above the counter.
                val editLayoutParams = editView.layoutParams as RelativeLayout.LayoutParams
                Log.d("ExpendInputView", "paramHeight=$height,inputHeight=${editView.height}")
                editLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
                editLayoutParams.addRule(RelativeLayout.ABOVE, R.id.inputTipLayout)
                editView.layoutParams = editLayoutParams
                kzView.setBackgroundResource(R.drawable.icon_publish_input_room)
            }
        })

        KeyboardUtils.showSoftInput(editView)

        // Double-tapping the counter area offers to clear the text while enlarged.
        tipLayout.doubleClick {
            doDelete()

        }

    }

    fun doRoom() {
        isLarge = false
        val animationSet = AnimatorSet()
        val valueAnimation = ValueAnimator.ofFloat(0f, 1f)
        // Starts from the current measured height, which after doLarge comes from the MATCH_PARENT
        // layout rather than destHeight.
        val curHeight = editView.height
        // Shadows the field: the collapse target is the stored compact height.
        val destHeight = originHeight
        valueAnimation.addUpdateListener {
            var progress = it.animatedValue as Float
            val layoutParams = editView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = 0
            // The ABOVE rule added at the end of doLarge must go, or the explicit height would not
            // apply.
            layoutParams.removeRule(RelativeLayout.ABOVE)
            layoutParams.height = (curHeight + (destHeight - curHeight) * progress).toInt()
            layoutParams.topMargin = (destTop + (originTop - destTop) * progress).toInt()
            editView.layoutParams = layoutParams
            setBackgroundColor(ColorUtils.setAlphaComponent(bgColor, 1 - progress))
        }
        kzView.alpha = 0f
        val layoutParams = kzView.layoutParams as RelativeLayout.LayoutParams
        // Puts kzView back under the edit box, undoing doLarge's placement.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.inputEdit)
        layoutParams.topMargin = SizeUtils.dp2px(20f)
        kzView.layoutParams = layoutParams
        tipLayout.visibility = View.GONE
        animationSet.play(valueAnimation).with(ObjectAnimator.ofFloat(kzView, "alpha", 0f, 1f))
        animationSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                kzView.setBackgroundResource(R.drawable.icon_publish_input_expand)
            }
        })
        animationSet.duration = 150
        animationSet.start()


    }

    /**
     * Moves the compact box down by topOffset while keeping its bottom edge: originTop 200,
     * originHeight 300 and offset 40 give 240 and 260, bottom still at 500. Before the first
     * measurement only the margin changes.
     */
    fun reSetOriginTop(topOffset: Int) {
        val layoutParams = editView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin += topOffset
        editView.layoutParams = layoutParams
        if (originHeight <= 0) {
            return
        }
        originHeight -= topOffset
        originTop += topOffset
    }
}
