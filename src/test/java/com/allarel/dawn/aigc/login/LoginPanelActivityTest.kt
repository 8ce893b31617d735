package com.allarel.dawn.aigc.login

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utilcode.util.Utils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Logging in with a phone code (route "/gai/login/LoginActivity"), against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginPanelActivityTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        stubserver.Server.shared()
        AppUtil.init(app, app)
        Utils.init(app)
        MMkvUtils.init(app)
        AccountManager.init()
        AccountManager.clear()
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aWrongPhoneCodeIsRefusedOnScreenAndTheRightOneLogsIn() {
        val panel = Robolectric.buildActivity(LoginPanelActivity::class.java).setup().get()
        panel.findViewById<View>(R.id.ib_mobile_login).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(panel).nextStartedActivity).setup().get()
        val nav = (login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        login.findViewById<EditText>(R.id.ed_email).setText("9012345678")
        login.findViewById<View>(R.id.tv_send_verify_code).performClick()
        waitFor { nav.currentDestination?.id == R.id.fm_phone__code_verify }
        assertEquals(R.id.fm_phone__code_verify, nav.currentDestination?.id)
        val code = stubserver.Server.shared().store.lastCode("+81 9012345678")

        val pin = login.findViewById<EditText>(R.id.pin_view)
        val error = login.findViewById<TextView>(R.id.tv_code_error)
        pin.setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        waitFor { error.text.isNotEmpty() }
        assertEquals("verification code is wrong or expired", error.text.toString())
        assertEquals(View.VISIBLE, error.visibility)
        assertFalse(AccountManager.isLogined())

        pin.setText(code)
        waitFor { nav.currentDestination?.id == R.id.fm_sex_selector }
        // A new number is registered: logged in, on to the first-login pages.
        assertTrue(AccountManager.isLogined())
        assertEquals(R.id.fm_sex_selector, nav.currentDestination?.id)
    }
}
