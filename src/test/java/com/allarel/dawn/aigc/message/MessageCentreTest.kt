/*
 * Checks the message centre against stubs/server: the message tab's unread counts, the follow and
 * like lists, system messages made from a paid order, follow-back, and the follow deep link. setUp
 * makes an account with role Ida and saves it as the login. After that, me[0] is what post sends
 * as the token and me[1] is the followed user id. fan makes other accounts act on me through raw
 * HTTP posts. Screens are read as text: texts collects every visible TextView under a view, and
 * rows idles the main looper first, so asserts see bound rows.
 */
package com.allarel.dawn.aigc.message

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.common.CommonBottomSheetActivity
import com.allarel.dawn.aigc.login.LoginPanelActivity
import com.allarel.dawn.aigc.base.utils.logInNewUser
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.mainpage.fragment.MainFragment
import com.allarel.dawn.aigc.media.pool.GAIPlayerPool
import com.allarel.dawn.aigc.message.activity.MessageFollowListActivity
import com.allarel.dawn.aigc.message.activity.SystemMessageActivity
import com.allarel.dawn.aigc.message.fragment.MessageFragment
import com.allarel.pika.DeepLinkHandlerActivity
import com.allarel.pika.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The message centre against stubs/server: the message tab's unread counts, follow and like messages, system messages. */
@RunWith(RobolectricTestRunner::class)
class MessageCentreTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Filled by withRole in setUp; index 0 goes out as the token header in post, and index 1 as
     * followedId.
     */
    private lateinit var me: Array<String>

    @Before
    fun setUp() {
        initTestApp()
        com.allarel.dawn.aigc.base.utils.resetClickDebounce()
        GAIPlayerPool.instance.init(app)
        me = stubserver.TestAccounts.withRole("Ida")
        AccountManager.saveLoginData(LoginResponseData("", "", "Ida", me[0], me[1]))
        // Drains Intents left by earlier tests, so open and the deep-link test read only their
        // own.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /**
     * POSTs body as JSON with the token header and returns the response text; a status of 400 or
     * more makes inputStream throw, so a refused action fails the test.
     */
    private fun post(path: String, token: String, body: String = "{}") =
        (URL(stubserver.Server.shared().baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("token", token); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.reader().readText()
        }

    /** A new user who follows me and likes the work: their name. */
    private fun fan(name: String, work: String): String {
        val fan = stubserver.TestAccounts.withRole(name)
        // Both calls carry the fan's own token, so the follow of me[1] and the like of the work
        // both come from this fan.
        post("/dawn/relation/action?followedId=${me[1]}&actionType=1", fan[0])
        post("/dawn/favorite/action?targetType=PIC&targetId=$work&actionType=1", fan[0])
        // The text the follow and like lists are searched for to find this fan's row.
        return "$name's owner"
    }

    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 100, what = what)

    /**
     * Walks the tree depth first and keeps only VISIBLE TextViews, EditTexts and Buttons included;
     * a hidden ViewGroup is still walked, so its visible children count.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.visibility == View.VISIBLE) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(list: RecyclerView): List<String> {
        // Idles first so that pending binds and posted updates are finished before the texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return texts(list)
    }

    /**
     * Set by openMessageTab; the system-message test uses it again to pause and resume the screen.
     */
    private lateinit var mainScreen: org.robolectric.android.controller.ActivityController<MainActivity>

    /** The "/message" deep link's way in: the main screen opened on the message tab; its entries row. */
    private fun openMessageTab(): RecyclerView {
        // The tab_fragment_tag extra picks the tab, and setup takes the activity through create,
        // start and resume.
        mainScreen = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("tab_fragment_tag", "message")).setup()
        val main = mainScreen.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // The message fragment's root view is itself the entries list, so the cast needs that
        // layout.
        return (main.currentFragment() as MessageFragment).requireView() as RecyclerView
    }

    /**
     * Finds the entry by its view id, type, and the count badge msgTypeSize inside it; rows runs
     * first so the badge is up to date.
     */
    private fun RecyclerView.count(type: Int): TextView {
        rows(this)
        return findViewById<View>(type).findViewById(R.id.msgTypeSize)
    }

    /** Taps an entry of the tab (clicks are debounced against the paused clock); the page it starts. */
    private fun RecyclerView.open(type: Int): Intent {
        // One second of paused clock first, so the tap is not dropped. The queue is then drained
        // so that the returned Intent is the tap's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        while (shadowOf(app).nextStartedActivity != null) Unit
        tapInWindow(findViewById(type))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theMessageTabShowsUnreadCountsAndReadingFollowsClearsTheirs() {
        val work = stubserver.TestAccounts.publish(me, "A harbour at dawn.")
        fan("Gus", work); fan("Hal", work)
        val entries = openMessageTab()
        // Two fans each follow and like, so entries 1048850 and 1048851 must both read 2, while
        // 1048853 shows no badge.
        waitFor { entries.count(1048850).text == "2" }
        assertEquals("2", entries.count(1048850).text)
        assertEquals("2", entries.count(1048851).text)
        assertEquals(View.GONE, entries.count(1048853).visibility)

        val follows = entries.open(1048850)
        assertEquals(MessageFollowListActivity::class.java.name, follows.component?.className)
        assertEquals("follow", follows.getStringExtra("name"))
        // Building the follow list with setup is enough to clear that entry's count; no row is
        // read.
        Robolectric.buildActivity(MessageFollowListActivity::class.java, follows).setup()
        waitFor { entries.count(1048850).visibility == View.GONE }
        assertEquals(View.GONE, entries.count(1048850).visibility)
        // Only the opened entry clears; the other entry keeps its 2.
        assertEquals("2", entries.count(1048851).text)
    }

    @Test
    fun aLoggedInUserSeesWhoFollowedAndWhoLiked() {
        val work = stubserver.TestAccounts.publish(me, "A lighthouse.")
        val gus = fan("Gus", work)
        // Opens the page for the given list name with an empty lastId and waits until Gus's row
        // shows.
        val list = { name: String ->
            val page = Robolectric.buildActivity(MessageFollowListActivity::class.java, Intent(app, MessageFollowListActivity::class.java)
                .putExtra("name", name).putExtra("lastId", "")).setup().get()
            val shown = page.findViewById<RecyclerView>(R.id.recycler_view)
            waitFor { rows(shown).contains(gus) }
            rows(shown)
        }
        assertTrue(list("follow").toString(), list("follow").contains(gus))
        assertTrue(list("like").toString(), list("like").contains(gus))
    }

    @Test
    fun theSystemEntryOpensTheSystemMessagesOfTheUsersOrders() {
        // One order is posted as me, and the system entry is expected to count 1 for it.
        post("/payment/orders/detail/add", me[0], """[{"spec":"coin_60","price":0.99,"num":1,"remark":"60 coins"}]""")
        val entries = openMessageTab()
        waitFor { entries.count(1048853).text == "1" }
        val started = entries.open(1048853)
        assertEquals(SystemMessageActivity::class.java.name, started.component?.className)
        val shown = Robolectric.buildActivity(SystemMessageActivity::class.java, started).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { rows(shown).contains("60 coins") }
        // The row must show both the order's spec and its remark.
        assertTrue(rows(shown).toString(), rows(shown).containsAll(listOf("coin_60", "60 coins")))
        // Shown, they are marked read: back on the tab, its system count is gone.
        mainScreen.pause().resume()
        waitFor { entries.count(1048853).visibility == View.GONE }
        assertEquals(View.GONE, entries.count(1048853).visibility)
    }

    @Test
    fun aFollowersFollowBackButtonFollowsThemAndTheListShowsItAgainLater() {
        val gus = fan("Gus", stubserver.TestAccounts.publish(me, "A quay."))
        // The follow cell's label; a row must show it only after tv_follow is tapped.
        val followed = app.getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_FollowCell_follow)
        val list = {
            val shown = Robolectric.buildActivity(MessageFollowListActivity::class.java, Intent(app, MessageFollowListActivity::class.java)
                .putExtra("name", "follow").putExtra("lastId", "")).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
            waitFor { rows(shown).contains(gus) }
            shown
        }
        val shown = list()
        assertTrue(rows(shown).toString(), !rows(shown).contains(followed))
        // A second of clock time passes before the tap, so the click debounce does not drop it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapInWindow(shown.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_follow))
        waitFor { rows(shown).contains(followed) }
        assertTrue(rows(shown).toString(), rows(shown).contains(followed))
        // The server keeps it: opened again, the row shows Gus followed.
        assertTrue(rows(list()).contains(followed))
    }

    @Test
    fun theFollowLinkOpensWhoFollowedAndAsksALoggedOutUserToLogInFirst() {
        val gus = fan("Gus", stubserver.TestAccounts.publish(me, "A pier."))
        Robolectric.buildActivity(CommonBottomSheetActivity::class.java).setup() // the running app
        val open = {
            val link = Robolectric.buildActivity(DeepLinkHandlerActivity::class.java, Intent(Intent.ACTION_VIEW,
                Uri.parse("in2x://app/message/follow")).setClass(app, DeepLinkHandlerActivity::class.java)).create().get()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(link).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
        val follows = open()
        assertEquals(MessageFollowListActivity::class.java.name, follows.component?.className)
        val shown = Robolectric.buildActivity(MessageFollowListActivity::class.java, follows).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { rows(shown).contains(gus) }
        assertTrue(rows(shown).toString(), rows(shown).contains(gus))

        // Logged out, the link asks for a login first and then opens the list.
        AccountManager.clear()
        // Once logged out, the same link leads to the login panel instead.
        assertEquals(LoginPanelActivity::class.java.name, open().component?.className)
        // The test logs a new user in directly, without going through the panel.
        logInNewUser("75")
        // Frames wait for the clock: earlier test classes' chat screens answer a login with an endless pulse.
        ShadowChoreographer.setPaused(true)
        AccountManager.notifyLoginSuccess(AccountManager.userInfo!!) // as a new user's profile step (SexFragment) ends the login
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(false)
        // Once the login ends, the follow list the link asked for is started.
        assertEquals(MessageFollowListActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
