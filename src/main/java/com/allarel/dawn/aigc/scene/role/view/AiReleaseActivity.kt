/*
 * Hosts AiReleaseBottomSheetFragment inside a bottom sheet that starts hidden, expands in
 * onResume, and finishes the activity once the sheet reaches a collapsed or hidden state. onCreate
 * sets up the sheet behaviour, injects the fragment with the intent extras and makes the window
 * edge-to-edge. The ways to close it, a double click on the root view or a back press, only move
 * the sheet to a closed state. The state callback then turns that into finish(), which suppresses
 * the exit animation.
 */
package com.allarel.dawn.aigc.scene.role.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.FragmentUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.scene.role.R
import com.allarel.dawn.aigc.scene.role.databinding.AiReleaseBottomsheetActivityBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AiReleaseActivity : BaseActivity() {
    lateinit var binding: AiReleaseBottomsheetActivityBinding
    var behavior: BottomSheetBehavior<*>? = null

    companion object {
        /**
         * Shared by all instances; onDestroy sets it back to null so it holds no reference once
         * this activity is destroyed.
         */
        var preActivity:FragmentActivity?= null
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_CREATE_DIALOG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiReleaseBottomsheetActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        behavior = BottomSheetBehavior.from(binding.peekContent)
        // With collapsing skipped and a zero peek height, the sheet has no resting state between
        // expanded and hidden; starting hidden lets onResume animate it open.
        behavior?.skipCollapsed = true
        behavior?.peekHeight = 0
        behavior?.isHideable = true
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        
        FragmentUtils.injectFragment(this, R.id.peekContent, "aa", AiReleaseBottomSheetFragment.newInstance(intent.extras))
        
        // Only hides the sheet; the state callback below is what actually finishes the activity.
        binding.root.doubleClick {
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Both states must finish, because onBackPressed sets COLLAPSED while the double
                // click sets HIDDEN.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // Transparent navigation bar and edge-to-edge layout
        window.let { window ->
            window.navigationBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.navigationBarDividerColor = Color.TRANSPARENT
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.setNavigationBarContrastEnforced(false)
            }
            var flag = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            flag = flag or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            flag = flag or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.systemUiVisibility = flag
        }
    }

    override fun onResume() {
        super.onResume()
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun finish() {
        super.finish()
        try {
            // Zero enter and exit animations make the sheet's own slide the only visible
            // transition.
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        preActivity = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

}
