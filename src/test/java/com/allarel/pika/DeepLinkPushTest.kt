/*
 * Drives deep links through DeepLinkHandlerActivity under Robolectric and checks which activity
 * each one starts, and feeds FirebaseMessageService built RemoteMessages to check the
 * notifications it posts. Before each test the app is reset with initTestApp and ActivityManager's
 * activity stack is emptied. Most tests then build a CommonBottomSheetActivity so the handler sees
 * a running app; the one that skips it checks the cold-start route through LaunchPageActivity.
 * started() creates the handler, drains the main looper, requires the handler to have finished and
 * returns the next started intent, and open() reduces that intent to a class name.
 */
package com.allarel.pika

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.allarel.aigc.thirdimpl.pay.ui.OrderListActivity
import com.allarel.dawn.aigc.base.common.CommonBottomSheetActivity
import com.allarel.dawn.aigc.base.utils.ActivityManager
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.home.fragment.HomeFragment
import com.allarel.dawn.aigc.mainpage.fragment.MainFragment
import com.allarel.dawn.aigc.media.pool.GAIPlayerPool
import com.allarel.dawn.aigc.push.FirebaseMessageService
import com.allarel.dawn.aigc.rights.RightsActivity
import com.allarel.dawn.aigc.search.activity.SearchActivity
import com.allarel.dawn.aigc.web.activity.WebActivity
import com.google.firebase.messaging.RemoteMessage
import android.app.Notification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links (DeepLinkHandlerActivity) and pushes (FirebaseMessageService) open the screen they name. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkPushTest {
    /**
     * A getter, so each read asks ApplicationProvider for the current test's application instead
     * of keeping one from construction.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun handler() {
        // GAIApplication's start has set the link handler; no activity yet.
        initTestApp()
        // Cleared so that activities left by an earlier test don't count as a running app; the
        // cold-start test builds none and expects the start page.
        ActivityManager.get().getMActivityStack().clear()
    }

    /** Hands the link to DeepLinkHandlerActivity; the intent of the screen that it starts, or null. */
    private fun started(link: Intent): Intent? {
        // The caller's intent keeps its action and data, and only its target becomes the handler,
        // so a notification's saved tap intent can be replayed as is.
        link.setClass(app, DeepLinkHandlerActivity::class.java)
        val activity = Robolectric.buildActivity(DeepLinkHandlerActivity::class.java, link).create().get()
        // Idling runs whatever the handler posted to the main looper, so a screen started after a
        // post is recorded before the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        // Every link, known or unknown, must close the handler page; the tests whose names say
        // "without a crash" rely on this check.
        assertTrue(activity.isFinishing)
        // The handler may start the screen from itself or through the application context, so both
        // shadows are asked, the activity's first; null when neither started anything.
        return shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
    }

    /**
     * Null both when nothing was started and when the started intent has no component.
     */
    private fun open(link: Intent): String? = started(link)?.component?.className

    @Test
    fun whileTheAppRunsTwoLinksOpenTheirScreensAndAnUnknownOneOpensNothing() {
        Robolectric.buildActivity(CommonBottomSheetActivity::class.java).setup() // the running app
        assertEquals(OrderListActivity::class.java.name, open(Intent(Intent.ACTION_VIEW, Uri.parse("in2x://app/pay/order"))))
        assertEquals(RightsActivity::class.java.name,
            open(Intent(Intent.ACTION_VIEW, Uri.parse("https://in2x.ai/app/membership/rights"))))
        // An unknown path starts nothing but must still finish the handler, because started()
        // asserts isFinishing before it returns null.
        assertNull(open(Intent(Intent.ACTION_VIEW, Uri.parse("in2x://app/no/such/page"))))
    }

    @Test
    fun linksWithABarePercentABadTopicIdOrNoAnswerTextCloseTheLinkPageWithoutACrash() {
        Robolectric.buildActivity(CommonBottomSheetActivity::class.java).setup()
        // The bare '%' before "off" is not a valid escape, yet the search screen must still open.
        assertEquals(SearchActivity::class.java.name, open(Intent(Intent.ACTION_VIEW, Uri.parse("in2x://app/search?searchKey=50%off"))))
        // A topic id that is not a number opens nothing, and the handler page still has to close.
        assertNull(open(Intent(Intent.ACTION_VIEW, Uri.parse("in2x://app/topic/polymers/hot?topicID=abc"))))
        assertNull(open(Intent(Intent.ACTION_VIEW, Uri.parse("in2x://app/app/community/answer/create?questionID=5"))))
        val target = "https://in2x.ai/h5/sale?off=50%"
        // Uri.encode escapes the target's bare '%' as %25, so the url parameter decodes back to
        // exactly the target, which WebActivity must receive as its "url" extra.
        val web = started(Intent(Intent.ACTION_VIEW, Uri.parse("in2x://app/webView?url=" + Uri.encode(target))))!!
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals(target, web.getStringExtra("url"))
    }

    @Test
    fun aLinkToTheHomeTabOpensTheMainScreenOnIt() {
        Robolectric.buildActivity(CommonBottomSheetActivity::class.java).setup()
        // What the main screen's tabs read: the player pool, a logged-out user.
        GAIPlayerPool.instance.init(app)
        AccountManager.clear()
        val main = started(Intent(Intent.ACTION_VIEW, Uri.parse("in2x://app/opus/recommend")))!!
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // MainActivity is built from the very intent the handler produced, so the test checks that
        // this intent alone selects the home tab.
        val screen = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the activity holds no MainFragment or more than one.
        val tabs = screen.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        assertTrue(tabs.currentFragment() is HomeFragment)
        screen.pause().stop().destroy() // its pages listen to logins and loop animations
    }

    @Test
    fun aLinkThatFindsTheAppClosedStartsItWithTheLink() {
        val link = Uri.parse("in2x://app/pay/order")
        // No activity is running here, so create() alone is enough, and the forward is read from
        // the handler's own shadow rather than the application's.
        val start = Robolectric.buildActivity(DeepLinkHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, link)).create().get()
        val next = shadowOf(start).nextStartedActivity
        assertEquals(LaunchPageActivity::class.java.name, next.component?.className)
        // The link travels on as the intent's data, so the start page receives the screen to open.
        assertEquals(link, next.data)
    }

    @Test
    fun aPushShowsANotificationWhoseTapOpensItsLink() {
        Robolectric.buildActivity(CommonBottomSheetActivity::class.java).setup()
        // create() runs the service's onCreate before a message is delivered, as the system does.
        val service = Robolectric.buildService(FirebaseMessageService::class.java).create().get()
        // jumpTrace carries the link a tap should open; the notification part supplies the title
        // and body that are checked below.
        service.onMessageReceived(RemoteMessage(mapOf("jumpTrace" to "in2x://app/pay/order", "msgType" to "1"),
            RemoteMessage.Notification("Order", "Your order is ready")))

        // single() requires exactly one posted notification for one message.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Order", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // savedIntent is the intent wrapped by the content PendingIntent; open() below replays it
        // through the handler.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(DeepLinkHandlerActivity::class.java.name, tap.component?.className)
        assertEquals(OrderListActivity::class.java.name, open(tap))
    }

    @Test
    fun twoPushesThatArriveAtTwoServiceInstancesShowTwoNotifications() {
        Robolectric.buildActivity(CommonBottomSheetActivity::class.java).setup()
        // The system creates a new service instance for each message.
        for ((title, body) in listOf("Order" to "Your order is ready", "Rights" to "Your membership renewed")) {
            // Each message goes to its own freshly created service, and both carry the same link.
            Robolectric.buildService(FirebaseMessageService::class.java).create().get()
                .onMessageReceived(RemoteMessage(mapOf("jumpTrace" to "in2x://app/pay/order", "msgType" to "1"),
                    RemoteMessage.Notification(title, body)))
        }

        val shown = app.getSystemService(NotificationManager::class.java).activeNotifications
            .map { it.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
        // Comparing sets ignores the order in which the notifications are listed.
        assertEquals(setOf("Your order is ready", "Your membership renewed"), shown.toSet())
        // The size check rules out duplicates, so the second notification with the same link must
        // not replace the first.
        assertEquals(2, shown.size)
    }
}
