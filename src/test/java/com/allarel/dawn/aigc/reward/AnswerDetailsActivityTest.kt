/*
 * Opens the answer details page under Robolectric for a reward id that the test expects the stub
 * server to hold no answers for. It then polls until the page's StateLayout shows a visible
 * EmptyDataView. Each pass sleeps in wall time so the server reply can arrive, then idles the main
 * looper so the UI work posted for it runs. Polling gives up after ten seconds, and the final
 * assert then fails.
 */
package com.allarel.dawn.aigc.reward

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.widget.EmptyDataView
import com.allarel.dawn.aigc.base.widget.StateLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rewards against stubs/server: an answer's details page ("/gai/reward/answer_details"). */
@RunWith(RobolectricTestRunner::class)
class AnswerDetailsActivityTest {

    @Test
    fun theDetailsOfARewardWithoutAnswersAskTheServerAndShowTheEmptyPage() {
        initTestApp()
        val intent = Intent(ApplicationProvider.getApplicationContext(), AnswerDetailsActivity::class.java)
            .putExtra("id", 424242L).putExtra("entranceOfferID", 1L)
        val activity = Robolectric.buildActivity(AnswerDetailsActivity::class.java, intent).setup().get()
        val state = activity.findViewById<StateLayout>(R.id.state)

        fun emptyShown() = state.children.any { it is EmptyDataView && it.visibility == View.VISIBLE }
        val deadline = System.currentTimeMillis() + 10_000
        // The sleep lets the network thread answer, and idle() runs what that answer posted to the
        // main thread; without idle() the view would never change.
        while (!emptyShown() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(emptyShown())
    }
}
