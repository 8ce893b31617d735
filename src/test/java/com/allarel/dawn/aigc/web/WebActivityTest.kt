package com.allarel.dawn.aigc.web

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.dialog.CurrentShareDialog
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.web.common.JsApi
import com.allarel.dawn.aigc.web.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wendu.dsbridge.CompletionHandler

/** The common web page (route "/gai/login/web/common_web") loading pages served on localhost. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The web page that the app's route, called by [opener], opens, once it has loaded its url. */
    private fun page(opener: () -> Unit): WebActivity {
        opener()
        val activity = Robolectric.buildActivity(WebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor(10_000) { loaded(activity) != null }
        return activity
    }

    private fun loaded(activity: WebActivity) = shadowOf(activity.findViewById<FrameLayout>(R.id.webContent).getChildAt(0) as WebView).lastLoadedUrl

    @Test
    fun aGivenUrlOrTheServersReportPageLoadsWithTheAppLanguage() {
        initTestApp()
        val baseUrl = stubserver.Server.shared().baseUrl()

        val given = loaded(page { AppUtil.jumpWebWithUrl("$baseUrl/h5/event?from=app") })
        assertEquals(true, given?.startsWith("$baseUrl/h5/event?from=app&GAI-Language="))

        val report = loaded(page { AppUtil.jumpWeb("role", "npc", "7") })
        assertEquals(true, report?.startsWith("$baseUrl/h5/role?GAI-Language="))

        // An empty url opens no page.
        AppUtil.jumpWebWithUrl("")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aLocalPageCallsTheBridgeForTheTokenTheTitleAndTheSharePanel() {
        initTestApp()
        val account = stubserver.TestAccounts.withRole("Kit")
        AccountManager.saveLoginData(LoginResponseData("", "", "Kit", account[0], account[1]))
        val url = stubserver.Server.shared().baseUrl() + "/h5/event"
        val activity = page { AppUtil.jumpWebWithUrl(url) }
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
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the panel's first frame lays its rows out
        tapInWindow(list.findViewHolderForAdapterPosition(4)!!.itemView)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals("Join us\n$url", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Back after a link inside the page returns to the first page; back there leaves. (Robolectric's WebView keeps
        // no history of its own: the test records the two pages the user went through.)
        shadowOf(web).pushEntryToHistory(url)
        shadowOf(web).pushEntryToHistory("$url/next")
        activity.onBackPressed()
        assertEquals(url, web.originalUrl)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageDownloadReportsSuccessForAServedFileAndFailureForAMissingOne() {
        initTestApp()
        val baseUrl = stubserver.Server.shared().baseUrl()
        val activity = page { AppUtil.jumpWebWithUrl("$baseUrl/h5/event") }
        val web = activity.findViewById<FrameLayout>(R.id.webContent).getChildAt(0) as WebView
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge") as JsApi
        val results = java.util.concurrent.CopyOnWriteArrayList<String>()
        val handler = object : CompletionHandler<Any> {
            override fun complete(retValue: Any) { results.add(retValue.toString()) }
            override fun complete() {}
            override fun setProgressData(value: Any) {}
        }

        bridge.downloadFile("""{"url":"$baseUrl/media/img/lantern.png","type":"file"}""", handler)
        waitFor { results.size == 1 }
        assertEquals("success", org.json.JSONObject(results[0]).getString("status"))

        // The server answers 404: its error text is no file, and the page hears of a failure.
        bridge.downloadFile("""{"url":"$baseUrl/oss/file/missing.png","type":"file"}""", handler)
        waitFor { results.size == 2 }
        assertEquals("fail", org.json.JSONObject(results[1]).getString("status"))
    }
}
