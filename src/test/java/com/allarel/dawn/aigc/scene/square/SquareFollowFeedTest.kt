/*
 * Opens the main screen for a stub account, taps the square's first tab and checks the follow feed
 * it shows against the stub server's data. Before each test, setUp makes a fresh account and logs
 * it in. Each test sets up its follows or posts on the server first, and only then opens the
 * screen. Rows are read two ways: rows() forces a full layout to reach every row's binding, while
 * shownRows() lets a frame pass so the rows sit where tapInWindow finds them. The tests cover a
 * followed role's stories, the hot-role list for an empty feed, and sharing a post.
 */
package com.allarel.dawn.aigc.scene.square

import android.view.View
import com.allarel.dawn.aigc.mainpage.fragment.MainFragment
import com.allarel.pika.MainActivity
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.SpUtil
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.scene.square.databinding.FollowDailyViewHolderBinding
import com.allarel.dawn.aigc.scene.square.databinding.FollowRoleViewHolderBinding
import com.allarel.dawn.aigc.scene.square.databinding.FollowStoryViewHolderBinding
import com.allarel.dawn.aigc.scene.square.databinding.HotRoleViewHolderBinding
import com.allarel.dawn.aigc.scene.square.fragment.NewFollowFragement
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The square's follow tab (NewFollowFragement) for a logged-in user, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class SquareFollowFeedTest {
    /**
     * The stub account made in setUp; its second entry is the value passed to followRole.
     */
    private lateinit var account: Array<String>

    @Before
    fun setUp() {
        val app = initTestApp()
        // Written before any page opens, so each test starts with the same stored value.
        SpUtil.encode("show_follow_feed_new_dialog", true)
        account = stubserver.TestAccounts.withRole("Cy")
        AccountManager.saveLoginData(LoginResponseData("", "", "Cy's owner", account[0], account[1]))
    }

    /** The main screen (it opens on the square), then the square's follow tab tapped. */
    private fun open(): NewFollowFragement {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main screen opens on the square, so MainFragment's current page is expected to be a
        // SceneTabFragment; the cast throws otherwise.
        val square = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().currentFragment() as SceneTabFragment
        tapInWindow(square.binding.tabLayout.getTabAt(0)!!.view)
        // Tab 0 is the follow tab, and its page is the adapter's first fragment.
        return square.adapter.fragments[0] as NewFollowFragement
    }

    private fun RecyclerView.rows(): List<View> {
        // Measuring with 0 gives an unspecified size, and the tall layout makes the list place
        // every row at once. childCount then covers the whole feed without scrolling or waiting
        // for a frame.
        measure(0, 0); layout(0, 0, 1080, 6000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** The rows the list shows in the window once its next frame is drawn, where a finger finds them. */
    private fun RecyclerView.shownRows(): List<View> {
        // 100 ms of looper time lets the pending layout pass run, so the children are placed in
        // the window.
        android.os.Looper.getMainLooper().let { org.robolectric.Shadows.shadowOf(it).idleFor(java.time.Duration.ofMillis(100)) }
        return (0 until childCount).map { getChildAt(it) }
    }

    @Test
    fun aFollowedRolesDynamicsShowNewestFirst() {
        stubserver.TestAccounts.followRole(account[1], "Aria")
        val fragment = open()
        val feed = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (feed.adapter?.itemCount ?: 0) > 0 }

        // Aria's two stories came after the role itself, the later one first; the page ends with the footer.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.refresh_layout).visibility)
        val rows = feed.rows()
        assertEquals(4, feed.adapter!!.itemCount)
        assertEquals("The relay run", FollowStoryViewHolderBinding.bind(rows[0]).tvStoryName.text.toString())
        assertEquals("The silent beacon", FollowStoryViewHolderBinding.bind(rows[1]).tvStoryName.text.toString())
        assertEquals("Aria", FollowRoleViewHolderBinding.bind(rows[2]).tvTitle.text.toString())
    }

    @Test
    fun whoFollowsNobodySeesHotRolesAndCanFollowOne() {
        val fragment = open()
        val hot = fragment.requireView().findViewById<RecyclerView>(R.id.no_data_recycler_view)
        // More than two items means the empty-state head plus at least two hot cards.
        waitFor { (hot.adapter?.itemCount ?: 0) > 2 }
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.empty_layout).visibility)

        // Row 0 is the empty-state head; the cards follow it.
        val card = HotRoleViewHolderBinding.bind(hot.shownRows()[1])
        val name = card.roleName.text.toString()
        assertTrue(name.isNotEmpty())
        tapInWindow(card.tvFollow)
        waitFor { card.tvFollow.isSelected }
        assertTrue(card.tvFollow.isSelected)

        // Pulled again, the feed now holds the role just followed.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.empty_refresh_layout).autoRefresh()
        val feed = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (feed.adapter?.itemCount ?: 0) > 0 }
        // Binding throws on rows of another layout, so runCatching drops them and only role rows
        // give a title.
        val titles = feed.rows().mapNotNull { runCatching { FollowRoleViewHolderBinding.bind(it).tvTitle.text.toString() }.getOrNull() }
        assertTrue(titles.toString(), name in titles)
    }

    @Test
    fun aFollowedRolesDynamicIsSharedByItsLinkAndItsShareCountGoesUp() {
        val author = stubserver.TestAccounts.withRole("Dee")
        val postId = stubserver.TestAccounts.publish(author, "Dawn over the harbour")
        stubserver.TestAccounts.followRole(account[1], "Dee")
        val fragment = open()
        val feed = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (feed.adapter?.itemCount ?: 0) > 0 }
        // The post just published is the feed's first row.
        val daily = FollowDailyViewHolderBinding.bind(feed.shownRows()[0])
        assertEquals("Dawn over the harbour", daily.tvDescription.text.toString())

        // The row's share, then the panel's copy link (its fourth entry): the dynamic's link is copied.
        tapInWindow(daily.share)
        val panel = fragment.childFragmentManager.fragments.filterIsInstance<com.allarel.dawn.aigc.base.dialog.CurrentShareDialog>().single()
        val targets = panel.requireView().findViewById<RecyclerView>(com.allarel.dawn.aigc.base.R.id.rvShare)
        tapInWindow(targets.shownRows()[3])
        // The copied text must start with the stub server's share address; the share id after it
        // is not checked.
        val link = stubserver.Server.shared().baseUrl() + "/share/profile?shareId="
        val clipboard = fragment.requireContext().getSystemService(android.content.ClipboardManager::class.java)
        waitFor { clipboard.primaryClip?.getItemAt(0)?.text?.startsWith(link) == true }
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith(link))
        // The count is read from a fresh layout, since it changes only after the copy.
        waitFor { FollowDailyViewHolderBinding.bind(feed.rows()[0]).tvShareCount.text.toString() == "1" }
        assertEquals("1", FollowDailyViewHolderBinding.bind(feed.rows()[0]).tvShareCount.text.toString())
    }
}
