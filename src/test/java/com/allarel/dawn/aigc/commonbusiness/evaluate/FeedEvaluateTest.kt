package com.allarel.dawn.aigc.commonbusiness.evaluate

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.logInNewUser
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.tapInWindow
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
            // The page has come to the screen's top (a recycled page is laid out in place), and its like takes taps again
            // (a recycled page's like stays off for a second after the tap on the work it showed before), where a finger taps it.
            waitFor(clockStepMs = 100) {
                (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)?.itemView
                    ?.let { it.top == 0 && !it.isLayoutRequested && it.findViewById<View>(R.id.iv_like).isEnabled } == true
            }
            val like = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.iv_like)
            resetClickDebounce()
            tapInWindow(like)
            waitFor { like.isSelected }
        }
        val dialog = prompt()
        assertNotNull(dialog)

        // A finger on the second of five stars: the text box shows, and the rating goes to the server with its text.
        val stars = dialog!!.findViewById<android.view.ViewGroup>(CR.id.mrEvaluate)
        assertEquals(View.GONE, dialog.findViewById<View>(CR.id.edEvaluate).visibility)
        tapInWindow(stars.getChildAt(1))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(CR.id.edEvaluate).visibility)
        dialog.findViewById<EditText>(CR.id.edEvaluate).setText("More roles, please")
        resetClickDebounce()
        tapInWindow(dialog.findViewById(CR.id.te_right))
        waitFor { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        assertEquals(app.getString(BaseR.string.AppReviews_popup_Lowscore_text2), ShadowToast.getTextOfLatestToast())
    }
}
