/*
 * Exercises the AI edit history screens under Robolectric against the in-process server: records
 * are made over HTTP with OkHttp as the logged-in user, then the list, detail and import
 * activities are built from the intents the app starts and driven by window taps. setUp must run
 * before each test: it prepares the app, clears the click debounce so the first tap counts, and
 * logs in a new user, so each test reads only its own records. Server replies arrive
 * asynchronously, so every check on shown data first polls the main looper with waitFor.
 */
package com.allarel.dawn.aigc.aiedit

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.aiedit.adapter.AiStoryHistoryListAdapter
import com.allarel.dawn.aigc.aiedit.fragment.AiStoryHistoryListFragment
import com.allarel.dawn.aigc.aiedit.http.AiInspirationBean
import com.allarel.dawn.aigc.aiedit.ui.AiEditHistoryListActivity
import com.allarel.dawn.aigc.aiedit.ui.AiHistoryDetailActivity
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditStartParam
import com.google.gson.JsonParser
import com.allarel.dawn.aigc.base.utils.AccountManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The AI edit history (route "/gai/ai/edit_chat_history") and its detail page, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AiEditHistoryTest {
    @Before
    fun setUp() {
        initTestApp()
        // The debounce's static last-click time outlives earlier tests, whose clocks differ;
        // without this reset a tap could be dropped.
        com.allarel.dawn.aigc.base.utils.resetClickDebounce()
        com.allarel.dawn.aigc.base.utils.logInNewUser("27")
    }

    /** A request to the server as the logged-in user, whose history the app shows. */
    private fun mine(path: String) = Request.Builder().url(stubserver.Server.shared().baseUrl() + path).header("token", AccountManager.loginToken.orEmpty())

    @Test
    fun aSavedStoryOpensFromTheStoryTabAndShowsItsText() {
        // The nanoTime tail, below 100000, keeps titles apart across runs on the shared server.
        val title = "Harbour " + System.nanoTime() % 100000
        // The title is the text's first line, and the list is expected to show exactly that line
        // as the record's title.
        val text = "$title\nThe harbour lights went out one by one."
        // The JSON body is built by hand, so the newline is escaped to \n; a raw newline inside a
        // JSON string would not parse.
        OkHttpClient().newCall(mine("/dialogue/editor/article/external/save")
            .post("""{"content":"${text.replace("\n", "\\n")}"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()

        val intent = Intent(ApplicationProvider.getApplicationContext(), AiEditHistoryListActivity::class.java)
            .putExtra("tab_sub_fragment_tag", "story")
        val history = Robolectric.buildActivity(AiEditHistoryListActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        // The fragment, its view and the server's rows all appear later, so each is looked up
        // again on every turn.
        waitFor {
            list = history.supportFragmentManager.fragments.filterIsInstance<AiStoryHistoryListFragment>().firstOrNull()
                ?.view?.findViewById(R.id.recycler_view)
            (list?.adapter as? AiStoryHistoryListAdapter)?.data?.isNotEmpty() == true
        }
        val rows = list!!
        assertEquals(title, (rows.adapter as AiStoryHistoryListAdapter).data.first().title)
        // A view holder exists only once the list is laid out, and tapInWindow needs a shown view.
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        tapInWindow(rows.findViewHolderForAdapterPosition(0)!!.itemView)

        // Robolectric records the started intent without launching it, so the test builds the
        // detail activity from that intent itself.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(AiHistoryDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(AiHistoryDetailActivity::class.java, opened).setup().get()
        val intro = detail.findViewById<TextView>(R.id.teAiIntro)
        waitFor { intro.text.isNotEmpty() }
        assertEquals(text, intro.text.toString())
        assertEquals(title, detail.findViewById<TextView>(R.id.teHistoryTitle).text.toString())
        // A found story keeps its edit button, unlike the missing inspiration below.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.teEdit).visibility)
    }

    @Test
    fun anInspirationTheServerNoLongerKeepsShowsItsMessageAndNoEditButton() {
        // The record id is one the server has never stored, so its detail lookup fails.
        val intent = Intent(ApplicationProvider.getApplicationContext(), AiHistoryDetailActivity::class.java)
            .putExtra("key_expand_type", "key_expand_inspiration")
            .putExtra("key_ai_history_inspiration", AiInspirationBean(summary = "gone", recordId = "no-such-record"))
        val detail = Robolectric.buildActivity(AiHistoryDetailActivity::class.java, intent).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() == "no such inspiration" }

        assertEquals("no such inspiration", ShadowToast.getTextOfLatestToast())
        // After the failed lookup no text is shown and the edit button is hidden.
        assertEquals("", detail.findViewById<TextView>(R.id.teAiIntro).text.toString())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.teEdit).visibility)
    }

    @Test
    fun anInspirationOverAThousandCharactersIsEditedAsASavedCopyCutToAThousand() {
        // 120 repeats of ten letters give 1200 characters, 200 over the 1000 that an edit keeps.
        val text = "abcdefghij".repeat(120)
        val saved = JsonParser.parseString(OkHttpClient().newCall(mine("/dialogue/editor/inspiration/external/save")
            .post("""{"content":"$text"}""".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string())
            .asJsonObject.getAsJsonObject("result").get("recordId").asString
        val intent = Intent(ApplicationProvider.getApplicationContext(), AiHistoryDetailActivity::class.java)
            .putExtra("key_expand_type", "key_expand_inspiration")
            .putExtra("key_ai_history_inspiration", AiInspirationBean(recordId = saved))
        val detail = Robolectric.buildActivity(AiHistoryDetailActivity::class.java, intent).setup().get()
        // Waiting for all 1200 characters shows the detail page displays the record uncut; only
        // the edited copy is cut.
        waitFor { detail.findViewById<TextView>(R.id.teAiIntro).text.length == 1200 }

        tapInWindow(detail.findViewById(R.id.teEdit))
        // The edit tap asks first with an MDialog; single() fails unless exactly one is shown.
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<MDialog>().single()
        tapInWindow(dialog.requireView().findViewById(com.allarel.dawn.aigc.base.R.id.positive_view))
        var opened: Intent? = null
        // The intent is polled because the page saves the copy on the server before it starts the
        // editor.
        waitFor { opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity; opened != null }

        // The editor gets the copy's id in its start_param, which must differ from the original's.
        val copy = opened!!.getParcelableExtra<AiEditStartParam>("start_param")!!.recordId!!
        assertNotEquals(saved, copy)
        val stored = JsonParser.parseString(OkHttpClient().newCall(mine("/dialogue/editor/inspiration/detail?recordId=$copy").build()).execute().body!!.string())
            .asJsonObject.getAsJsonObject("result").get("content").asString
        // take(1000) keeps the first 100 repeats, which is all the stored copy should hold.
        assertEquals(text.take(1000), stored)
        // The detail page finishes once it has handed off to the editor.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun anImportedFileIsShownAndSavedAsAnInspirationAndAnEmptyOneIsRefused() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Writes text to a cache file, opens the import page through the router with that file's
        // Uri, builds the started activity and taps its save button.
        fun importing(text: String): com.allarel.dawn.aigc.aiedit.ui.AiImportDetailActivity {
            val file = java.io.File(app.cacheDir, "import${System.nanoTime()}.txt").apply { writeText(text) }
            com.didi.drouter.api.GAIRouter.build("/gai/ai/edit_import_detail").putExtra("key_import_type", "key_import_inspiration")
                .putExtra("key_import_string", android.net.Uri.fromFile(file)).start()
            val opened = shadowOf(app).nextStartedActivity
            val page = Robolectric.buildActivity(com.allarel.dawn.aigc.aiedit.ui.AiImportDetailActivity::class.java, opened).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            tapInWindow(page.findViewById(R.id.teSave))
            return page
        }
        val idea = "A map that redraws itself " + System.nanoTime()

        // Leading spaces and a trailing newline are trimmed before the text is shown, as the next
        // check requires.
        val page = importing("  $idea\n")
        assertEquals(idea, page.findViewById<TextView>(R.id.edAiIntro).text.toString())
        waitFor { page.isFinishing }
        // A saved import closes with RESULT_OK for its caller.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).resultCode)
        val records = OkHttpClient().newCall(mine("/dialogue/editor/inspiration/records").build())
            .execute().body!!.string()
        // The server's records list must hold the saved idea.
        assertTrue(records.contains(idea))

        // Spaces alone trim to nothing, so saving is refused with a toast and the page stays open.
        val empty = importing("   ")
        waitFor { ShadowToast.getTextOfLatestToast() == "content is empty" }
        assertEquals("content is empty", ShadowToast.getTextOfLatestToast())
        assertTrue(!empty.isFinishing)
    }
}
