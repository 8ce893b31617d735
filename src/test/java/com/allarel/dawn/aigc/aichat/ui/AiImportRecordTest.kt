/*
 * Saves records on the stub server through its external save endpoint, using a plain OkHttpClient.
 * It then opens them as the studio does, either through the originality list's tabs or through the
 * router. It checks each detail screen and the start parameter that screen hands to
 * AiEditActivity. The helpers post records, tap a tab's first row to get the started intent, build
 * an activity and wait for its loading dialog to close, read the detail row, and tap save to read
 * the next intent. Started activities are cleared before each test, so nextStartedActivity returns
 * only this test's intents.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import android.os.Looper
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.http.StoryBean
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditStartParam
import com.didi.drouter.api.GAIRouter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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

/** A story, a setting and an inspiration that the server keeps, opened as the studio opens them and taken into the editor. */
@RunWith(RobolectricTestRunner::class)
class AiImportRecordTest {
    /**
     * Fetches the application context again on each read.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun server() {
        initTestApp()
        com.allarel.dawn.aigc.base.utils.AccountManager.clear() // the records saved here have no owner
        AppUtils.getAppVersionName()
        // Empties the queue of started activities so the first nextStartedActivity comes from this
        // test.
        shadowOf(app).clearNextStartedActivities()
    }

    /**
     * Posts {"content": text} to /dialogue/editor/<kind>/external/save and returns the "result"
     * object. The text is inserted as-is, so "\\n" in the source reaches the JSON as the \n
     * escape. For example, "Tide\\nThe tide brought a letter." arrives as two lines, which the
     * detail screen shows as the title "Tide" and the intro that follows.
     */
    private fun saved(kind: String, text: String): JSONObject = OkHttpClient().newCall(
        Request.Builder().url(stubserver.Server.shared().baseUrl() + "/dialogue/editor/$kind/external/save")
            .post("""{"content":"$text"}""".toRequestBody("application/json".toMediaType())).build()
    ).execute().use { JSONObject(it.body!!.string()).getJSONObject("result") }

    /** Taps the first row of the originality list's tab and returns the screen it opens. */
    private fun firstRowOfTab(tab: Int): Intent {
        // Builds a fresh list activity on every call.
        val list = Robolectric.buildActivity(AiOriginalityListActivity::class.java).setup().get()
        tapInWindow(list.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.view)
        var rows: RecyclerView? = null
        // Takes the tab's fragment by its position among the activity's fragments. getOrNull
        // tolerates a fragment that is not added yet. The wait ends once its recycler has at least
        // one item.
        waitFor {
            rows = list.supportFragmentManager.fragments.getOrNull(tab)?.view?.findViewById(R.id.recycler_view)
            (rows?.adapter?.itemCount ?: 0) > 0
        }
        // Idles the main looper so row 0 is attached before it is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        tapInWindow(rows!!.getChildAt(0))
        // Returns the recorded intent without launching it, so open() can build the activity.
        return shadowOf(app).nextStartedActivity
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // setClassName fixes the target class, so even a bare Intent() opens the given screen.
        val activity = Robolectric.buildActivity(type, intent.setClassName(app, type.name)).setup().get()
        // The detail request's loading closes when its answer arrives.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
        return activity
    }

    /** The detail list's row: the record's title line and its text. */
    private fun shown(activity: Activity): List<String> {
        // measure(0, 0) measures unspecified in both directions. The fixed layout then attaches
        // the first row so it can be read.
        val row = activity.findViewById<RecyclerView>(R.id.rvStoryDetailList).apply { measure(0, 0); layout(0, 0, 1080, 2000) }.getChildAt(0)
        return listOf(R.id.teStoryTitle, R.id.teStoryIntro).map { row.findViewById<TextView>(it).text.toString() }
    }

    private fun saveIntoEditor(activity: Activity): AiEditStartParam {
        tapInWindow(activity.findViewById<TextView>(R.id.teSave))
        // Saving finishes the detail screen and starts the editor. The editor is checked by class
        // name only.
        assertTrue(activity.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.allarel.dawn.aigc.aiedit.AiEditActivity", next.component?.className)
        // !! makes the test fail if the editor intent has no start parameter.
        return next.getParcelableExtra("start_param")!!
    }

    @Test
    fun eachRecordOpensAndIsTakenIntoTheEditorAndAnUnknownStoryShowsTheServersMessage() {
        val story = saved("article", "Tide\\nThe tide brought a letter.").getString("articleId")
        // Tab 1 opens stories and tab 0 opens inspirations, as the class checks here and below
        // confirm.
        val storyScreen = firstRowOfTab(1)
        assertEquals(AiImportStoryActivity::class.java.name, storyScreen.component?.className)
        val storyPage = open(AiImportStoryActivity::class.java, storyScreen)
        assertEquals(listOf("Tide", "The tide brought a letter."), shown(storyPage))
        // AiEditStartParam is compared with equals. The story and the setting carry a third
        // argument of true, while the inspiration does not.
        assertEquals(AiEditStartParam(1, story, true), saveIntoEditor(storyPage))

        val idea = saved("inspiration", "A lighthouse that sings at night").getString("recordId")
        val ideaScreen = open(AiImportInspirationActivity::class.java, firstRowOfTab(0))
        assertEquals("A lighthouse that sings at night", ideaScreen.findViewById<TextView>(R.id.teAiIntro).text.toString())
        assertEquals(AiEditStartParam(1, idea), saveIntoEditor(ideaScreen))

        val setting = saved("article", "Harbour rules\\nNo ship leaves at night.").getString("articleId")
        // The setting screen is reached through the router path. start() records the intent on the
        // shadow application.
        GAIRouter.build("/gai/ai/ai_edit_import_setting").putExtra("key_ai_history_story", StoryBean(articleId = setting)).start()
        val settingScreen = shadowOf(app).nextStartedActivity
        assertEquals(AiImportSettingActivity::class.java.name, settingScreen.component?.className)
        val settingPage = open(AiImportSettingActivity::class.java, settingScreen)
        assertEquals(listOf("Harbour rules", "No ship leaves at night."), shown(settingPage))
        assertEquals(AiEditStartParam(1, setting, true), saveIntoEditor(settingPage))

        ShadowToast.reset()
        // The id "none" is unknown to the server. open() waits for the loading dialog to close,
        // and the server's message then shows as a toast.
        open(AiImportStoryActivity::class.java, Intent().putExtra("key_ai_history_story", StoryBean(articleId = "none")))
        assertEquals("no such story", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aOneLineSettingShowsItsLineOnceAsTheTitle() {
        val setting = saved("article", "Harbour rules").getString("articleId")
        GAIRouter.build("/gai/ai/ai_edit_import_setting").putExtra("key_ai_history_story", StoryBean(articleId = setting)).start()
        val settingPage = open(AiImportSettingActivity::class.java, shadowOf(app).nextStartedActivity)
        // With one line of content, the title is that line and the intro is empty, so the line is
        // not shown twice.
        assertEquals(listOf("Harbour rules", ""), shown(settingPage))
    }
}
