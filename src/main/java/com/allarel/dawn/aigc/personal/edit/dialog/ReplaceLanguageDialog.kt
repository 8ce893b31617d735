/*
 * Shows a bottom sheet with one inflated row for each supported language, and colors the current
 * language in the theme color. Tapping a row logs it. If a fragment manager was passed to the
 * constructor, the tap shows a confirm dialog on that manager and then closes this sheet at once.
 * Confirming saves the language, clears all activities and kills the process. The binding is set
 * in onCreateView and read in onViewCreated and init, so init must run only after inflation.
 */
package com.allarel.dawn.aigc.personal.edit.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.ActivityManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.PersionalRelpaceLanguageBinding

/**
 * myChildFragmentManager hosts the confirm dialog; when it is null, tapping a language only logs
 * it.
 */
class ReplaceLanguageDialog constructor(private var myChildFragmentManager: FragmentManager? = null)  : CommonBottomSheetDialog() {

    private lateinit var binding: PersionalRelpaceLanguageBinding

    companion object {
        private const val TAG = "ReplaceLanguageDialog"
    }

    override fun getNavigationBarColor(): Int {
        return android.graphics.Color.WHITE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PersionalRelpaceLanguageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.lineLanguage).applyWindowInsets()
        init()
        (binding.root).applyWindowInsets()
    }

    private fun init() {
        // Any Throwable while building rows is only printed, so the rows added before the failure
        // stay, and the cancel button is still wired after the catch.
        try {
            val languages = GaiLanguageUtils.supportLanguages
            languages.forEach { language ->
                val itemLanguageView =
                    LayoutInflater.from(binding.languageContent.context).inflate(
                        R.layout.persional_replace_language_item,
                        binding.languageContent,
                        false
                    )
                val tvLanguage = itemLanguageView?.findViewById<TextView>(R.id.language_tv_name)
                tvLanguage?.setText(language.languageName)
                // Rows are highlighted by equality with curLanguage; all other rows keep the
                // layout's default text color.
                if(language == GaiLanguageUtils.curLanguage) {
                    tvLanguage?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color))
                }
                tvLanguage?.doubleClick {
                    onLanguageClick(language)
                }

                // The last item hides its divider line
                if(language == languages.last()) {
                    // The check uses equality with last(), so any earlier entry equal to the last
                    // one also loses its divider; an empty list never enters the loop.
                    itemLanguageView?.findViewById<View>(R.id.language_line)?.visibility = View.GONE
                }
                // Rows are added in the order of supportLanguages, each full width with
                // wrap-content height.
                binding.languageContent.addView(itemLanguageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        binding.cancel.doubleClick {
            onCancleClick(it)
        }
    }

    fun onCancleClick(view: View?) {
        safeDismiss()
    }

    private fun onLanguageClick(language: GAILanguage) {
        Log.d(TAG, "onLanguageClick language=$language")
        // With no manager the method returns before safeDismiss, so this sheet stays open.
        if(myChildFragmentManager == null) {
            return
        }
        // Switching the language saves it and restarts the app after confirmation
        dialogTxtActionHor(getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_UserDefaultsPage_exitAlertMessage), getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_UserDefaultsPage_exitAlertOK), getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_UserDefaultsPage_exitAlertCancel), {
            GaiLanguageUtils.saveLanguage(language)
            ActivityManager.get().removeAllActivity()
            AppUtil.killAppProcess()
        }, {
            // Cancelling only closes the confirm dialog; the chosen language is not saved.
            it.safeDismiss(true)
        }).show(myChildFragmentManager!!)

        // This sheet closes right after show(), so the confirm dialog lives on the given manager
        // on its own.
        safeDismiss()
    }
}
