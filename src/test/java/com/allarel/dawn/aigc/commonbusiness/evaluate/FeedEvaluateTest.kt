package com.allarel.dawn.aigc.commonbusiness.evaluate

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.logInNewUser
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.media.pool.GAIPlayerPool
import com.allarel.dawn.aigc.videofeed.activity.VideoFeedActivity
import com.allarel.dawn.aigc.videopage.R
import com.didi.drouter.api.GAIRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.commonbusiness.R as CR

/** The app-review prompt (FeedEvaluate) of the video feed: the day's likeCount-th liked work asks for a rating. */
@RunWith(RobolectricTestRunner::class)
class FeedEvaluateTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        initTestApp()
        GAIPlayerPool.instance.init(app)
        AccountManager.init()
        AccountManager.clear()
        logInNewUser("73")
        // The app's start has asked for the server's config.
        waitFor { PublishConfigManager.getLikeCount() > 0 }
    }

    private fun prompt() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(CR.id.mrEvaluate) != null }

    @Test
    fun theTenthWorkLikedInADayAsksForARatingAndALowOneIsSentWithItsText() {
        GAIRouter.build("/gai/login/videofeed/videofeedpage").start(app)
        val activity = Robolectric.buildActivity(VideoFeedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pager = activity.findViewById<View>(R.id.state_layout).findViewById<ViewPager2>(R.id.viewpager)
        assertEquals(10, PublishConfigManager.getLikeCount())
        for (i in 0 until 10) {
            assertEquals(null, prompt())
            pager.setCurrentItem(i, false)
            waitFor { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i) != null }
            val like = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.iv_like)
            resetClickDebounce()
            like.performClick()
            waitFor { like.isSelected }
        }
        val dialog = prompt()
        assertNotNull(dialog)

        // Two stars of five: the text box shows, and the rating goes to the server with its text.
        val stars = dialog!!.findViewById<View>(CR.id.mrEvaluate)
        stars.layout(0, 0, 500, 100)
        stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 150f, 50f, 0))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(CR.id.edEvaluate).visibility)
        dialog.findViewById<EditText>(CR.id.edEvaluate).setText("More roles, please")
        dialog.findViewById<View>(CR.id.te_right).performClick()
        waitFor { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        assertEquals(app.getString(BaseR.string.AppReviews_popup_Lowscore_text2), ShadowToast.getTextOfLatestToast())
    }
}
