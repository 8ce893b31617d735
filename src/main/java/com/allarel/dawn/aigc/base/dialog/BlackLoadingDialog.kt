/*
 * A dark loading sheet that cannot be closed by touching outside it. It inflates its own binding
 * and turns off dragging once started. After the view is created, it switches to full screen and
 * reads its arguments. When isShowTip is true the tip text is shown; when it is false the tip is
 * hidden; with no arguments, visibility is left as the layout defines it. The loading animation
 * starts when the dialog is shown.
 */
package com.allarel.dawn.aigc.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.databinding.DialogBlackLoadingBinding

class BlackLoadingDialog:CommonBottomSheetDialog() {

    private lateinit var binding: DialogBlackLoadingBinding

    override fun isCancelOnTouchOutSideAble(): Boolean {
        return false
    }

    override fun isDarkModel(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBlackLoadingBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // behavior comes from the superclass and may be null. With dragging off, the user cannot
        // swipe the sheet away.
        behavior?.isDraggable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableFullScreen(true)
        init()
    }

    private fun init(){
        val bundle = arguments
        if(bundle != null){
            val isShowTip = bundle.getBoolean("isShowTip",false)
            // tip may be null, which shows an empty tip when isShowTip is true.
            val tip = bundle.getString("tip")
            if(isShowTip){
                binding.teTip.visibility = View.VISIBLE
                binding.teTip.text = tip
            }else{
                binding.teTip.visibility = View.GONE
            }
        }
        // Registered before the dialog is shown, so the animation starts at show time. Setting
        // another show listener later would replace this one.
        dialog?.setOnShowListener {
            binding.animationView.playAnimation()
        }
    }
}
