package com.allarel.dawn.aigc.wallet

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utilcode.util.Utils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.login.model.LoginViewModel
import com.allarel.dawn.aigc.my.member.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The wallet (route "/gai/wallet"): balance, coin goods whose store purchase stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletActivityTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        stubserver.Server.shared()
        AppUtil.init(app, app)
        Utils.init(app)
        MMkvUtils.init(app)
        AccountManager.init()
        AccountManager.clear()
        // A new user each run logs in through the app's own phone-code login.
        val phone = "70" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val login = LoginViewModel()
        login.sendPhoneCode(81, phone)
        waitFor { stubserver.Server.shared().store.lastCode("+81 $phone") != null }
        login.verifyPhoneCode(stubserver.Server.shared().store.lastCode("+81 $phone"))
        waitFor { AccountManager.userInfo?.userNo != null }
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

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
        waitFor { (goods?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, goods.adapter?.itemCount)
        assertEquals("0", balance.text.toString())

        // A coin pack: the order is made on the server, the store's stand-in leaves it unpaid.
        waitFor { goods.findViewHolderForAdapterPosition(0) != null }
        goods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { orders().length() > 0 }
        assertEquals("coin_100", orders().getJSONObject(0).getString("goodsCode"))
        assertEquals("0", balance.text.toString())
    }
}
