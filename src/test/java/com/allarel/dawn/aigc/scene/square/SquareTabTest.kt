package com.allarel.dawn.aigc.scene.square

import com.allarel.dawn.aigc.base.utils.startKoinWithNoChats
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utilcode.util.Utils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.scene.square.databinding.SqAllItemBinding
import com.allarel.dawn.aigc.scene.square.databinding.SqRecommendItemBinding
import com.allarel.dawn.aigc.scene.square.ui.SquareAllFragment
import com.allarel.dawn.aigc.scene.square.ui.SquareRecommendFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The square tab's role lists (all roles, recommended cards) against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SquareTabTest {

    @Before
    fun setUp() {
        stubserver.Server.shared()
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppUtil.init(app, app)
        Utils.init(app)
        AccountManager.clear()
        startKoinWithNoChats()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun host(fragment: Fragment): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.allarel.pika.R.style.Theme_GAI_NoActionBar)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun allRolesListShowsServerRolesRefreshesAndLoadsMore() {
        val fragment = SquareAllFragment()
        host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val first = list.adapter!!.itemCount
        assertTrue(first > 0)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val names = (0 until list.childCount).mapNotNull {
            runCatching { SqAllItemBinding.bind(list.getChildAt(it)).nameView.text.toString() }.getOrNull()
        }
        assertTrue(names.toString(), names.isNotEmpty() && names.all { it.isNotEmpty() })

        // Loading more appends the next page; a refresh starts again from the first page.
        val more = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view)
        fragment.onLoadMore(more)
        waitFor { list.adapter!!.itemCount > first }
        assertTrue(list.adapter!!.itemCount > first)
        fragment.onRefresh(fragment.requireView().findViewById(R.id.refresh_all))
        waitFor { list.adapter!!.itemCount == first }
        assertEquals(first, list.adapter!!.itemCount)
    }

    @Test
    fun recommendCardsShowRolesAndLoadMoreNearTheEnd() {
        val fragment = SquareRecommendFragment()
        host(fragment)
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.view_pager)
        waitFor { fragment.adapter.itemCount > 0 }
        val first = fragment.adapter.itemCount
        assertEquals(10, first)
        val card = SqRecommendItemBinding.bind((pager.getChildAt(0) as RecyclerView).getChildAt(0))
        assertTrue(card.nameView.text.isNotEmpty())
        // Following a role needs an account: a logged-out tap opens the login page instead.
        card.actionFollow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertTrue(started?.component?.className.toString(), started?.component?.className?.contains("login.Login") == true)

        // Swiping to the last cards asks for the next page.
        pager.setCurrentItem(first - 1, false)
        waitFor { fragment.adapter.itemCount > first }
        assertTrue(fragment.adapter.itemCount > first)
    }
}
