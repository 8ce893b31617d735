/*
 * Robolectric test that opens the profile edit panel with the logged-in user's info and follows
 * its nickname row into the edit page. It checks that an empty name cannot be saved, and that a
 * new name reaches the stub server, the account store and the panel. The edit page's result is
 * handed back to the panel by hand with receiveResult, because the two activities are built
 * separately.
 */
package com.allarel.dawn.aigc.personal

import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.logInNewUser
import com.allarel.dawn.aigc.base.utils.tapInWindow
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.personal.activity.UserEditPanelActivity
import com.allarel.dawn.aigc.personal.activity.UserInfoEditActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Editing the nickname (route "/gai/personal/user_edit"): saved on stubs/server and shown; an empty one is refused. */
@RunWith(RobolectricTestRunner::class)
class UserEditPanelActivityTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        initTestApp()
        AccountManager.clear()
        logInNewUser("71")
    }

    /**
     * Reads the nickname straight from the stub server over HTTP with the current login token,
     * independent of anything the app keeps; a missing field gives "" from optString.
     */
    private fun serverNickname() = JSONObject(OkHttpClient().newCall(Request.Builder()
        .url(stubserver.Server.shared().baseUrl() + "/dawn/user/getCurrUserInfo")
        .header("token", AccountManager.loginToken.orEmpty()).build()).execute().body!!.string())
        .getJSONObject("data").optString("nickname")

    @Test
    fun aNewNicknameIsSavedOnTheServerAndShownAndAnEmptyOneIsRefused() {
        val intent = Intent(app, UserEditPanelActivity::class.java)
            .putExtra(UserEditPanelActivity.USER_INFO_KEY, AccountManager.userInfo)
        val panel = Robolectric.buildActivity(UserEditPanelActivity::class.java, intent).setup().get()
        tapInWindow(panel.findViewById(R.id.rl_nick_name))
        // The edit page is started from the panel, so its intent comes from the panel's queue and
        // is built as a separate activity.
        val editIntent = shadowOf(panel).nextStartedActivity
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java, editIntent).setup().get()

        // The clear button empties the name: Save takes no tap then, and the page stays.
        tapInWindow(edit.findViewById(R.id.nick_name_clear))
        assertEquals("", edit.findViewById<EditText>(R.id.edit_nick_name).text.toString())
        assertFalse(edit.findViewById<TextView>(R.id.tv_save).isEnabled)
        tapInWindow(edit.findViewById(R.id.tv_save))
        assertFalse(edit.isFinishing)

        edit.findViewById<EditText>(R.id.edit_nick_name).setText("Mika")
        tapInWindow(edit.findViewById(R.id.tv_save))
        assertTrue(edit.isFinishing)
        // Gives the edit page's result intent to the panel as RESULT_OK under the request the
        // panel started, so the panel's result handling runs.
        shadowOf(panel).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).resultIntent)

        val shown = panel.findViewById<TextView>(R.id.te_nick_name)
        // The panel updates the label asynchronously, so the test waits for "Mika" before
        // asserting.
        waitFor { shown.text.toString() == "Mika" }
        assertEquals("Mika", shown.text.toString())
        assertEquals("Mika", serverNickname())
        assertEquals("Mika", AccountManager.userInfo?.nickname)
    }
}
