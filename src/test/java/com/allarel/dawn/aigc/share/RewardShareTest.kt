/*
 * Drives a reward's share flows end to end against the stub server under Robolectric. `call` posts
 * setup data straight to the server as other accounts: a unique question and an answer to it. The
 * test then opens the answer list and the recommend fragment and taps through their panels as a
 * finger would. `tap`, `tapRow` and `shareFrom` build on each other. A tap first idles the main
 * looper a second, a row tap waits until the row's holder exists, and a share waits for the panel
 * and for its view model to report a link. Login state in AccountManager is switched to the asker
 * midway, before the delete.
 */
package com.allarel.dawn.aigc.share

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.dialog.ReportDialog
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.reward.AnswerListActivity
import com.allarel.dawn.aigc.reward.fragment.RewardRecommendFragment
import com.allarel.dawn.aigc.share.spi.model.ShareUIState
import com.allarel.dawn.aigc.share.spi.model.ShareViewModel
import com.allarel.dawn.aigc.share.spi.view.RewardShareDialog
import com.didi.drouter.api.GAIRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/** Sharing a reward's question (its answer list's more panel) and its answer (the reward home's recommend card); a deleted question has no link. */
@RunWith(RobolectricTestRunner::class)
class RewardShareTest {
    /**
     * A getter rather than a stored value, so each use returns the application of the current
     * Robolectric run.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        initTestApp()
        com.allarel.dawn.aigc.base.utils.resetClickDebounce()
        // withRole returns an array: entry 0 is used as the token, here and in `call`, and entry 1
        // as the user id.
        val me = stubserver.TestAccounts.withRole("Gus")
        AccountManager.saveLoginData(LoginResponseData("", "", "Gus", me[0], me[1]))
        // Drains every activity start queued so far, so that later nextStartedActivity reads see
        // only starts made by the test's taps; the body is empty because the read itself pops the
        // queue.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /**
     * Posts a JSON body with the given token header and returns the raw response text.
     * HttpURLConnection throws when inputStream is read on an error status, so a failed setup call
     * ends the test at that point.
     */
    private fun call(path: String, body: String, token: String): String {
        val c = URL(stubserver.Server.shared().baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("token", token)
        c.setRequestProperty("Content-Type", "application/json")
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.reader().readText()
    }

    /**
     * Same polling helper as elsewhere, with the clock stepped 100 ms between checks.
     */
    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 100, what = what)

    /** A finger's tap through the window (clicks are debounced on the clock). */
    private fun tap(v: View) {
        // Idling the looper a second moves the debounce clock past the previous tap and runs
        // pending layout before this tap lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapInWindow(v)
    }

    /** Taps row [position] of [list] once its window's layout has made its rows. */
    private fun tapRow(list: RecyclerView, position: Int) {
        // The holder stays null until a layout pass has bound the row, so the !! below only runs
        // once the wait has seen it.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** The share panel [fm] shows, once its link has come: taps its [item] (0 copy link, 1 more). */
    private fun shareFrom(fm: FragmentManager, item: Int) {
        // The panel is added asynchronously; single() below then fails if the manager holds more
        // than one share panel.
        waitFor { fm.fragments.any { it is RewardShareDialog } }
        val panel = fm.fragments.filterIsInstance<RewardShareDialog>().single()
        // The link arrives asynchronously; rows are tapped only once the panel's own view model
        // holds GenerateLinkUrlSuccess.
        waitFor { ViewModelProvider(panel)[ShareViewModel::class.java].shareData.value is ShareUIState.GenerateLinkUrlSuccess }
        tapRow(panel.requireView().findViewById(R.id.rvShare), item)
    }

    @Test
    fun aQuestionsLinkIsCopiedAndItsAnswerGoesToTheShareSheet() {
        val asker = stubserver.TestAccounts.withRole("Hal")
        call("/flicker/activity/participate?activityId=sign", "{}", asker[0])
        // nanoTime makes the question unique, so the card search further down matches this run's
        // card and not one left on the shared server by another test.
        val question = "Can owls see colour? ${System.nanoTime()}"
        // Takes the first numeric "id" field of the publish response; a body containing "id":42
        // gives "42", later sent as a Long extra and as a JSON number.
        val rewardId = Regex("\"id\":(\\d+)").find(call("/reward/reward/publish", """{"description":"$question","rewardAmt":10,"dueTime":3}""", asker[0]))!!.groupValues[1]
        // A second account answers the question, giving the recommend card an answer to share.
        call("/reward/offer/publish", """{"rewardId":$rewardId,"body":"Only a little"}""", stubserver.TestAccounts.withRole("Ivy")[0])
        // Only the prefix is known, since the share id after it comes from the server; the
        // assertions therefore use startsWith.
        val link = stubserver.Server.shared().baseUrl() + "/share/profile?shareId="

        // The question: the answer list's more panel, its "invite to answer", then copy link.
        GAIRouter.build("/gai/reward/answer_list").putExtra("id", rewardId.toLong()).start(app)
        // The router only records the start; the activity is built from that recorded intent so it
        // receives the id extra.
        val list = Robolectric.buildActivity(AnswerListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { list.findViewById<View>(com.allarel.dawn.aigc.reward.R.id.iv_more).isShown } // the question has loaded
        tap(list.findViewById(com.allarel.dawn.aigc.reward.R.id.iv_more))
        // Exactly one more panel is expected here; the delete step further down takes last()
        // instead.
        val more = list.supportFragmentManager.fragments.filterIsInstance<ReportDialog>().single()
        // Row 0 of the more panel is "invite to answer", which opens the share panel in the same
        // manager; share item 0 then copies the link.
        tapRow(more.requireView().findViewById(com.allarel.dawn.aigc.base.R.id.rvShare), 0)
        shareFrom(list.supportFragmentManager, 0)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith(link))

        // Its answer: the recommend card's share, then the system share sheet with the question and the answer's link.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.allarel.pika.R.style.Theme_GAI_NoActionBar) }.setup().get()
        val home = RewardRecommendFragment()
        // The host was given the app theme before setup so the fragment's views inflate against
        // it; commitNow attaches synchronously, so requireView does not throw.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val cards = home.requireView().findViewById<RecyclerView>(com.allarel.dawn.aigc.reward.R.id.recyclerview)
        waitFor { (cards.adapter?.itemCount ?: 0) > 1 }
        // Searches only the attached child views for a card that has a share button and whose
        // flattened text contains this run's question.
        val cardOf = { (0 until cards.childCount).map { cards.getChildAt(it) }.firstOrNull { it.findViewById<View>(com.allarel.dawn.aigc.reward.R.id.share) != null && question in texts(it) } }
        waitFor { cardOf() != null }
        // This card view is kept and tapped again after the question is deleted.
        val card = cardOf()!!
        tap(card.findViewById(com.allarel.dawn.aigc.reward.R.id.share))
        // Item 1, "more", hands the text to the system chooser; the shared text is the question, a
        // newline, then the link.
        shareFrom(home.childFragmentManager, 1)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("$question\n$link"))

        // The asker deletes the question (its answer list's more panel, delete, confirm): the card's share then gets no link, says so and shares nothing.
        AccountManager.saveLoginData(LoginResponseData("", "", "Hal", asker[0], asker[1]))
        // Both the login data and the saved user info name the asker before the still-open answer
        // list's more panel is opened again.
        AccountManager.saveUserInfo(com.allarel.dawn.aigc.common.data.user.UserInfo(id = asker[1]), true)
        tap(list.findViewById(com.allarel.dawn.aigc.reward.R.id.iv_more))
        // Row 1 of the asker's more panel is delete, which raises an MDialog whose positive button
        // confirms.
        tapRow(list.supportFragmentManager.fragments.filterIsInstance<ReportDialog>().last().requireView().findViewById(com.allarel.dawn.aigc.base.R.id.rvShare), 1)
        tap(list.supportFragmentManager.fragments.filterIsInstance<MDialog>().single().requireView().findViewById(com.allarel.dawn.aigc.base.R.id.positive_view))
        waitFor { list.isFinishing }
        // This button's debounce reads the wall clock, which idling the looper does not advance,
        // so the test sleeps and then calls tapInWindow directly instead of tap.
        Thread.sleep(850) // the card's share button debounce (DoubleClickListener)
        tapInWindow(card.findViewById(com.allarel.dawn.aigc.reward.R.id.share))
        // Each share tap adds a panel; this picks the latest one whose link request failed.
        val failed = { home.childFragmentManager.fragments.filterIsInstance<RewardShareDialog>().lastOrNull { ViewModelProvider(it)[ShareViewModel::class.java].shareData.value is ShareUIState.GenerateLinkUrlFailed } }
        waitFor { failed() != null }
        val noLink = app.getString(com.allarel.dawn.aigc.base.R.string.GAIShare_SharedPage_getInfoFail)
        // The failure toast shows once when the link fails and again when "more" is tapped without
        // a link. The reset in between makes the second assertion see only the second toast.
        assertEquals(noLink, ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        tapRow(failed()!!.requireView().findViewById(R.id.rvShare), 1)
        assertEquals(noLink, ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * Depth-first text of a view tree: a TextView gives its text, a group joins its children's
     * texts with newlines, and any other view gives an empty string.
     */
    private fun texts(v: View): String = when (v) {
        is android.widget.TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).joinToString("\n") { texts(v.getChildAt(it)) }
        else -> ""
    }
}
