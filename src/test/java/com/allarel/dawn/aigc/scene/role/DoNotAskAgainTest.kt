/*
 * Drives role creation's draw button through its confirm tip the way a finger would, with a stub
 * account logged in. The first tap shows an MDialog among CharacterTxtFragment's child fragments.
 * Ticking the "do not ask again" row swaps the box's drawable, and the confirm both starts
 * CreateImageActivity and stores true under the MMKV key. A second tap then starts
 * CreateImageActivity with no new dialog added. The key and the activity are shared with tearDown,
 * which removes the key so each run starts with the tip showing.
 */
package com.allarel.dawn.aigc.scene.role

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.base.widget.InputNumEdit
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.scene.role.fragment.CharacterTxtFragment
import com.allarel.dawn.aigc.scene.role.response.CharacterParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import com.allarel.dawn.aigc.base.R as BaseR

/** The "do not ask again" row of the app's confirm dialog (dialog_prompt_again_alert_layout), on role creation's draw tip. */
@RunWith(RobolectricTestRunner::class)
class DoNotAskAgainTest {
    private val key = "is_close_free_create_img_dialog"
    /**
     * Set as soon as the activity is built, so tearDown closes it even when a later assertion
     * fails; it stays null if the test stops before that.
     */
    private var page: ActivityController<CharacterActivity>? = null

    @After
    fun tearDown() {
        // The whole chain is skipped while page is null.
        page?.pause()?.stop()?.destroy()
        MMkvUtils.mmKv.removeValueForKey(key) // the settings' store outlives the test
    }

    @Test
    fun aFingerTicksDoNotAskAgainAndTheNextDrawStartsWithoutTheTip() {
        val app = initTestApp()
        val account = stubserver.TestAccounts.withRole("Ivy")
        AccountManager.saveLoginData(LoginResponseData("", "", "Ivy's owner", account[0], account[1]))
        val intent = Intent(app, CharacterActivity::class.java).putExtra(CharacterActivity.KEY_REQ_ID, CharacterParam("req-ask", 2, false))
        val character = Robolectric.buildActivity(CharacterActivity::class.java, intent).setup().also { page = it }.get()
        var fragment: CharacterTxtFragment? = null
        // The lambda stores the fragment on each turn, and the condition holds only once that
        // fragment's view exists, so fragment is non-null when the wait ends.
        waitFor { fragment = character.supportFragmentManager.fragments.filterIsInstance<CharacterTxtFragment>().firstOrNull(); fragment?.view != null }
        character.findViewById<InputNumEdit>(R.id.et_appearance).editView.setText("red hair by the sea")
        val draw = character.findViewById<View>(R.id.teCreateImg)
        // lastOrNull takes the newest dialog that is added and has a view, so a dialog not yet
        // inflated or already torn down is not picked.
        fun tip() = fragment!!.childFragmentManager.fragments.filterIsInstance<MDialog>().lastOrNull { it.isAdded && it.view != null }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapInWindow(draw)
        // The looper clock moves 50 ms on each turn of the wait, until the tip's view is there.
        waitFor(clockStepMs = 50) { tip() != null }
        val dialog = tip()!!.requireView()
        val box = dialog.findViewById<ImageView>(BaseR.id.checkBox_prompting)
        // The box's background resource id before the tap; a different id afterwards shows the
        // row's tap reached the box.
        val unticked = shadowOf(box.background).createdFromResId
        tapInWindow(dialog.findViewById(BaseR.id.lin_not_prompting))
        assertNotEquals(unticked, shadowOf(box.background).createdFromResId)
        tapInWindow(dialog.findViewById(BaseR.id.positive_view))
        var started: Intent? = null
        // nextStartedActivity hands each started intent out only once, so it is kept in started as
        // soon as it is found.
        waitFor(clockStepMs = 50) { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(CreateImageActivity::class.java.name, started?.component?.className)
        assertTrue(MMkvUtils.mmKv.getBoolean(key, false))

        // The next draw starts at once: no tip.
        val tipsBefore = fragment!!.childFragmentManager.fragments.filterIsInstance<MDialog>().count { it.isAdded }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapInWindow(draw)
        // Cleared so that the assert below can pass only on an intent from this second tap.
        started = null
        waitFor(clockStepMs = 50) { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(CreateImageActivity::class.java.name, started?.component?.className)
        // An equal count of added dialogs shows that the second tap added no tip.
        assertEquals(tipsBefore, fragment!!.childFragmentManager.fragments.filterIsInstance<MDialog>().count { it.isAdded })
    }
}
