/*
 * Reads the ActiveBean on view creation and records it as shown. It then fills the image and
 * button and wires three taps, each behind doubleClick. The image and the button both call jump.
 * jump starts DeepLinkHandlerActivity with the jumpUrl as its data and then dismisses. Close only
 * dismisses.
 */
package com.allarel.pika.main.active

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.pika.DeepLinkHandlerActivity
import com.allarel.pika.R
import com.allarel.pika.databinding.DialogActiveCommonBinding
import com.allarel.pika.main.MainStartVm
import com.allarel.pika.main.active.bean.ActiveBean

/**
 * Start popup of an image activity: the picture and the button open the activity's jumpUrl as a
 * deep link; close only dismisses. The version is saved once shown, so it pops up only once.
 */
class ActiveCommonStartFragment : BaseFullScreenDialog() {
    companion object {
        const val ACTIVE_BEAN = "ACTIVE_BEAN"

        fun newInstance(bean: ActiveBean): ActiveCommonStartFragment {
            val fragment = ActiveCommonStartFragment()
            fragment.arguments = Bundle().apply { putParcelable(ACTIVE_BEAN, bean) }
            return fragment
        }
    }

    /**
     * Stays null if the argument is missing. Every use is null-safe, so the dialog shows empty and
     * a tap only dismisses.
     */
    var bean: ActiveBean? = null
    private var binding: DialogActiveCommonBinding? = null

    override fun getLayoutRes(): Int = R.layout.dialog_active_common

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bean = arguments?.getParcelableCus(ACTIVE_BEAN, ActiveBean::class.java)
        // Binds to the view inflated from getLayoutRes rather than inflating again.
        binding = DialogActiveCommonBinding.bind(view)
        // Saved as soon as the view exists, before any tap, so closing without a tap still counts
        // as shown.
        bean?.let { MainStartVm.saveActiveDisplay(it) }
        binding?.activeImg?.loadImg(bean?.imgUrl)
        binding?.activeBtn?.text = bean?.title
        binding?.close?.doubleClick { safeDismiss(true) }
        binding?.activeImg?.doubleClick { jump() }
        binding?.activeBtn?.doubleClick { jump() }
    }

    private fun jump() {
        val url = bean?.jumpUrl
        val context = context
        // With an empty or missing url, or a detached fragment whose context is null, nothing is
        // started; the dismiss below still runs.
        if (!url.isNullOrEmpty() && context != null) {
            context.startActivity(Intent(context, DeepLinkHandlerActivity::class.java).apply {
                data = Uri.parse(url)
            })
        }
        safeDismiss(true)
    }
}
