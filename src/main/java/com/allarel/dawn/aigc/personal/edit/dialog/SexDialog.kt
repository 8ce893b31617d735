/*
 * Bottom sheet that offers female, male and no-sex choices plus cancel. Each choice sends its
 * numeric code, as a string, as the fragment result under the key "fragment_request_sex", then
 * dismisses. Cancel and a tap outside close the sheet without sending a result.
 */
package com.allarel.dawn.aigc.personal.edit.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.FragmentUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.personal.databinding.SexDialogBinding

class SexDialog: CommonBottomSheetDialog() {
    companion object {
        private const val TAG = "SexDialog"

        /**
         * Codes sent as the result are female 1, male 2 and none 3; a receiver reads them as text,
         * for example "2" for male.
         */
        const val NO_SEX_TYPE = 3
        const val MALE_TYPE = 2
        const val FEMALE_TYPE = 1
    }

    private lateinit var binding: SexDialogBinding

    interface OnSexListener {
        fun onSexClick(sexType: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SexDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.lineSex).applyWindowInsets()
        // A tap outside closes the sheet with no result, the same as cancel.
        dialog?.setCanceledOnTouchOutside(true)
        init()
    }

    private fun init() {
        binding.tvMale.doubleClick {
            onMaleClick(it)
        }
        binding.tvFemale.doubleClick {
            onFemaleClick(it)
        }
        binding.tvNoSex.doubleClick {
            onNoSexClick(it)
        }
        binding.cancel.doubleClick {
            onCancleClick(it)
        }
    }

    /**
     * No fragment result is set here, so a listener for "fragment_request_sex" receives nothing.
     */
    fun onCancleClick(view: View?) {
        safeDismiss()
    }

    fun onMaleClick(view: View?) {
        Log.d(TAG, "onMaleClick()")
        // The result value is the code as text, here "2".
        FragmentUtils.setFragmentResult(this, "fragment_request_sex", MALE_TYPE.toString() + "")
        safeDismiss(true)
    }

    fun onFemaleClick(view: View?) {
        Log.d(TAG, "onFemaleClick()")
        FragmentUtils.setFragmentResult(this, "fragment_request_sex", FEMALE_TYPE.toString() + "")
        safeDismiss(true)
    }

    fun onNoSexClick(view: View?) {
        Log.d(TAG, "onNoSexClick()")
        FragmentUtils.setFragmentResult(this, "fragment_request_sex", NO_SEX_TYPE.toString() + "")
        safeDismiss(true)
    }

}
