/*
 * Opens the main screen, taps its second bottom tab, and reads the text on the home feed's first
 * page. The first test checks that text against the first title that stubs/server's /dawn/feed
 * returns. The second test publishes a new work and then checks what a second tap on the tab
 * loads. setUp resets the click debounce, the player pool, the account and the pooled
 * VideoPlayViewModel before each test. openHomeTab keeps the activity controller in screen for
 * tearDown and returns a closure that lays the list out again on every call, so waitFor can poll
 * it for pages bound since the last look.
 */
package com.allarel.dawn.aigc.home

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.dropPooled
import com.allarel.dawn.aigc.home.fragment.HomeFragment
import com.allarel.dawn.aigc.mainpage.fragment.MainFragment
import com.allarel.dawn.aigc.media.pool.GAIPlayerPool
import com.allarel.dawn.aigc.videofeed.viewmodel.VideoPlayViewModel
import com.allarel.dawn.aigc.videopage.R
import com.allarel.pika.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL
import java.time.Duration

/** The home tab of the main screen (HomeFragment and its recommended feed) against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Stays null until openHomeTab builds the activity; the ?. chain in tearDown skips the
     * teardown for a test that never opened one.
     */
    private var screen: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        initTestApp()
        com.allarel.dawn.aigc.base.utils.resetClickDebounce()
        GAIPlayerPool.instance.init(app)
        AccountManager.init()
        AccountManager.clear()
        // dropPooled is given the feed's view model class, so a pooled one left by an earlier test
        // is not used by this test's feed.
        dropPooled(VideoPlayViewModel::class.java)
    }

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy() // its pages listen to logins and loop animations
    }

    /**
     * Every wait in this class steps the clock by 100 ms; the condition is passed on unchanged as
     * what.
     */
    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 100, what = what)

    /**
     * Reads the feed straight from stubserver over HTTP and takes data.feedMediaVOList[0].title,
     * the text the first page must begin with; it throws if the list is empty or a field is
     * missing.
     */
    private fun firstTitle() = URL(stubserver.Server.shared().baseUrl() + "/dawn/feed").openStream().reader().readText()
        .let { JsonParser.parseString(it).asJsonObject["data"].asJsonObject["feedMediaVOList"].asJsonArray[0].asJsonObject["title"].asString }

    /** The main screen with its home tab tapped; the home tab and the first page's words. */
    private fun openHomeTab(): Pair<TabLayout.Tab, () -> CharSequence?> {
        // The controller goes into screen right after setup, before the lookups below can fail, so
        // tearDown can still destroy the activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { screen = it }.get()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // The second bottom tab is the home tab.
        val tab = main.requireView().findViewById<TabLayout>(com.allarel.dawn.aigc.mainpage.R.id.tab_main).getTabAt(1)!!
        tapInWindow(tab.view)
        assertEquals(1, main.getCurrentBottomIndex())
        val home = main.currentFragment() as HomeFragment
        // home.fragments[0] is HomeFragment's first child; the pager's only child is the
        // RecyclerView that ViewPager2 keeps its pages in.
        val pager = home.fragments[0].requireView().findViewById<View>(R.id.state_layout).findViewById<ViewPager2>(R.id.viewpager)
        val list = pager.getChildAt(0) as RecyclerView
        // Measures and lays the list out at exactly 1080 by 1920 on every call, so a page bound
        // since the last call gets a view holder; until position 0 is bound, the result is null.
        return tab to {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_say)?.text
        }
    }

    @Test
    fun theHomeTabShowsTheServersFeed() {
        val title = firstTitle()
        val say = openHomeTab().second
        waitFor { say()?.isNotEmpty() == true }
        // The message is the whole text shown, so a failure prints what the page did show.
        assertTrue(say().toString(), say()!!.startsWith(title))
    }

    @Test
    fun aSecondTapOnTheHomeTabLoadsTheFeedAgain() {
        val (tab, say) = openHomeTab()
        waitFor { say()?.isNotEmpty() == true }
        val account = stubserver.TestAccounts.withRole("Oda")
        stubserver.TestAccounts.publish(account, "A new song for the harbour.")
        // Lets two seconds of main-looper time pass between the first tap on the tab and the
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        tapInWindow(tab.view)
        // The new work must come first in the reloaded feed: its page shows the role name, a
        // space, then the published text, and take(14) is exactly the length of "Oda A new song".
        waitFor { say()?.startsWith("Oda A new song") == true }
        assertEquals("Oda A new song", say()?.take(14)?.toString())
    }
}
