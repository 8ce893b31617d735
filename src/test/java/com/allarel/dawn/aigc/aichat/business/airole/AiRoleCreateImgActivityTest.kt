/*
 * Builds the role image screen with a RoleInfoBean and a start parameter, then waits until its
 * fragment has finished streaming a reply. It checks the role text at the top, the message list,
 * and the pictures in the last image card. A second look is sent through the input panel. Last, an
 * activity started without extras must finish at once. The pictures helper lays out the recycler
 * itself and reads image addresses from view tags.
 */
package com.allarel.dawn.aigc.aichat.business.airole

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.aichat.AiEditChatbotActivityTest.Companion.waitFor
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.bean.RoleInfoBean
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.widget.aiimage.AiLoadImageView
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditStartParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Creating a role's image with the chatbot (AiRoleCreateImgActivity), against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AiRoleCreateImgActivityTest {

    /**
     * Uses the same login setup as the chatbot editor test: test app first, then version read,
     * debounce reset, and the saved stub account.
     */
    @Before
    fun logIn() {
        val app = initTestApp()
        AppUtils.getAppVersionName()
        resetClickDebounce()
        val account = stubserver.TestAccounts.withRole("Mira")
        AccountManager.saveLoginData(LoginResponseData("", "", "Mira's owner", account[0], account[1]))
    }

    @Test
    fun theImageScreenShowsTheRoleAndStreamsTheReplyToItsLooks() {
        val role = RoleInfoBean(npcName = "Mira", npcIntro = "a lighthouse keeper", npcSetting = "calm", imageDesc = "silver hair")
        val intent = Intent(ApplicationProvider.getApplicationContext(), AiRoleCreateImgActivity::class.java)
            .putExtra("tag_role_info", role)
            .putExtra("start_param", AiEditStartParam(businessType = 5, messageId = "1", inputContent = "a red coat"))
        // The role goes under "tag_role_info". The start parameter's inputContent, "a red coat",
        // is what gets sent first.
        val activity = Robolectric.buildActivity(AiRoleCreateImgActivity::class.java, intent).setup().get()
        var fragment: AiRoleCreateImgFragment? = null
        // Waits for four things: the fragment found by tag, its view, sending finished, and a
        // message holding the reply's closing phrase.
        waitFor {
            fragment = activity.supportFragmentManager.findFragmentByTag("AiRoleCreateImgFragment") as? AiRoleCreateImgFragment
            fragment?.view != null && !fragment!!.messageVm.sending() &&
                fragment!!.adapter.messages.any { it.txtContent?.contains("was the whole story") == true }
        }

        // The top text is the role's four fields, name, intro, setting and look, joined by single
        // spaces.
        assertEquals("Mira a lighthouse keeper calm silver hair",
            fragment!!.topLayout!!.findViewById<TextView>(R.id.inputContent).text.toString())
        // This reference is read again after the second send below, so those checks count on it
        // being the adapter's live list.
        val messages = fragment!!.adapter.messages
        assertEquals("a red coat", messages[0].txtContent)
        assertTrue(messages.map { it.txtContent }.toString(), messages.any { it.txtContent?.startsWith("Red was where it began.") == true })
        // The reply goes on to the look's image card, which shows the four pictures the server drew of it.
        assertEquals(9, messages.last().messageType)
        // pictures() lays out the list again on each tick until four addresses show. Each address
        // must contain "a-red-coat", which is the look's words "a red coat" joined with hyphens.
        waitFor { pictures(fragment!!).size == 4 }
        assertTrue(pictures(fragment!!).toString(), pictures(fragment!!).all { "a-red-coat" in it })
        // A second look, typed into the input panel, is answered in turn.
        fragment!!.inputPanel!!.findViewById<EditText>(R.id.editText).setText("a green lantern")
        val send = fragment!!.inputPanel!!.findViewById<View>(R.id.extImageView)
        waitFor { send.isEnabled } // the panel turns its send on for typed words
        tapInWindow(send)
        waitFor { !fragment!!.messageVm.sending() && messages.any { it.txtContent?.startsWith("Green was where it began.") == true } }
        // After the second send, the typed look is a message and the list again ends with a type 9
        // card.
        assertTrue(messages.map { it.txtContent }.toString(), messages.any { it.txtContent == "a green lantern" } && messages.last().messageType == 9)
        // Without the role the screen has nothing to draw and closes.
        val bare = Robolectric.buildActivity(AiRoleCreateImgActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), AiRoleCreateImgActivity::class.java)).setup().get()
        // This intent has no role extra. The activity is already finishing after setup.
        assertTrue(bare.isFinishing)
    }

    /** The addresses of the pictures that the last image card's grid shows, once laid out. */
    private fun pictures(fragment: AiRoleCreateImgFragment): List<String> {
        // Measures at an exact width of 1080 and at most 4000 high, then lays out at the measured
        // height so the recycler attaches its rows.
        val list = fragment.recyclerView!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Takes the last attached row that has an AiLoadImageView and uses its agvView grid. If
        // there is none, the result is an empty list.
        val grid = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<AiLoadImageView>(R.id.alvView) }.lastOrNull()?.agvView ?: return emptyList()
        // Keeps each cell's ivAiImg tag only when it is a non-empty String.
        return (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<View>(com.allarel.dawn.aigc.base.R.id.ivAiImg)?.tag as? String }.filter { it.isNotEmpty() }
    }
}
