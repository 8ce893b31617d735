package com.allarel.dawn.aigc.my.member

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.login.model.LoginViewModel
import com.allarel.dawn.aigc.my.member.activity.MemberActivity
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

/** The member home (route "/gai/member/home"): plans from stubs/server, a buy that the store leaves unpaid. */
@RunWith(RobolectricTestRunner::class)
class MemberActivityTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        initTestApp()
        AccountManager.clear()
        // Logs in through the app's own phone-code login.
        val login = LoginViewModel()
        login.sendPhoneCode(81, "9087654321")
        waitFor { stubserver.Server.shared().store.lastCode("+81 9087654321") != null }
        login.verifyPhoneCode(stubserver.Server.shared().store.lastCode("+81 9087654321"))
        waitFor { AccountManager.userInfo?.userNo != null }
        // As a login does in the app: the member state is this user's, not an earlier test's.
        MemberModelManager.updateUserResource()
        waitFor { MemberModelManager.isNormalRight() }
    }

    private fun server(path: String): JSONObject {
        val call = Request.Builder().url(stubserver.Server.shared().baseUrl() + path)
            .header("token", AccountManager.loginToken.orEmpty())
            .post("{}".toRequestBody("application/json".toMediaType())).build()
        return JSONObject(OkHttpClient().newCall(call).execute().body!!.string())
    }

    @Test
    fun thePlansShowAndABuyMakesAnOrderThatTheStoreLeavesUnpaid() {
        // The server's config turns on the new member home (SubscribeFragment): a Premium and a Plus card, Plus picked.
        val activity = Robolectric.buildActivity(MemberActivity::class.java, Intent(app, MemberActivity::class.java)).setup().get()
        val price = { activity.findViewById<TextView>(R.id.tv_price)?.text?.toString() }
        waitFor { price() == "JPY¥1980" }
        // Each card shows the coins that its plan gives.
        assertEquals(listOf("1500", "600"), listOf(R.id.plusItem, R.id.premiumItem)
            .map { activity.findViewById<View>(it).findViewById<TextView>(R.id.coinNum).text.toString() })
        resetClickDebounce()
        tapInWindow(activity.findViewById<View>(R.id.premiumItem))
        assertEquals("JPY¥980", price())

        resetClickDebounce()
        tapInWindow(activity.findViewById<View>(R.id.v_select))
        // The agreement's check shows ticked.
        assertTrue(activity.findViewById<View>(R.id.img_choose).isSelected)
        resetClickDebounce()
        tapInWindow(activity.findViewById<View>(R.id.tv_buy_Layout))
        waitFor { server("/payment/orders/find").getJSONObject("result").getJSONArray("content").length() > 0 }

        val order = server("/payment/orders/find").getJSONObject("result").getJSONArray("content").getJSONObject(0)
        assertEquals("premium_month", order.getString("goodsCode"))
        val user = JSONObject(OkHttpClient().newCall(Request.Builder()
            .url(stubserver.Server.shared().baseUrl() + "/dawn/user/getCurrUserInfo")
            .header("token", AccountManager.loginToken.orEmpty()).build()).execute().body!!.string())
        assertTrue(user.getJSONObject("data").optString("member").let { it.isEmpty() || it == "1" })
        assertTrue(MemberModelManager.isNormalRight())

        // The questions' order history, below the plans, opens the subscription records.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // A frame passes, so the page is laid out as it now shows.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        resetClickDebounce()
        tapInWindow(activity.findViewById<View>(R.id.tv_orderHis))
        assertEquals("com.allarel.aigc.thirdimpl.pay.ui.SubscribeListActivity", shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun thePlansShowAgainAfterThePageIsRecreated() {
        val controller = Robolectric.buildActivity(MemberActivity::class.java, Intent(app, MemberActivity::class.java)).setup()
        waitFor { controller.get().findViewById<TextView>(R.id.tv_price)?.text?.toString() == "JPY¥1980" }
        // A rotation: the page is made anew from its saved state.
        controller.recreate()
        waitFor { controller.get().findViewById<TextView>(R.id.tv_price)?.text?.toString() == "JPY¥1980" }
        assertEquals("JPY¥1980", controller.get().findViewById<TextView>(R.id.tv_price).text.toString())
    }
}
