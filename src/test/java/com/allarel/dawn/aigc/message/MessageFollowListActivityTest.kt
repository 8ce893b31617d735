/*
 * Opens the follow-message list while logged out and checks that it ends as an empty FOLLOW list
 * showing its empty view. The activity is built with the "follow" name and an empty last id, and
 * the test reads the adapter from its recycler view.
 */
package com.allarel.dawn.aigc.message

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.message.activity.MessageFollowListActivity
import com.allarel.dawn.aigc.message.adapter.NewFollowAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Follow messages (route "/gai/message"), against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class MessageFollowListActivityTest {

    @Test
    fun aLoggedOutUserAskingForFollowMessagesSeesTheServersRefusal() {
        initTestApp()
        AccountManager.clear()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MessageFollowListActivity::class.java)
            .putExtra("name", "follow").putExtra("lastId", "")
        val activity = Robolectric.buildActivity(MessageFollowListActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as NewFollowAdapter

        // The reply arrives off the main thread, so each pass sleeps 20 ms and then drains the
        // main looper to deliver posted results. The ten-second deadline stops a stalled request
        // from hanging the test; the assertions then fail instead.
        val deadline = System.currentTimeMillis() + 10_000
        while (!adapter.hasEmptyView() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("FOLLOW", adapter.msgType)
        assertEquals(0, adapter.data.size)
        assertTrue(adapter.hasEmptyView())
    }
}
