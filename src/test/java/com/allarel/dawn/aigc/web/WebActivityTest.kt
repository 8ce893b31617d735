package com.allarel.dawn.aigc.web

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.share.ReportParam
import com.allarel.dawn.aigc.web.activity.WebActivity
import org.junit.Assert.assertEquals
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
}
