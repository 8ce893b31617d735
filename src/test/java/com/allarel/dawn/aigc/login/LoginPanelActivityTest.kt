/*
 * Drives the login screens against stubs/server: the panel's phone, email and LINE entries,
 * password and code login, the half-screen login, and the first-login pages. Tests chain screens
 * by hand. Each one taps a view with tapInWindow, picks up the Intent the app started from the
 * shadow application or activity, and builds that activity next. Accounts are made on the stub
 * server with nanoTime-based emails or numbers, and codes are read back from the server's store.
 * LoginActivity's pages are navigation destinations, followed through the NavController's
 * currentDestination.
 */
package com.allarel.dawn.aigc.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.login.dialog.LoginFailedDialog
import com.didi.drouter.api.GAIRouter
import com.linecorp.linesdk.auth.LineLoginApi
import stubserver.TestAccounts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Logging in (route "/gai/login/LoginActivity", the half-screen login, third-party sign-in, first-login page), against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class LoginPanelActivityTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        initTestApp()
        AccountManager.clear()
        // Activities of earlier test classes are never destroyed: their login listeners must not hear these logins.
        (AccountManager::class.java.getDeclaredField("accountManagerListenerlList").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        // Drains every Intent already queued on the application, so the first one a test reads is
        // one it caused.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    private fun tap(activity: Activity, id: Int) = tapInWindow(activity.findViewById(id))

    /**
     * Takes the oldest unread started Intent and fails the test unless it targets type; a null
     * Intent fails too, since its class name is then null.
     */
    private fun next(type: Class<out Activity>): Intent {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return intent
    }

    /** The panel's email entry opens the password form. */
    private fun emailLogin(from: Activity, entry: Int): LoginActivity {
        tap(from, entry)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next(LoginActivity::class.java)).setup().get()
        // Runs the main-thread work posted during setup, so the form's views are in place before
        // the caller finds them.
        shadowOf(Looper.getMainLooper()).idle()
        return login
    }

    private fun passwordLogin(login: LoginActivity, username: String, password: String) {
        login.findViewById<EditText>(R.id.ed_email).setText(username)
        login.findViewById<EditText>(R.id.ed_password).setText(password)
        Thread.sleep(800) // the button takes one tap in 800 ms
        tap(login, R.id.btn_login)
    }

    @Test
    fun aWrongPhoneCodeIsRefusedOnScreenAndTheRightOneLogsIn() {
        val panel = Robolectric.buildActivity(LoginPanelActivity::class.java).setup().get()
        tap(panel, R.id.ib_mobile_login)
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(panel).nextStartedActivity).setup().get()
        // The test follows pages by destination id rather than by the views that are shown.
        val nav = (login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // Ten digits with no country code; the stub store keys the code under "+81 9012345678", so
        // the app sends the number with +81 in front.
        login.findViewById<EditText>(R.id.ed_email).setText("9012345678")
        tap(login, R.id.tv_send_verify_code)
        waitFor { nav.currentDestination?.id == R.id.fm_phone__code_verify }
        assertEquals(R.id.fm_phone__code_verify, nav.currentDestination?.id)
        val code = stubserver.Server.shared().store.lastCode("+81 9012345678")

        val pin = login.findViewById<EditText>(R.id.pin_view)
        val error = login.findViewById<TextView>(R.id.tv_code_error)
        // Raises each digit by one, with 9 wrapping to 0, so every place is wrong: "4809" becomes
        // "5910".
        pin.setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        // On the phone page, the refusal shows in tv_code_error on the same screen.
        waitFor { error.text.isNotEmpty() }
        assertEquals("verification code is wrong or expired", error.text.toString())
        assertEquals(View.VISIBLE, error.visibility)
        assertFalse(AccountManager.isLogined())

        // The same screen takes the right code after the error, with no resend.
        pin.setText(code)
        waitFor { nav.currentDestination?.id == R.id.fm_sex_selector }
        // A new number is registered: logged in, on to the first-login pages.
        assertTrue(AccountManager.isLogined())
        assertEquals(R.id.fm_sex_selector, nav.currentDestination?.id)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneLogsInByEmailOrPhoneNumber() {
        // nanoTime makes the address different on every run, so it matches no account made
        // earlier.
        val email = "pw${System.nanoTime()}@mail.test"
        val id = TestAccounts.withPassword(email, "right-pass")
        val panel = Robolectric.buildActivity(LoginPanelActivity::class.java).setup().get()
        val login = emailLogin(panel, R.id.ib_email_login)
        passwordLogin(login, email, "wrong-pass")
        // A wrong password brings up LoginFailedDialog. It is dismissed so that the second try
        // starts from the form.
        waitFor { ShadowDialog.getLatestDialog() is LoginFailedDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(AccountManager.isLogined())
        ShadowDialog.getLatestDialog().dismiss()
        passwordLogin(login, email, "right-pass")
        // The form's activity finishes after a successful login, and that finish is what the test
        // waits for.
        waitFor { login.isFinishing }
        assertTrue(AccountManager.isLogined())
        assertEquals(id, AccountManager.getUserInfo()?.id)

        // Logs out, so the second login below must make the account change from id to phoneId.
        AccountManager.clear()
        // "80" plus the last eight digits of nanoTime, padded with zeros: a remainder of 4321
        // gives "8000004321", ten digits, which the server registers under "+81 " plus the number.
        val phone = "80" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val phoneId = TestAccounts.withPassword("+81 $phone", "phone-pass")
        val second = emailLogin(Robolectric.buildActivity(LoginPanelActivity::class.java).setup().get(), R.id.ib_email_login)
        // The phone number goes into the same ed_email field that took the email.
        passwordLogin(second, phone, "phone-pass")
        waitFor { second.isFinishing }
        assertEquals(phoneId, AccountManager.getUserInfo()?.id)
    }

    @Test
    fun anEmailCodeLogsInAndAWrongCodeIsRefused() {
        val email = "code${System.nanoTime()}@mail.test"
        val id = TestAccounts.withPassword(email, "any-pass")
        val login = emailLogin(Robolectric.buildActivity(LoginPanelActivity::class.java).setup().get(), R.id.ib_email_login)
        val nav = (login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Switches the form to email-code login; the assert right after it has no wait, so the
        // switch must happen within the tap.
        tap(login, R.id.tv_verify_code_login)
        assertEquals(R.id.fm_email_code_login, nav.currentDestination?.id)
        login.findViewById<EditText>(R.id.ed_email).setText(email)
        tap(login, R.id.tv_send_verify_code)
        waitFor { nav.currentDestination?.id == R.id.fm_email_verify_code }
        assertEquals(R.id.fm_email_verify_code, nav.currentDestination?.id)
        val code = stubserver.Server.shared().store.lastCode(email)
        val field = login.findViewById<EditText>(R.id.ed_code)
        field.setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        // Unlike the phone page, the email code page reports a wrong code as a toast.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("verification code is wrong or expired", ShadowToast.getTextOfLatestToast())
        assertFalse(AccountManager.isLogined())
        field.setText(code)
        waitFor { login.isFinishing }
        assertEquals(id, AccountManager.getUserInfo()?.id)
    }

    @Test
    fun goingToTheCodeLoginAndBackShowsOnePasswordFormThatLogsIn() {
        val email = "back${System.nanoTime()}@mail.test"
        val id = TestAccounts.withPassword(email, "back-pass")
        val login = emailLogin(Robolectric.buildActivity(LoginPanelActivity::class.java).setup().get(), R.id.ib_email_login)
        val nav = (login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        tap(login, R.id.tv_verify_code_login)
        assertEquals(R.id.fm_email_code_login, nav.currentDestination?.id)
        tap(login, R.id.tv_email_pwd_login)
        // Idles so the back navigation lands before the destination and the container's children
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fm_phone_email_login, nav.currentDestination?.id)
        // The password form comes back once, not a second one over the first.
        assertEquals(1, login.findViewById<ViewGroup>(R.id.container).childCount)
        passwordLogin(login, email, "back-pass")
        waitFor { login.isFinishing }
        assertEquals(id, AccountManager.getUserInfo()?.id)
    }

    @Test
    fun theHalfScreenLoginClosesOrLogsInByEmailAndThenCloses() {
        // Opens the half screen through the router, as the app would; next then reads the Intent
        // from the application.
        GAIRouter.build("/gai/login/LoginHalfActivity").start(app)
        val closed = Robolectric.buildActivity(LoginHalfActivity::class.java, next(LoginHalfActivity::class.java)).setup().get()
        // The close button finishes the half screen at once and leaves nobody logged in.
        tap(closed, R.id.iv_close)
        assertTrue(closed.isFinishing)
        assertFalse(AccountManager.isLogined())

        val email = "half${System.nanoTime()}@mail.test"
        TestAccounts.withPassword(email, "half-pass")
        GAIRouter.build("/gai/login/LoginHalfActivity").start(app)
        val half = Robolectric.buildActivity(LoginHalfActivity::class.java, next(LoginHalfActivity::class.java)).setup()
        val login = emailLogin(half.get(), R.id.ib_login_email)
        // Paused while the LoginActivity above it does the login, as a covered activity would be.
        half.pause()
        passwordLogin(login, email, "half-pass")
        waitFor { login.isFinishing }
        // A login does not finish the paused half screen; it finishes only once it is resumed.
        assertFalse(half.get().isFinishing)
        half.resume()
        assertTrue(half.get().isFinishing)
    }

    @Test
    fun aNewLineAccountGoesThroughTheGenderPageAndAKnownOneLogsInAtOnce() {
        val token = "line${System.nanoTime()}"
        // Answers the activity the LINE entry started for a result with RESULT_OK and a token in
        // the LINE SDK's access-token extra, as a finished LINE sign-in would; the panel finishes
        // once the user is logged in.
        fun signIn(): LoginPanelActivity {
            val panel = Robolectric.buildActivity(LoginPanelActivity::class.java).setup().get()
            tap(panel, R.id.ib_login_line)
            val asked = shadowOf(panel).nextStartedActivityForResult
            shadowOf(panel).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, token))
            waitFor { panel.isFinishing }
            return panel
        }
        // A token never seen before makes a new account: the user is logged in, and LoginActivity
        // starts on the gender page.
        signIn()
        assertTrue(AccountManager.isLogined())
        val id = AccountManager.getUserInfo()!!.id!!
        val login = Robolectric.buildActivity(LoginActivity::class.java, next(LoginActivity::class.java)).setup().get()
        val nav = (login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.fm_sex_selector, nav.currentDestination?.id)
        // A finger on the female picture picks female.
        tap(login, R.id.v_female)
        tap(login, R.id.tv_confirm)
        waitFor { login.isFinishing }
        assertTrue(login.isFinishing)
        // genderPref reads what the server stored for the account; after v_female it must be 2.
        assertEquals(2, TestAccounts.genderPref(id))

        // The same token again signs in to the same account id.
        signIn()
        assertEquals(id, AccountManager.getUserInfo()?.id)
        // generateSequence drains every queued Intent until null; none may be LoginActivity, so a
        // known account skips the first-login pages.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == LoginActivity::class.java.name })
    }

    @Test
    fun backingOutOfLineSignsNobodyIn() {
        val panel = Robolectric.buildActivity(LoginPanelActivity::class.java).setup().get()
        tap(panel, R.id.ib_login_line)
        // A cancelled result with no data is what backing out of LINE returns.
        shadowOf(panel).receiveResult(shadowOf(panel).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AccountManager.isLogined())
        // The panel stays open, and the toast says the sign-in was cancelled.
        assertFalse(panel.isFinishing)
        assertEquals("LINE sign-in cancelled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNewEmailRegistersWithAPasswordAndItsCodeThenSavesNicknameAndBirthday() {
        val email = "new${System.nanoTime()}@mail.test"
        val login = emailLogin(Robolectric.buildActivity(LoginPanelActivity::class.java).setup().get(), R.id.ib_email_login)
        val nav = (login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Waits for the page, then asserts it as well, so the test fails naming the page it did
        // reach.
        fun on(page: Int) = waitFor { nav.currentDestination?.id == page }.also { assertEquals(page, nav.currentDestination?.id) }
        tap(login, R.id.tv_verify_code_login)
        login.findViewById<EditText>(R.id.ed_email).setText(email)
        // An email with no account goes to fm_set_password before any code page: the password is
        // set first, and the code then confirms the email.
        tap(login, R.id.tv_send_verify_code)
        on(R.id.fm_set_password)
        login.findViewById<EditText>(R.id.ed_password).setText("new-pass")
        tap(login, R.id.btn_set_pwd)
        on(R.id.fm_email_verify_code)
        login.findViewById<EditText>(R.id.ed_code).setText(stubserver.Server.shared().store.lastCode(email))
        on(R.id.fm_update_user_nickname)
        // Register stays disabled until a nickname is typed.
        assertFalse(login.findViewById<View>(R.id.tv_resister).isEnabled)
        login.findViewById<EditText>(R.id.ed_nickname).setText("Stargazer")
        tap(login, R.id.tv_resister)
        on(R.id.fm_update_user_birthday)
        // Only the year and the day are set; the expected "1999-01-28" shows that the untouched
        // month picker stays on January.
        login.findViewById<com.shawnlin.numberpicker.NumberPicker>(R.id.picker_year).value = 1999
        login.findViewById<com.shawnlin.numberpicker.NumberPicker>(R.id.picker_day).value = 28
        tap(login, R.id.tv_next_step)
        on(R.id.fm_sex_selector)
        // Skips the gender choice; the login still ends and the activity finishes.
        tap(login, R.id.tv_confirm_later)
        waitFor { login.isFinishing }
        assertTrue(login.isFinishing)
        assertEquals("Stargazer", AccountManager.getUserInfo()?.nickname)
        assertEquals("1999-01-28", AccountManager.getUserInfo()?.birthday)
    }
}
