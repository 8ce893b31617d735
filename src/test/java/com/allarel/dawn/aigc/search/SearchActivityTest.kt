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
import com.allarel.dawn.aigc.search.activity.SearchActivity
import com.allarel.dawn.aigc.search.fragment.InnerSearchFragment
import com.allarel.dawn.aigc.search.module.defautword.SearchHistoryCache
import com.allarel.dawn.aigc.search.module.searchtab.fragment.CompositeSearchFragment
import com.allarel.dawn.aigc.search.module.searchtab.fragment.RoleSearchFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search page (route "/gai/search/search_page"), against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchActivityTest {

    @Before
    fun setUp() {
        stubserver.Server.shared()
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        SearchHistoryCache().clear()
    }

    private fun open(): SearchActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchActivity::class.java)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun search(activity: SearchActivity, word: String) {
        activity.findViewById<EditText>(R.id.edit_search).setText(word)
        // A user's pause after typing: the box's debounced suggestion request goes out first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        activity.findViewById<View>(R.id.tv_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun inner(activity: SearchActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<InnerSearchFragment>().single()

    @Test
    fun aSearchedWordShowsTheMatchingRolesAndGoesIntoTheHistory() {
        val activity = open()
        search(activity, "witch")
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val roles = inner(activity).childFragmentManager.fragments.filterIsInstance<RoleSearchFragment>().single()
        val list = roles.binding.recyclerView
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertTrue(texts(list).contains("Mira"))
        assertEquals(2, inner(activity).pageStackSize())
        assertEquals(listOf("witch"), SearchHistoryCache().getHistory())
    }

    @Test
    fun theCompositeTabShowsTheMatchingRoleUserAndRanking() {
        val name = "starshipfan" + System.nanoTime() % 100000
        val code = post("/dawn/login/sendLoginCode", """{"username":"$name"}""").getAsJsonObject("data").get("codeKey").asString
        post("/dawn/login/verifyCode", """{"codeKey":"$code","code":"${stubserver.Server.shared().store.lastCode(name)}"}""")
        val activity = open()
        search(activity, "starship")
        val composite = inner(activity).childFragmentManager.fragments.filterIsInstance<CompositeSearchFragment>().single()
        val list = composite.binding.recyclerView
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertTrue(texts(list).contains("Aria"))
        assertTrue(texts(list).contains(name))
        assertTrue(texts(list).contains("adventure"))
    }

    private fun post(path: String, json: String) = com.google.gson.JsonParser.parseString(
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(stubserver.Server.shared().baseUrl() + path)
            .post(okhttp3.RequestBody.create(null, json)).header("Content-Type", "application/json").build())
            .execute().body!!.string()
    ).asJsonObject

    @Test
    fun anEmptyWordIsNotSearched() {
        val activity = open()
        search(activity, "")

        assertEquals(1, inner(activity).pageStackSize())
        assertEquals(emptyList<String>(), SearchHistoryCache().getHistory())
    }
}
