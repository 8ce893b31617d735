package com.allarel.dawn.aigc.feature.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.statistics.StatisticPageImpl
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.FeatureSuccessDialogBinding

class FeatureSuccessDialog : MDialog() {

    companion object {

        val RESULT_REQUEST_TAG = "FeatureSuccess"
        val ICON = "icon"

        /**
         * Returns silently on a null manager; any throwable while building or showing is only
         * printed, so the caller gets no dialog and no signal.
         */
        fun show(fragmentManager: FragmentManager?, iconId: String?) {
            fragmentManager ?: return
            try {
                val bundle = Bundle().apply {
                    // Without an icon id the key stays absent and init leaves packageIcon as the
                    // layout sets it.
                    if (iconId != null) {
                        putString(ICON, iconId)
                    }
                }
                FeatureSuccessDialog()
                    .apply { arguments = bundle }
                    .show(fragmentManager)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.feature_success_dialog
    }

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it builds the dialog, so this must run in onCreate,
        // before onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.paySuccessStyle)
    }

    private lateinit var binding: FeatureSuccessDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FeatureSuccessDialogBinding.bind(view)
        dialog?.window?.run {

            // Content behind stays undimmed; the layout flags let the view extend under the system
            // bars.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            var flag =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

            decorView.systemUiVisibility = flag


            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW

        }
        init()

        StatisticPageImpl(lifecycle, FeatureSuccessDialog::class.java, customPageName = "商品购买成功页")
    }

    private fun init() {
        binding.ivClose.doubleClick {
            // Both exits post the same key with no payload, so a listener cannot tell which one
            // closed the dialog.
            setFragmentResult(RESULT_REQUEST_TAG, null)
            safeDismiss()
        }

        binding.teSeeNow.doubleClick {
            GAIRouter.build("/gai/membership/rights").start()
            setFragmentResult(RESULT_REQUEST_TAG, null)
            safeDismiss(allowingStateLoss = true)
        }
        val icon = arguments?.getString(ICON)
        if (icon != null) {
            binding.packageIcon.load(icon)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
