/*
 * Shows a fragment inside a bottom sheet that slides up when the screen resumes, and closes the
 * whole activity once the sheet collapses or hides. onCreate configures the sheet, injects the
 * fragment that a subclass returns from loadContentFragment into peekContent, and registers the
 * state callback; onResume then expands the sheet. Back presses, taps on the root while
 * cancelableOutSide is true, and dragging all end in that state callback, which calls finish.
 */
package com.allarel.dawn.aigc.base.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.CommonBottomsheetActivityBinding
import com.allarel.dawn.aigc.base.utils.FragmentUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class CommonBottomSheetActivity : BaseActivity() {
    lateinit var binding: CommonBottomsheetActivityBinding
    var behavior: BottomSheetBehavior<*>? = null

    /**
     * When false, taps on the root leave the sheet open.
     */
    var cancelableOutSide = true

    companion object {
        var preActivity: FragmentActivity? = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonBottomsheetActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        behavior = BottomSheetBehavior.from(binding.peekContent)
        behavior?.skipCollapsed = true
        // With zero peek height a collapsed sheet is off screen, so the sheet starts unseen until
        // onResume expands it.
        behavior?.peekHeight = 0
        behavior?.isHideable = true
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        // Null, the default, leaves the sheet empty.
        loadContentFragment(intent.extras)?.let {
            FragmentUtils.injectFragment(this, R.id.peekContent, it.userTag, it)
        }

        binding.root.doubleClick {
            if (!cancelableOutSide) return@doubleClick
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN

        }

        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Close the activity once the sheet is collapsed or hidden
                if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                    newState == BottomSheetBehavior.STATE_HIDDEN
                ) {
                    finish()
                }
            }

        })

    }

    open fun loadContentFragment(bundle: Bundle?): BaseFragment? {
        return null
    }

    override fun finish() {
        super.finish()
        try {
            // Passing zero for both animations drops the exit transition.
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // This field is shared by every instance, so destroying any one of them clears it.
        preActivity = null
    }

    override fun onResume() {
        super.onResume()
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
