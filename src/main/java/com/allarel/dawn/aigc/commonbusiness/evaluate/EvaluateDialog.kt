/*
 * Builds and shows a star-rating dialog, sends the rating and text, and reports the outcome with
 * toasts. showEvaluateDialog inflates the layout and wires the star bar and both buttons. The
 * right button either hands a 4 or 5 star rating to the first ICommentService that ServiceLoader
 * finds, or shows the loading dialog and calls viewModel.evaluateRequest. The reply comes back
 * through the observer that init registers on PublishConfigManager.viewModel.evaluateData. That
 * observer calls handleEvlauateResp, which closes the loading dialog and, on success, the rating
 * dialog. The context must be an AppCompatActivity, or the cast in init throws.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.WhiteLoadingDialog
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.safeShow
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.widget.MyRatingBar
import com.allarel.dawn.aigc.commonbusiness.evaluate.state.EvlauateState
import com.allarel.dawn.aigc.commonbusiness.evaluate.viewmodel.EvlauateViewModel
import com.allarel.dawn.aigc.serviceapi.third.ICommentService

import java.util.ServiceLoader

class EvaluateDialog(var context:Context?) {
    /**
     * Last star value from the rating bar, truncated to Int; it is 0 until a star is picked, and
     * the submit button reads it to choose between the comment service and a request.
     */
    private var evaluateStar = 0
    /**
     * Fetched from ViewModelPool on first use; only evaluateRequest is called on it, while replies
     * are observed on PublishConfigManager.viewModel.
     */
    val viewModel: EvlauateViewModel by lazy {
        ViewModelPool.getViewModel(EvlauateViewModel::class.java)
    }

    /**
     * Built from context on its first showDialog or dismiss call; shown before each request and
     * dismissed by every reply handled below.
     */
    private val whiteLoadingDialog: WhiteLoadingDialog by lazy {
        WhiteLoadingDialog(
            context,
            R.layout.dialog_white_loading,
            true,
            getString(R.string.please_wait_later)
        )
    }

    /**
     * Sets the view transparent and visible before animating to full alpha over 300 ms.
     * View.animate() reuses one animator per view, so setListener(null) drops a listener left by
     * an earlier swap, which would otherwise run again when this fade ends.
     */
    internal fun fadeIn(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(null)
    }

    /**
     * Observes for the lifetime of the context activity; null values are skipped.
     */
    init {
        PublishConfigManager.viewModel.evaluateData.observe(context as AppCompatActivity){
            handleEvlauateResp(it ?: return@observe)
        }
    }

    /**
     * Closes the loading dialog first in every case. A failure toasts only for a network or server
     * error; any other error, or a null one, leaves the rating dialog open with no message.
     */
    internal fun handleEvlauateResp(evlauateState:EvlauateState){
        whiteLoadingDialog.dismiss()
        when(evlauateState){
            is EvlauateState.EvlauateSuccess->{
                showToast(getString(R.string.AppReviews_popup_Lowscore_text2))
                safeDismiss(dialog)
            }
            is EvlauateState.EvlauateFailed->{
                evlauateState.error?.apply {
                    if(isNetworkError()){
                        showToast(R.string.AppReviews_popup_text6)
                    }else if(isServerError()){
                        showToast(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                    }
                }
            }
        }
    }

    /**
     * Fades lineTop out over 300 ms, then removes it from layout and fades edEvaluate in, so the
     * two never show at once; textShowEditHide runs the same steps in reverse.
     */
    private fun textHideEditShow(lineTop:View,edEvaluate:View){
        lineTop.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    lineTop.visibility = View.GONE
                    fadeIn(edEvaluate)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
    }

    private fun textShowEditHide(lineTop:View,edEvaluate:View){
        edEvaluate.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    edEvaluate.visibility = View.GONE
                    fadeIn(lineTop)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
    }

    /**
     * Replaced on each showEvaluateDialog call; handleEvlauateResp and the buttons read it, so
     * reading it before the first show throws.
     */
    lateinit var dialog: Dialog

    fun isDialogShow() :Boolean{
        if(!this::dialog.isInitialized){
            return false
        }
        return dialog.isShowing
    }

    /**
     * Neither a back press nor a touch outside closes the dialog; only the buttons and a
     * successful reply do. The context must be non-null here.
     */
    fun showEvaluateDialog(){
        dialog  = Dialog(context!!,R.style.dialog_bottom_full)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setGravity(Gravity.CENTER)

        val view = View.inflate(context,com.allarel.dawn.aigc.commonbusiness.R.layout.dialog_evaluate,null)
        val lineTop = view.findViewById<LinearLayout>(com.allarel.dawn.aigc.commonbusiness.R.id.lineTop)
        val mrEvaluate = view.findViewById<MyRatingBar>(com.allarel.dawn.aigc.commonbusiness.R.id.mrEvaluate)
        val edEvaluate = view.findViewById<EditText>(com.allarel.dawn.aigc.commonbusiness.R.id.edEvaluate)
        val te_left = view.findViewById<TextView>(com.allarel.dawn.aigc.commonbusiness.R.id.te_left)
        val te_right = view.findViewById<TextView>(com.allarel.dawn.aigc.commonbusiness.R.id.te_right)
        // it is the star value as a float. Any rating above 0 enables submit, and 1 to 3 stars
        // swap the header for the text box at once, without the fade. A later move to 4 or 5
        // leaves the box showing, and clearing to 0 disables submit.
        mrEvaluate.setOnStarChangeListener{
            evaluateStar = it.toInt()
            if(it>0){
                te_right.isEnabled = true
                te_right.text = getString(R.string.AppReviews_popup_text5)
                if(it<=3){
                    lineTop.visibility = View.GONE
                    edEvaluate.visibility = View.VISIBLE
                }
            }else{
                te_right.isEnabled = false
                te_right.text = getString(R.string.AppReviews_popup_text4)
            }

        }

        te_left.doubleClick {
            safeDismiss(dialog)
        }

        te_right.doubleClick {
            try {
                // Only the first implementation is used; with none found, every rating goes to
                // evaluateRequest.
                val loader = ServiceLoader.load(ICommentService::class.java)
                val service: ICommentService? = loader.firstOrNull()
                //4、5星优先尝试跳转评论服务，失败再走提交评价
                if((evaluateStar == 4 ||evaluateStar == 5)&&service!=null){
                    // Example: 5 stars and a launch that returns true close the dialog with no
                    // request, while a false return falls through to the submit path below.
                    val openSuccess = service.launchComment((context as Activity))
                    if(openSuccess){
                        dialog.dismiss()
                        return@doubleClick
                    }
                }
                KeyboardUtils.hideSoftInput(dialog.window)
                // The trimmed text may be empty, for example with 4 or 5 stars, where the box was
                // never shown.
                val text = edEvaluate.text.toString().trim()
                whiteLoadingDialog.showDialog()
                viewModel.evaluateRequest(text,evaluateStar)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        window?.setContentView(view)
        // Applied after setContentView, so the window fills the width and fits its height to the
        // content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.safeShow()
    }
}
