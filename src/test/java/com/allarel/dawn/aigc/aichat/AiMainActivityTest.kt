/*
 * Opens the studio main activity with a jump extra and a soul-page URL on the stub server. It
 * checks the four tab titles and that the pager starts on the last tab. It then polls the main
 * looper until the web container holds a WebView with a loaded URL, and checks that URL. Finally
 * it hides the tab bar, switches to the AI page, and destroys the activity through its controller.
 */
package com.allarel.dawn.aigc.aichat

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.allarel.dawn.aigc.base.utils.initTestApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The studio's main screen (route "/gai/aichat/main", opened on the soul page): its tabs and the soul web page. */
@RunWith(RobolectricTestRunner::class)
class AiMainActivityTest {

    @Before
    fun server() {
        initTestApp()
        AppUtils.getAppVersionName()
    }

    @Test
    fun theRouteOpensTheStudioOnTheSoulPageWithTheGivenUrl() {
        val baseUrl = stubserver.Server.shared().baseUrl()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The URL is built from the stub server's base URL so the web page's request goes to the
        // stub.
        val intent = Intent(app, AiMainActivity::class.java).putExtra("jump", 7).putExtra("url", "$baseUrl/h5/soul")

        val controller = Robolectric.buildActivity(AiMainActivity::class.java, intent).setup()
        val activity = controller.get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val pager = activity.findViewById<ViewPager2>(R.id.viewpager)
        // The AI role-creation chat first, then the IAiPageService pages (adventure, role creation), the soul page last.
        assertEquals(listOf("AI", "Adventure", "Create role", "Soul"), (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text })
        // The pager starts on the last index. With four tabs that is item 3.
        assertEquals(tabs.tabCount - 1, pager.currentItem)

        var web: WebView? = null
        // Uses a real-time deadline of 10 s. Each pass sleeps 20 ms, runs pending main-looper
        // tasks, and reads the web container's first child again. The loop stops once that child
        // is a WebView with a last loaded URL, or when time runs out.
        val deadline = System.currentTimeMillis() + 10_000
        while ((web == null || shadowOf(web).lastLoadedUrl == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            web = activity.findViewById<FrameLayout>(com.allarel.dawn.aigc.web.R.id.webContent)?.getChildAt(0) as? WebView
        }
        // startsWith accepts anything the page appends after the given path.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl!!.startsWith("$baseUrl/h5/soul"))

        // Hiding the tabs must make isTabShow report false. switchToAi then moves the pager back
        // to the first page.
        activity.showHideTab(false)
        assertEquals(false, activity.isTabShow())
        activity.switchToAi()
        assertEquals(0, pager.currentItem)
        // Runs the rest of the lifecycle so the activity is destroyed before the test ends.
        controller.pause().stop().destroy()
    }
}
