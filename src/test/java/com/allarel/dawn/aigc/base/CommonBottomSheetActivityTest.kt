package com.allarel.dawn.aigc.base

import android.app.Application
import com.allarel.dawn.aigc.base.common.CommonBottomSheetActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The half-screen sheet that member, wallet and chat screens build on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonBottomSheetActivityTest {

    @Test
    fun sheetExpandsOnResumeAndATapOutsideClosesIt() {
        val activity = Robolectric.buildActivity(CommonBottomSheetActivity::class.java).setup().get()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.behavior?.state)

        activity.binding.root.performClick()

        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.behavior?.state)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSheetThatIsNotCancelableOutsideStaysOpen() {
        val activity = Robolectric.buildActivity(CommonBottomSheetActivity::class.java).setup().get()
        activity.cancelableOutSide = false

        activity.binding.root.performClick()

        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.behavior?.state)
        assertFalse(activity.isFinishing)
    }
}
