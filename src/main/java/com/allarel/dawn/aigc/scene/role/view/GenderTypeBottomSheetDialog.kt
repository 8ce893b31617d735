/*
 * Offers three choices in a bottom sheet and passes the tapped one to a listener as the number 1,
 * 2 or 3, then closes the sheet. The listener is optional: without one, a tap only dismisses.
 * Views are wired in initView, which runs from onViewCreated after the binding has been inflated
 * in onCreateView.
 */
package com.allarel.dawn.aigc.scene.role.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.scene.role.databinding.GenderBottomBinding

class GenderTypeBottomSheetDialog : CommonBottomSheetDialog() {
    private lateinit var binding: GenderBottomBinding

    /**
     * Receives 1 for reBoys, 2 for reFemale and 3 for reOther.
     */
    interface GenderSelectionListener {
        fun onGenderSelected(gender: Int)
    }

    private var listener: GenderSelectionListener? = null

    fun setGenderSelectionListener(listener: GenderSelectionListener) {
        this.listener = listener
    }
    private fun initView(){
        binding.reBoys.setOnClickListener {
            // The listener runs before dismiss, so it gets the value while the sheet is still
            // showing.
            listener?.onGenderSelected(1)
            dismiss()
        }
        binding.reFemale.setOnClickListener {
            listener?.onGenderSelected(2)
            dismiss()
        }

        binding.reOther.setOnClickListener {
            listener?.onGenderSelected(3)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GenderBottomBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // As in the other sheet, the inset values are unused and a 16 dp bottom padding is
        // applied.
        binding.root.applyWindowInsets { _, _ ->
            binding.root.setPadding(0,0,0, 16.getDp())
        }
        dialog?.setCanceledOnTouchOutside(true)
        initView()
    }



}
