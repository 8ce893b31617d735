/*
 * An RN page's NativeAppContext and NativeRouter modules and the RN debug settings page are
 * exercised in Robolectric. call turns a module method's Promise into a pair that is read as soon
 * as the method returns, so the first test can check the login token and public parameters before
 * and after a token is saved. The second test goes from the debug page to RnSettingActivity, saves
 * settings into ReactManager and MMKV, starts a ReactWareActivity page and reads the host's JS
 * bundle file. It then registers a router path, opens a deep link to it and checks that the linked
 * view uses the same bundle, before clearing the settings.
 */
package com.allarel.dawn.aigc.rn

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import com.allarel.dawn.aigc.base.debug.DebugToolsActivity
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.router.RouterRnPathConstant
import com.allarel.dawn.aigc.rn.spec.RnModulePackage
import com.allarel.pika.DeepLinkHandlerActivity
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.didi.drouter.api.GAIRouter
import com.norbetec.NativeAppContextSpec
import com.norbetec.NativeRouterSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The RN settings page and the pages that it and links start on the downloaded bundle; what an RN page asks the app through "NativeAppContext", the module ReactManager's host adds. */
@RunWith(RobolectricTestRunner::class)
class RnAppModuleTest {

    /** "resolve" and the value, or the reject code. */
    private fun call(block: (Promise) -> Unit): Pair<String?, Any?> {
        // Stays null to null if the block never settles the promise; when it settles more than
        // once, the last settle wins.
        var result: Pair<String?, Any?> = null to null
        block(object : Promise {
            override fun resolve(value: Any?) { result = "resolve" to value }
            // Both coded rejects give the code and message; a reject with only a throwable gives
            // "error" and the throwable.
            override fun reject(code: String?, message: String?) { result = code to message }
            override fun reject(code: String?, message: String?, throwable: Throwable?) { result = code to message }
            override fun reject(throwable: Throwable) { result = "error" to throwable }
        })
        return result
    }

    @Test
    fun aPageGetsTheTokenAndPublicParametersOnlyOnceLoggedIn() {
        val app = initTestApp()
        AccountManager.clear()
        // Each module comes from RnModulePackage by name, on a ReactApplicationContext made from
        // the test app.
        val module = RnModulePackage().getModule("NativeAppContext", ReactApplicationContext(app)) as NativeAppContextSpec

        // Logged out, the token request is rejected with code "401".
        assertEquals("401", call { module.loginToken(it) }.first)
        val params = call { module.requestPublicParameters(it) }.second as ReadableMap
        assertEquals("android", params.getString("platform"))
        // Without a token the public parameters leave the key out instead of sending an empty one.
        assertFalse(params.hasKey("token"))

        AccountManager.saveToken("token-1")
        assertEquals("resolve" to "token-1", call { module.loginToken(it) })
        assertEquals("token-1", (call { module.requestPublicParameters(it) }.second as ReadableMap).getString("token"))
        // The test app's environment is reported as "pro".
        assertEquals("resolve" to "pro", call { module.appEnv(it) })
        // Cleared so later tests start logged out.
        AccountManager.clear()
    }

    @Test
    fun theDebugPagesRnSettingsAreSavedAndPagesStartOnTheDownloadedBundle() {
        val app = initTestApp()
        GAIRouter.build("/gai/debugpage").start(app)
        // Robolectric does not launch routed activities, so each page is built from the intent the
        // route or button queued.
        val debug = Robolectric.buildActivity(DebugToolsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        tapInWindow(debug.findViewById(com.allarel.dawn.aigc.base.R.id.btn_rn))
        val settings = Robolectric.buildActivity(RnSettingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val debugCheck = settings.findViewById<android.widget.CheckBox>(R.id.debugCheck)
        assertTrue(debugCheck.isChecked)

        // The Metro address and no developer debugging are saved for the next start.
        settings.findViewById<EditText>(R.id.input_ip).setText("10.0.2.2:8081")
        // Debugging starts checked, so this tap unchecks it, which the saved info holds as
        // forbidDebug = true.
        tapInWindow(debugCheck)
        tapInWindow(settings.findViewById(R.id.saveConfigBtn))
        assertEquals(RnSavedInfo("10.0.2.2:8081", forbidDebug = true, forbidUpdate = false), ReactManager.rnSavedInfo)
        // The same settings are written to MMKV under ReactManager's key, serialized with the
        // address.
        assertTrue(MMkvUtils.mmKv.getString(ReactManager.RN_SAVED_INFO_KEY, null)!!.contains("10.0.2.2:8081"))

        // No page named: nothing starts. A page starts in RN's page, named as the settings name it.
        tapInWindow(settings.findViewById(R.id.startBtn))
        assertEquals("Enter a page", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        settings.findViewById<EditText>(R.id.input_page).setText("/app/rn/chat/appearanceSet")
        tapInWindow(settings.findViewById(R.id.startBtn))
        // The page was started from the settings activity, so its intent is queued on that
        // activity, not on the application.
        val page = Robolectric.buildActivity(ReactWareActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val rn = page.supportFragmentManager.fragments.filterIsInstance<RnFragment>().single()
        assertEquals("/app/rn/chat/appearanceSet", rn.componentName)
        assertNotNull(rn.launchOptions)

        // The bundle that the start downloaded is the one the host loads.
        waitFor { ReactManager.reactNativeHost?.getJSBundleFile() != null }
        val bundle = ReactManager.reactNativeHost!!.getJSBundleFile()!!
        // The bundle is checked only by its first characters.
        assertTrue(File(bundle).readText().startsWith("__d("))

        // A link to a path that a page registered with the host's router shows that component, with the link's
        // parameters, in the host's view on that bundle (here: the host downloads its bundle once a process).
        (RnModulePackage().getModule("NativeRouter", ReactApplicationContext(app)) as NativeRouterSpec)
            .registerPath(RouterRnPathConstant.PAGE_EXCHANGE_CODE, null)
        val link = Robolectric.buildActivity(DeepLinkHandlerActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://in2x.ai/app/rn/redeemCode?code=GIFT7"))).create().get()
        val linked = Robolectric.buildActivity(ReactWareActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        val view = linked.supportFragmentManager.fragments.filterIsInstance<RnFragment>().single().view as ReactRootView
        assertEquals(RouterRnPathConstant.PAGE_EXCHANGE_CODE, view.jsModuleName)
        assertEquals("GIFT7", view.appProperties!!.getString("code"))
        // The linked view points at the same file the first page's host downloaded.
        assertEquals(bundle, view.jsBundleFile)

        // Clearing drops the saved info and empties the address field.
        tapInWindow(settings.findViewById(R.id.clearBtn))
        assertNull(ReactManager.rnSavedInfo)
        assertEquals("", settings.findViewById<EditText>(R.id.input_ip).text.toString())
    }
}
