/*
 * Checks the shared bottom sheet activity: once set up it is expanded, and a tap at its root's
 * centre hides and finishes it, unless cancelableOutSide is false, in which case it stays expanded
 * and open. setUp only removes the start's main-loop guard, since these tests need no login or
 * server data.
 */
package com.allarel.dawn.aigc.base

import com.allarel.dawn.aigc.base.common.CommonBottomSheetActivity
import com.allarel.dawn.aigc.base.utils.dropTheMainLoopGuard
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The half-screen sheet that member, wallet and chat screens build on. */
@RunWith(RobolectricTestRunner::class)
class CommonBottomSheetActivityTest {

    @Before
    fun setUp() {
        // The guard re-enters Looper.loop() and never returns under Robolectric, so setup could
        // not drive the looper past it.
        dropTheMainLoopGuard()
    }

    @Test
    fun sheetExpandsOnResumeAndATapOutsideClosesIt() {
        val activity = Robolectric.buildActivity(CommonBottomSheetActivity::class.java).setup().get()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.behavior?.state)

        tapInWindow(activity.binding.root)

        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.behavior?.state)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSheetThatIsNotCancelableOutsideStaysOpen() {
        val activity = Robolectric.buildActivity(CommonBottomSheetActivity::class.java).setup().get()
        // Set after setup and before the tap, so only the outside-tap handling sees it.
        activity.cancelableOutSide = false

        tapInWindow(activity.binding.root)

        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.behavior?.state)
        assertFalse(activity.isFinishing)
    }
}
