/*
 * Opens the role-creation page the way the app does: IAIService is loaded through ServiceLoader,
 * showAI runs on a bare host activity, and the intent it starts is built as AiMainActivity.
 * Extension helpers find tag views in the high-settings dialog by their text. relate() opens the
 * relation editor and taps two characters and a relation. The test adds a custom style, checks the
 * relation rule, then adds, removes and re-adds a relation. It confirms, waits for the reply, and
 * reopens the dialog to see that the relation was kept. The studio controller sits in a field so
 * @After can destroy it.
 */
package com.allarel.dawn.aigc.aichat.business.airole

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aichat.AiEditChatbotActivityTest.Companion.waitFor
import com.allarel.dawn.aigc.aichat.AiMainActivity
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.fragment.AiRoleRelationEditFragment
import com.allarel.dawn.aigc.aichat.fragment.HighSettingFragment
import com.allarel.dawn.aigc.aichat.taglayout.TagBtnView
import com.allarel.dawn.aigc.aichat.taglayout.TagInputView
import com.allarel.dawn.aigc.aichat.taglayout.TagRelationView
import com.allarel.dawn.aigc.aichat.taglayout.TagSampleView
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.logInNewUser
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.widget.InputNumEdit
import com.allarel.dawn.aigc.serviceapi.ai.IAIService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.ServiceLoader
import com.allarel.dawn.aigc.base.R as BaseR

/** The role chatbot's high settings: a custom language style, relations between the chosen characters, kept on confirm and sent with the next message. The AI page (AiRoleCreateFragment) is opened as the app opens it: IAIService.showAI with JUMP_AI_MAIN routes to the studio ("/gai/aichat/main"), whose first page it is. The dialogs are found by type: showSafe's remove-then-show drops their tag (nothing in the app looks them up by it). */
@RunWith(RobolectricTestRunner::class)
class HighSettingTest {
    /**
     * Stays unset if a test fails before the studio is built. close() checks isInitialized for
     * that case.
     */
    private lateinit var studio: ActivityController<AiMainActivity>

    @Before
    fun logIn() {
        initTestApp()
        AppUtils.getAppVersionName()
        logInNewUser("94")
    }

    @After
    fun close() {
        // Destroys the studio even when the test failed partway.
        if (::studio.isInitialized) studio.pause().stop().destroy()
    }

    private fun tap(view: View) = tapInWindow(view)

    /**
     * Finds the TagInputView whose valueTxt reads "+ " then the name, for example "+ Style". first
     * throws if there is no match.
     */
    private fun HighSettingFragment.input(name: String) = binding.tagLayoutParent.allViews.filterIsInstance<TagInputView>()
        .map { it.findViewById<TextView>(R.id.valueTxt) }.first { it.text.toString() == "+ $name" }

    private fun HighSettingFragment.option(name: String) =
        binding.tagLayoutParent.allViews.filterIsInstance<TagBtnView>().first { it.getValueTxt() == name }

    /**
     * Turns each TagRelationView into "first relation second" from its three text views, for
     * example "Mira rivals Tom".
     */
    private fun HighSettingFragment.relations() = binding.tagLayoutParent.allViews.filterIsInstance<TagRelationView>()
        .map { r -> listOf(R.id.valueTxt1, R.id.relationTxt, R.id.valueTxt2).joinToString(" ") { r.findViewById<TextView>(it).text } }.toList()

    private fun AppCompatActivity.relate(dialog: HighSettingFragment, a: String, relation: String, b: String) {
        Thread.sleep(800) // the add button takes one tap in 800 ms
        tap(dialog.input("Relation"))
        // The relation editor just opened is the last AiRoleRelationEditFragment added.
        val edit = supportFragmentManager.fragments.filterIsInstance<AiRoleRelationEditFragment>().last()
        // The argument order is (a, relation, b), but the lists are filled as roleList1 ← a,
        // roleList2 ← b, roleList3 ← relation.
        listOf(edit.binding.roleList1 to a, edit.binding.roleList2 to b, edit.binding.roleList3 to relation).forEach { (list, name) ->
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // Taps the first valueTxt whose text equals the name exactly.
            tap(list.allViews.filterIsInstance<TextView>().first { it.id == R.id.valueTxt && it.text.toString() == name })
        }
        tap(edit.binding.saveBtn)
    }

    @Test
    fun aCustomStyleAndRelationsAreAddedRemovedAndKept() {
        // The app theme is set on the host before setup, so it is in place when the activity's
        // views are inflated.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.allarel.pika.R.style.Theme_GAI_NoActionBar) }.setup()
        // Uses the first IAIService that ServiceLoader finds. showAI records a start on the shadow
        // application instead of launching anything.
        ServiceLoader.load(IAIService::class.java).first().showAI(IAIService.JUMP_AI_MAIN, null, host.get())
        var route: Intent? = null
        // Polls until that recorded intent appears. It is then used to build the studio.
        waitFor { route = shadowOf(host.get().application).nextStartedActivity; route != null }
        studio = Robolectric.buildActivity(AiMainActivity::class.java, route).setup()
        val activity = studio.get()
        // single() makes the test fail unless the studio holds exactly one AiRoleCreateFragment.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AiRoleCreateFragment>().single()
        // The page's dialogue id arrives after start-up. The high-settings checks below run only
        // once it is set.
        waitFor { fragment.aiChatInfo.dialogueId != null }
        assertTrue(fragment.aiChatInfo.dialogueId != null)

        // Taps the high-settings row and waits for the newest HighSettingFragment. Its view must
        // exist, it must not be streaming, and its tag layout must have three children.
        fun open(): HighSettingFragment {
            tap(fragment.highSettingBinding!!.root)
            var dialog: HighSettingFragment? = null
            waitFor {
                dialog = activity.supportFragmentManager.fragments.filterIsInstance<HighSettingFragment>().lastOrNull()
                dialog?.view != null && !dialog!!.isStreaming && dialog!!.binding.tagLayoutParent.childCount == 3
            }
            assertTrue(dialog?.view != null && dialog!!.binding.tagLayoutParent.childCount == 3)
            return dialog!!
        }
        val dialog = open()

        // A custom language style needs both its name and its sample.
        tap(dialog.input("Style"))
        val style = ShadowDialog.getLatestDialog()
        // With both fields empty, confirming leaves the style dialog open.
        tap(style.findViewById(R.id.te_right))
        assertTrue(style.isShowing)
        style.findViewById<InputNumEdit>(R.id.edStyle).editView.setText("Pirate")
        style.findViewById<InputNumEdit>(R.id.edSimpleTxt).editView.setText("Arr, the tide be turning.")
        tap(style.findViewById(R.id.te_right))
        assertTrue(!style.isShowing)
        // The new style is added after the existing sample, giving "Plain" then "Pirate".
        assertEquals(listOf("Plain", "Pirate"), dialog.binding.tagLayoutParent.allViews.filterIsInstance<TagSampleView>().map { it.getValueTxt() }.toList())

        // A relation needs two chosen characters.
        ShadowToast.reset()
        // Tapping Relation before two characters are chosen shows a toast instead of opening the
        // editor.
        tap(dialog.input("Relation"))
        assertEquals(activity.getString(BaseR.string.Bounty_relation_toast2_210), ShadowToast.getTextOfLatestToast())
        // Tapping each option's root view selects that character.
        tap(dialog.option("Mira").mRootView!!)
        tap(dialog.option("Tom").mRootView!!)
        activity.relate(dialog, "Mira", "rivals", "Tom")
        assertEquals(listOf("Mira rivals Tom"), dialog.relations())
        // The relation's clear button removes it, leaving the list empty.
        tap(dialog.binding.tagLayoutParent.allViews.filterIsInstance<TagRelationView>().first().findViewById(R.id.clearBtn))
        assertEquals(emptyList<String>(), dialog.relations())
        // A relation added in the other direction, with the other wording, is the one that must be
        // kept.
        activity.relate(dialog, "Tom", "siblings", "Mira")

        // Confirming closes the dialog. The row's value text then reads "1".
        tap(dialog.binding.btn)
        assertEquals("1", fragment.highSettingBinding!!.value.text.toString())
        // Waits for the reply to the message that carries the confirmed settings.
        waitFor { !fragment.messageVm.sending() && fragment.adapter.messages.any { it.txtContent?.contains("was the whole story") == true } }
        // Reopening shows only the re-added relation, so the removed one did not come back.
        assertEquals(listOf("Tom siblings Mira"), open().relations())
    }
}
