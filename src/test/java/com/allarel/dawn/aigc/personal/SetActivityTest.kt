/*
 * Robolectric tests that drive the settings, about and debug screens through their routes and
 * taps, then check the intents they start, the login state, cache files, the stored language and
 * replies from the stub server. setUp initializes the test app, clears the account, logs in a
 * fresh user and drains the started-activity queue, so each nextStartedActivity check sees only
 * what the test itself triggered. open ties a route to the activity class it must resolve to, and
 * builds that activity from the very intent the router produced. Tests that change global state
 * put it back in finally blocks for later tests: the security manager, the saved language and the
 * video cache pool.
 */
package com.allarel.dawn.aigc.personal

import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.logInNewUser
import com.allarel.dawn.aigc.base.utils.tapInWindow
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.debug.DebugToolsActivity
import com.allarel.dawn.aigc.base.debug.NetworkCheckActivity
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.login.LoginThirdMemberActivity
import com.allarel.dawn.aigc.personal.activity.AboutActivity
import com.allarel.dawn.aigc.personal.activity.SetActivity
import com.allarel.dawn.aigc.personal.edit.dialog.ReplaceLanguageDialog
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.SpUtil
import com.didi.drouter.api.GAIRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Settings (route "/gai/personal/set_activity"), about, and the debug page with its network check. */
@RunWith(RobolectricTestRunner::class)
class SetActivityTest {
    /**
     * Read through ApplicationProvider on each access rather than stored, so it returns the
     * application of the current Robolectric run.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        initTestApp()
        AccountManager.clear()
        logInNewUser("72")
        // Each nextStartedActivity call removes one recorded intent, so this loop empties whatever
        // the setup steps started; otherwise the first started-activity assertion could see one of
        // those intents.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /**
     * Starts the route on the application context and asserts that the started intent targets
     * type. It then runs that intent through the full activity lifecycle with setup(), so a wrong
     * route fails here with both class names.
     */
    private fun <T : android.app.Activity> open(route: String, type: Class<T>): T {
        GAIRouter.build(route).start(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The hidden entries count quick taps (ContinuousClicksListener fires on the twelfth). */
    private fun View.tapQuickly(times: Int) = repeat(times) { tapInWindow(this) }

    @Test
    fun settingsLogOutAsksThenClearsTheLoginAndOpensTheLoginPage() {
        val set = open("/gai/personal/set_activity", SetActivity::class.java)
        // Runs the main-looper tasks scheduled within one second of simulated time, so startup
        // work is done before the rows are tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The website row opens the site that it names in the browser.
        tapInWindow(set.findViewById(R.id.rlWebsetLayout))
        val site = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site?.action)
        assertEquals(set.findViewById<TextView>(R.id.rlOfficialWebsit).text.toString(), site.data.toString().removePrefix("https://"))
        tapInWindow(set.findViewById(R.id.te_login_out))
        // The logout tap only shows a confirmation, and the next assertion proves the user is
        // still logged in until it is confirmed.
        waitFor { set.supportFragmentManager.fragments.any { it is MDialog && it.view != null } }
        assertTrue(AccountManager.isLogined())
        val dialog = set.supportFragmentManager.fragments.filterIsInstance<MDialog>().firstOrNull { it.view != null }
            ?: error(set.supportFragmentManager.fragments.map { "${it.tag} ${it.view}" }.toString())
        tapInWindow(dialog.requireView().findViewById(com.allarel.dawn.aigc.base.R.id.positive_view))
        // Runs the work posted by the confirm tap, so the logout, the login page start and the
        // finish all happen before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AccountManager.isLogined())
        assertEquals("com.allarel.dawn.aigc.login.LoginPanelActivity", shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(set.isFinishing)
    }

    @Test
    fun settingsShowAPictureCacheOfOneAndAHalfMegabytes() {
        // One file of 1536 * 1024 = 1,572,864 bytes, which is 1.5 times 1024 * 1024, is written
        // under image_manager_disk_cache, so the cache row is expected to read "1.5M".
        val pictures = java.io.File(app.cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        java.io.File(pictures, "picture.0").writeBytes(ByteArray(1536 * 1024))
        val set = open("/gai/personal/set_activity", SetActivity::class.java)
        assertEquals("1.5M", set.findViewById<TextView>(R.id.rlClearCacheValue).text.toString())
    }

    @Test
    fun aboutShowsTheVersionAndTenTapsOnTheNameOpenTheDebugPage() {
        val about = open("/gai/personal/about_activity", AboutActivity::class.java)
        assertTrue(about.findViewById<TextView>(R.id.te_version).text.startsWith("Version "))
        // Nine quick taps must start nothing, and the single tap after them opens the debug page,
        // so the threshold here is exactly ten taps.
        about.findViewById<View>(R.id.tv_pin_uer_name).tapQuickly(9)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        tapInWindow(about.findViewById(R.id.tv_pin_uer_name))
        assertEquals(DebugToolsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun theDebugPageOpensFromItsRouteAndTheSignUpGiftPageAndTheNetworkCheckAsksTheStubServer() {
        val debug = open("/gai/debugpage", DebugToolsActivity::class.java)
        assertTrue(debug.findViewById<TextView>(com.allarel.dawn.aigc.base.R.id.version).text.startsWith("version"))
        tapInWindow(debug.findViewById(com.allarel.dawn.aigc.base.R.id.btn_login_member))
        // The debug button starts the gift page without the router, so its intent is taken from
        // the application's queue and built directly.
        val gift = Robolectric.buildActivity(LoginThirdMemberActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("3", gift.findViewById<TextView>(com.allarel.dawn.aigc.login.R.id.day_num).text.toString())
        tapInWindow(gift.findViewById(com.allarel.dawn.aigc.login.R.id.viewDetail))
        assertEquals("com.allarel.dawn.aigc.my.member.activity.MemberActivity", shadowOf(app).nextStartedActivity?.component?.className)
        // Opening the member details also finishes the gift page.
        assertTrue(gift.isFinishing)

        // Built from a plain explicit intent, because only its hidden tap targets are used here.
        val set = Robolectric.buildActivity(SetActivity::class.java, Intent(app, SetActivity::class.java)).setup().get()
        // Twelve quick taps on clickView open the debug tools, and twelve on the title open the
        // network check.
        set.findViewById<View>(R.id.clickView).tapQuickly(12)
        assertEquals(DebugToolsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        set.findViewById<View>(R.id.title).tapQuickly(12)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NetworkCheckActivity::class.java.name, intent?.component?.className)
        val check = Robolectric.buildActivity(NetworkCheckActivity::class.java, intent).setup().get()
        val info = check.findViewById<TextView>(com.allarel.dawn.aigc.base.R.id.netInfo)
        val base = stubserver.Server.shared().baseUrl()
        // netInfo fills in asynchronously, so the wait ends only once the line for the stub
        // server's base URL followed by "result:" appears.
        waitFor { info.text.contains("$base result:") }
        // The report must begin with the local DNS answer for the loopback address and include the
        // stub server's reply body, which contains "no endpoint GET /".
        assertTrue(info.text.toString(), info.text.startsWith("localDns: [/127.0.0.1]"))
        assertTrue(info.text.toString(), info.text.contains("$base result: {") && info.text.contains("no endpoint GET /"))
    }

    @Test
    fun theDebugPagesOnlinePictureButtonOpensThePreviewAndItsPlayerCacheButtonEmptiesTheVideoCache() {
        val debug = open("/gai/debugpage", DebugToolsActivity::class.java)
        com.allarel.dawn.aigc.base.utils.pickerMayOpen()
        tapInWindow(debug.findViewById(com.allarel.dawn.aigc.base.R.id.btn_online_pic))
        // The picker is started from the debug activity, so it is read from that activity's own
        // queue, not the application's.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorTransparentActivity", shadowOf(debug).nextStartedActivity?.component?.className)

        // The player pool is initialized so the clear button has a cache to release. A file is
        // written under exo_cache, and after the tap the whole directory must be gone.
        com.allarel.dawn.aigc.media.pool.GAIPlayerPool.instance.init(app)
        val cache = java.io.File(app.cacheDir, "exo_cache")
        java.io.File(cache.apply { mkdirs() }, "clip.part").writeText("cached video")
        try {
            tapInWindow(debug.findViewById(com.allarel.dawn.aigc.base.R.id.btn_clear_exo_cache))
            assertFalse(cache.exists())
        } finally {
            // The released cache is made again, as the app's next start does, for the players of later tests.
            com.allarel.dawn.aigc.media.exo.cache.ExoplayerCachePool::class.java.getDeclaredField("cache").apply { isAccessible = true }
                .set(com.allarel.dawn.aigc.media.exo.cache.ExoplayerCachePool.instance, null)
            // This runs after the private cache field is set to null through reflection, which
            // lets init build the cache again.
            com.allarel.dawn.aigc.media.exo.cache.ExoplayerCachePool.instance.init(app)
        }
    }

    @Test
    fun aChosenLanguageIsAskedForThenSavedForTheNextStartAndTheAppExits() {
        // orEmpty turns a missing value into "", so the finally block always has something to
        // write back.
        val saved = SpUtil.decodeString("language").orEmpty()
        // This manager allows every permission but throws on System.exit, so the app's exit after
        // a language change throws instead of stopping the test JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("the app exits to restart in its new language")
        })
        try {
            val set = open("/gai/personal/set_activity", SetActivity::class.java)
            // choose opens the language dialog, asserts that it has three rows and taps the name
            // in the given row. It then waits for the one shown MDialog confirmation and returns
            // it.
            fun choose(row: Int): MDialog {
                tapInWindow(set.findViewById(R.id.rlSwitchLanguageLayout))
                waitFor { set.supportFragmentManager.fragments.any { it is ReplaceLanguageDialog && it.view != null } }
                val rows = set.supportFragmentManager.fragments.filterIsInstance<ReplaceLanguageDialog>().single()
                    .requireView().findViewById<android.view.ViewGroup>(R.id.languageContent)
                assertEquals(3, rows.childCount)
                tapInWindow(rows.getChildAt(row).findViewById(R.id.language_tv_name))
                waitFor { set.supportFragmentManager.fragments.any { it is MDialog && it.view != null } }
                return set.supportFragmentManager.fragments.filterIsInstance<MDialog>().single { it.view != null }
            }
            // Cancelling the confirmation for row 2 must leave the stored language unchanged and
            // the page open.
            tapInWindow(choose(2).requireView().findViewById(com.allarel.dawn.aigc.base.R.id.negative_view))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(saved, SpUtil.decodeString("language").orEmpty())
            assertFalse(set.isFinishing)

            // Sleeps on the wall clock, which idling the looper does not advance, before the
            // language row is tapped again.
            Thread.sleep(900)
            // Confirming row 0 must store "ja_JP", make it the app's language and finish the page.
            tapInWindow(choose(0).requireView().findViewById(com.allarel.dawn.aigc.base.R.id.positive_view))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("ja_JP", SpUtil.decodeString("language"))
            assertTrue(GaiLanguageUtils.isSameLanguage(app, "ja_JP"))
            assertTrue(set.isFinishing)
        } finally {
            // Removes the exit guard and restores the language read at the start, whether the test
            // passed or not.
            System.setSecurityManager(null)
            SpUtil.encode("language", saved)
        }
    }
}
