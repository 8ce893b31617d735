/*
 * Publishing a reward and browsing the reward home are run in Robolectric against the shared stub
 * server. Helpers create server accounts, save one as the login, host dialogs in a bare
 * AppCompatActivity and tap through the window after moving the main looper's clock. openPublish
 * shows the preview dialog, sends it and waits for the publish dialog's deadlines and balance;
 * tapPublish then picks tiles and taps publish. The square tests turn the server's soulTabBar
 * switch on, reload PublishConfigManager, open MainActivity's fourth square tab, and in finally
 * blocks turn it off, reload and drop the config. setUp resets the app, click debounce and
 * account, and drains queued started activities so each test reads only its own starts.
 */
package com.allarel.dawn.aigc.reward

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.reward.aiedit.RewardAiEditPublishActivity
import com.allarel.dawn.aigc.reward.aiedit.RewardPreviewDialog
import com.allarel.dawn.aigc.reward.aiedit.RewardPublishChatBot
import com.allarel.dawn.aigc.reward.dialog.RewardInputDialog
import com.allarel.dawn.aigc.reward.dialog.RewardPublishDialog
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.international.TranslateDailog
import com.allarel.dawn.aigc.mainpage.fragment.MainFragment
import com.allarel.dawn.aigc.reward.fragment.RewardHomeFragment
import com.allarel.dawn.aigc.scene.square.SceneTabFragment
import com.allarel.pika.MainActivity
import com.allarel.dawn.aigc.wallet.WalletHalfActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Rewards against stubs/server: posting one (the editor's question, preview, publish dialog, coin charge) and the reward home's lists on the square. */
@RunWith(RobolectricTestRunner::class)
class RewardPublishAndHomeTest {
    /**
     * A getter, so each read asks ApplicationProvider again instead of holding one test's
     * Application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        initTestApp()
        com.allarel.dawn.aigc.base.utils.resetClickDebounce()
        AccountManager.clear()
        // Each nextStartedActivity call pops one queued intent; looping until null empties the
        // queue, so intents left by an earlier test are not taken for this test's.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /**
     * An empty body means a GET; otherwise the JSON body is POSTed. Either way the token goes in a
     * "token" header and the whole response body comes back as text.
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
        // HttpURLConnection throws here on an error status, so a failing server call fails the
        // test instead of returning text.
        return c.inputStream.reader().readText()
    }

    /** A new account with the 10 coins of its first daily sign-in: {token, userId}. */
    private fun accountWithCoins(name: String): Array<String> {
        val account = stubserver.TestAccounts.withRole(name)
        // The response is ignored; only the server-side effect on the account is needed.
        call("/flicker/activity/participate?activityId=sign", "{}", account[0])
        return account
    }

    private fun host(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the built but not yet created activity, because setup() runs
        // onCreate, which reads the theme.
        controller.get().setTheme(com.allarel.pika.R.style.Theme_GAI_NoActionBar)
        return controller.setup().get()
    }

    /**
     * Every wait in this class polls through the shared helper with a 100 ms clock step.
     */
    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 100, what = what)

    /**
     * Collects every TextView's text under v depth first, in child order; EditTexts count, since
     * they are TextViews; views of any other kind give nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger's tap through the window; clicks are debounced against SystemClock, which only moves when the test moves it. */
    private fun tap(v: View) {
        // Idling also runs main-thread work that is due, so the tapped view's pending layout and
        // posts have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapInWindow(v)
    }

    /**
     * Taps the first attached row, which is the top row as laid out.
     */
    private fun RecyclerView.clickFirst() = tap(getChildAt(0))

    /** As [account] holding [coins]: a previewed question's publish dialog, its first deadline and 10 coins chosen, publish tapped. */
    private fun tapPublish(account: Array<String>, coins: String, question: String): RewardPublishDialog {
        val publish = openPublish(account, coins, question)
        val view = publish.requireView()
        view.findViewById<RecyclerView>(R.id.day_recyclerview).clickFirst()
        view.findViewById<RecyclerView>(R.id.charge_recyclerview).clickFirst()
        // The dialog is returned so callers can look for the confirm or input dialogs among its
        // child fragments.
        tap(view.findViewById(R.id.tv_publish))
        return publish
    }

    /** As [account] holding [coins]: a previewed question's publish dialog, its deadlines and coin amounts shown. */
    private fun openPublish(account: Array<String>, coins: String, question: String): RewardPublishDialog {
        // The account's token and id are saved as the login, so the dialogs' requests go out as
        // this account.
        AccountManager.saveLoginData(LoginResponseData("", "", "owner", account[0], account[1]))
        val fm = host().supportFragmentManager
        // The preview dialog is shown directly on the host's fragment manager, without going
        // through the reward editor.
        RewardPreviewDialog.show(fm, "message-1", 0, listOf(), listOf(), question)
        // DialogFragment.show commits without executing, so the dialog only exists after the
        // looper runs; waiting for its view means it was created.
        waitFor { fm.fragments.any { it is RewardPreviewDialog && it.view != null } }
        // single() fails the test if more than one preview dialog is attached.
        fm.fragments.filterIsInstance<RewardPreviewDialog>().single().requireView().findViewById<View>(R.id.tvSend).let(::tap)

        waitFor { fm.fragments.any { it is RewardPublishDialog && it.view != null } }
        val publish = fm.fragments.filterIsInstance<RewardPublishDialog>().single()
        val view = publish.requireView()
        val days = view.findViewById<RecyclerView>(R.id.day_recyclerview)
        val amount = view.findViewById<TextView>(R.id.tv_reward_amount)
        // The wait ends only when the deadlines are loaded and the amount shows the expected
        // balance, e.g. "10" after a sign-in or "0" for an account that never signed in.
        waitFor { (days.adapter?.itemCount ?: 0) > 0 && amount.text.toString() == coins }
        return publish
    }

    @Test
    fun aQuestionTypedInTheRewardEditorIsSetAsTheRewardQuestionAndPreviewed() {
        val account = accountWithCoins("Ada")
        // Logged in before the editor starts, so its requests carry this account's token.
        AccountManager.saveLoginData(LoginResponseData("", "", "owner", account[0], account[1]))
        // As the reward home's publish button does: the reward editor, its text tile, a question typed and sent.
        AiEditManager.startAiReward()
        // Robolectric does not launch started activities itself, so the intent that startAiReward
        // queued is taken and built by hand.
        val opened = Robolectric.buildActivity(RewardAiEditPublishActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val editor = opened.get()
        waitFor { (editor.fragment() as? RewardPublishChatBot)?.startContainer?.findViewById<View>(R.id.textReard) != null }
        val bot = editor.fragment() as RewardPublishChatBot
        tapInWindow(bot.startContainer!!.findViewById(R.id.textReard))
        waitFor { bot.startCard?.rootView?.visibility == View.VISIBLE }
        // nanoTime makes the question unique, so a match cannot come from another test's data on
        // the shared server.
        val question = "Which bird sings at night? ${System.nanoTime()}"
        bot.startCard!!.editText!!.setText(question)
        tap(bot.startCard!!.sendBtn!!)
        // The reply ends on the question's card, whose next action sets it as the reward question and previews it.
        val set = ArrayList<View>()
        // findViewsWithText appends to set and apply returns it; the wait also requires the
        // message view model to have stopped sending, so the reply is complete.
        waitFor { !bot.messageVm.sending() && set.apply { bot.recyclerView!!.findViewsWithText(this, "Set as reward question", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        tap(set.first())
        waitFor { bot.parentFragmentManager.fragments.any { it is RewardPreviewDialog && it.view != null } }
        val preview = bot.parentFragmentManager.fragments.filterIsInstance<RewardPreviewDialog>().single().requireView()
        // The preview's texts serve as the failure message, showing what the preview held instead.
        assertTrue(texts(preview).toString(), texts(preview).any { it.contains(question) })
        // Closed, so its views stop drawing before later tests run the looper.
        opened.pause().stop().destroy()
    }

    @Test
    fun postingARewardChargesItsCoinsAndOpensMySentRewards() {
        val account = accountWithCoins("Bea")
        // After the sign-in's 10 coins the dialog must show a balance of "10" before the tiles are
        // picked.
        val publish = tapPublish(account, "10", "Which tea suits a rainy day?")
        // The confirm dialog is a child of the publish dialog, not of the host.
        waitFor { publish.childFragmentManager.fragments.any { it is MDialog && it.view != null } }
        val confirm = publish.childFragmentManager.fragments.filterIsInstance<MDialog>().single()
        tap(confirm.requireView().findViewById(com.allarel.dawn.aigc.base.R.id.positive_view))

        var started: android.content.Intent? = null
        // The lambda pops one intent per poll and keeps it, so the wait ends on the first activity
        // started after the confirm.
        waitFor { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals("com.allarel.dawn.aigc.personal.activity.MyRewardListActivity", started?.component?.className)
        val mine = call("/reward/reward/list-mine", "", account[0])
        // The server's own list proves the post: it holds the question and an amount of 10.
        assertTrue(mine, mine.contains("Which tea suits a rainy day?") && mine.contains("\"rewardAmt\":10"))
        val balance = call("/payment/account/accountQueryWithDetails", "{}", account[0])
        // Worked out: 10 coins from the sign-in minus the 10-coin reward leaves 0.
        assertTrue(balance, balance.contains("\"permanentBalance\":\"0\""))
    }

    @Test
    fun aCustomAmountTooLongForANumberIsRefusedWithTheLimitHint() {
        // openPublish waits for the balance of "10" before the amount input is opened.
        val publish = openPublish(accountWithCoins("Fay"), "10", "How deep is the lake?")
        // The last coin tile, "customize", opens the amount input.
        val charge = publish.requireView().findViewById<RecyclerView>(R.id.charge_recyclerview)
        tap(charge.getChildAt(charge.childCount - 1))
        waitFor { publish.childFragmentManager.fragments.any { it is RewardInputDialog && it.view != null } }
        val input = publish.childFragmentManager.fragments.filterIsInstance<RewardInputDialog>().single().requireView()
        // Twelve digits, larger than the 2147483647 that fits in an Int.
        input.findViewById<android.widget.EditText>(R.id.edit_text).setText("500000000000")
        tap(input.findViewById(R.id.btn_confirm))
        // The expected hint is the resource string formatted with "50000", compared with the text
        // the dialog shows.
        assertEquals(app.getString(com.allarel.dawn.aigc.base.R.string.Bounty_edit_toast1_210, "50000"),
            input.findViewById<TextView>(R.id.tv_coin_hint).text.toString())
    }

    @Test
    fun aRewardBeyondTheBalanceOpensTheCoinChargeAndPostsNothing() {
        val account = stubserver.TestAccounts.withRole("Cal") // no sign-in yet: no coins
        // With a balance of "0", the first tiles still pick 10 coins, more than the account holds.
        val publish = tapPublish(account, "0", "Is 10 coins too much?")
        assertEquals(app.getString(com.allarel.dawn.aigc.base.R.string.Buy_Commodity_Insufficient_Balance_149), ShadowToast.getTextOfLatestToast())
        val charge = shadowOf(app).nextStartedActivity
        assertEquals(WalletHalfActivity::class.java.name, charge?.component?.className)
        // The wallet page is asked to open in its charge mode.
        assertTrue(charge.getBooleanExtra("is_charge", false))
        // No confirm dialog was attached, so the publish never reached the confirm step.
        assertTrue(publish.childFragmentManager.fragments.none { it is MDialog })
        val mine = call("/reward/reward/list-mine", "", account[0])
        assertFalse(mine, mine.contains("Is 10 coins too much?"))
    }

    @Test
    fun theSquaresRewardTabRecommendsAnsweredRewardsAndListsAllRewards() {
        val asker = accountWithCoins("Cid")
        val question = "Where do herons sleep? ${System.nanoTime()}"
        // The reward is posted straight to the server with an amount of 10 and a dueTime of 3,
        // without the publish dialog.
        val reward = call("/reward/reward/publish", """{"description":"$question","rewardAmt":10,"dueTime":3}""", asker[0])
        // The first "id": number in the response is taken as the reward's id.
        val rewardId = Regex("\"id\":(\\d+)").find(reward)!!.groupValues[1]
        val answer = "In trees near water ${System.nanoTime()}"
        // A second account answers, so the reward has an answer for the recommend tab to show.
        call("/reward/offer/publish", """{"rewardId":$rewardId,"body":"$answer"}""", stubserver.TestAccounts.withRole("Dara")[0])

        // The server's config puts rewards on the square as its fourth tab (soulTabBar), for this test only.
        stubserver.TestAccounts.setSwitch("soulTabBar", true)
        PublishConfigManager.init()
        // init reloads the config asynchronously; the wait ends once the switch has been read as
        // on.
        waitFor { PublishConfigManager.isSoulOpen() }
        // MainActivity is built only after the config is loaded, so the square is built with the
        // reward tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val square = main.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().currentFragment() as SceneTabFragment
            // Index 3 is the square's fourth tab.
            tap(square.binding.tabLayout.getTabAt(3)!!.view)
            // The pager adapter's fragment at the same index is the reward home.
            val home = square.adapter.fragments[3] as RewardHomeFragment
            // The page's words, as its window lays it out.
            val shown = { home.view?.let(::texts).orEmpty() }
            // The recommend tab shows the reward with its answer; the second tab lists every reward.
            waitFor { shown().any { it.contains(answer) } }
            // The page's texts serve as the failure message.
            assertTrue(shown().toString(), shown().any { it.contains(answer) })
            assertTrue(shown().any { it.contains(question) })
            tap(home.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tablayout).getTabAt(1)!!.view)
            // Tapping the second tab must move the home's pager to page 1.
            assertEquals(1, home.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
            waitFor { shown().count { it.contains(question) } >= 2 }
            // shown() reads the whole home view, so the count covers every text under it; the test
            // expects exactly two that hold the question once the second tab is shown.
            assertEquals(2, shown().count { it.contains(question) })
            // A listed reward's translate asks for its question by the reward's id, not its answer's.
            val row = ArrayList<View>().apply { home.requireView().findViewsWithText(this, question, View.FIND_VIEWS_WITH_TEXT) }
                .map { it.parent as View }.single { it.findViewById<View>(R.id.tv_translate) != null }
            tap(row.findViewById(R.id.tv_translate))
            // The translate dialog is found in the child fragment managers of the home's own child
            // fragments.
            val translate = { home.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TranslateDailog>() }
            waitFor { translate().isNotEmpty() }
            // The request body's id must equal the reward's id as text.
            assertEquals(rewardId, translate().single().translateRequestBody?.id)
        } finally {
            main.pause().stop().destroy()
            // The config as the server gives it again (the app keeps its last one in MMKV), then none, as later tests start.
            stubserver.TestAccounts.setSwitch("soulTabBar", false)
            PublishConfigManager.init()
            waitFor { !PublishConfigManager.isSoulOpen() }
            // Cleared after the reload, so later tests start with no config at all.
            PublishConfigManager.viewModel.publishConfig = null
        }
    }

    @Test
    fun twoTapsOnARecommendedRewardWhileLoggedOutOpenItsAnswerDetailsOnceAfterTheLogin() {
        // The asker needs the sign-in's coins to afford the 10-coin reward posted next.
        val asker = accountWithCoins("Eli")
        val question = "Do owls blink? ${System.nanoTime()}"
        val reward = call("/reward/reward/publish", """{"description":"$question","rewardAmt":10,"dueTime":3}""", asker[0])
        val rewardId = Regex("\"id\":(\\d+)").find(reward)!!.groupValues[1]
        val answer = "Slowly, with a third eyelid ${System.nanoTime()}"
        call("/reward/offer/publish", """{"rewardId":$rewardId,"body":"$answer"}""", stubserver.TestAccounts.withRole("Fay")[0])
        stubserver.TestAccounts.setSwitch("soulTabBar", true)
        PublishConfigManager.init()
        waitFor { PublishConfigManager.isSoulOpen() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val square = main.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().currentFragment() as SceneTabFragment
            tap(square.binding.tabLayout.getTabAt(3)!!.view)
            val home = square.adapter.fragments[3] as RewardHomeFragment
            // The recommended card that shows the answer.
            val card = {
                ArrayList<View>().apply { home.view?.findViewsWithText(this, answer, View.FIND_VIEWS_WITH_TEXT) }
                    .flatMap { generateSequence(it) { v -> v.parent as? View }.toList() }
                    .firstOrNull { (it.parent as? RecyclerView)?.getChildViewHolder(it) is com.allarel.dawn.aigc.reward.viewholder.RewardRecommendViewHolder }
            }
            // The card appears only after the recommend list has loaded.
            waitFor { card() != null }
            // Logged out, each tap waits for a login; nothing opens yet.
            tap(card()!!)
            Thread.sleep(850) // the card's debounce (DoubleClickListener, 800 ms) counts the wall clock
            tap(card()!!)
            // Neither tap started an activity.
            assertEquals(null, shadowOf(app).nextStartedActivity)

            // Logged in, as the app's login ends (its user info saved, listeners told): the tapped answer's details open once.
            val reader = stubserver.TestAccounts.withRole("Gus")
            AccountManager.saveLoginData(LoginResponseData("", "", "Gus's owner", reader[0], reader[1]))
            // The user info is saved as well as the login data, with this reader's id.
            AccountManager.saveUserInfo(com.allarel.dawn.aigc.common.data.user.UserInfo(id = reader[1]))
            val started = ArrayList<android.content.Intent>()
            // Only started activities that are answer details are kept.
            val details = { started.filter { it.component?.className == AnswerDetailsActivity::class.java.name } }
            // Each poll drains every queued start into started, since other activities may start
            // along with the details.
            waitFor { generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }; details().isNotEmpty() }
            // One more drain after the wait, so a second details start queued after the first
            // still counts.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            assertEquals(started.toString(), 1, details().size)
            // The details are opened with the reward's id; 0 would mean the extra is missing.
            assertEquals(rewardId.toLong(), details().single().getLongExtra("id", 0L))
        } finally {
            main.pause().stop().destroy()
            // Cleared because this test logged a reader in.
            AccountManager.clear()
            stubserver.TestAccounts.setSwitch("soulTabBar", false)
            PublishConfigManager.init()
            waitFor { !PublishConfigManager.isSoulOpen() }
            PublishConfigManager.viewModel.publishConfig = null
        }
    }
}
