/*
 * Robolectric tests run against the stub server. Before each test the app is initialized, the
 * account is cleared and new user "73" is logged in. Orders are created by calling the stub's add
 * endpoint over HTTP with that user's token, and TestAccounts marks chosen orders paid. records
 * opens a record page and lays out its RecyclerView by hand until enough rows appear, collecting
 * each row's id to "goods|status".
 */
package com.allarel.aigc.thirdimpl.pay.ui

import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.logInNewUser
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.thirdimpl.R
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

/** The purchase record (route /gai/pay/pay_list) and the subscription record (/gai/pay/subscribe_list). */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {
    /**
     * The getter fetches the application on every access.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        initTestApp()
        AccountManager.clear()
        logInNewUser("73")
    }

    /**
     * Delegates to the shared waitFor helper with a 50 ms clock step.
     */
    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 50, what = what)

    /**
     * Posts one line item (the given goodsCode, price 160, num 1) and returns the id of the first
     * result. A response without a body throws.
     */
    private fun order(goodsCode: String): String = JSONObject(OkHttpClient().newCall(Request.Builder()
        .url(stubserver.Server.shared().baseUrl() + "/payment/orders/detail/add").header("token", AccountManager.loginToken.orEmpty())
        .post("""[{"orders":{"goodsCode":"$goodsCode"},"price":160,"num":1}]""".toRequestBody("application/json".toMediaType())).build())
        .execute().body!!.string()).getJSONArray("result").getJSONObject(0).getString("id")

    /**
     * Collects the text of every TextView under v, depth first, in child order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The record page of that route, laid out, with each row's id and status once [rows] rows show. */
    private fun records(type: Class<out Activity>, rows: Int): Pair<Activity, Map<String, String>> {
        // setup takes the activity through create, start and resume before the list is looked up.
        val page = Robolectric.buildActivity(type, Intent(app, type)).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        val found = HashMap<String, String>()
        waitFor {
            // Measures and lays out the list at exactly 1080 by 4000 on every pass, so rows bound
            // since the last pass become children that can be read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                // Rows without a purchaseID view are skipped.
                val id = row.findViewById<TextView>(R.id.purchaseID)?.text?.toString() ?: continue
                // An empty status leaves a trailing bar, as in "coin_100|".
                found[id] = row.findViewById<TextView>(R.id.orderGoodsName).text.toString() + "|" + row.findViewById<TextView>(R.id.orderStatus).text
            }
            // found accumulates across passes. Waiting ends once at least that many ids are
            // collected, and with 0 it ends on the first pass.
            found.size >= rows
        }
        return page to found
    }

    @Test
    fun theRecordsListTheUsersOrdersAndOnlyPlansAsSubscriptions() {
        // None yet: both records say so.
        val (empty, _) = records(OrderListActivity::class.java, 0)
        // Asking for 0 rows returns at once, so this waits separately for the no-record text.
        waitFor { texts(empty.window.decorView).contains(app.getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_PurchaseRecord_NoRecord)) }
        assertTrue(texts(empty.window.decorView).contains(app.getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_PurchaseRecord_NoRecord)))

        val coins = order("coin_100")
        val plan = order("premium_month")
        // Only the plan is marked paid; the coin pack stays unpaid.
        stubserver.TestAccounts.markPaid(plan)
        val completed = app.getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_PurchaseRecord_OrderStatusCompleted)
        // The purchase record shows both; the unpaid coin pack with no status, the paid plan completed.
        assertEquals(mapOf(coins to "coin_100|", plan to "premium_month|$completed"), records(OrderListActivity::class.java, 2).second)
        // The subscription record lists only the plan; the coin pack is absent.
        assertEquals(mapOf(plan to "premium_month|$completed"), records(SubscribeListActivity::class.java, 1).second)
    }
}
