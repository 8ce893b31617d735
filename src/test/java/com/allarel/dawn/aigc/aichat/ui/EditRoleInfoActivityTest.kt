/*
 * Builds the role-info editor from an intent carrying a message id, an imagery flag and a fixed
 * role named Ann, and checks when its save button is enabled and what a save hands back. The first
 * test changes the name, taps save, and pumps the main looper until the screen finishes or ten
 * seconds pass, then reads the result intent. The other tests check that save stays off, what a
 * missing message id does, and that a role without imagery can be saved.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.bean.RoleInfoBean
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.widget.InputNumEdit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Editing a created role's info, sent to stubs/server's role rewrite. */
@RunWith(RobolectricTestRunner::class)
class EditRoleInfoActivityTest {

    @Before
    fun server() {
        initTestApp()
        AppUtils.getAppVersionName()
    }

    private fun open(messageId: String?, showImagery: Boolean = true, imageDesc: String? = "Grey coat") = Robolectric.buildActivity(
        EditRoleInfoActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), EditRoleInfoActivity::class.java)
            .putExtra(EditRoleInfoActivity.KEY_MESSAGE_ID, messageId)
            .putExtra(EditRoleInfoActivity.KEY_IS_SHOW_IMAGERY, showImagery)
            .putExtra(EditRoleInfoActivity.KEY_ROLE_INFO, RoleInfoBean(npcName = "Ann", npcIntro = "A keeper",
                npcSetting = "Lives by the sea", imageDesc = imageDesc))
    ).setup().get()

    /**
     * The EditText inside the InputNumEdit, where the tests type.
     */
    private fun field(activity: Activity, id: Int) = activity.findViewById<InputNumEdit>(id).editView

    @Test
    fun aChangedNameIsSavedAndHandedBack() {
        val activity = open("msg-1")
        val save = activity.findViewById<TextView>(R.id.teSave)
        assertEquals("Ann", field(activity, R.id.edRoleName).text.toString())

        field(activity, R.id.edRoleName).setText("Mara")
        // A name that differs from Ann is enough to enable save.
        assertTrue(save.isEnabled)
        tapInWindow(save)
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeping lets the save's network call run, and idling runs its callbacks on the main
        // thread.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val back = shadowOf(activity).resultIntent
        // The message id given at open comes back in the result next to the edited role.
        assertEquals("msg-1", back.getStringExtra(EditRoleInfoActivity.KEY_MESSAGE_ID))
        assertEquals("Mara", back.getParcelableExtra<RoleInfoBean>(EditRoleInfoActivity.KEY_ROLE_INFO)?.npcName)
    }

    @Test
    fun saveStaysOffForUnchangedOrEmptyFieldsAndAMissingMessageClosesTheScreen() {
        val activity = open("msg-2")
        val save = activity.findViewById<TextView>(R.id.teSave)
        // Ann with a trailing space is expected to count as unchanged.
        field(activity, R.id.edRoleName).setText("Ann ")
        assertFalse(save.isEnabled)
        // With the name emptied, a changed intro still leaves save off.
        field(activity, R.id.edRoleName).setText("")
        field(activity, R.id.edRoleIntro).setText("A new keeper")
        assertFalse(save.isEnabled)

        // A null message id makes the screen finish during setup.
        assertTrue(open(null).isFinishing)
    }

    @Test
    fun withImageryHiddenARoleWithoutImageryCanStillBeSaved() {
        // Imagery is hidden and imageDesc is null; a changed name alone is expected to enable
        // save.
        val activity = open("msg-3", showImagery = false, imageDesc = null)
        field(activity, R.id.edRoleName).setText("Mara")
        assertTrue(activity.findViewById<TextView>(R.id.teSave).isEnabled)
    }
}
