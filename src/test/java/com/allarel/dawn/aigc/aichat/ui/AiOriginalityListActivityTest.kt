/*
 * Checks the originality list against the shared stub server. Stories and inspirations are first
 * saved by direct HTTP posts with the app's login token. The list activity is then built, and its
 * tab fragments are polled until their adapters hold data. A shared helper drags a tab's list up
 * with dispatched touch events until a second page loads, and records where the adapter reports
 * the inserted rows.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.adapter.AiStoryHistoryListAdapter
import com.allarel.dawn.aigc.aichat.fragment.AiOriginalityInspirationListFragment
import com.allarel.dawn.aigc.aichat.fragment.AiOriginalityStoryListFragment
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditStartParam
import com.google.android.material.tabs.TabLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The originality list (route "/gai/ai/ai_edit_originality_list"): its story tab lists what the server keeps. */
@RunWith(RobolectricTestRunner::class)
class AiOriginalityListActivityTest {

    @Before
    fun server() {
        initTestApp()
        AppUtils.getAppVersionName()
    }

    @Test
    fun aSavedStoryIsTheFirstOfTheStoryTab() {
        // nanoTime modulo 100000 gives a suffix from 0 to 99999, so this title differs from
        // stories that other tests left on the shared server; the first line of the saved content
        // is expected to become the title.
        val title = "Tide " + System.nanoTime() % 100000
        // Saved as the app's user (the tab lists the caller's stories), as an import saves it.
        OkHttpClient().newCall(Request.Builder().url(stubserver.Server.shared().baseUrl() + "/dialogue/editor/article/external/save")
            .header("token", com.allarel.dawn.aigc.base.utils.AccountManager.loginToken.orEmpty()).post("""{"content":"$title\nThe tide brought a letter."}""".toRequestBody("application/json".toMediaType())).build()).execute().close()

        val activity = Robolectric.buildActivity(AiOriginalityListActivity::class.java).setup().get()
        // Page 1 of the pager is the story tab.
        activity.findViewById<ViewPager2>(R.id.viewpager).currentItem = 1
        var adapter: AiStoryHistoryListAdapter? = null
        val deadline = System.currentTimeMillis() + 10_000
        // The fragment, its view and its adapter may not exist yet, so all three are looked up
        // again each round; if the deadline passes with no adapter, adapter!! below throws.
        while (adapter?.data.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.supportFragmentManager.fragments.filterIsInstance<AiOriginalityStoryListFragment>().firstOrNull()
            adapter = list?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? AiStoryHistoryListAdapter
        }
        assertEquals(title, adapter!!.data.first().title)
    }

    @Test
    fun theNextPageOfInspirationsIsInsertedAfterTheFirst() =
        nextPageIsInsertedAfterTheFirst(0, AiOriginalityInspirationListFragment::class.java, "inspiration")

    @Test
    fun theNextPageOfStoriesIsInsertedAfterTheFirst() =
        nextPageIsInsertedAfterTheFirst(1, AiOriginalityStoryListFragment::class.java, "article")

    /** The new button opens the editor for what its tab lists: an inspiration on the first tab, a story on the second. */
    @Test
    fun theNewButtonOpensTheEditorForItsTabsKind() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val activity = Robolectric.buildActivity(AiOriginalityListActivity::class.java).setup().get()
        // The index is the tab tapped and the value is the expected isCreateStory, so tab 0
        // expects false and tab 1 expects true.
        listOf(false, true).forEachIndexed { tab, story ->
            tapInWindow(activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.view)
            // Drops anything started so far, so nextStartedActivity below is what the new button
            // started.
            app.clearNextStartedActivities()
            Thread.sleep(900) // the button drops a tap within 800 ms of its last
            tapInWindow(activity.findViewById<TextView>(R.id.teNewBuild))
            assertEquals(AiEditStartParam(isCreateStory = story), app.nextStartedActivity.getParcelableExtra<AiEditStartParam>("start_param"))
        }
    }

    /** Pulled up at its end, a tab appends its next page: the list is told of the new rows where they land. */
    private fun nextPageIsInsertedAfterTheFirst(tab: Int, type: Class<out Fragment>, kind: String) {
        // Eleven saves: the wait below expects a first page of ten rows, which leaves at least one
        // row for the next page. The shared server may hold more rows from other tests, so counts
        // are taken relative to ten.
        repeat(11) {
            OkHttpClient().newCall(Request.Builder().url(stubserver.Server.shared().baseUrl() + "/dialogue/editor/$kind/external/save")
                .header("token", com.allarel.dawn.aigc.base.utils.AccountManager.loginToken.orEmpty()).post("""{"content":"Letter $it\nThe tide brought a letter."}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
        val activity = Robolectric.buildActivity(AiOriginalityListActivity::class.java).setup().get()
        tapInWindow(activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.view)
        val page = { activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.view }
        waitFor { (page()?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) >= 10 }
        val adapter = page()!!.findViewById<RecyclerView>(R.id.recycler_view).adapter!!
        val inserted = mutableListOf<Pair<Int, Int>>()
        // Only insertions are recorded; other change notifications are ignored.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        // A finger's drag up the list through the window, from near its foot to near its top, until the next page shows.
        val list = page()!!.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor {
            // While the list still holds ten rows, the block runs one drag gesture and yields
            // false, so waitFor calls it again; once the next page arrives, the drags stop.
            adapter.itemCount > 10 || false.also {
                val at = IntArray(2).also { list.getLocationInWindow(it) }
                val start = SystemClock.uptimeMillis()
                (0..10).forEach { step ->
                    val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                    // All events share one down time and are 20 ms apart. x is the list's centre,
                    // and y starts at 80% of its height and moves up by 6% a step, ending at 20%
                    // on step 10.
                    list.rootView.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20L, action, at[0] + list.width / 2f, at[1] + list.height * (0.8f - step * 0.06f), 0))
                    // Advances the main looper's clock by the same 20 ms, so queued work runs in
                    // step with the gesture.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                }
            }
        }
        // Exactly one insertion is expected, at position 10 and covering every row past the first
        // ten; with eleven rows this is (10, 1).
        assertEquals(listOf(10 to adapter.itemCount - 10), inserted)
    }
}
