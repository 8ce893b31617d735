package com.allarel.dawn.aigc.scene.square

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.role.Role
import com.allarel.dawn.aigc.scene.square.entity.RoleListState
import com.allarel.dawn.aigc.scene.square.ui.RoleProfileActivity
import com.allarel.dawn.aigc.scene.square.vm.RecommendVM
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.login.LoginPanelActivity
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.commonbusiness.role.RolePayDialog
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.scene.square.module.profile.topprofile.dialog.ProfileDocDialog
import com.didi.drouter.api.GAIRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A role's profile page opened from its route: the server's name, brief and stories show. */
@RunWith(RobolectricTestRunner::class)
class RoleProfileActivityTest {
    // A chat page left open hears later tests' logins, re-opens its chat and pulses its loading light for ever,
    // so a later test's idle() never returns: each page opened here is closed after its test.
    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @org.junit.After fun close() { opened.forEach { it.pause().stop().destroy() } }


    private lateinit var app: Application
    private lateinit var profile: RoleProfileActivity

    @Before
    fun setUp() {
        app = initTestApp()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun roleWithStories(): Role {
        val vm = RecommendVM()
        vm.reqRoleList()
        waitFor { vm.listState.replayCache.isNotEmpty() }
        return (vm.listState.replayCache.single() as RoleListState.Success).data.first { !it.stories.isNullOrEmpty() && it.paidStatus != 1 }
    }

    private fun openProfile(role: Role): View = openProfile(role.npcId, role.npcName)

    private fun openProfile(npcId: String, name: String): View {
        // Only the id, as a deep link gives it: the rest comes from the server.
        GAIRouter.build("/gai/scene/role_profile").putExtra("brief_role", BriefRole(npcId = npcId)).start()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RoleProfileActivity::class.java.name, intent.component?.className)
        profile = Robolectric.buildActivity(RoleProfileActivity::class.java, intent).setup().get()
        val root = profile.window.decorView
        waitFor { name in texts(root) }
        return root
    }

    @Test
    fun theRouteOpensTheProfileWithTheServersNameAndStories() {
        val account = stubserver.TestAccounts.withRole("Sage")
        AccountManager.saveLoginData(LoginResponseData("", "", "Sage's owner", account[0], account[1]))
        val role = roleWithStories()
        val root = openProfile(role)
        assertTrue(texts(root).contains(role.npcName))
        // A free role: no price label, the chat not locked.
        assertEquals(View.GONE, root.findViewById<View>(R.id.nsfw_container).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_chat_nolock).visibility)
        assertFalse(root.findViewById<View>(R.id.tv_chat_lock_text).isShown)

        val stories = root.findViewById<RecyclerView>(R.id.rvStory)
        waitFor { (stories.adapter?.itemCount ?: 0) > 0 }
        assertEquals(role.stories!!.size, stories.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the next frame lays the rows out
        assertTrue(texts(stories).contains(role.stories!!.first().storyTitle))

        // A story's chat button opens that story's chat, which shows the story.
        val last = role.stories!!.size - 1
        val story = role.stories!![last]
        tapInWindow(com.allarel.dawn.aigc.scene.square.databinding.SqStoryItemBinding.bind(stories.findViewHolderForAdapterPosition(last)!!.itemView).chatView)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(story.storyId, intent.getParcelableExtra<ChatRoleId>("chat_id")!!.storyId)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().also { opened += it }.get().window.decorView
        waitFor { texts(chat).any { story.storyTitle!! in it } }
        assertTrue(story.storyTitle + texts(chat), texts(chat).any { story.storyTitle!! in it })
    }

    @Test
    fun aPaidRoleShowsAnotherUserItsPriceAndLocksItsChatAndStories() {
        val owner = stubserver.TestAccounts.withRole("Opal")
        stubserver.TestAccounts.sell(owner, "level1")
        val viewer = stubserver.TestAccounts.withRole("Pearl")
        // 100 coins, bought in a test's own call; the login reads the balance.
        val order = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(stubserver.Server.shared().baseUrl() + "/payment/orders/detail/add")
            .header("token", viewer[0]).post(okhttp3.RequestBody.create(null, """[{"orders":{"goodsCode":"coin_100"},"price":1,"num":1}]""")).build()).execute().body!!.string()
        stubserver.TestAccounts.markPaid(org.json.JSONObject(order).getJSONArray("result").getJSONObject(0).getString("id"))
        AccountManager.saveLoginData(LoginResponseData("", "", "Pearl's owner", viewer[0], viewer[1]))
        AccountManager.saveUserInfo(com.allarel.dawn.aigc.common.data.user.UserInfo(id = viewer[1], nickname = "Pearl's owner"))
        val root = openProfile(owner[2], "Opal")
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.nsfw_container).visibility)
        assertEquals("10/30 days", root.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_chat_lock).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_chat_nolock).visibility)

        // Its story asks to unlock the role at that price.
        val stories = root.findViewById<RecyclerView>(R.id.rvStory)
        waitFor { (stories.adapter?.itemCount ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the next frame lays the rows out
        tapInWindow(com.allarel.dawn.aigc.scene.square.databinding.SqStoryItemBinding.bind(stories.findViewHolderForAdapterPosition(0)!!.itemView).flPayMask)
        var pay: RolePayDialog? = null
        waitFor { pay = profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<RolePayDialog>().firstOrNull(); pay?.view?.findViewById<TextView>(com.allarel.dawn.aigc.commonbusiness.R.id.money_view)?.text?.toString() == "10" }
        assertEquals("30", pay!!.requireView().findViewById<TextView>(com.allarel.dawn.aigc.commonbusiness.R.id.state_desc_view).text.toString())

        // In its chat (the route the profile's chat button takes), a send is refused and opens the unlock.
        GAIRouter.build("/gai/scene/chat").putExtra("chat_id", ChatRoleId(owner[2], owner[2])).start()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }.get()
        val say = { text: String -> waitFor { chat.fragment()?.view != null }
            chat.findViewById<android.widget.EditText>(com.allarel.dawn.aigc.scene.chat.R.id.editText).apply { setText(text) }.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND) }
        say("Hello, Opal?")
        val unlock = { chat.supportFragmentManager.findFragmentByTag("RolePayDialog")?.view }
        waitFor(clockStepMs = 100) { unlock()?.findViewById<TextView>(com.allarel.dawn.aigc.commonbusiness.R.id.money_view)?.text?.toString() == "10" }
        assertFalse(texts(chat.window.decorView).any { "thinks about" in it })

        // The unlock costs her 10 of her 100 coins, and the chat answers. The pay checks its order 2 s on (PayHelper.payCheck):
        // the clock moves 100 ms a turn, so a slow machine reaches that inside the wait too.
        waitFor { com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager.getBalanceAmount() == 100 }
        tapInWindow(unlock()!!.findViewById(com.allarel.dawn.aigc.commonbusiness.R.id.btn_view))
        waitFor(clockStepMs = 100) { unlock() == null && com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager.getBalanceAmount() == 90 }
        assertEquals(90, com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager.getBalanceAmount())
        say("Hello again, Opal?")
        waitFor(clockStepMs = 100) { texts(chat.window.decorView).any { "Hello again, Opal?" in it && "thinks about" in it } }
        assertTrue(texts(chat.window.decorView).any { "Hello again, Opal?" in it && "thinks about" in it })
        // Her profile now shows the unlock running and the chat open.
        assertEquals(View.VISIBLE, openProfile(owner[2], "Opal").findViewById<View>(R.id.tv_chat_nolock).visibility)
    }

    @Test
    fun chatStartsWithTheRoleAndALoggedOutFollowOpensLogin() {
        AccountManager.clear()
        val role = roleWithStories()
        val root = openProfile(role)
        // The shown state (open, for a free role) is what a finger finds: the tap reaches tv_chat's click.
        tapInWindow(root.findViewById(R.id.tv_chat_nolock))
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals(role.npcId, (chat.getParcelableExtra<ChatRoleId>("chat_id"))!!.npcId)

        tapInWindow(root.findViewById(R.id.tv_follow))
        assertEquals(LoginPanelActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aLoggedInFollowIsSavedOnTheServerAndTheDocsShowTheRole() {
        val account = stubserver.TestAccounts.withRole("Fern")
        AccountManager.saveLoginData(LoginResponseData("", "", "Fern's owner", account[0], account[1]))
        val role = roleWithStories()
        var root = openProfile(role)
        val count = root.findViewById<TextView>(R.id.tv_collection).text.toString().toInt()
        tapInWindow(root.findViewById(R.id.tv_follow))
        waitFor { root.findViewById<View>(R.id.tv_follow).isSelected }
        assertEquals("${count + 1}", root.findViewById<TextView>(R.id.tv_collection).text.toString())

        // Opened again, the page shows the server's follow; a second tap unfollows.
        root = openProfile(role)
        assertTrue(root.findViewById<View>(R.id.tv_follow).isSelected)
        tapInWindow(root.findViewById(R.id.tv_follow))
        waitFor { !root.findViewById<View>(R.id.tv_follow).isSelected }
        assertEquals("$count", root.findViewById<TextView>(R.id.tv_collection).text.toString())

        tapInWindow(root.findViewById(R.id.ll_info))
        shadowOf(Looper.getMainLooper()).idle()
        val docs = profile.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ProfileDocDialog>().single()
        assertEquals(role.npcIntro, docs.requireView().findViewById<TextView>(R.id.tv_brief).text.toString())
    }
}
