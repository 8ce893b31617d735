package com.allarel.dawn.aigc.scene.square

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.dropPooled
import com.allarel.dawn.aigc.scene.square.vm.RecommendVM
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.mainpage.fragment.MainFragment
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.role.Role
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.square.databinding.SqRecommendItemBinding
import com.allarel.dawn.aigc.scene.square.ui.RoleProfileActivity
import com.allarel.dawn.aigc.scene.square.ui.SquareAllFragment
import com.allarel.dawn.aigc.scene.square.ui.SquareRecommendFragment
import com.allarel.dawn.aigc.scene.square.ui.StoryListDialog
import android.view.MotionEvent
import com.allarel.pika.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The square as the main screen opens on it (SceneTabFragment): its pages reached by taps, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class SquareMainTabTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var main: MainFragment

    @Before
    fun setUp() {
        initTestApp()
        AccountManager.clear()
        dropPooled(RecommendVM::class.java)
    }

    private fun openSquare(): SceneTabFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        return main.currentFragment() as SceneTabFragment
    }

    /** A finger's tap, once the page has drawn its next frame. */
    private fun tap(view: View) {
        frame()
        tapInWindow(view)
    }

    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** The square's own tab at the bottom, tapped again. */
    private fun tapSquareTabAgain() =
        tap(main.requireView().findViewById<TabLayout>(com.allarel.dawn.aigc.mainpage.R.id.tab_main).getTabAt(0)!!.view)

    private fun started(activity: Class<*>) = shadowOf(app).nextStartedActivity.also {
        assertEquals(activity.name, it?.component?.className)
    }

    @Test
    fun theSquareOpensOnAllRolesWhoseRowOpensTheProfileAndASecondTabTapRefreshes() {
        val square = openSquare()
        assertEquals(1, square.binding.viewPager.currentItem)
        // The search entry at the top opens the search page.
        tap(square.binding.searchDelegate)
        started(com.allarel.dawn.aigc.search.activity.SearchActivity::class.java)
        val all = square.adapter.fragments[1] as SquareAllFragment
        val list = all.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val first = list.adapter!!.itemCount
        frame()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.tag is Role }
        tap(row)
        val profile = started(RoleProfileActivity::class.java)
        assertEquals((row.tag as Role).npcId, profile.getParcelableExtra<BriefRole>("brief_role")!!.npcId)
        val firstRows = shownRoles(list)

        // Pulled up at its end, the grid's refresh layout loads the next page, whose roles show at the end.
        all.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).autoLoadMore()
        waitFor(clockStepMs = 20) { list.adapter!!.itemCount > first }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val shown = shownRoles(list)
        assertTrue("$first then ${list.adapter!!.itemCount}: $firstRows then $shown", shown.any { it !in firstRows })
        // Tapping the square's tab again pulls the page's refresh layout down: the first page's rows again.
        tapSquareTabAgain()
        waitFor(clockStepMs = 20) { list.adapter!!.itemCount == first }
        list.scrollToPosition(0)
        assertEquals(firstRows, shownRoles(list))
    }

    /** The ids of the roles whose rows the list shows once laid out on a tall screen. */
    private fun shownRoles(list: RecyclerView): List<String?> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { (list.getChildAt(it).tag as? Role)?.npcId }
    }

    @Test
    fun theForYouTabsCardsOpenTheRolesChatAndProfile() {
        val (_, pager, card) = openForYou()
        val role = card.root.tag as Role

        tap(card.actionChat)
        assertEquals(role.npcId, started(ChatActivity::class.java).getParcelableExtra<ChatRoleId>("chat_id")!!.npcId)
        // The card's first story row opens its story's chat; the card itself opens the role's profile.
        val stories = card.storyListView
        tap(stories.getChildAt(0))
        assertEquals(role.stories!!.first().storyId, started(ChatActivity::class.java).getParcelableExtra<ChatRoleId>("chat_id")!!.storyId)
        tap(card.root)
        assertEquals(role.npcId, started(RoleProfileActivity::class.java).getParcelableExtra<BriefRole>("brief_role")!!.npcId)

        // A second tap on the square's tab brings the first card back.
        pager.setCurrentItem(3, false)
        tapSquareTabAgain()
        waitFor { pager.currentItem == 0 }
        assertEquals(0, pager.currentItem)
    }

    /** The square's For You tab, its card pager laid out and the first card. */
    private fun openForYou(): Triple<SquareRecommendFragment, androidx.viewpager2.widget.ViewPager2, SqRecommendItemBinding> {
        val square = openSquare()
        tap(square.binding.tabLayout.getTabAt(2)!!.view)
        assertEquals(2, square.binding.viewPager.currentItem)
        val recommend = square.adapter.fragments[2] as SquareRecommendFragment
        waitFor { recommend.adapter.itemCount > 0 }
        val pager = recommend.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        frame()
        return Triple(recommend, pager, SqRecommendItemBinding.bind((pager.getChildAt(0) as RecyclerView).getChildAt(0)))
    }

    private fun saveStory(account: Array<String>, title: String) = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
        .url(stubserver.Server.shared().baseUrl() + "/dialogue/npc/dynamic/saveStory").header("token", account[0])
        .post(okhttp3.RequestBody.create(null, """{"npcId":"${account[2]}","storyTitle":"$title","storyContent":"A tale.","storyDesc":"*Waves.*"}""")).build()).execute().close()

    @Test
    fun aCardsStoryListDraggedPastItsEndOpensAllItsStories() {
        // A role with six stories (its own and five written for it), followed more than any other, so its card comes first.
        val account = stubserver.TestAccounts.withRole("Odessa")
        (1..5).forEach { saveStory(account, "Tide $it") }
        repeat(50) { stubserver.TestAccounts.followRole("fan$it", "Odessa") }
        val (recommend, _, card) = openForYou()
        assertEquals("Odessa", (card.root.tag as Role).npcName)
        assertEquals(View.VISIBLE, card.tvMore.visibility)

        // The story strip, at its end, dragged on to the left and released.
        val strip = card.storyListView
        strip.scrollToPosition(strip.adapter!!.itemCount - 1)
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        strip.layout(0, 0, 1080, 400)
        listOf(MotionEvent.ACTION_DOWN to 900f, MotionEvent.ACTION_MOVE to 800f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f).forEach { (action, x) ->
            card.osl.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val list = recommend.childFragmentManager.fragments.filterIsInstance<StoryListDialog>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(6, list.adapter!!.itemCount)
        list.scrollToPosition(5)
        frame()
        tap(com.allarel.dawn.aigc.scene.square.databinding.SqStoryItemBinding.bind(list.findViewHolderForAdapterPosition(5)!!.itemView).chatView)
        val storyId = started(ChatActivity::class.java).getParcelableExtra<ChatRoleId>("chat_id")!!.storyId
        assertEquals("Tide 5", (card.root.tag as Role).stories!!.single { it.storyId == storyId }.storyTitle)
    }
}
