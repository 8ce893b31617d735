/*
 * Robolectric tests that drive WalletActivity and check what it shows against the server at
 * stubserver.Server.shared().baseUrl(). setUp logs in a fresh user before each test, so the
 * balance starts at "0" and the order list starts empty. Tests that need coins first create and
 * pay an order over HTTP, and only then build the activity, so the balance is loaded with the
 * coins already there. Views are tapped with tapInWindow, and Compose controls with node plus
 * tapAt. Server replies arrive asynchronously, so waitFor polls between steps.
 */
package com.allarel.dawn.aigc.wallet

import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.logInNewUser
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.base.R as BaseR
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The wallet (route "/gai/wallet"): balance, coin goods whose store purchase stays unpaid, the daily sign-in reward. */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {
    /**
     * A getter, so each use fetches the test Application from ApplicationProvider; it is the
     * context for every Intent built here.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Runs before every test. Clearing AccountManager and then logging in a new user gives
        // each test its own token, with no orders and a zero balance.
        initTestApp()
        AccountManager.clear()
        // A new user each run logs in through the app's own phone-code login.
        logInNewUser("70")
    }

    /**
     * Routes every wait in this class through the shared waitFor with a 20 ms clock step, polling
     * the predicate until it turns true.
     */
    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 20, what = what)

    /**
     * Posts "{}" to /payment/orders/find under the current token and returns result.content. It
     * makes a new call on each use, so waitFor sees orders created after the first poll. A missing
     * token is sent as an empty header.
     */
    private fun orders() = JSONObject(OkHttpClient().newCall(Request.Builder()
        .url(stubserver.Server.shared().baseUrl() + "/payment/orders/find")
        .header("token", AccountManager.loginToken.orEmpty())
        .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string())
        .getJSONObject("result").getJSONArray("content")

    @Test
    fun theBalanceShowsAndACoinBuyMakesAnOrderThatTheStoreLeavesUnpaid() {
        val activity = Robolectric.buildActivity(WalletActivity::class.java, Intent(app, WalletActivity::class.java)).setup().get()
        val balance = activity.findViewById<TextView>(R.id.tv_remainder)
        val goods = activity.findViewById<RecyclerView>(R.id.coin_list_view)
        // The goods list fills only after the server's catalogue arrives, so the item count is
        // polled before it is asserted.
        waitFor { (goods?.adapter?.itemCount ?: 0) > 0 }
        // The server's catalogue for a new user has 3 coin goods.
        assertEquals(3, goods.adapter?.itemCount)
        assertEquals("0", balance.text.toString())

        // A coin pack: the order is made on the server, the store's stand-in leaves it unpaid.
        waitFor { goods.findViewHolderForAdapterPosition(0) != null }
        // Position 0 of the goods list, which the next asserts expect to be coin_100. Its holder
        // exists only once the RecyclerView has laid out, hence the wait before it.
        tapInWindow(goods.findViewHolderForAdapterPosition(0)!!.itemView)
        // The order is created on the server asynchronously after the tap, so the order list is
        // polled.
        waitFor { orders().length() > 0 }
        assertEquals("coin_100", orders().getJSONObject(0).getString("goodsCode"))
        // An unpaid order adds no coins, so the balance is still "0".
        assertEquals("0", balance.text.toString())
    }

    /** 100 coins bought: a coin order made on the server and paid there. */
    private fun buyCoins() {
        // Posts one order detail for coin_100 at price 1, quantity 1. The server answers with an
        // array whose first entry's id names the new order.
        val order = JSONObject(OkHttpClient().newCall(Request.Builder()
            .url(stubserver.Server.shared().baseUrl() + "/payment/orders/detail/add").header("token", AccountManager.loginToken.orEmpty())
            .post("""[{"orders":{"goodsCode":"coin_100"},"price":1,"num":1}]""".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string())
        // Marking the order paid on the server credits the user's coins. Every test that calls
        // this expects a balance of 100 afterwards.
        stubserver.TestAccounts.markPaid(order.getJSONArray("result").getJSONObject(0).getString("id"))
    }

    @Test
    fun theCoinSourceDialogListsTheCoinsAndThePriceIntroListsWhatCoinsBuy() {
        // Coins are bought before the activity is built, so its first balance load already reads
        // 100.
        buyCoins()
        val activity = Robolectric.buildActivity(WalletActivity::class.java, Intent(app, WalletActivity::class.java)).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.tv_remainder).text.toString() == "100" }
        // Taps go through the app's click debounce; resetting it keeps this tap from counting as a
        // repeat of an earlier one.
        resetClickDebounce()
        tapInWindow(activity.findViewById<View>(R.id.source_view))
        // single() fails the test if the activity holds anything but the one CoinHomeFragment.
        val home = activity.supportFragmentManager.fragments.single() as CoinHomeFragment
        // The source sheet is added to the home fragment's child manager under the tag
        // "coin_detail". Its view exists only once the transaction has run.
        waitFor { home.childFragmentManager.findFragmentByTag("coin_detail")?.view != null }
        val sources = home.childFragmentManager.findFragmentByTag("coin_detail")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A header, then the one source of the coins bought, kept forever.
        assertEquals(2, sources.adapter?.itemCount)
        // An exact 1080-pixel width and at most 1920 pixels of height, then layout, make the
        // RecyclerView bind its rows, so the holder at position 1 is not null.
        sources.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        sources.layout(0, 0, 1080, 1920)
        val row = sources.findViewHolderForAdapterPosition(1)!!.itemView
        // The row's source, amount and date texts, joined with spaces, give "Coins", "100" and the
        // "forever" label.
        assertEquals("Coins 100 " + activity.getString(R.string.member_coin_forever), listOf(R.id.source_view, R.id.num_view, R.id.date_view)
            .joinToString(" ") { row.findViewById<TextView>(it).text.toString() })

        // The charge page's price intro lists what each feature costs in coins.
        waitFor { (activity.findViewById<RecyclerView>(R.id.coin_list_view)?.adapter?.itemCount ?: 0) > 0 }
        // The price intro dialog opens from the charge page, so the goods list is awaited first to
        // be sure that page is loaded.
        tapInWindow(activity.findViewById<View>(R.id.price_intro_view))
        // The charge page is a child fragment of CoinHomeFragment, not of the activity.
        val charge = home.childFragmentManager.fragments.filterIsInstance<CoinChargeFragment>().single()
        waitFor { charge.childFragmentManager.findFragmentByTag("MemberCoinPriceIntroDialog")?.view != null }
        val prices = charge.childFragmentManager.findFragmentByTag("MemberCoinPriceIntroDialog")!!.requireView()
            .findViewById<android.view.ViewGroup>(R.id.intro_list_view)
        // One row for each of the 3 features priced in coins; the first reads "Story chat x10" at
        // 50 coins.
        assertEquals(3, prices.childCount)
        assertEquals("Story chat x10 50", listOf(R.id.name_view, R.id.value_view)
            .joinToString(" ") { prices.getChildAt(0).findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aCoinSourceSheetOpenWhenTheScreenTurnsNeverComesBackWithoutItsRows() {
        buyCoins()
        val screen = Robolectric.buildActivity(WalletActivity::class.java, Intent(app, WalletActivity::class.java)).setup()
        waitFor { screen.get().findViewById<TextView>(R.id.tv_remainder).text.toString() == "100" }
        resetClickDebounce()
        tapInWindow(screen.get().findViewById<View>(R.id.source_view))
        // A lambda rather than a value: after recreate, screen.get() returns the new activity with
        // new fragments, so the sheet is looked up again on every call.
        val sheet = { (screen.get().supportFragmentManager.fragments.single() as CoinHomeFragment).childFragmentManager.findFragmentByTag("coin_detail") }
        waitFor { sheet()?.view != null }
        screen.recreate()
        // The recreated activity has its layout once tv_remainder can be found.
        waitFor { screen.get().findViewById<View>(R.id.tv_remainder) != null }
        // The restored sheet has lost its rows: it closes rather than show its header alone.
        val restored = sheet()
        // Passes when the restored sheet has no view, or when it still shows the header and its
        // one source row (2 items).
        assertTrue(restored?.view == null || restored.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 2)
    }

    @Test
    fun aSecondWalletLeavesTheFirstWalletsQuestionsShownOnceEach() {
        // Both wallets are read through this lambda, which finds the question list inside
        // coin_faq_view of the given activity.
        val faq = { wallet: WalletActivity -> wallet.findViewById<View>(R.id.coin_faq_view).findViewById<android.view.ViewGroup>(R.id.intro_list_view) }
        val first = Robolectric.buildActivity(WalletActivity::class.java, Intent(app, WalletActivity::class.java)).setup().get()
        waitFor { faq(first).childCount > 0 }
        // The server sends 2 questions.
        assertEquals(2, faq(first).childCount)
        // The second wallet's page data reaches the first wallet's page too.
        val second = Robolectric.buildActivity(WalletActivity::class.java, Intent(app, WalletActivity::class.java)).setup().get()
        waitFor { faq(second).childCount > 0 }
        // The first wallet still shows 2 rows after the second wallet loads, so the shared page
        // data added no duplicates.
        assertEquals(2, faq(first).childCount)
    }

    @Test
    fun theAppsCoinPayIsChargedTheCataloguePriceAndOnlyForGoodsSoldForCoins() {
        // Creates an order for a goods code at a price the caller chooses and returns the order id
        // from result[0].
        fun order(code: String, price: Double) = JSONObject(OkHttpClient().newCall(Request.Builder()
            .url(stubserver.Server.shared().baseUrl() + "/payment/orders/detail/add").header("token", AccountManager.loginToken.orEmpty())
            .post("""[{"orders":{"goodsCode":"$code"},"price":$price,"num":1}]""".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()).getJSONArray("result").getJSONObject(0).getString("id")
        // 100 coins bought and paid before anything is charged.
        stubserver.TestAccounts.markPaid(order("coin_100", 1.0))
        val activity = Robolectric.buildActivity(WalletActivity::class.java, Intent(app, WalletActivity::class.java)).setup().get()
        // The app's coin payment (XCoinPayImpl) of orders that claim a price of 0.
        fun pay(code: String) = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            // Runs XCoinPayImpl.launchBill on the IO dispatcher and blocks until the first result
            // its flow emits.
            com.allarel.aigc.thirdimpl.pay.core.XCoinPayImpl().launchBill(activity, code, order(code, 0.0), null, "", com.allarel.dawn.aigc.pay.OrderDetail("")).first()
        }
        // Reads totalBalance, as a string, from the account query under the current token.
        val balance = { JSONObject(OkHttpClient().newCall(Request.Builder().url(stubserver.Server.shared().baseUrl() + "/payment/account/accountQueryWithDetails")
            .header("token", AccountManager.loginToken.orEmpty()).post("{}".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()).getJSONObject("result").getString("totalBalance") }
        // The order claims a price of 0, yet 100 coins minus 50 leave "50", so the amount charged
        // is the catalogue's 50.
        assertEquals(0, pay("pack_story_10").code)
        assertEquals("50", balance())
        // A coin pack is sold for money: coins can't pay it.
        val refused = pay("coin_500")
        assertEquals("not sold for coins", refused.message)
        // A refused payment takes no coins, so the balance stays at "50".
        assertEquals("50", balance())
    }

    @Test
    fun theDailyTaskOnTheFreePageAddsItsCoinsOnceAndItsButtonThenShowsDone() {
        val activity = Robolectric.buildActivity(WalletActivity::class.java, Intent(app, WalletActivity::class.java)).setup().get()
        val balance = activity.findViewById<TextView>(R.id.tv_remainder)
        openFreeTab(activity)
        waitFor { activity.findViewById<View>(R.id.task_view)?.findViewById<TextView>(R.id.action_view) != null }
        val action = activity.findViewById<View>(R.id.task_view).findViewById<TextView>(R.id.action_view)
        // Before the tap, the button shows the first daily-task label.
        assertEquals(activity.getString(BaseR.string.m_user_task_daily_btn1_1), action.text.toString())

        resetClickDebounce()
        tapInWindow(action)
        // The balance view updates after the server reply, going from "0" to "5".
        waitFor { balance.text.toString() == "5" }
        assertEquals("5", balance.text.toString())
        assertEquals(activity.getString(BaseR.string.m_user_task_daily_btn1_2), action.text.toString())
        // The second label, together with a disabled button, means a second tap cannot add coins
        // again.
        assertFalse(action.isEnabled)
    }

    @Test
    fun withRewardedAdsOnTheFreePageOffersAnAdThatTheAdStandInNeverFillsSoNoCoinsCome() {
        // The server's config turns rewarded ads on for this test only: 5 coins an ad, 5 a day.
        stubserver.TestAccounts.setSwitch("rewardedAds", true)
        // The finally block turns the switch back off even when an assert fails, so later tests
        // load with rewarded ads off.
        try {
            val activity = Robolectric.buildActivity(WalletActivity::class.java, Intent(app, WalletActivity::class.java)).setup().get()
            openFreeTab(activity)
            waitFor { activity.findViewById<View>(R.id.ad_view)?.visibility == View.VISIBLE }
            val ad = activity.findViewById<View>(R.id.ad_view)
            // Progress and reward texts joined with a space: 0 of 5 ads watched today, 5 coins for
            // each ad.
            assertEquals("(0/5) +5", listOf(R.id.progress_view, R.id.tv_coin_num).joinToString(" ") { ad.findViewById<TextView>(it).text })
            // No ad network here: the ad isn't shown, the user is told so and gets no coins.
            resetClickDebounce()
            tapInWindow(ad)
            // The toast appears asynchronously after the tap, so its text is polled.
            waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.member_coin_no_ad) }
            assertEquals(activity.getString(R.string.member_coin_no_ad), ShadowToast.getTextOfLatestToast())
            // No ad was shown, so the balance is still "0".
            assertEquals("0", activity.findViewById<TextView>(R.id.tv_remainder).text.toString())
        } finally {
            stubserver.TestAccounts.setSwitch("rewardedAds", false)
        }
    }

    /** A finger on the coin tabs' second tab, the free coins: the pager turns to the free page. */
    private fun openFreeTab(activity: WalletActivity) {
        // The tabs are created asynchronously; the wait for exactly 2 ensures getTabAt(1) exists.
        waitFor { activity.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 2 }
        tapInWindow(activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view)
        // Checking the pager's current item confirms that the tap reached the tab.
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    /** A finger's tap through the window at ([x], [y]) of [root], for a Compose control, which is no view of its own. */
    private fun tapAt(root: View, x: Float, y: Float) {
        // A touch outside the window would be dropped without notice, so bounds are checked first,
        // with a message giving the size.
        assertTrue("($x, $y) lies outside the window (${root.width}x${root.height})", x >= 0 && y >= 0 && x < root.width && y < root.height)
        resetClickDebounce()
        // DOWN and UP share one down time, with UP 50 ms later, so the pair forms a single tap.
        val down = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        // Idling the main looper runs the click handlers that were posted before the test goes on.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The Compose node of [view] that shows [text]. */
    private fun node(view: ComposeView, text: String): SemanticsNode {
        // The ComposeView's child that implements ViewRootForTest owns the semantics tree. first()
        // throws if there is none.
        val root = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<ViewRootForTest>().first()
        // Reads merged semantics, so text from child nodes is found on the clickable node. first
        // throws if no node shows exactly this text, which is why callers wrap it in runCatching
        // while waiting.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }

    @Test
    fun signingInAddsTheDaysRewardOnceAndTheButtonThenShowsSigned() {
        val activity = Robolectric.buildActivity(WalletActivity::class.java, Intent(app, WalletActivity::class.java)).setup().get()
        val balance = activity.findViewById<TextView>(R.id.tv_remainder)
        openFreeTab(activity)
        waitFor { activity.findViewById<ComposeView>(R.id.sign_view)?.visibility == View.VISIBLE }
        val sign = activity.findViewById<ComposeView>(R.id.sign_view)
        assertEquals("0", balance.text.toString())
        // The sign-in button exists once a node with its label text appears.
        waitFor { runCatching { node(sign, activity.getString(com.allarel.dawn.aigc.base.R.string.Subscription_Charge_xcoin_53_270)) }.isSuccess }

        resetClickDebounce()
        // A finger on the sign-in button where it shows in the window.
        val button = node(sign, activity.getString(com.allarel.dawn.aigc.base.R.string.Subscription_Charge_xcoin_53_270)).boundsInWindow
        // A tap at the button's centre in window coordinates, sent through the ComposeView's root
        // view.
        tapAt(sign.rootView, button.center.x, button.center.y)
        // The day's sign-in reward takes the balance from "0" to "10".
        waitFor { balance.text.toString() == "10" }
        assertEquals("10", balance.text.toString())
        // Signed today: the button says so and takes no tap.
        waitFor { runCatching { node(sign, activity.getString(R.string.coin_signed)) }.isSuccess }
        // The signed label's node carries the Disabled property, so it takes no further taps.
        assertTrue(node(sign, activity.getString(R.string.coin_signed)).config.contains(SemanticsProperties.Disabled))
    }
}
