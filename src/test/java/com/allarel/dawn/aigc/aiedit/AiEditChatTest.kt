/*
 * Runs the AI edit screens against the shared stub server, as a new user in each test. setUp logs
 * in through the server's code endpoints and stores the token and user info in AccountManager;
 * post returns a call's data object. The chat tests open business type 1, send an idea, watch the
 * streamed reply, rewrite it with an instruction, and save it to the writer's history. The other
 * tests open the story settings of role 100002 to move a chosen writing style first, and to close
 * or save after picking the second style.
 */
package com.allarel.dawn.aigc.aiedit

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.aiedit.adapter.AiEditChatAdapter
import com.allarel.dawn.aigc.aiedit.widget.AiEditFadingTopRecyclerView
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditStartParam
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The AI edit (inspiration) chat, opened as its route opens it, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AiEditChatTest {
    /**
     * One client, shared by setUp and the tests, for direct calls to the stub server.
     */
    private val http = OkHttpClient()
    private lateinit var base: String

    @Before
    fun setUp() {
        initTestApp()
        // Set before any post, since post builds its URLs from it.
        base = stubserver.Server.shared().baseUrl()
        com.allarel.dawn.aigc.base.utils.resetClickDebounce()
        // Sending needs a login: log in on the server the way the login page does.
        val name = "writer" + System.nanoTime()
        // nanoTime makes each test's username new; the code key returned here is paired with the
        // code that the server's store last issued for that name.
        val key = post("/dawn/login/sendLoginCode", """{"username":"$name"}""").get("codeKey").asString
        val code = stubserver.Server.shared().store.lastCode(name)
        val login = post("/dawn/login/verifyCode", """{"codeKey":"$key","code":"$code"}""")
        // The verified login's token and user are saved the way the app saves them, so the
        // screens' own requests run as this user.
        AccountManager.saveToken(login.get("token").asString)
        AccountManager.saveUserInfo(UserInfo(id = login.get("userId").asString, nickname = login.get("nickname").asString), true)
    }

    /**
     * Posts JSON to the server and returns the response's data object; body!! throws if a response
     * has no body.
     */
    private fun post(path: String, json: String) = JsonParser.parseString(
        http.newCall(Request.Builder().url(base + path).post(json.toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
    ).asJsonObject.getAsJsonObject("data")

    @Test
    fun sendAnIdeaAndTheStreamedReplyTakesItUpAndARewriteFollowsTheInstruction() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AiEditActivity::class.java)
            .putExtra("start_param", AiEditStartParam(businessType = 1))
        val activity = Robolectric.buildActivity(AiEditActivity::class.java, intent).setup().get()
        // Looked up on each call, since the list may not be attached when first asked for.
        val list = { activity.findViewById<AiEditFadingTopRecyclerView?>(R.id.msgRecyclerView) }
        // The welcome message is the first row.
        waitFor { (list()?.adapter?.itemCount ?: 0) > 0 }
        val adapter = list()!!.adapter as AiEditChatAdapter
        // The session opens with its welcome message.
        assertEquals(activity.getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Inspiration_Text1_150),
            adapter.getItem(0).message.txtContent)

        // An empty input sends nothing: the send button, tapped where it shows below the list, stays off.
        val input = activity.findViewById<EditText>(R.id.editText)
        val send = activity.findViewById<android.view.View>(R.id.extImageView)
        // With empty input, the tap is expected to add nothing, which leaves only the welcome row.
        tapInWindow(send)
        assertEquals(1, adapter.itemCount)

        // A sent idea shows at once, and the reply streams in and takes up its words.
        tapInWindow(input)
        input.setText("a lighthouse keeper")
        // Polls until the typed text enables send.
        waitFor(clockStepMs = 100) { send.isEnabled }
        tapInWindow(send)
        // The three rows are the welcome, the idea and the reply; the reply counts as done once
        // streaming stops and it has a message id.
        waitFor { adapter.itemCount == 3 && !adapter.isStreaming() && adapter.getItem(2).message.messageId != null }
        assertEquals("a lighthouse keeper", adapter.getItem(1).message.txtContent)
        val reply = adapter.getItem(2).message
        // The actual text is the failure message, so a mismatch shows what the stub sent.
        assertTrue(reply.txtContent!!, reply.txtContent!!.startsWith("Lighthouse was where it began."))
        assertTrue(reply.thinkContent!!, reply.thinkContent!!.contains("keeper"))

        // The reply's rewrite, with an instruction, streams a new reply shaped by it in its place.
        tap(list()!!.findViewHolderForAdapterPosition(2)!!.itemView.findViewWithTag(4))
        // Tapping the tagged view is expected to open the rewrite dialog, which is the latest
        // dialog shown.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edReWrite).setText("make it stormy")
        tap(dialog.findViewById(R.id.te_right))
        val last = { adapter.getItem(adapter.itemCount - 1).message }
        // Waits for the instruction to appear in the last row's text and for the stream to end.
        waitFor { last().txtContent.orEmpty().contains("(make it stormy)") && !adapter.isStreaming() }
        // Still three rows: the rewritten reply replaces the old one rather than adding a row.
        assertEquals(3, adapter.itemCount)
        assertTrue(last().txtContent!!, last().txtContent!!.contains("Then came stormy."))
    }

    @Test
    fun aSavedReplyIsListedWithItsTextInItsWritersHistoryOnly() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AiEditActivity::class.java)
            .putExtra("start_param", AiEditStartParam(businessType = 1))
        val activity = Robolectric.buildActivity(AiEditActivity::class.java, intent).setup().get()
        val list = { activity.findViewById<AiEditFadingTopRecyclerView?>(R.id.msgRecyclerView) }
        waitFor { (list()?.adapter?.itemCount ?: 0) > 0 }
        val adapter = list()!!.adapter as AiEditChatAdapter
        val input = activity.findViewById<EditText>(R.id.editText)
        input.setText("a singing lighthouse")
        // Sends through the keyboard's send action instead of the button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { adapter.itemCount == 3 && !adapter.isStreaming() && adapter.getItem(2).message.messageId != null }
        val reply = adapter.getItem(2).message.txtContent!!
        // The reply's save action.
        tap(list()!!.findViewHolderForAdapterPosition(2)!!.itemView.findViewWithTag(3))
        val saved = activity.getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Feedback_Text1_150)
        // Waits for the saved toast before the history is opened.
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == saved }

        // The history's inspiration tab lists it by its text; another user's history does not.
        val history = Robolectric.buildActivity(com.allarel.dawn.aigc.aiedit.ui.AiEditHistoryListActivity::class.java).setup().get()
        // The inspiration history fragment's rows, or an empty list while the fragment, its view
        // or its adapter is missing.
        val rows = {
            history.supportFragmentManager.fragments.filterIsInstance<com.allarel.dawn.aigc.aiedit.fragment.AiInspirationHistoryListFragment>()
                .firstOrNull()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
                ?.adapter.let { it as? com.allarel.dawn.aigc.aiedit.adapter.AiInspirationHistoryListAdapter }?.data.orEmpty()
        }
        waitFor { rows().isNotEmpty() }
        // The history summary is expected to be the reply's first 60 characters, or the whole
        // reply if it is shorter.
        assertEquals(reply.take(60), rows().first().summary)
        // The same records endpoint, called with another account's token, must not contain the
        // reply's first 20 characters.
        val others = http.newCall(Request.Builder().url("$base/dialogue/editor/inspiration/records")
            .header("token", stubserver.TestAccounts.withRole("Oda")[0]).build()).execute().body!!.string()
        assertTrue(others, !others.contains(reply.take(20)))
    }

    @Test
    fun aWritingStyleChosenFromTheFullListIsPutFirstAndSelected() {
        // The current user's id and role 100002, passed to the settings screen under dialog_id.
        val param = com.allarel.dawn.aigc.aiedit.http.ProfileParam(AccountManager.userInfo!!.id!!, "100002")
        val intent = Intent(ApplicationProvider.getApplicationContext(), com.allarel.dawn.aigc.aiedit.ui.ProfileActivity::class.java)
            .putExtra("dialog_id", param)
        val profile = Robolectric.buildActivity(com.allarel.dawn.aigc.aiedit.ui.ProfileActivity::class.java, intent).setup().get()
        val styles = profile.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.style_view)
        val chip = { i: Int ->
            (styles.findViewHolderForAdapterPosition(i)?.itemView as? android.view.ViewGroup)?.getChildAt(0) as? android.widget.TextView
        }
        // Four chips, with the fourth bound to a view holder before it is tapped.
        waitFor { (styles.adapter?.itemCount ?: 0) == 4 && chip(3) != null }

        // The last chip ("more") opens the full list; the style picked there comes back first and selected.
        tap(chip(3)!!.parent as android.view.View)
        // Robolectric does not launch the chooser itself, so it is built from the recorded intent
        // and its result is passed back by hand below.
        val opened = shadowOf(profile).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(com.allarel.dawn.aigc.aiedit.ui.ChooseWritingStyleActivity::class.java, opened.intent).setup().get()
        val all = chooser.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        waitFor { all.findViewHolderForAdapterPosition(3) != null }
        // Picks the fourth style in the full list.
        tap(all.findViewHolderForAdapterPosition(3)!!.itemView)
        shadowOf(profile).receiveResult(opened.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        // The picked style reaches the first chip once the result is handled.
        waitFor { chip(0)?.text == "Epic" }

        // The picked style moves to the front, and the rest keep their order after it.
        assertEquals(listOf("Epic", "Romantic", "Suspense", "Humorous"), (0..3).map { chip(it)!!.text.toString() })
        assertTrue((0..4).filter { chip(it)!!.isSelected } == listOf(0))
    }

    @Test
    fun closingTheStorySettingsAfterAChangeAsksWhetherToSaveIt() {
        val profile = openStorySettingsAndPickTheSecondStyle()
        // The page is closed after a change: the change is not dropped unasked.
        tap(profile.findViewById(R.id.close_view))
        // The one attached MDialog, or null when there is none or more than one.
        val ask = { profile.supportFragmentManager.fragments.filterIsInstance<com.allarel.dawn.aigc.base.dialog.MDialog>().singleOrNull() }
        waitFor { ask()?.view != null }
        // Closing after a change leaves the page open while it asks.
        assertTrue(!profile.isFinishing)

        // Not saving closes the page.
        tap(ask()!!.requireView().findViewById(com.allarel.dawn.aigc.base.R.id.negative_view))
        waitFor { profile.isFinishing }
        assertTrue(profile.isFinishing)
    }

    @Test
    fun savingTheStorySettingsStoresThePickedStyleAndClosesThePage() {
        val profile = openStorySettingsAndPickTheSecondStyle()
        tap(profile.findViewById(R.id.save_view))
        waitFor { profile.isFinishing }
        assertTrue(profile.isFinishing)
        // Reads back the role's stored settings with the user's token; this call's object sits
        // under result, not data.
        val stored = JsonParser.parseString(http.newCall(Request.Builder().url("$base/dialogue/dialogue/queryUserNpc")
            .header("token", AccountManager.loginToken!!).post("""{"npcId":"100002"}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().body!!.string()).asJsonObject.getAsJsonObject("result")
        assertEquals(2, stored.get("storyStyle").asInt) // the second shown: "Suspense"
    }

    /** The story settings of role 100002, as the chat opens them, with the second style shown tapped. */
    private fun openStorySettingsAndPickTheSecondStyle(): com.allarel.dawn.aigc.aiedit.ui.ProfileActivity {
        val param = com.allarel.dawn.aigc.aiedit.http.ProfileParam(AccountManager.userInfo!!.id!!, "100002")
        val intent = Intent(ApplicationProvider.getApplicationContext(), com.allarel.dawn.aigc.aiedit.ui.ProfileActivity::class.java)
            .putExtra("dialog_id", param)
        val profile = Robolectric.buildActivity(com.allarel.dawn.aigc.aiedit.ui.ProfileActivity::class.java, intent).setup().get()
        val styles = profile.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.style_view)
        // Waits for all four styles and for a bound second item.
        waitFor { (styles.adapter?.itemCount ?: 0) == 4 && styles.findViewHolderForAdapterPosition(1) != null }
        // Taps the second style; this is the change the two closing tests rely on.
        tap(styles.findViewHolderForAdapterPosition(1)!!.itemView)
        return profile
    }

    /** A finger's tap through the window, a second after the last (clicks are debounced on the clock). */
    private fun tap(view: android.view.View) {
        // idleFor advances the main looper's clock by one second and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tapInWindow(view)
    }
}
