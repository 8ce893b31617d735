/*
 * Bottom-sheet dialog offering upload, create and cancel actions, which reports the chosen action
 * to a listener as a page number: 1 for upload, 2 for create. newInstance stores the isRevise flag
 * in the arguments, onCreate reads it back, and onViewCreated passes it to initView. In revise
 * mode the create item is greyed out and gets no click handler. Upload and create notify the
 * listener before dismissing, and cancel only dismisses.
 */
package com.allarel.dawn.aigc.scene.role.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.scene.role.databinding.CreateBottomBinding

class CreateBottomSheetDialog : CommonBottomSheetDialog() {
    private lateinit var binding: CreateBottomBinding
    /**
     * Set through setListener and cleared in onDetach, so a caller must set it again if the dialog
     * is attached anew.
     */
    private var listener: OnButtonClickListener? = null
    private var isRevise:Boolean = false

    interface OnButtonClickListener {
        fun onButtonClicked(page: Int)
    }

    companion object{
        fun newInstance(isRevise:Boolean):CreateBottomSheetDialog{
            val createBottomBinding = CreateBottomSheetDialog()
            val bundle = Bundle()
            bundle.putBoolean("isRevise", isRevise)
            createBottomBinding.arguments = bundle
            return createBottomBinding
        }
    }

    fun setListener(listener: OnButtonClickListener) {
        this.listener = listener
    }

    override fun getNavigationBarColor(): Int {
        return getColor(com.allarel.dawn.aigc.scene.role.R.color.color_ffffff)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to false when there are no arguments or the key is missing.
        isRevise = arguments?.getBoolean("isRevise",false)?:false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent view; the dialog container attaches the returned root.
        binding = CreateBottomBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets a tap outside the sheet dismiss it.
        dialog?.setCanceledOnTouchOutside(true)
        binding.root.applyWindowInsets()
        initView(isRevise)
    }

    private fun initView(isRevise: Boolean?) {
        // Only create is disabled in revise mode; upload and cancel stay active either way.
        if(isRevise==true){
            binding.teCreate.setTextColor(getColor(R.color.color_DBDBDB))
        }else{
            binding.teCreate.doubleClick{
                listener?.onButtonClicked(2)
                this.safeDismiss()
            }
        }
        binding.teUpload.doubleClick{_->
            listener?.onButtonClicked(1)
            this.safeDismiss()
        }
        binding.teCancel.doubleClick{_->
            this.safeDismiss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener=null
    }

}
