/*
 * Exercises the topic list and detail screens against the stub server's topic data. The assertions
 * assume that data ranks "fantasy" first by works and "adventure" ahead of it by creation. The
 * list activity is built from an intent; tab taps switch the adapter's rankType, and the test
 * waits for the reloaded rows before reading them. Tapping the first row records a detail start,
 * and the detail is then built from that intent to check its ranking places and its two media
 * tabs. A second test opens an id the server does not know and waits for the load-failure text.
 */
package com.allarel.dawn.aigc.topic

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.topic.activity.TopicDetailActivity
import com.allarel.dawn.aigc.topic.activity.TopicListActivity
import com.allarel.dawn.aigc.topic.adapter.TopicRankAdapter
import com.allarel.dawn.aigc.topic.fragment.TopicHotFragment
import com.allarel.dawn.aigc.topic.fragment.TopicNewestFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Topic list (route "/gai/topic/list_page") and detail ("/gai/topic/detail_page") against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class TopicPagesTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        initTestApp()
    }

    /**
     * Collects, depth first, the text of every TextView under v; any other leaf view adds nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Item count of the fragment's recycler_view, or 0 when the fragment has no view, the list is
     * missing or its adapter is unset, so the waits can poll before a tab has loaded.
     */
    private fun mediaCount(fragment: Fragment) =
        fragment.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0

    @Test
    fun theRankedListOpensATopicWhoseHotAndNewestTabsListItsWorks() {
        val list = Robolectric.buildActivity(TopicListActivity::class.java,
            Intent(app, TopicListActivity::class.java).putExtra("selectPosition", 0)).setup().get()
        val rows = { list.findViewById<RecyclerView>(R.id.recycler_view) }
        // The ranking loads asynchronously; its rows are read only once the adapter has items.
        waitFor { (rows().adapter?.itemCount ?: 0) > 0 }
        // Hot ranking: the topic with the most works comes first.
        assertEquals("fantasy", (rows().adapter as TopicRankAdapter).data[0].topicName)

        // The newest tab ranks by creation instead.
        tapInWindow(list.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view)
        // rankType 1 marks the newest ranking; waiting on it and on the count keeps the test from
        // reading the hot rows still in the adapter.
        waitFor { (rows().adapter as? TopicRankAdapter)?.rankType == 1 && rows().adapter!!.itemCount > 0 }
        val newest = (rows().adapter as TopicRankAdapter).data.map { it.topicName }
        // The list is the failure message, so a wrong order is printed.
        assertTrue(newest.toString(), newest.indexOf("adventure") < newest.indexOf("fantasy"))

        tapInWindow(list.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.view)
        waitFor { (rows().adapter as? TopicRankAdapter)?.rankType == 0 && rows().adapter!!.itemCount > 0 }
        // The rows are laid out on a later frame, which the paused looper has not drawn yet.
        waitFor(clockStepMs = 20) { rows().findViewHolderForAdapterPosition(0) != null }
        // The tap only records the start; the detail activity is created from that recorded intent
        // below.
        tapInWindow(rows().findViewHolderForAdapterPosition(0)!!.itemView)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(TopicDetailActivity::class.java.name, opened.component?.className)

        val detail = Robolectric.buildActivity(TopicDetailActivity::class.java, opened).setup().get()
        // The detail loads asynchronously; every text in the window is searched for the topic's
        // name.
        waitFor { texts(detail.window.decorView).any { it.contains("fantasy") } }
        assertTrue(texts(detail.window.decorView).any { it.contains("fantasy") })
        // Its places on the hot and the newest ranking show; a tap on them opens the ranked list.
        val ranks = listOf(R.id.tv_hot_rank, R.id.tv_create_rank).map { detail.findViewById<TextView>(it).text.toString() }
        // The hot place is expected to be 1. The newest place is the topic's index in the newest
        // list read above plus one, so index 2 gives "3". Both are formatted by their string
        // resources.
        assertEquals(listOf(app.getString(com.allarel.dawn.aigc.base.R.string.hot_rank_one, "1"),
            app.getString(com.allarel.dawn.aigc.base.R.string.creat_rank, (newest.indexOf("fantasy") + 1).toString())), ranks)
        tapInWindow(detail.findViewById(R.id.rl_play_size))
        assertEquals(TopicListActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // The media tabs are child fragments of the detail's first fragment.
        val tabs = detail.supportFragmentManager.fragments[0].childFragmentManager
        waitFor { tabs.fragments.any { it is TopicHotFragment && mediaCount(it) > 0 } }
        // The !is check keeps a TopicNewestFragment that also passes the TopicHotFragment check
        // out of this pick.
        assertEquals(3, mediaCount(tabs.fragments.first { it is TopicHotFragment && it !is TopicNewestFragment }))

        tapInWindow(detail.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view)
        waitFor { tabs.fragments.any { it is TopicNewestFragment && mediaCount(it) > 0 } }
        assertEquals(3, mediaCount(tabs.fragments.first { it is TopicNewestFragment }))
    }

    @Test
    fun aTopicTheServerDoesNotKnowShowsTheLoadFailure() {
        // The test expects the stub server to hold no topic with id 1.
        val intent = Intent(app, TopicDetailActivity::class.java).putExtra("topic_id_key", 1)
        val detail = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().get()
        val failed = app.getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail)
        waitFor { texts(detail.window.decorView).contains(failed) }
        assertTrue(texts(detail.window.decorView).contains(failed))
    }
}
