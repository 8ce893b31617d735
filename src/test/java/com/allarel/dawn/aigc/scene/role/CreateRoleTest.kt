package com.allarel.dawn.aigc.scene.role

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.scene.role.response.clearCreateRoleCache
import com.allarel.dawn.aigc.scene.role.view.AiReleaseActivity
import com.allarel.dawn.aigc.scene.adventure.AdventureActivity
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.serviceapi.ai.IAIService
import androidx.fragment.app.FragmentActivity
import java.util.ServiceLoader
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.scene.square.ui.RoleProfileActivity
import com.didi.drouter.api.GAIRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Creating a role: the create route, the form, the label page, and the release to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateRoleTest {
    private lateinit var app: Application
    private lateinit var account: Array<String>
    /** Every screen a test opens; destroyed after it, so no observer of the app's one-shot buses outlives its test. */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        app = initTestApp()
        account = stubserver.TestAccounts.withRole("Ivy")
        AccountManager.saveLoginData(LoginResponseData("", "", "Ivy's owner", account[0], account[1]))
        AccountManager.mmkv.encode("final_choose_lable", "")
        AccountManager.mmkv.encode("add_lable", "")
        clearCreateRoleCache()
        resetClickDebounce()
    }

    @After
    fun tearDown() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }

    /** A tap a moment after the last one (the app's debounce drops taps closer than that). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nextStarted(): Intent? {
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    private fun rows(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** The create route with a picture handed over (as the AI image step does) opens the form. */
    private fun openForm(): ActivityController<OneCreateRoleActivity> {
        val picture = stubserver.Server.shared().baseUrl() + "/media/img/ivy-portrait.png"
        GAIRouter.build("/gai/scene/create_role")
            .putExtra("role_create_attr", NpcCreateAttr(null, null, null, null, picture, null)).start()
        val route = nextStarted()!!
        assertEquals(EmptyRoleActivity::class.java.name, route.component?.className)
        open(EmptyRoleActivity::class.java, route)
        val form = nextStarted()!!
        assertEquals(OneCreateRoleActivity::class.java.name, form.component?.className)
        val controller = open(OneCreateRoleActivity::class.java, form)
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** Name, gender, identity and one of the server's labels, picked on the label page. */
    private fun fillIn(form: Activity, name: String, age: String) {
        form.findViewById<EditText>(R.id.et_ta_name).setText(name)
        form.findViewById<EditText>(R.id.et_ta_personality_name).setText("a lighthouse keeper")
        form.findViewById<EditText>(R.id.et_age).setText(age)
        tap(form.findViewById(R.id.tv_famale))
        tap(form.findViewById(R.id.lin_add_label))
        val labels = open(LableActivity::class.java, nextStarted()).get()
        val groups = labels.findViewById<RecyclerView>(R.id.recycler_lable)
        waitFor { (groups.adapter?.itemCount ?: 0) == 3 }
        val flow = rows(groups).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.tag_flow_layout)
        tap(rows(flow).findViewHolderForAdapterPosition(0)!!.itemView)
        tap(labels.findViewById(R.id.fra_generate))
        assertTrue(labels.isFinishing)
    }

    @Test
    fun aRoleWithItsNameGenderAndLabelIsSavedAndItsProfileOpens() {
        val controller = openForm()
        val form = controller.get()
        controller.pause()
        fillIn(form, "Marin", "")
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("(1/4)", form.findViewById<android.widget.TextView>(R.id.text_label_count).text.toString())

        tap(form.findViewById(R.id.text_next))
        val profile = nextStarted()!!
        assertEquals(RoleProfileActivity::class.java.name, profile.component?.className)
        val npcId = profile.getParcelableExtra<BriefRole>("brief_role")!!.npcId
        val mine = myRoles()
        assertTrue(mine, mine.contains("\"npcId\":\"$npcId\",\"npcName\":\"Marin\""))
        assertTrue(form.isFinishing)
    }

    @Test
    fun nextStaysOffWithoutANameAndAnAgeUnder16IsRefused() {
        val controller = openForm()
        val form = controller.get()
        val next = form.findViewById<View>(R.id.text_next)
        controller.pause()
        fillIn(form, "", "15")
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(next.isClickable)

        form.findViewById<EditText>(R.id.et_ta_name).setText("Young Marin")
        assertTrue(next.isClickable)
        tap(next)
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40) }
        assertFalse(form.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(myRoles().contains("Young Marin"))
    }

    /** The create sheet, opened as the main screen's create entry opens it (IAIService.showAI) over host. */
    private fun sheet(host: FragmentActivity): AiReleaseActivity {
        ServiceLoader.load(IAIService::class.java).first().showAI(fragmenty = host)
        val intent = nextStarted()!!
        assertEquals(AiReleaseActivity::class.java.name, intent.component?.className)
        return open(AiReleaseActivity::class.java, intent).get()
    }

    @Test
    fun theCreateSheetOpensAStoryOfTheOwnRoleOrTheRoleForm() {
        AccountManager.saveUserInfo(UserInfo(id = account[1]), true)
        val host = open(FragmentActivity::class.java, null).get()
        var sheet = sheet(host)
        tap(sheet.findViewById(R.id.createAdventure))
        val story = nextStarted()!!
        assertEquals(AdventureActivity::class.java.name, story.component?.className)
        assertEquals(account[2], story.getParcelableExtra<CreateRoleBean>("public_select_role")!!.npcId)
        assertTrue(sheet.isFinishing)

        sheet = sheet(host)
        tap(sheet.findViewById(R.id.createRoleBg))
        assertEquals(EmptyRoleActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(sheet.isFinishing)
    }

    /** The user's own roles, as "my roles" lists them. */
    private fun myRoles(): String = okhttp3.OkHttpClient().newCall(
        okhttp3.Request.Builder().url(stubserver.Server.shared().baseUrl() + "/dialogue/npc/createNpcList")
            .header("token", account[0]).post(okhttp3.RequestBody.create(null, "{}")).build()
    ).execute().body!!.string()
}
