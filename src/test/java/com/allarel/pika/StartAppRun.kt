package com.allarel.pika

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.SpUtil
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.logInNewUser
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.pika.start.StartupOther
import stubserver.AnalyticsApi
import com.allarel.dawn.aigc.base.utils.dropTheMainLoopGuard
import com.allarel.dawn.aigc.mainpage.R as MainR
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the app (GAIApplication from the manifest) starts from the launcher
 * intent, LaunchPageActivity opens the screen it names; what shows is printed and saved as
 * target/start-<n>.png. Run: mvn -B test -Dtest=StartAppRun
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppRun {

    companion object {
        // Before the application starts, so that HttpEnv.baseUrl names the stand-in server.
        @JvmStatic @BeforeClass fun server() { stubserver.Server.shared() }
    }

    private val opened = ArrayList<ActivityController<*>>()

    // The main screens' pages listen to logins and loop animations: later test classes must not meet them.
    @After fun close() { opened.forEach { it.pause().stop().destroy() } }

    @Test
    fun launcherOpensTheMainScreenOnFirstAndLaterLaunch() {
        val first = launch(1)
        assertEquals(MainActivity::class.java, first.javaClass)
        assertEquals(true, SpUtil.decodeBoolean("is_first_launch"))
        // The first tab is the square: its title and its follow / all / for-you tabs show.
        val texts = ArrayList<String>().also { collectTexts(first.window.decorView, it) }
        assertTrue(texts.toString(), listOf(com.allarel.dawn.aigc.mainpage.R.string.market,
            com.allarel.dawn.aigc.base.R.string.home_Following_tab_730).all { first.getString(it) in texts })
        // Each bottom tab shows its word whole, on one line, within the window (no view above its icon pushes it off).
        val tabs = first.findViewById<TabLayout>(MainR.id.tab_main)
        val window = Rect().also { first.window.decorView.getGlobalVisibleRect(it) }
        val words = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(MainR.id.tv_tab) }
        assertEquals(listOf(MainR.string.market, MainR.string.adventure, com.allarel.dawn.aigc.res.R.string.main_tab_soul,
            MainR.string.message, MainR.string.my).map { first.getString(it) }, words.map { it.text.toString() })
        words.forEach { val on = Rect(); assertTrue("${it.text} off the screen", it.isShown && it.lineCount == 1 && it.getGlobalVisibleRect(on) && on.height() == it.height && window.contains(on)) }
        val later = launch(2)
        assertEquals(MainActivity::class.java, later.javaClass)
    }

    @Test
    fun appsFlyerStartsAndANonReleaseStartSendsTheAnalyticsServerTheAccountAndAppsFlyerIds() {
        initTestApp()
        logInNewUser("73")
        waitFor { AppsFlyUtils.isInited }
        assertTrue(AppsFlyUtils.isInited)
        // The start's analytics task, as a non-release build (a version name with a letter) runs it.
        val release = AppUtil::class.java.getDeclaredField("isReleaseApp\$delegate").apply { isAccessible = true }.get(null)
        val value = release.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        value.set(release, false)
        StartupOther().runTask()
        value.set(release, true)
        val userSet = { AnalyticsApi.events(stubserver.Server.shared()).lastOrNull { it["#acid"]?.asString == AccountManager.getUserNum() && it["properties"].asJsonObject.has("#latest_appsflyer_id") } }
        waitFor(30_000, clockStepMs = 1000) { userSet() != null }
        assertEquals(AppsFlyUtils.getAppsFlyerUid(), userSet()?.get("properties")?.asJsonObject?.get("#latest_appsflyer_id")?.asString)
    }

    private fun launch(n: Int): Activity {
        val app = ApplicationProvider.getApplicationContext<GAIApplication>()
        dropTheMainLoopGuard()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, LaunchPageActivity::class.java.name)
        // The splash screen is kept on screen until the jump (its pre-draw never lets a frame pass
        // under Robolectric), so the launch page is not made visible: its jump runs as onPreDraw does.
        val launch = Robolectric.buildActivity(LaunchPageActivity::class.java, launcher).create().start().resume().get()
        launch.jump()
        val next = shadowOf(launch).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
            .also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val texts = ArrayList<String>()
        collectTexts(screen.window.decorView, texts)
        println("launch $n: ${launch.javaClass.simpleName} -> ${screen.javaClass.name}; texts: $texts")
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-$n.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
        return screen
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
