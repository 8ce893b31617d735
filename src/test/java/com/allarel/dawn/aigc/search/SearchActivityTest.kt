/*
 * Drives SearchActivity under Robolectric against the stub server, seeding data with direct HTTP
 * calls where a test needs its own role, user or works. open builds a new activity each time;
 * search types a word, lets the suggestion debounce run and taps the search button.
 * InnerSearchFragment keeps a stack of pages, where a size of one means the history page and two
 * means the results; its child fragments are the result tabs. The waiting helpers mix real sleeps,
 * for replies that arrive on other threads, with idling the main looper, so views update between
 * polls.
 */
package com.allarel.dawn.aigc.search

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.search.activity.SearchActivity
import com.allarel.dawn.aigc.search.fragment.InnerSearchFragment
import com.allarel.dawn.aigc.search.module.defautword.SearchHistoryCache
import com.allarel.dawn.aigc.search.module.searchtab.fragment.CompositeSearchFragment
import com.allarel.dawn.aigc.search.module.searchtab.fragment.PictureSearchFragment
import com.allarel.dawn.aigc.search.module.searchtab.fragment.RewardSearchFragment
import com.allarel.dawn.aigc.search.module.searchtab.fragment.RoleSearchFragment
import com.allarel.dawn.aigc.search.module.searchtab.fragment.UserSearchFragment
import com.allarel.dawn.aigc.search.module.searchtab.fragment.VideoSearchFragment
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.personal.activity.PersonalActivity
import com.allarel.dawn.aigc.reward.AnswerDetailsActivity
import com.allarel.dawn.aigc.scene.square.ui.RoleProfileActivity
import com.allarel.dawn.aigc.topic.activity.TopicDetailActivity
import com.allarel.dawn.aigc.videofeed.activity.VideoFeedActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search page (route "/gai/search/search_page"), against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Before
    fun setUp() {
        initTestApp()
        // The history outlives an activity, which the history test relies on, so it is emptied
        // before each test.
        SearchHistoryCache().clear()
    }

    private fun open(): SearchActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchActivity::class.java)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun search(activity: SearchActivity, word: String) {
        // setText fires the box's text watchers as typing would.
        activity.findViewById<EditText>(R.id.edit_search).setText(word)
        // A user's pause after typing: the box's debounced suggestion request goes out first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        tapInWindow(activity.findViewById(R.id.tv_search))
    }

    /**
     * Depth-first list of every TextView's text, hidden ones included; an EditText counts too,
     * being a TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list of a tab's page once the server's rows are in, as the window lays it out. */
    private fun rows(list: RecyclerView, atLeast: Int = 1): RecyclerView {
        // A wall-clock deadline, because the server replies on another thread; at the deadline the
        // loop simply stops and the caller's assertions report the shortfall.
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < atLeast && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A further 100 ms lets the new rows be laid out.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        return list
    }

    /** A finger's drag up the [list] through the window, from near its foot to near its top. */
    private fun dragUp(list: RecyclerView): RecyclerView {
        // Window coordinates, because the events go to the root view, which routes them down to
        // the list.
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val start = android.os.SystemClock.uptimeMillis()
        (0..10).forEach { step ->
            val action = when (step) { 0 -> android.view.MotionEvent.ACTION_DOWN; 10 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
            // Eleven events 20 ms apart: down at 80% of the list's height, moves, up at step 10 at
            // 0.8 - 10 × 0.06 = 20%, a drag of 60% of the height.
            list.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + step * 20L, action, x, at[1] + list.height * (0.8f - step * 0.06f), 0))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        // A second of idle lets the fling settle and any page load triggered by it land.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        return list
    }

    /** A tap a moment after the last one (the app's debounce drops taps closer than that). */
    private fun tap(view: View) {
        resetClickDebounce()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // With the debounce reset and a second passed, this tap is not dropped as a repeat.
        tapInWindow(view)
    }

    /**
     * single() throws unless exactly one InnerSearchFragment is attached.
     */
    private fun inner(activity: SearchActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<InnerSearchFragment>().single()

    @Test
    fun aSearchedWordShowsTheMatchingRolesAndGoesIntoTheHistory() {
        val activity = open()
        search(activity, "witch")
        // Tab 1 is the roles tab; tab 0 is the composite page.
        tapInWindow(activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.view)
        val roles = inner(activity).childFragmentManager.fragments.filterIsInstance<RoleSearchFragment>().single()
        val list = roles.binding.recyclerView
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The word matches exactly one role.
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertTrue(texts(list).contains("Mira"))
        // Two pages: the history page with the results on top.
        assertEquals(2, inner(activity).pageStackSize())
        assertEquals(listOf("witch"), SearchHistoryCache().getHistory())
    }

    @Test
    fun theCompositeTabShowsTheMatchingRoleUserAndRanking() {
        // nanoTime mod 100000 gives a fresh name on each run, so an earlier run's user doesn't
        // collide.
        val name = "starshipfan" + System.nanoTime() % 100000
        // The login flow runs in two calls: sendLoginCode returns a codeKey, and verifyCode takes
        // it with the code read from the stub store, so the server has a user by this name.
        val code = post("/dawn/login/sendLoginCode", """{"username":"$name"}""").getAsJsonObject("data").get("codeKey").asString
        post("/dawn/login/verifyCode", """{"codeKey":"$code","code":"${stubserver.Server.shared().store.lastCode(name)}"}""")
        val activity = open()
        search(activity, "starship")
        val composite = inner(activity).childFragmentManager.fragments.filterIsInstance<CompositeSearchFragment>().single()
        // Waits for at least three rows before reading them.
        val list = rows(composite.binding.recyclerView, 3)

        // The role and the ranking's topic show first; the topic opens its page; a finger drags the list up to the user.
        val shown = texts(list).toMutableSet()
        assertTrue(shown.contains("Aria"))
        assertTrue(shown.contains("adventure"))
        tap(list.findViewById(R.id.topic_name_view))
        val topic = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(TopicDetailActivity::class.java.name, topic.component?.className)
        // Up to five drags, stopping once the name has been seen; texts are collected across drags
        // because rows scrolled off are recycled.
        repeat(5) { if (name !in shown) shown += texts(dragUp(list)) }
        assertTrue(shown.contains(name))
    }

    @Test
    fun eachTabShowsTheServersMatchesAndARowOpensItsPage() {
        // account[0] serves as the token and account[2] as the role's npcId in the calls below.
        val account = stubserver.TestAccounts.withRole("Zephyr")
        stubserver.TestAccounts.publish(account, "Zephyr paints the sky")
        // This post is the row the video tab expects to show.
        post("/dialogue/npc/dynamic/saveDynamic", """{"npcId":"${account[2]}","dynamicContent":"Zephyr on stage","mediaType":1,"images":[{"imageUrl":"v.mp4"}]}""", account[0])
        post("/flicker/activity/participate?activityId=sign", "{}", account[0])
        // This question is the row the reward tab expects to show.
        post("/reward/reward/publish", """{"description":"Who is Zephyr?","rewardAmt":10,"dueTime":3}""", account[0])
        val activity = open()
        search(activity, "zephyr")
        // Each triple is a tab's page, the text its single row must show and the activity that
        // row's tap starts; tab index is list index plus one.
        val tabs = listOf(
            Triple(RoleSearchFragment::class.java, "Zephyr", RoleProfileActivity::class.java),
            Triple(RewardSearchFragment::class.java, "Who is Zephyr?", AnswerDetailsActivity::class.java),
            Triple(VideoSearchFragment::class.java, "Zephyr on stage", VideoFeedActivity::class.java),
            Triple(PictureSearchFragment::class.java, "Zephyr paints the sky", VideoFeedActivity::class.java),
            Triple(UserSearchFragment::class.java, "Zephyr's owner", PersonalActivity::class.java),
        )
        tabs.forEachIndexed { i, (page, shown, opens) ->
            tap(activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(i + 1)!!.view)
            val list = rows(inner(activity).childFragmentManager.fragments.filterIsInstance(page).single().binding.recyclerView)
            assertEquals(shown, 1, list.adapter!!.itemCount)
            assertTrue(texts(list).toString(), texts(list).any { shown in it })
            // A work's row is tapped on its picture, once that has loaded and shows.
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            // Only rows with an img_cover view wait for it; others are tapped whole.
            val cover = row.findViewById<View>(R.id.img_cover)?.also { com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 20) { it.height > 0 } }
            tap(cover ?: row)
            val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(shown, opens.name, next?.component?.className)
        }
    }

    /**
     * Posts JSON to the stub server with an optional token header and returns the parsed reply;
     * body!! throws if the reply has no body.
     */
    private fun post(path: String, json: String, token: String = "") = com.google.gson.JsonParser.parseString(
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(stubserver.Server.shared().baseUrl() + path)
            .post(okhttp3.RequestBody.create(null, json)).header("Content-Type", "application/json").header("token", token).build())
            .execute().body!!.string()
    ).asJsonObject

    @Test
    fun theHistoryIsKeptForTheNextVisitATappedWordIsSearchedAndItIsCleared() {
        // Each open() is a new activity; the two searches reach the third one only through the
        // stored history.
        search(open(), "witch")
        search(open(), "zephyr")
        val activity = open()
        val history = activity.findViewById<ViewGroup>(R.id.history_view)
        val rows = { (0 until history.childCount).map { history.getChildAt(it) }.filter { it.findViewById<View>(R.id.word_view) != null } }
        val words = { rows().map { it.findViewById<TextView>(R.id.word_view).text.toString() } }
        // Newest first.
        assertEquals(listOf("zephyr", "witch"), words())

        // rows()[1] is the older word, witch; searching it moves it to the front of the history.
        tapInWindow(rows()[1])
        assertEquals("witch", activity.findViewById<EditText>(R.id.edit_search).text.toString())
        assertEquals(2, inner(activity).pageStackSize())
        assertEquals(listOf("witch", "zephyr"), words())

        // Back to the history: the cross takes one word off; the clear action takes the rest and hides the history.
        activity.onBackPressed()
        // After the back press the second row is now zephyr, and its cross removes just that word.
        tapInWindow(rows()[1].findViewById(R.id.clear_view))
        assertEquals(listOf("witch"), words())
        // The clear action empties the stored history as well as the view.
        tapInWindow(history.findViewById(R.id.action_view))
        assertEquals(View.GONE, history.visibility)
        assertEquals(emptyList<String>(), SearchHistoryCache().getHistory())
    }

    @Test
    fun theBoxHintsTheFirstHotWordAndTheGuessRowShows() {
        // Reads the hot words straight from the stub server, to compare against what the page
        // shows.
        val hot = com.google.gson.JsonParser.parseString(okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
            .url(stubserver.Server.shared().baseUrl() + "/dawn/search/hot?mediaId=&type=HOME").build()).execute().body!!.string())
            .asJsonObject.getAsJsonArray("data").map { it.asString }
        val activity = open()
        val box = activity.findViewById<EditText>(R.id.edit_search)
        // The hint is filled after the hot words arrive, so the test polls for it.
        com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 20) { !box.hint.isNullOrEmpty() }

        assertEquals(hot[0], box.hint?.toString())
        // The guessed words' row shows them too.
        val guess = activity.findViewById<View>(R.id.guess_view)
        assertTrue(guess.isShown)
        val words = guess.findViewById<RecyclerView>(R.id.recycler_view)
        // The guess list's first child is a plain TextView holding the first hot word.
        assertEquals(hot[0], (words.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun anEmptyWordIsNotSearched() {
        val activity = open()
        search(activity, "")

        // A stack of one means the page never left the history for results.
        assertEquals(1, inner(activity).pageStackSize())
        assertEquals(emptyList<String>(), SearchHistoryCache().getHistory())
    }
}
