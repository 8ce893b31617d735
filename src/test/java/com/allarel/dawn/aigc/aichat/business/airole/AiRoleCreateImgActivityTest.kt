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
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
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
        val activity = Robolectric.buildActivity(AiRoleCreateImgActivity::class.java, intent).setup().get()
        var fragment: AiRoleCreateImgFragment? = null
        waitFor {
            fragment = activity.supportFragmentManager.findFragmentByTag("AiRoleCreateImgFragment") as? AiRoleCreateImgFragment
            fragment?.view != null && !fragment!!.messageVm.sending() &&
                fragment!!.adapter.messages.any { it.txtContent?.contains("was the whole story") == true }
        }

        assertEquals("Mira a lighthouse keeper calm silver hair",
            fragment!!.topLayout!!.findViewById<TextView>(R.id.inputContent).text.toString())
        val messages = fragment!!.adapter.messages
        assertEquals("a red coat", messages[0].txtContent)
        assertTrue(messages.map { it.txtContent }.toString(), messages.last().txtContent!!.startsWith("Red was where it began."))
        // A second look, typed into the input panel, is answered in turn.
        fragment!!.inputPanel!!.findViewById<EditText>(R.id.editText).setText("a green lantern")
        resetClickDebounce()
        fragment!!.inputPanel!!.findViewById<View>(R.id.extImageView).performClick()
        waitFor { !fragment!!.messageVm.sending() && messages.last().txtContent?.startsWith("Green was where it began.") == true }
        assertTrue(messages.map { it.txtContent }.toString(), messages.any { it.txtContent == "a green lantern" } && messages.last().txtContent!!.startsWith("Green was where it began."))
        // Without the role the screen has nothing to draw and closes.
        val bare = Robolectric.buildActivity(AiRoleCreateImgActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), AiRoleCreateImgActivity::class.java)).setup().get()
        assertTrue(bare.isFinishing)
    }
}
