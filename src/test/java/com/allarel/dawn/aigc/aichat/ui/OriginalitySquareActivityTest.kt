/*
 * Checks the originality square as a freshly logged-in account that owns a role. The square tab is
 * polled until its server-filled list loads, then the first row's text and its tap are checked,
 * and the started detail screen is built from that intent. The detail is checked for what it
 * shows, for the editor start parameter its save button passes, and for the toast shown when the
 * server does not know the story's article id.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.fragment.AiMySettingListFragment
import com.allarel.dawn.aigc.aichat.fragment.AiSettingSquareListFragment
import com.allarel.dawn.aigc.aichat.http.StoryBean
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditStartParam
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The originality square (route "/gai/ai/ai_edit_setting"): its settings, and a setting's details. */
@RunWith(RobolectricTestRunner::class)
class OriginalitySquareActivityTest {

    @Before
    fun logIn() {
        val app = initTestApp()
        AppUtils.getAppVersionName()
        resetClickDebounce()
        // withRole returns two values, which are used as the last two fields of the saved login.
        val account = stubserver.TestAccounts.withRole("Sage")
        AccountManager.saveLoginData(LoginResponseData("", "", "Sage's owner", account[0], account[1]))
    }

    @Test
    fun theSquareListsSettingsAndATappedOneOpensItsDetails() {
        val activity = Robolectric.buildActivity(OriginalitySquareActivity::class.java).setup().get()
        tapInWindow(activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view)
        // AiSettingSquareListFragment is a subclass of AiMySettingListFragment, so one helper
        // serves both; it yields the first fragment of the given type, or null.
        fun <T : AiMySettingListFragment> list(type: Class<T>) =
            activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        val deadline = System.currentTimeMillis() + 10_000
        // Polled with real sleeps and looper idles until the square's adapter has data or ten
        // seconds pass.
        while ((list(AiSettingSquareListFragment::class.java)?.adapter?.data.isNullOrEmpty()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val square = list(AiSettingSquareListFragment::class.java)!!
        // The new user has no settings of their own; the square shows the server's.
        assertTrue(list(AiMySettingListFragment::class.java)!!.adapter.data.isEmpty())
        // Titles are sorted, so the server's order does not matter; null titles are dropped.
        assertEquals(listOf("Lighthouse letters", "Night market sleuth"), square.adapter.data.mapNotNull { it.title }.sorted())

        // Idles once more so the RecyclerView lays out its rows before child 0 is read.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = square.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val first = square.adapter.data.first()
        assertEquals(first.summary, rows.getChildAt(0).findViewById<TextView>(R.id.teStoryIntro).text.toString())
        tapInWindow(rows.getChildAt(0))

        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val next = app.nextStartedActivity
        assertEquals(AiSettingDetailActivity::class.java.name, next.component?.className)
        // The started intent carries the StoryBean under key_ai_history_story, with the tapped
        // row's article id.
        assertEquals(first.articleId, next.getParcelableExtra<StoryBean>("key_ai_history_story")?.articleId)

        // Its details take the setting into the story editor; an unknown setting shows the server's message.
        val detail = Robolectric.buildActivity(AiSettingDetailActivity::class.java, next).setup().get()
        // Waits until no dialog is showing, which also holds when no dialog was shown.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
        // They show the setting: its title line, then its text.
        val row = detail.findViewById<RecyclerView>(R.id.rvStoryDetailList).apply { measure(0, 0); layout(0, 0, 1080, 2000) }.getChildAt(0)
        assertEquals(first.title, row.findViewById<TextView>(R.id.teStoryTitle).text.toString())
        // The summary is expected to be the title line, a newline and the start of the intro text.
        assertTrue((first.title + "\n" + row.findViewById<TextView>(R.id.teStoryIntro).text).startsWith(first.summary!!))
        tapInWindow(detail.findViewById<TextView>(R.id.teSave))
        // The fields are positional: 1, the setting's article id, and true.
        assertEquals(AiEditStartParam(1, first.articleId, true), app.nextStartedActivity.getParcelableExtra<AiEditStartParam>("start_param"))
        ShadowToast.reset()
        // A copy of the detail intent whose StoryBean has the unknown id none.
        Robolectric.buildActivity(AiSettingDetailActivity::class.java, Intent(next).putExtra("key_ai_history_story", StoryBean(articleId = "none"))).setup()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("no such story", ShadowToast.getTextOfLatestToast())
    }
}
