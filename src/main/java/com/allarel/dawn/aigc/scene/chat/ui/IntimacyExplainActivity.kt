/*
 * Shows a full-screen dialog that explains intimacy over a cover image with a blur view. start()
 * returns without showing when the Explain is null or both its title and content are empty;
 * otherwise it passes the Explain and cover through the arguments. initView() dismisses if the
 * Explain is missing, makes the back view and any touch on the cover close the dialog, loads the
 * cover, fills in the text, and then attaches the blur view to the fragment's root.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.expandTouch
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.role.Explain
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatActivityIntiExplainBinding

class IntimacyExplainActivity : MDialog() {


    private lateinit var binding: ChatActivityIntiExplainBinding

    override fun getLayoutRes() = R.layout.chat_activity_inti_explain
    override fun getWidth() = -1
    override fun getHeight() = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.IntiLevelDialogFull)
        // This binding is replaced in onViewCreated by one bound to the real view; the window
        // setup below runs only if the dialog already exists at this point.
        binding = ChatActivityIntiExplainBinding.inflate(layoutInflater)
        dialog?.window?.let {
            it.apply {

                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setType(WindowManager.LayoutParams.LAST_APPLICATION_WINDOW)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinding makes the binding point to the views that are actually displayed, not the ones
        // inflated in onCreate.
        binding = ChatActivityIntiExplainBinding.bind(view)
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // A missing Explain is logged and the dialog closes before any view is wired.
        val data = arguments?.getParcelable<Explain>(KEY_DATA)
        if (data == null) {
            Logger.e("IntimacyExplainActivity", "param invalid")
            safeDismiss(this, true)
            return
        }
        // Widens the back view's touch area by 80 dp.
        binding.backView.expandTouch(80.dp)
        binding.backView.doubleClick {
            safeDismiss(this, true)
        }

        // Any touch event on the cover, including the first down, dismisses the dialog; returning
        // true consumes it.
        binding.coverView.setOnTouchListener { _, _ ->
            safeDismiss(this, true)
            true
        }

        binding.coverView.load(arguments?.getString(KEY_COVER))

        binding.welcomeView.text = data.title
        binding.contentTextView.text = data.popupContent

        setupBlurView()
    }

    private fun setupBlurView() {
        // 将内容视图设置为模糊源
        val rootView = view as? ViewGroup ?: return

        // The fragment's root view is the blur source; if the view is not a ViewGroup the function
        // returns early and no blur is set up.
        binding.blurView.setupWith(
            rootView,
        )
    }

    companion object {

        private const val KEY_DATA = "data"
        private const val KEY_COVER = "cover"

        /**
         * A null Explain, or one with both title and content null or empty, returns without
         * showing; otherwise a new dialog is shown under the tag "IntimacyExplainActivity".
         */
        fun start(context: FragmentManager, param: Explain?, cover: String) {
            if (param == null) return
            if (param.title.isNullOrEmpty() && param.popupContent.isNullOrEmpty()) return
            Bundle().apply {
                putParcelable(KEY_DATA, param)
                putString(KEY_COVER, cover)
            }.let {
                val act = IntimacyExplainActivity()
                act.arguments = it
                showSafe(act, context, "IntimacyExplainActivity")
            }
        }


    }

}
