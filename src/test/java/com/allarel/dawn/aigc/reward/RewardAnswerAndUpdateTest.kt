/*
 * Exercises the reward flows under Robolectric against the stub server: answering through the AI
 * editor and its preview, choosing chapters in write support, publishing a picture answer, opening
 * a listed answer's details, and editing a reward from its more menu. Tests set up server state
 * directly with call() and reward(), then sign in with logIn(). They drive pages by tapping
 * through the window and build each activity the app starts from the intent nextStarted() returns.
 * Every page built that way goes into opened so close() tears it down afterwards, and setUp
 * empties the started-activity queue so nextStarted() sees only starts caused by the current test.
 */
package com.allarel.dawn.aigc.reward

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.dialog.CommonChooseDialog
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.dialog.ReportDialog
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.widget.InputExpandEditView
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.reward.activity.RewardUpdateActivity
import com.allarel.dawn.aigc.reward.adapter.WritesupportAdapter
import com.allarel.dawn.aigc.reward.aiedit.RewardAiEditPublishActivity
import com.allarel.dawn.aigc.reward.aiedit.RewardAnswerChatBot
import com.allarel.dawn.aigc.reward.answer.AnswerPublishMediaActivity
import com.allarel.dawn.aigc.reward.fragment.DefaultTabFragment
import com.allarel.dawn.aigc.reward.fragment.RewardUpdateFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.fork.ossPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Rewards against stubs/server: answering one (write support, its preview, a picture answer) and updating one. */
@RunWith(RobolectricTestRunner::class)
class RewardAnswerAndUpdateTest {
    /**
     * A getter, so each use asks ApplicationProvider for the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    // Pages left open would take late answers into the next test's start; each page opened here is closed after its test.
    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * Takes every recorded controller through pause, stop and destroy, in the order the pages were
     * opened.
     */
    @After fun close() { opened.forEach { it.pause().stop().destroy() } }

    @Before
    fun setUp() {
        initTestApp()
        com.allarel.dawn.aigc.base.utils.resetClickDebounce()
        // Signs out; each test then signs in the account it needs with logIn or logInNewUser.
        AccountManager.clear()
        // nextStartedActivity removes one queued intent per call and returns null once the queue
        // is empty, so this loop drains starts left by earlier tests.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /**
     * Raw HTTP to the stub server, bypassing the app. An empty body means a GET and anything else
     * a POST of that JSON, and the token header picks the acting account. Reading the stream
     * throws on an error status, so a refused call fails the test.
     */
    private fun call(path: String, body: String, token: String): String {
        val c = URL(stubserver.Server.shared().baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("token", token)
        c.setRequestProperty("Content-Type", "application/json")
        if (body.isNotEmpty()) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.reader().readText()
    }

    /** A reward of 10 coins posted by a new account (its first sign-in pays them): {token, userId, rewardId}. */
    private fun reward(asker: String, question: String): Array<String> {
        // A new account per reward, so each reward's asker is one no other test uses.
        val account = stubserver.TestAccounts.withRole(asker)
        call("/flicker/activity/participate?activityId=sign", "{}", account[0])
        val reward = call("/reward/reward/publish", """{"description":"$question","rewardAmt":10,"dueTime":3}""", account[0])
        // Takes the first "id" number in the publish reply as the reward id; a reply starting
        // {"data":{"id":57, yields "57". If there is no id, the !! throws.
        return arrayOf(account[0], account[1], Regex("\"id\":(\\d+)").find(reward)!!.groupValues[1])
    }

    private fun logIn(account: Array<String>, name: String) =
        AccountManager.saveLoginData(LoginResponseData("", "", name, account[0], account[1]))

    /**
     * Every wait in this class goes through the shared helper with a 100 ms clock step.
     */
    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 100, what = what)

    /**
     * Collects the text of every TextView under v, depth first in child order. EditTexts count
     * too, since they are TextViews.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger's tap through the window; clicks are debounced against SystemClock, which only moves when the test moves it. */
    private fun tap(v: View) {
        // Moves the main looper's clock a second ahead first, so a debounce window opened by the
        // previous tap has passed; idleFor also runs any work that falls due in that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapInWindow(v)
    }

    /**
     * Waits until the app starts an activity and returns that intent. The queue is consumed, so
     * the next call waits for a further start.
     */
    private fun nextStarted(): Intent? {
        var started: Intent? = null
        waitFor { started = shadowOf(app).nextStartedActivity; started != null }
        return started
    }

    /** A story message as the AI editor hands it on: a title and chapters of (name, text). */
    private fun story(title: String, vararg chapters: Pair<String, String>) =
        """{"messageId":"m-${System.nanoTime()}","messageOz":{"title":"$title"},"blocks":[""" +
            chapters.joinToString(",") { (name, text) -> """{"blockId":"$name","blockName":"$name","blockContent":"$text"}""" } + "]}"

    @Test
    fun aWrittenAnswerGoesFromTheRewardEditorThroughItsPreviewToTheServerAndIsListed() {
        // nanoTime keeps the question unique, so the editor and preview checks can only match this
        // reward.
        val question = "Why do leaves turn red? ${System.nanoTime()}"
        val reward = reward("Lou", question)
        // A different account answers, while the reward's asker stays the account that created it.
        logIn(stubserver.TestAccounts.withRole("Max"), "Max")
        val list = Robolectric.buildActivity(AnswerListActivity::class.java,
            Intent(app, AnswerListActivity::class.java).putExtra("id", reward[2].toLong())).setup().also { opened += it }.get()
        // Waits until the header shows the reward's 10 coins, that is until the reward has loaded,
        // before tapping the write entry.
        waitFor { list.findViewById<TextView>(R.id.tv_optimal_header_coin).text.toString() == "10" }
        tapInWindow(list.findViewById(R.id.lin_header_write_an_answer))
        // Robolectric records starts but does not launch them, so the editor is built from the
        // recorded intent by hand.
        val started = nextStarted()!!
        assertEquals(RewardAiEditPublishActivity::class.java.name, started.component?.className)
        val editorPage = Robolectric.buildActivity(RewardAiEditPublishActivity::class.java, started).setup()
        val editor = editorPage.get()
        // The bot fragment builds its start container after the page loads, so none of its views
        // are touched until textReard exists.
        waitFor { (editor.fragment() as? RewardAnswerChatBot)?.startContainer?.findViewById<View>(R.id.textReard) != null }
        val bot = editor.fragment() as RewardAnswerChatBot
        // The editor answers the reward's question, which it shows.
        assertEquals(question, bot.topLayout!!.findViewById<TextView>(R.id.inputContent).text.toString())
        tapInWindow(bot.startContainer!!.findViewById(R.id.textReard))
        waitFor { bot.startCard?.rootView?.visibility == View.VISIBLE }
        bot.startCard!!.editText!!.setText("red pigments show in autumn")
        tap(bot.startCard!!.sendBtn!!)
        // The reply ends on the answer's card, whose next action publishes it, here directly through its preview.
        val next = ArrayList<View>()
        // Both conditions are needed: sending has ended, and a view with "Publish answer" is in
        // the message list. next is appended to on every poll, and only its first entry is tapped.
        waitFor { !bot.messageVm.sending() && next.apply { bot.recyclerView!!.findViewsWithText(this, "Publish answer", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        // The reply text must be in the list; on failure the assert prints every text found.
        assertTrue(texts(bot.recyclerView!!).toString(), texts(bot.recyclerView!!).any { it.contains("was the whole story") })
        tap(next.first())
        waitFor { editor.supportFragmentManager.fragments.any { it is CommonChooseDialog && it.view != null } }
        tap(editor.supportFragmentManager.fragments.filterIsInstance<CommonChooseDialog>().single().requireView()
            .findViewById(com.allarel.dawn.aigc.base.R.id.tv_first))
        val preview = Robolectric.buildActivity(WritesupportPreviewActivity::class.java, nextStarted()).setup().also { opened += it }.get()
        assertEquals(question, preview.findViewById<TextView>(R.id.title_tv).text.toString())
        Thread.sleep(800) // the button takes one tap in 800 ms of wall time
        tap(preview.findViewById(R.id.tv_release))

        // Publishing from the preview leads to the details page for this reward, with a non-zero
        // entranceOfferID for the new answer.
        val details = nextStarted()
        assertEquals(AnswerDetailsActivity::class.java.name, details?.component?.className)
        assertEquals(reward[2].toLong(), details!!.getLongExtra("id", 0))
        assertTrue(details.getLongExtra("entranceOfferID", 0) > 0)
        assertTrue(preview.isFinishing)
        // The editor page is not in opened, so it is torn down here, once the publish has gone
        // through.
        editorPage.pause().stop().destroy()

        // A second list page loads the reward anew, so its answer count reflects the publish.
        val again = Robolectric.buildActivity(AnswerListActivity::class.java,
            Intent(app, AnswerListActivity::class.java).putExtra("id", reward[2].toLong())).setup().also { opened += it }.get()
        // The expected line is the app's own string formatted with "1", so the check follows the
        // resource's wording.
        val count = again.getString(R.string.Bounty_Problem_All_Answer_150, "1")
        waitFor { texts(again.window.decorView).contains(count) }
        assertTrue(texts(again.window.decorView).toString(), texts(again.window.decorView).contains(count))
        // Checks the stored answers on the server side as well, using the asker's token; the empty
        // body makes call() a GET.
        val answers = call("/reward/offer/list?rewardID=${reward[2]}&entranceOfferID=0&orderMode=0&fromSort=0", "", reward[0])
        assertTrue(answers, answers.contains("Red was where it began."))
        // One answer a user: writing again opens the answer already given.
        tapInWindow(again.findViewById(R.id.lin_header_write_an_answer))
        // Compares against the entranceOfferID from the first publish's details intent.
        assertEquals(details.getLongExtra("entranceOfferID", 0), nextStarted()?.getLongExtra("entranceOfferID", -1))
    }

    @Test
    fun writeSupportHandsOnlyTheChosenChaptersToThePreview() {
        // No reward is needed on the server: the page gets an id and a two-chapter story built by
        // story().
        val page = Robolectric.buildActivity(WritesupportActivity::class.java,
            Intent(app, WritesupportActivity::class.java).putExtra("id", "7")
                .putExtra("ai_chat_Msg", story("Herons", "Dawn" to "They wake early.", "Dusk" to "They roost in reeds."))).setup().also { opened += it }.get()
        val rows = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        // Nothing chosen: confirming opens nothing.
        tap(page.findViewById(R.id.tv_confirm))
        // Reading nextStartedActivity here also consumes any start, so the later check sees only
        // the confirm made after choosing.
        assertNull(shadowOf(app).nextStartedActivity)

        // The row at position 1 is the one whose chapter text the assertions below expect in the
        // preview, and the first chapter's text must be absent.
        tap((rows.findViewHolderForAdapterPosition(1) as WritesupportAdapter.WritesupportViewHolder).binding.imChoose)
        tap(page.findViewById(R.id.tv_confirm))
        // Read from the page's shadow without waiting, so the start must already have happened by
        // the end of the tap.
        val preview = shadowOf(page).nextStartedActivity
        assertEquals(WritesupportPreviewActivity::class.java.name, preview?.component?.className)
        val msg = preview.getStringExtra("ai_chat_Msg")!!
        assertTrue(msg, msg.contains("They roost in reeds.") && !msg.contains("They wake early."))
        assertEquals("7", preview.getStringExtra("id"))
    }

    @Test
    fun aPictureAnswerNeedsWordsAndIsPublished() {
        val reward = reward("Gus", "Show me a heron ${System.nanoTime()}")
        val answerer = stubserver.TestAccounts.withRole("Hal")
        logIn(answerer, "Hal")
        // ossPath is set as an uploaded picture would carry it, and realPath mirrors path.
        val picture = LocalMedia().apply {
            id = 9; path = "/sdcard/heron.png"; realPath = path; mimeType = "image/png"; ossPath = "http://oss.local/heron.png"
        }
        // reward_info carries the reward id and ANSWER_TYPE_IMG, and the picture goes in as a
        // one-item media list.
        val page = Robolectric.buildActivity(AnswerPublishMediaActivity::class.java,
            Intent(app, AnswerPublishMediaActivity::class.java)
                .putExtra("reward_info", AnswerMediaPublishParam(reward[2].toLong(), ANSWER_TYPE_IMG, "Show me a heron", ""))
                .putParcelableArrayListExtra("media_list", arrayListOf(picture))).setup().also { opened += it }.get()
        val input = page.findViewById<InputExpandEditView>(R.id.input_edit).editView
        val publish = page.findViewById<TextView>(R.id.publish_btn)

        // Blank words leave the button off: a finger's tap on it sends nothing.
        input.setText("   ")
        // Whitespace-only text leaves the button disabled.
        assertFalse(publish.isEnabled)
        tap(publish)
        // Null here means no page was started, so the tap on the disabled button sent nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        input.setText("A heron at dusk")
        assertTrue(publish.isEnabled)
        Thread.sleep(800) // the button takes one tap in 800 ms of wall time
        tap(publish)
        val details = nextStarted()
        assertEquals(AnswerDetailsActivity::class.java.name, details?.component?.className)
        // Checks that the server holds the typed words, querying with the answerer's token.
        val answers = call("/reward/offer/list?rewardID=${reward[2]}&entranceOfferID=0&orderMode=0&fromSort=0", "", answerer[0])
        assertTrue(answers, answers.contains("A heron at dusk"))
    }

    /** A reward's answer list (its first tab) and an answer's details: the rows' words, as the window lays them out. */
    private fun rows(rows: RecyclerView): List<String> = texts(rows)

    @Test
    fun aPublishedAnswerShowsInTheAnswerListAndItsDetailsOpen() {
        val reward = reward("Jo", "Why is the sea salty? ${System.nanoTime()}")
        val answer = "Rivers carry salt ${System.nanoTime()}"
        // A third account posts the answer straight to the server, so the list has a row without
        // going through the publish UI.
        val published = call("/reward/offer/publish", """{"rewardId":${reward[2]},"genreType":1,"contentBlockList":[{"contentID":"","title":"Salt","content":"$answer"}]}""",
            stubserver.TestAccounts.withRole("Kai")[0])
        // This id is what the details intent must carry as entranceOfferID below.
        val answerId = Regex("\"id\":(\\d+)").find(published)!!.groupValues[1].toLong()
        // logIn takes the reward array's token and userId, so the pages are seen as the asker.
        logIn(reward, "Jo")
        val page = Robolectric.buildActivity(AnswerListActivity::class.java,
            Intent(app, AnswerListActivity::class.java).putExtra("id", reward[2].toLong())).setup().also { opened += it }.get()
        // The answer rows live in the first DefaultTabFragment, which exists only once the page
        // has built its tabs.
        waitFor { page.supportFragmentManager.fragments.any { it is DefaultTabFragment } }
        val list = page.supportFragmentManager.fragments.filterIsInstance<DefaultTabFragment>().first().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { rows(list).any { answer in it } }
        assertTrue(rows(list).toString(), rows(list).any { answer in it })

        // Position 0 is the posted answer, the only one on this freshly created reward.
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.item))
        val details = nextStarted()!!
        assertEquals(AnswerDetailsActivity::class.java.name, details.component?.className)
        assertEquals(answerId, details.getLongExtra("entranceOfferID", 0))
        val page2 = Robolectric.buildActivity(AnswerDetailsActivity::class.java, details).setup().also { opened += it }.get()
        val shown = page2.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { rows(shown).any { answer in it } }
        assertTrue(rows(shown).toString(), rows(shown).any { answer in it })
        // Its title bar: the reward's publisher opens their page; more and write lead to the reward's answer list (its owner menu, its write entry).
        waitFor { page2.findViewById<TextView>(R.id.tv_up_publisher).text.isNotEmpty() }
        tap(page2.findViewById(R.id.lin_up_publisher))
        // reward[1] is the asker's userId, which the publisher link must pass on as the id of the
        // UserInfo under user_info_key.
        assertEquals(reward[1], nextStarted()!!.getParcelableExtra<com.allarel.dawn.aigc.common.data.user.UserInfo>("user_info_key")?.id)
        tap(page2.findViewById(R.id.iv_more))
        val more = nextStarted()!!
        assertEquals(AnswerListActivity::class.java.name, more.component?.className)
        assertEquals(reward[2].toLong(), more.getLongExtra("id", 0))
    }

    @Test
    fun updatingARewardFromItsMoreMenuRefusesAnEmptyDescriptionAndSavesANewOne() {
        // Unlike reward(), this signs the app itself in as the asker, so the more menu shows the
        // owner's entries.
        com.allarel.dawn.aigc.base.utils.logInNewUser("74")
        val token = AccountManager.loginToken!!
        val question = "Where do owls nest? ${System.nanoTime()}"
        // Same steps as reward(): the sign activity, then publishing a 10-coin reward, but with
        // the token of the account already signed in.
        call("/flicker/activity/participate?activityId=sign", "{}", token)
        val id = Regex("\"id\":(\\d+)").find(call("/reward/reward/publish", """{"description":"$question","rewardAmt":10,"dueTime":3}""", token))!!.groupValues[1]
        // The asker's more menu on the reward's answer list: invite, delete, edit, report.
        val list = Robolectric.buildActivity(AnswerListActivity::class.java,
            Intent(app, AnswerListActivity::class.java).putExtra("id", id.toLong())).setup().also { opened += it }.get()
        waitFor { list.findViewById<TextView>(R.id.tv_optimal_header_coin).text.toString() == "10" }
        // Each call opens the more menu and taps its third entry. The count of live ReportDialogs
        // taken before the tap tells the new menu from one left by an earlier call.
        fun edit(): RewardUpdateActivity {
            val menus = { list.supportFragmentManager.fragments.filterIsInstance<ReportDialog>().filter { it.view != null } }
            val before = menus().size
            tap(list.findViewById(R.id.iv_more))
            waitFor { menus().size > before }
            val menu = menus().last().requireView()
                .findViewById<RecyclerView>(com.allarel.dawn.aigc.base.R.id.rvShare)
            // The menu rows bind only after the dialog lays out, so the test waits for position 2.
            waitFor { menu.findViewHolderForAdapterPosition(2) != null }
            tap(menu.findViewHolderForAdapterPosition(2)!!.itemView)
            return Robolectric.buildActivity(RewardUpdateActivity::class.java, nextStarted()).setup().also { opened += it }.get()
        }
        val page = edit()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<RewardUpdateFragment>().single()
        val edit = page.findViewById<EditText>(R.id.edit_content)
        assertEquals(question, edit.text.toString())
        val days = page.findViewById<RecyclerView>(R.id.day_recyclerview)
        // Waits until the day choices have loaded before publishing.
        waitFor { (days.adapter?.itemCount ?: 0) > 0 }

        edit.setText("")
        // With empty text the page only toasts the describe-question string, and no confirm dialog
        // is added to the fragment.
        tap(page.findViewById(R.id.tv_publish))
        assertEquals(page.getString(com.allarel.dawn.aigc.base.R.string.Bounty_Editquestion_Describe_150), ShadowToast.getTextOfLatestToast())
        assertTrue(fragment.childFragmentManager.fragments.none { it is MDialog })

        edit.setText("In hollow trees")
        Thread.sleep(800) // the button takes one tap in 800 ms of wall time
        tap(page.findViewById(R.id.tv_publish))
        // Valid text opens an MDialog confirm in the fragment's child manager, and positive_view
        // accepts it.
        waitFor { fragment.childFragmentManager.fragments.any { it is MDialog && it.view != null } }
        tap(fragment.childFragmentManager.fragments.filterIsInstance<MDialog>().single().requireView()
            .findViewById(com.allarel.dawn.aigc.base.R.id.positive_view))
        // The answer list reloads the reward (its answer tabs are built anew): editing again starts from the new description.
        val tabs = list.findViewById<ViewPager2>(R.id.viewpager).adapter
        waitFor { list.findViewById<ViewPager2>(R.id.viewpager).adapter !== tabs }
        assertTrue(page.isFinishing)
        // edit() runs a second time against the same list page, so it must find the newly opened
        // menu.
        assertEquals("In hollow trees", edit().findViewById<EditText>(R.id.edit_content).text.toString())
        // The server copy has the new description and still carries the 10-coin amount.
        val saved = call("/reward/reward/get-reward?id=$id", "", token)
        assertTrue(saved, saved.contains("\"description\":\"In hollow trees\"") && saved.contains("\"rewardAmt\":10"))
    }
}
