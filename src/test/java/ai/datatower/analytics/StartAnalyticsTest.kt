package ai.datatower.analytics

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.AnalyticsApi

/** The analytics SDK as the start sets it up (StartupOther): a session's events reach its server. */
@RunWith(RobolectricTestRunner::class)
// A plain application: the test sets the SDK up itself as StartupOther does, and needs nothing else of the start;
// under GAIApplication, StartupOther's own analytics thread sets the account id again (from the stored login, once
// AppsFlyer is up) at a moment that the test cannot order against its own.
@Config(application = Application::class)
class StartAnalyticsTest {

    @Test
    fun aSessionIsQueuedWithTheAccountIdAndSentWhenTheAppGoesToTheBackground() {
        val server = stubserver.Server.shared()
        DT.initSDK(ApplicationProvider.getApplicationContext(), "in2x-app", "https://track.roiquery.com", "gp", false)
        DTAnalytics.setAccountId("10001")
        DTAnalytics.setAppsFlyerId("af-1")
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        screen.pause().stop()

        val deadline = System.currentTimeMillis() + 20_000
        while (AnalyticsApi.events(server).none { it["#event_name"].asString == "#session_end" } &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val names = AnalyticsApi.events(server).map { it["#event_name"].asString }
        assertTrue(names.toString(), names.containsAll(listOf("#session_start", "#session_end")))
        val start = AnalyticsApi.events(server).first { it["#event_name"].asString == "#session_start" }
        assertEquals("10001", start["#acid"].asString)
    }
}
