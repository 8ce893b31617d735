/*
 * Drives the main screen's bottom tabs against stubserver. It checks the "my" tab for logged-out
 * and logged-in users, and the web page the soul tab loads. Each test starts logged out with a
 * reset click debounce. Some tests then seed server state with direct OkHttp posts that carry the
 * current token. After that, a test builds MainActivity, taps a tab through myTab and polls with
 * waitFor until the fragment shows the server's data. Each tap on the page is checked by popping
 * the next activity intent that the shadow application recorded.
 */
package com.allarel.dawn.aigc.my

import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.logInNewUser
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.mainpage.fragment.MainFragment
import com.allarel.dawn.aigc.my.fragment.MyFragment
import com.allarel.dawn.aigc.personal.R
import com.allarel.pika.MainActivity
import com.google.android.material.tabs.TabLayout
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

/** The "my" tab of the main screen (MyFragment, MyPageService): who is logged in, membership, coins, entries; and the soul tab's page. */
@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * initTestApp runs before the account is cleared, so every test begins logged out.
     * resetClickDebounce keeps a previous test's tap from affecting this test's first tap.
     */
    @Before
    fun setUp() {
        initTestApp()
        resetClickDebounce()
        AccountManager.clear()
    }

    /**
     * Polls the condition through the shared helper with a 50 ms clock step.
     */
    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 50, what = what)

    /**
     * Posts a JSON body straight to the server with the current login token, which is empty when
     * logged out, and parses the reply as a JSON object. A reply with no body throws through the
     * !! instead of yielding null.
     */
    private fun post(path: String, body: String) = JSONObject(OkHttpClient().newCall(Request.Builder()
        .url(stubserver.Server.shared().baseUrl() + path).header("token", AccountManager.loginToken.orEmpty())
        .post(body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string())

    /** Bottom tabs: square, home, soul, message, my (4). */
    private fun myTab(index: Int = 4): Pair<MainFragment, TabLayout.Tab> {
        // The activity is built only when myTab is called. Tests therefore seed the server first,
        // so the tab loads the state already prepared.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val tab = main.requireView().findViewById<TabLayout>(com.allarel.dawn.aigc.mainpage.R.id.tab_main).getTabAt(index)!!
        // The tap asks the main fragment to switch. Callers read getCurrentBottomIndex afterwards
        // to see whether the switch was allowed.
        tapInWindow(tab.view)
        return main to tab
    }

    @Test
    fun loggedOutTheTabAsksForALogin() {
        val (main, _) = myTab()
        // Logged out, the tap leaves the bottom index at 0 and starts the login panel instead.
        assertEquals(0, main.getCurrentBottomIndex())
        assertEquals("com.allarel.dawn.aigc.login.LoginPanelActivity", shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun loggedInTheTabShowsTheUserMembershipAndCoinsAndOpensWalletAndOrders() {
        logInNewUser("71")
        // A day's sign-in gives 10 coins; a Premium plan the store reports paid makes the user a member, with its 600 coins.
        post("/flicker/activity/participate", """{"activityId":"sign"}""")
        // The reply's result array holds the new order. Its id is marked paid directly on
        // TestAccounts, so the server treats the plan as bought.
        val order = post("/payment/orders/detail/add", """[{"orders":{"goodsCode":"premium_month"},"price":980,"num":1}]""")
        stubserver.TestAccounts.markPaid(order.getJSONArray("result").getJSONObject(0).getString("id"))

        val (main, _) = myTab()
        assertEquals(4, main.getCurrentBottomIndex())
        val my = main.currentFragment() as MyFragment
        val view = my.requireView()
        val coins = view.findViewById<TextView>(R.id.teXCoinCount)
        // 610 is the 10 sign-in coins plus the plan's 600. Waiting on both the coin text and the
        // membership text avoids asserting before both requests have returned.
        waitFor { coins.text.toString() == "610" && view.findViewById<TextView>(R.id.tePremium).text.isNotEmpty() }
        assertEquals("610", coins.text.toString())
        assertEquals("Premium", view.findViewById<TextView>(R.id.tePremium).text.toString())
        assertEquals(AccountManager.userInfo?.nickname, view.findViewById<TextView>(R.id.author_name).text.toString())

        tapInWindow(view.findViewById(R.id.lineCoin))
        assertEquals("com.allarel.dawn.aigc.wallet.WalletActivity", shadowOf(app).nextStartedActivity.component?.className)
        tapInWindow(view.findViewById(R.id.line_fans))
        val fans = shadowOf(app).nextStartedActivity
        // The fans line opens the relation screen with jumpIndex 1. The -1 default makes a missing
        // extra fail the pair comparison.
        assertEquals("com.allarel.dawn.aigc.personal.activity.UserRelationActivity" to 1, fans.component?.className to fans.getIntExtra("jumpIndex", -1))
        tapInWindow(view.findViewById(R.id.teMyOrder))
        assertEquals("com.allarel.aigc.thirdimpl.pay.ui.OrderListActivity", shadowOf(app).nextStartedActivity.component?.className)

        // Logging out turns the page back to the login invitation with no coins.
        AccountManager.clear()
        // The same views are polled, so the page already on screen must refresh itself when the
        // account is cleared, without being rebuilt.
        waitFor { coins.text.toString() == "0" }
        assertEquals("0", coins.text.toString())
        assertEquals(app.getString(com.allarel.dawn.aigc.base.R.string.Personal_Center_Login_Register),
            view.findViewById<TextView>(R.id.author_name).text.toString())
    }

    @Test
    fun aUserWithNoRolesOpensTheCreateScreenFromMyPage() {
        logInNewUser("72")
        val view = (myTab().first.currentFragment() as MyFragment).requireView()
        // A role count of "0" means the role request has returned. Only then is the empty-role
        // block checked for visibility.
        waitFor { view.findViewById<TextView>(R.id.teRoleSize).text.toString() == "0" }
        assertEquals(android.view.View.VISIBLE, view.findViewById<android.view.View>(R.id.lineRoleNull).visibility)
        tapInWindow(view.findViewById(R.id.teCreateRole))
        assertEquals("com.allarel.dawn.aigc.scene.role.EmptyRoleActivity", shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aUserWithARoleOpensTheCreateScreenFromTheRoleListsCreateEntry() {
        // withRole returns the account's token at index 0 and its user id at index 1. These go
        // into the saved login data and user info, so the app acts as that user without a login
        // request.
        val account = stubserver.TestAccounts.withRole("Noa")
        AccountManager.saveLoginData(com.allarel.dawn.aigc.common.data.login.LoginResponseData("", "", "Noa's owner", account[0], account[1]))
        AccountManager.saveUserInfo(com.allarel.dawn.aigc.common.data.user.UserInfo(id = account[1]), true)
        val view = (myTab().first.currentFragment() as MyFragment).requireView()
        // The role list: the role, then its create entry.
        val roles = view.findViewById<android.view.ViewGroup>(R.id.rvRoleList)
        // Two children are the role row and the create entry after it. The second child's content
        // area is the one tapped.
        waitFor { roles.childCount == 2 }
        tapInWindow(roles.getChildAt(1).findViewById(R.id.content))
        assertEquals("com.allarel.dawn.aigc.scene.role.EmptyRoleActivity", shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theSoulTabShowsTheSoulHomePageThatTheServersConfigNames() {
        // The config must name the soul page before the tab is opened, so the test waits until
        // getSoulHomeUrl is non-null.
        com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager.init() // as the app's start does
        waitFor { com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager.getSoulHomeUrl() != null }
        val (main, _) = myTab(2)
        val soul = main.currentFragment() as com.allarel.dawn.aigc.mainpage.fragment.SoulTabFragment
        // The web view is looked up again on every call because the fragment may add it to its
        // content frame later. The nullable casts make the lambda return null until then.
        val web = { soul.view?.findViewById<android.widget.FrameLayout>(com.allarel.dawn.aigc.web.R.id.webContent)?.getChildAt(0) as? android.webkit.WebView }
        waitFor { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(web()).lastLoadedUrl!!
        assertTrue(url, url.startsWith(stubserver.Server.shared().baseUrl() + "/h5/soul"))
        // Fetching the URL checks that the server serves a page there, not only that the app built
        // the address.
        assertTrue(java.net.URL(url).readText().contains("soul")) // a page the server serves
    }
}
