/*
 * Covers the member half screen, the rights pages, the member rights page and the feature-package
 * store for a newly logged-in user, against stubserver. setUp logs in and waits until the server
 * config reports the new benefit as open. Tests open activities with open, force layout and poll
 * lists with rows, and move the user to Premium with paid. Started activities are popped from the
 * shadow application and, where their extras matter, built from that same intent.
 */
package com.allarel.dawn.aigc.my.member

import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.logInNewUser
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam
import com.allarel.dawn.aigc.feature.activity.FeaturePackageActivity
import com.allarel.dawn.aigc.my.member.activity.MemberActivity
import com.allarel.dawn.aigc.my.member.activity.MemberHalfActivity
import com.allarel.dawn.aigc.my.member.activity.MemberRightActivity
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.rights.RightsActivity
import com.allarel.dawn.aigc.wallet.WalletHalfActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The member half screen, the rights pages and the feature packages, for a new user each test. */
@RunWith(RobolectricTestRunner::class)
class MemberScreensTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The account is cleared before logInNewUser, so a previous test's session cannot leak in.
        initTestApp()
        resetClickDebounce()
        AccountManager.clear()
        logInNewUser("72")
        // The app's start has asked for the server's config.
        waitFor { PublishConfigManager.isNewBenefitOpen() }
    }

    /**
     * Polls the shared helper with a 50 ms clock step.
     */
    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 50, what = what)

    /** Lets the window lay the page out on the phone's screen, so pagers make their pages and lists their rows. */
    private fun layOut(activity: Activity) {
        activity.window.decorView.requestLayout()
        // The requested layout runs only when the main looper processes it, so idle() must follow
        // requestLayout.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setClass forces the target component. Both a bare Intent() carrying only extras and an
     * intent popped from nextStartedActivity therefore start the given type. The default intent
     * carries no extras.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /**
     * Adds a one-item order for the given goods at price 1 using the current token. It then marks
     * the order's id paid directly on TestAccounts, so membership changes without any purchase
     * flow.
     */
    private fun paid(goodsCode: String) {
        val order = JSONObject(OkHttpClient().newCall(Request.Builder()
            .url(stubserver.Server.shared().baseUrl() + "/payment/orders/detail/add").header("token", AccountManager.loginToken.orEmpty())
            .post("""[{"orders":{"goodsCode":"$goodsCode"},"price":1,"num":1}]""".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string())
        stubserver.TestAccounts.markPaid(order.getJSONArray("result").getJSONObject(0).getString("id"))
    }

    /** The list's adapter once it holds more than [min] rows. */
    private fun rows(activity: Activity, id: Int, min: Int): RecyclerView {
        // Layout is run again on every poll because rows may arrive after the first pass. A
        // missing list or adapter counts as zero rows. For example, min 1 waits for at least two
        // rows.
        waitFor { layOut(activity); (activity.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0) > min }
        return activity.findViewById(id)
    }

    @Test
    fun theHalfScreenShowsTheCoinChargeAndClosesWithoutItsParameter() {
        val half = open(MemberHalfActivity::class.java, Intent().putExtra("KEY_HALF_BUY_PAGE_PARAM", MemberPageStartParam(from = "chat")))
        // A new user sees three coin goods and a balance of 0 on the half screen, which was
        // started with a "chat" start parameter.
        assertEquals(3, rows(half, R.id.goods_list, 0).adapter?.itemCount)
        assertEquals("0", half.findViewById<TextView>(R.id.value_view).text.toString())
        // Tapping the close view finishes the activity at once.
        tapInWindow(half.findViewById<View>(R.id.close_view))
        assertTrue(half.isFinishing)
        // Opened without what to sell, it closes at once.
        assertTrue(open(MemberHalfActivity::class.java).isFinishing)
    }

    @Test
    fun theRightsPageListsTheRightsOfTheUsersMembership() {
        // A normal user has three rights (deep thinking is none); a Premium member four.
        assertEquals(3, rows(open(RightsActivity::class.java), R.id.recycler_view, 0).adapter?.itemCount)
        paid("premium_month")
        // The page is opened again after the purchase. Waiting for more than 3 rows keeps the
        // normal user's count of 3 from being read back.
        assertEquals(4, rows(open(RightsActivity::class.java), R.id.recycler_view, 3).adapter?.itemCount)
    }

    @Test
    fun aMembersRightsPageShowsThePlanAndItsRightsAndOpensTheSubscriptionsAndTheComparison() {
        paid("premium_month")
        // The purchase changes only the server. MemberModelManager is refreshed and polled until
        // it reports Premium before any page that reads it is opened.
        MemberModelManager.updateUserResource()
        waitFor { MemberModelManager.isPremiumRight() }
        // The member home of one whose old subscription still runs: its history button opens the rights page.
        val home = open(MemberActivity::class.java)
        // The history button gets its click listener only after the page has loaded, so the test
        // waits for the listener before tapping.
        waitFor { home.findViewById<View>(R.id.history)?.hasOnClickListeners() == true }
        resetClickDebounce()
        tapInWindow(home.findViewById<View>(R.id.history))
        // The rights page is built from the intent the tap started, so it receives the extras the
        // member home passed.
        val page = open(MemberRightActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals(page.getString(com.allarel.dawn.aigc.base.R.string.Premium_145), page.findViewById<View>(R.id.top_bar_root).findViewById<TextView>(R.id.tv_title).text.toString())
        // The plan's four rights, the last again as the "more" row.
        val rights = page.findViewById<View>(R.id.premium_right).findViewById<RecyclerView>(R.id.recycler_view)
        // Layout runs inside the poll so the list creates rows. The view-holder check at position
        // 0 confirms that a row was bound, not only counted.
        waitFor { layOut(page); (rights.adapter?.itemCount ?: 0) > 0 }
        assertEquals(5, rights.adapter?.itemCount)
        assertTrue(rights.findViewHolderForAdapterPosition(0) != null)
        resetClickDebounce()
        tapInWindow(page.findViewById<View>(R.id.tv_subscribe))
        assertEquals("com.allarel.aigc.thirdimpl.pay.ui.SubscribeListActivity", shadowOf(app).nextStartedActivity.component?.className)
        // The comparison entry reopens MemberActivity with TAG_MEMBER_HOME_TYPE set to "COMPARE".
        tapInWindow(page.findViewById<View>(R.id.tv_right_vs))
        val compare = shadowOf(app).nextStartedActivity
        assertEquals(MemberActivity::class.java.name, compare.component?.className)
        assertEquals("COMPARE", compare.getStringExtra("TAG_MEMBER_HOME_TYPE"))
    }

    @Test
    fun featurePackagesShowAndABuyBeyondTheBalanceOpensTheCoinHalfScreen() {
        // page and list are vars because the store is opened a second time after the plan is paid.
        var page = open(FeaturePackageActivity::class.java)
        // A min of 1 waits for at least two packages.
        var list = rows(page, R.id.rvBatteryList, 1)
        assertEquals("0", page.findViewById<TextView>(R.id.teBalance).text.toString())
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Story chat x10", first.findViewById<TextView>(R.id.teFeatureNameNum).text.toString())
        // The balance is 0, so the buy tap opens the coin half screen instead of buying. The
        // screen receives 50.0 as coin_number, and the 0.0 default makes a missing extra fail the
        // check.
        tapInWindow(first.findViewById<View>(R.id.teBuyPrice))
        val charge = shadowOf(app).nextStartedActivity
        assertEquals(WalletHalfActivity::class.java.name, charge.component?.className)
        assertEquals(50.0, charge.getDoubleExtra("coin_number", 0.0), 0.0)
        // The coin half screen it opens sells the coin packs, and under them the two plans with the coins each gives.
        val half = open(WalletHalfActivity::class.java, charge)
        val packs = rows(half, R.id.goods_list, 0)
        assertEquals(3, packs.adapter?.itemCount)
        val plans = half.findViewById<com.allarel.dawn.aigc.wallet.view.CoinPopPremArea>(R.id.prem_view)
        // The check keeps only CoinPopPremView children, so the area's other children are ignored.
        // The plans are expected in the order 600, then 1500.
        assertEquals(listOf("600", "1500"), (0 until plans.childCount).map { plans.getChildAt(it) }
            .filterIsInstance<com.allarel.dawn.aigc.wallet.view.CoinPopPremView>().map { it.findViewById<TextView>(R.id.coin_num_view).text.toString() })
        // A pack bought there makes an order on the server that the store's stand-in leaves unpaid.
        resetClickDebounce()
        // Position 1 is the second pack. The order it creates is read back from the server's order
        // list.
        tapInWindow(packs.findViewHolderForAdapterPosition(1)!!.itemView)
        val orders = { JSONObject(OkHttpClient().newCall(Request.Builder().url(stubserver.Server.shared().baseUrl() + "/payment/orders/find")
            .header("token", AccountManager.loginToken.orEmpty()).post("{}".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()).getJSONObject("result").getJSONArray("content") }
        waitFor { orders().length() > 0 }
        assertEquals("coin_500", orders().getJSONObject(0).getString("goodsCode"))
        // An empty statuses array shows that the order stayed unpaid.
        assertEquals(0, orders().getJSONObject(0).getJSONArray("statuses").length())

        // A paid Premium plan gives its 600 coins with it: the same package then needs no charge.
        paid("premium_month")
        resetClickDebounce()
        // The store is reopened so it loads the new balance. With 600 coins the same tap starts no
        // activity, so nextStartedActivity stays null.
        page = open(FeaturePackageActivity::class.java)
        list = rows(page, R.id.rvBatteryList, 1)
        waitFor { page.findViewById<TextView>(R.id.teBalance).text.toString() == "600" }
        assertEquals("600", page.findViewById<TextView>(R.id.teBalance).text.toString())
        tapInWindow(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.teBuyPrice))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
