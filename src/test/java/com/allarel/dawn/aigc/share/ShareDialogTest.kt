/*
 * Publishes a work for a logged-in account in setUp, opens the video feed and shares that work
 * through several paths of the share panel. The paths are the system chooser, one app's package,
 * the clipboard and an app that is not installed. Each `share` call waits out the forward button's
 * wall-clock debounce and taps the button. It then waits for the panel's view model to hold the
 * share info before tapping a row by adapter position. The shared link's id is then sent through
 * DeepLinkHandlerActivity, along with an unknown id, to check what each opens.
 */
package com.allarel.dawn.aigc.share

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.media.pool.GAIPlayerPool
import com.allarel.dawn.aigc.share.spi.model.ShareUIState
import com.allarel.dawn.aigc.share.spi.model.ShareViewModel
import com.allarel.dawn.aigc.share.spi.view.ShareDialog
import com.allarel.dawn.aigc.videofeed.activity.VideoFeedActivity
import com.allarel.dawn.aigc.videopage.R
import com.allarel.pika.DeepLinkHandler
import com.allarel.pika.DeepLinkHandlerActivity
import com.allarel.pika.start.StartTaskManager
import com.didi.drouter.api.GAIRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sharing a video of the feed: the share panel, its platforms and the system share sheet; the shared link opens the video. */
@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        initTestApp()
        GAIPlayerPool.instance.init(app)
        AccountManager.init()
        val account = stubserver.TestAccounts.withRole("Noa")
        AccountManager.saveLoginData(LoginResponseData("", "", "Noa's owner", account[0], account[1]))
        // The test later waits for this work by its title "Night ferry".
        stubserver.TestAccounts.publish(account, "Night ferry")
    }

    /** Taps the video's share button and the panel's [item] once the work's link has arrived. */
    private fun share(activity: VideoFeedActivity, video: View, item: Int) {
        // Sleeping clears the wall-clock debounce; the looper is then idled a second so queued
        // main-thread work has run before the tap.
        Thread.sleep(800) // the button's debounce (DoubleClickListener) counts the wall clock
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tapInWindow(video.findViewById(R.id.iv_forward))
        // last(): panels from earlier share calls may still be listed in the manager.
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().last()
        val state = ViewModelProvider(panel)[ShareViewModel::class.java].shareData
        // Rows act on the fetched share info, so nothing is tapped before shareInfoSuccess.
        waitFor { state.value is ShareUIState.shareInfoSuccess }
        val list = panel.requireView().findViewById<RecyclerView>(com.allarel.dawn.aigc.share.R.id.rvShare)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the panel's next frame lays its rows out
        tapInWindow(list.findViewHolderForAdapterPosition(item)!!.itemView)
    }

    @Test
    fun aVideoIsSharedToTheSystemSheetAndToXAndCopiedAndLineMissingIsSaidAndItsLinkOpensIt() {
        GAIRouter.build("/gai/login/videofeed/videofeedpage").start(app)
        val activity = Robolectric.buildActivity(VideoFeedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pager = activity.findViewById<View>(R.id.state_layout).findViewById<ViewPager2>(R.id.viewpager)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the lambda re-reads
        // holder 0 on each call, and it is null until that page is bound.
        val video = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView }
        // Waits until page 0 shows the work published in setUp.
        waitFor { video()?.findViewById<android.widget.TextView>(R.id.tv_say)?.text?.contains("Night ferry") == true }

        // Item 5 opens the system chooser; items 1, 4 and 2 below go to one app, the clipboard and
        // an app that is missing.
        share(activity, video()!!, 5)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Noa\n" + stubserver.Server.shared().baseUrl() + "/share/opus?id="))
        // The text is the role name, a newline and the link, so "Noa\n<base>/share/opus?id=7"
        // gives "<base>/share/opus?id=7".
        val link = text.substringAfter("\n")

        share(activity, video()!!, 1)
        val toX = shadowOf(app).nextStartedActivity
        assertEquals("com.twitter.android", toX.`package`)
        // The app share carries exactly the chooser's text.
        assertEquals(text, toX.getStringExtra(Intent.EXTRA_TEXT))

        share(activity, video()!!, 4)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard gets the link alone, without the name line.
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // LINE is not on this device: the panel says so and starts nothing.
        share(activity, video()!!, 2)
        // The toast is the string resource formatted with the app's display name, and no activity
        // is started.
        assertEquals(app.getString(com.allarel.dawn.aigc.base.R.string.share_media_null_210, "LINE"), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // The link opens the work in the feed (DeepLinkHandler's /share/opus); a link to no work says so and opens nothing.
        StartTaskManager.configDeepLinkHandler(DeepLinkHandler)
        fun open(id: String): Intent? {
            // Only the id is reused; the URI is rebuilt on the in2x scheme, so the handler routes
            // it by its /share/opus path.
            val handler = Robolectric.buildActivity(DeepLinkHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("in2x://app/share/opus?id=$id"))).setup().get()
            waitFor { handler.isFinishing }
            // The next screen may be started from the handler or from the application context, so
            // both queues are checked.
            return shadowOf(handler).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
        // Everything after "id=" is the work's id, e.g. ".../share/opus?id=7" gives "7".
        val id = link.substringAfter("id=")
        // A known id opens the feed with a one-element id list holding that id.
        assertEquals(arrayListOf(id), open(id)!!.getStringArrayListExtra("media_id_list_key"))
        // An unknown id starts nothing and leaves the load-failure toast.
        assertEquals(null, open("999999999"))
        assertEquals(app.getString(com.allarel.dawn.aigc.base.R.string.GAIShare_SharedPage_getInfoFail), ShadowToast.getTextOfLatestToast())
    }
}
