/*
 * Shows one block of text in a bottom sheet with a back control that dismisses it. newInstance
 * stores the text under "text" and onCreate reads it back. onCreateView builds the binding and
 * styles the window, then onViewCreated fills in the text and wires the back click. binding is
 * therefore used only after onCreateView.
 */
package com.allarel.dawn.aigc.reward.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.reward.databinding.RewardExplanationBinding

class RewardExplanationSheetDialog : CommonBottomSheetDialog() {
    companion object{
        fun newInstance(text:String):RewardExplanationSheetDialog{
            val fragment = RewardExplanationSheetDialog()
            val bundle = Bundle().apply {
                putString("text",text)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
    private lateinit var binding:RewardExplanationBinding
    /**
     * Taken from the host context when it implements OnButtonClickListener, and cleared on detach.
     */
    private var listener: OnButtonClickListener? = null
    private var text = ""

    interface OnButtonClickListener{
        fun onButtonClicked(page:Int)
    }

    private fun initView(text: String){
        binding.tvRewardExplanation.text = text
        val dialog = this
        binding.rewardExplanationBack.setOnClickListener{
            dialog.safeDismiss()
        }
    }

    /**
     * White replaces the base sheet's navigation bar color.
     */
    override fun getNavigationBarColor(): Int {
            return getColor(R.color.white)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnButtonClickListener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        text = arguments?.getString("text").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The window background is made transparent and status bar darkMode is turned off; both
        // steps are skipped when there is no dialog or window.
        this.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.let {
            StatusBarUtil.darkMode(it, false)
        }
        // Inflated without a parent, and the returned root becomes the fragment's view.
        binding = RewardExplanationBinding.inflate(inflater)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(text)
    }
}
