package com.allarel.dawn.aigc.web

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.dialog.CurrentShareDialog
import com.allarel.dawn.aigc.base.utilcode.util.Utils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.share.ReportParam
import com.allarel.dawn.aigc.web.common.JsApi
import com.allarel.dawn.aigc.web.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The common web page (route "/gai/login/web/common_web") loading pages served on localhost. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebActivityTest {

    private fun open(intent: Intent): String? {
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val web = activity.findViewById<FrameLayout>(R.id.webContent).getChildAt(0) as WebView
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(web).lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return shadowOf(web).lastLoadedUrl
    }

    @Test
    fun aGivenUrlOrTheServersReportPageLoadsWithTheAppLanguage() {
        val baseUrl = stubserver.Server.shared().baseUrl()
        val context = ApplicationProvider.getApplicationContext<Application>()

        val given = open(Intent(context, WebActivity::class.java).putExtra("url", "$baseUrl/h5/event?from=app"))
        assertEquals(true, given?.startsWith("$baseUrl/h5/event?from=app&GAI-Language="))

        val report = open(Intent(context, WebActivity::class.java).putExtra("requestParam", ReportParam("role", "7", "npc")))
        assertEquals(true, report?.startsWith("$baseUrl/h5/role?GAI-Language="))
    }

    @Test
    fun aLocalPageCallsTheBridgeForTheTokenTheTitleAndTheSharePanel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppUtil.init(app, app)
        Utils.init(app)
        MMkvUtils.init(app)
        val account = stubserver.TestAccounts.withRole("Kit")
        AccountManager.saveLoginData(LoginResponseData("", "", "Kit", account[0], account[1]))
        val url = stubserver.Server.shared().baseUrl() + "/h5/event"
        val activity = Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("url", url)).setup().get()
        // Robolectric's WebView runs no script: the test calls the object the page reaches as window._dsbridge.
        val web = activity.findViewById<FrameLayout>(R.id.webContent).getChildAt(0) as WebView
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge") as JsApi

        assertEquals(account[0], bridge.getToken(null))
        bridge.setTitle("Lantern night")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Lantern night", activity.findViewById<TextView>(R.id.tvTitle).text.toString())

        // A share without a url opens nothing; with one, the panel's "more" hands text and link to the system sheet.
        bridge.share("""{"content":"Join us"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is CurrentShareDialog })
        bridge.share("""{"url":"$url","content":"Join us","page_reason":"H5"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<CurrentShareDialog>().single()
        val list = panel.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.allarel.dawn.aigc.base.R.id.rvShare)
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 1000)
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals("Join us\n$url", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
