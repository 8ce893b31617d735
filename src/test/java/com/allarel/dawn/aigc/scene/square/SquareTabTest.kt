/*
 * Drives the square's two role lists through the real main screen under Robolectric, against the
 * stub server. squarePage builds MainActivity, takes the SceneTabFragment that MainFragment
 * currently shows, taps one of its tabs through the window and returns the page fragment at the
 * same index. Each test then polls the page's adapter with waitFor, lays views out by hand so the
 * RecyclerView or ViewPager2 creates its rows, and asserts on row texts, tab selection and the
 * activities that taps start. setUp runs before each test, so every test starts from a fresh app
 * with no account.
 */
package com.allarel.dawn.aigc.scene.square

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.scene.square.databinding.SqAllItemBinding
import com.allarel.dawn.aigc.scene.square.databinding.SqRecommendItemBinding
import com.allarel.dawn.aigc.mainpage.fragment.MainFragment
import com.allarel.dawn.aigc.scene.square.ui.SquareAllFragment
import com.allarel.dawn.aigc.scene.square.ui.SquareRecommendFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.google.android.material.tabs.TabLayout
import android.widget.TextView
import java.time.Duration
import androidx.viewpager2.widget.ViewPager2
import com.allarel.pika.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The square tab's role lists (all roles, recommended cards) against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class SquareTabTest {

    @Before
    fun setUp() {
        initTestApp()
        // Leaves the app logged out, which the follow tap in the recommend test relies on to open
        // the login page.
        AccountManager.clear()
    }

    /** The main screen (it opens on the square), then the square's tab at [position] tapped. */
    private fun squarePage(position: Int): Fragment {
        // setup() drives the activity through create, start and resume, so its fragments and views
        // exist once it returns.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() throws unless exactly one MainFragment is attached; the cast holds only while
        // the main screen opens on the square.
        val square = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().currentFragment() as SceneTabFragment
        tapInWindow(square.binding.tabLayout.getTabAt(position)!!.view)
        // The page is looked up by the same index as the tab, so the tab order and the adapter's
        // fragment order must match.
        return square.adapter.fragments[position]
    }

    @Test
    fun allRolesListShowsServerRolesRefreshesAndLoadsMore() {
        val fragment = squarePage(1) as SquareAllFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter can still be null before the fragment sets it, so a missing adapter counts
        // as zero rows.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val first = list.adapter!!.itemCount
        assertTrue(first > 0)
        // measure(0, 0) passes UNSPECIFIED specs; the layout then gives the list a 1080 by 4000
        // box, enough height for several rows to be bound.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val names = (0 until list.childCount).mapNotNull {
            // bind throws on children that lack the item's views, such as other row types;
            // runCatching turns those into null so mapNotNull drops them.
            runCatching { SqAllItemBinding.bind(list.getChildAt(it)).nameView.text.toString() }.getOrNull()
        }
        assertTrue(names.toString(), names.isNotEmpty() && names.all { it.isNotEmpty() })

        // Loading more appends the next page; a refresh starts again from the first page.
        val more = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view)
        // The fragment's listener methods are called directly, with no drag gesture.
        fragment.onLoadMore(more)
        waitFor { list.adapter!!.itemCount > first }
        assertTrue(list.adapter!!.itemCount > first)
        fragment.onRefresh(fragment.requireView().findViewById(R.id.refresh_all))
        // A count back at exactly the first page's size shows the refresh replaced the rows
        // instead of appending them.
        waitFor { list.adapter!!.itemCount == first }
        assertEquals(first, list.adapter!!.itemCount)

        // A finger picks a category tab (Fantasy): it shows as the picked one, the others not.
        val categories = fragment.requireView().findViewById<TabLayout>(R.id.tab_layout)
        val tabs = (0 until categories.tabCount).map { categories.getTabAt(it)!! }
        val fantasy = tabs.single { it.customView!!.findViewById<TextView>(R.id.text_view).text.toString() == "Fantasy" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the tabs take touches again half a second after the list came
        tapInWindow(fantasy.view)
        // Selection is read from each tab's custom view, so exactly the Fantasy view may carry the
        // selected state.
        assertEquals(listOf(fantasy), tabs.filter { it.customView!!.isSelected })
        // The list then holds that category's roles only.
        val shown = {
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).mapNotNull { (list.getChildAt(it).tag as? com.allarel.dawn.aigc.role.Role)?.npcName }
        }
        // The wait ends only when the list is non-empty and holds nothing but the three Fantasy
        // roles, so stale rows from the full list keep it polling.
        waitFor(clockStepMs = 20) { shown().isNotEmpty() && shown().all { it in listOf("Mira", "Rowan", "Luna") } }
        // Sorted so the assertion does not depend on the order the server returns.
        assertEquals(listOf("Luna", "Mira", "Rowan"), shown().sorted())
    }

    @Test
    fun recommendCardsShowRolesAndLoadMoreNearTheEnd() {
        val fragment = squarePage(2) as SquareRecommendFragment
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.view_pager)
        waitFor { fragment.adapter.itemCount > 0 }
        val first = fragment.adapter.itemCount
        // The first recommended page holds ten roles.
        assertEquals(10, first)
        // Exact 1080 by 1920 specs give the pager a phone-sized box, so its inner RecyclerView
        // creates the first card.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        // ViewPager2's only child is its internal RecyclerView; that list's first child is the
        // first card.
        val card = SqRecommendItemBinding.bind((pager.getChildAt(0) as RecyclerView).getChildAt(0))
        assertTrue(card.nameView.text.isNotEmpty())
        // Following a role needs an account: a logged-out tap opens the login page instead.
        tapInWindow(card.actionFollow)
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        // The class name is the failure message, so a wrong start shows what actually opened.
        assertTrue(started?.component?.className.toString(), started?.component?.className?.contains("login.Login") == true)

        // Swiping to the last cards asks for the next page.
        pager.setCurrentItem(first - 1, false)
        // setCurrentItem(first - 1, false) jumps to the last card without animation; the wait ends
        // when the adapter grows beyond the first page.
        waitFor { fragment.adapter.itemCount > first }
        assertTrue(fragment.adapter.itemCount > first)
    }
}
