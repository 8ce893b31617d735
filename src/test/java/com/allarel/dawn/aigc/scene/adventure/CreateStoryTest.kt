/*
 * Drives the story-creation pages under Robolectric against the test server, from the opened list
 * through publishing to the chat it starts. Each test starts from a freshly initialised app,
 * logged in as a new account that owns a role named Iris. Started activities are not launched by
 * Robolectric, so the helpers read each recorded intent back and build the page themselves. The
 * small helpers tap through the window, fill the form, pick the role and confirm the dialog, then
 * hand off to publishAndOpenChat, which follows the finishing page into its chat. Every chat page
 * built this way is kept in opened so that close() tears it down after the test.
 */
package com.allarel.dawn.aigc.scene.adventure

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.recyclerview.BaseCommonAdapter
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.widget.InputExpandEditView
import com.allarel.dawn.aigc.base.widget.InputNumEdit
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.personal.select.RoleSelectDialog
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.scene.adventure.fragment.CreateStoryFragment
import com.allarel.dawn.aigc.scene.chat.ChatActivity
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
import org.robolectric.shadows.ShadowToast
import com.allarel.dawn.aigc.base.R as BaseR

/** Creating a story (route "/gai/scene/create_adventure", as the create sheet opens it) against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class CreateStoryTest {
    // A chat page left open hears later tests' logins, re-opens its chat and pulses its loading light for ever,
    // so a later test's idle() never returns: each page opened here is closed after its test.
    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * Each kept controller is taken through pause, stop and destroy in that order. Only the chat
     * pages added in publishAndOpenChat are kept, so the story, stencil and create pages are not
     * torn down here.
     */
    @org.junit.After fun close() { opened.forEach { it.pause().stop().destroy() } }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Filled in setUp from the server's new account: entries 0 and 1 go into the saved login data,
     * and entry 2 is the id of the role Iris that the tests use as npcId.
     */
    private lateinit var account: Array<String>

    @Before
    fun setUp() {
        // The app is initialised before the login is saved, so every test begins logged in as its
        // own new account.
        initTestApp()
        account = stubserver.TestAccounts.withRole("Iris")
        AccountManager.saveLoginData(LoginResponseData("", "", "Iris's owner", account[0], account[1]))
    }

    /**
     * Delegates to the shared helper, which is given a 20 ms clock step while it waits for the
     * condition.
     */
    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 20, what = what)

    /**
     * Searches the tree depth first and matches only TextViews that are shown and contain the text
     * as a substring. A hidden label reading "Iris" therefore does not count, and any other kind
     * of view never matches.
     */
    private fun has(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.toString().contains(text)
        is ViewGroup -> (0 until view.childCount).any { has(view.getChildAt(it), text) }
        else -> false
    }

    private fun tap(view: View) {
        // The tap is followed by idling the main looper, so click handlers posted there have run
        // before the test looks at the result.
        tapInWindow(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row at a position of a list, scrolled into the window. */
    private fun row(list: RecyclerView, position: Int): View {
        // Idling first lets any pending layout or adapter update settle before scrolling. If no
        // holder is bound at the position after the scroll, the !! fails the test.
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The role list without a chosen role, as the sheet sends it when the user has several. */
    private fun open(): Pair<AdventureActivity, View> {
        // A single role is given with first_page_role_is_end set, so the list holds just Iris, and
        // no role is chosen yet.
        val role = CreateRoleBean(npcId = account[2], npcName = "Iris")
        GAIRouter.build("/gai/scene/create_adventure")
            .putExtra("tag_publish_page_type", "role")
            .putParcelableArrayList("first_page_roles", arrayListOf(role))
            .putExtra("first_page_role_is_end", true)
            .start()
        // The router's start is only recorded on the application shadow, so the intent is read
        // back here and the page is built from it.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(AdventureActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Row 0 of the page's list is the form that the other helpers fill in.
        return activity to row(activity.findViewById(R.id.recycler), 0)
    }

    private fun type(field: android.widget.EditText, text: String) {
        // The field takes focus before its text is set, as it would while a user types.
        field.requestFocus()
        field.setText(text)
    }

    private fun fill(content: View, title: String, opening: String) {
        type(content.findViewById<InputNumEdit>(R.id.input_title).editView, title)
        type(content.findViewById<InputExpandEditView>(R.id.inputOpen).editView, opening)
        // The description is always the same; only the title and the opening vary between tests.
        type(content.findViewById<InputNumEdit>(R.id.inputDescripe).editView, "Iris guards the gate of a drowned city.")
    }

    private fun pickTheRole(activity: AdventureActivity, content: View) {
        // No idle follows this tap, so the picker's fragment is looked up again on each poll until
        // it exists.
        tapInWindow(content.findViewById(R.id.roleLayout))
        val picker = { activity.supportFragmentManager.fragments.filterIsInstance<RoleSelectDialog>().firstOrNull()?.view }
        waitFor { picker() != null }
        val dialog = picker()!!
        val roles = dialog.findViewById<RecyclerView>(com.allarel.dawn.aigc.personal.R.id.recyclerView)
        // The role list loads from the server, so the first row is tapped only once the adapter
        // holds data.
        waitFor { (roles.adapter as BaseCommonAdapter<*, *>).datas.isNotEmpty() }
        tap(row(roles, 0))
    }

    private fun confirm(fragment: CreateStoryFragment) {
        // The newest MDialog in the fragment's child manager is the confirmation that nextStep
        // opened.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<MDialog>().last()
        tap(dialog.requireView().findViewById(BaseR.id.positive_view))
    }

    @Test
    fun aStoryWrittenForTheChosenRoleOpensItsChat() {
        val (activity, content) = open()
        pickTheRole(activity, content)
        // After the picker closes, the row is looked up again rather than reusing the view
        // returned by open().
        val shown = row(activity.findViewById(R.id.recycler), 0)
        assertTrue(has(shown, "Iris"))
        fill(shown, "The drowned gate", "*Water rises.* Iris: Who knocks at the drowned gate?")

        val id = publishAndOpenChat(activity, "The drowned gate")
        assertEquals(account[2], id.npcId)
    }

    /** Publishes the filled story page and returns the chat that it opens, once it shows the story [title]. */
    private fun publishAndOpenChat(activity: androidx.fragment.app.FragmentActivity, title: String): ChatRoleId {
        // Publishing runs in three steps: nextStep opens the confirmation, confirm accepts it, and
        // then the page finishes and starts the chat.
        tap(activity.findViewById(R.id.nextStep))
        confirm(activity.supportFragmentManager.fragments.filterIsInstance<CreateStoryFragment>().single())
        waitFor { activity.isFinishing }
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // The controller goes into the field so that close() tears it down; the local val of the
        // same name shadows it, hence this.opened.
        val opened = Robolectric.buildActivity(ChatActivity::class.java, chat).setup().also { this.opened += it }.get()
        waitFor { opened.fragment()?.view?.let { has(it, title) } == true }
        assertTrue(has(opened.fragment()!!.requireView(), title))
        // The ChatRoleId extra that the chat was started with; the callers compare its npcId to
        // the role's.
        return chat.getParcelableExtra("chat_id")!!
    }

    @Test
    fun aTemplatePickedFromTheListFillsTheStoryForTheGivenRole() {
        val role = CreateRoleBean(npcId = account[2], npcName = "Iris")
        // Opens the template list with the role already given, as both the role list and the
        // selected role.
        GAIRouter.build("/gai/story_stencil")
            .putParcelableArrayList("first_page_roles", arrayListOf(role))
            .putExtra("public_select_role", role)
            .start()
        val stencil = Robolectric.buildActivity(StoryStencilActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = stencil.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter as BaseCommonAdapter<*, *>).datas.isNotEmpty() }
        // Uses the first template once the list has loaded it from the server.
        tap(row(list, 0).findViewById(R.id.btnUse))

        val intent = shadowOf(app).nextStartedActivity
        // The chosen template travels as an extra, and its title is what the create page is
        // expected to show.
        val template = intent.getParcelableExtra<com.allarel.dawn.aigc.scene.adventure.http.StoryListData>("extra_story_item")!!
        val create = Robolectric.buildActivity(CreateStoryActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = row(create.findViewById(R.id.recycler), 0)
        assertEquals(template.storyTitle, content.findViewById<InputNumEdit>(R.id.input_title).editView.text.toString())
        assertTrue(has(content, "Iris"))

        val id = publishAndOpenChat(create, template.storyTitle!!)
        assertEquals(account[2], id.npcId)
    }

    @Test
    fun aStoryWithoutTitleOrWithoutRoleIsRefusedBeforeItIsSent() {
        val (activity, content) = open()
        // The first attempt has an empty title and no role, so the title's required-field toast is
        // expected first.
        fill(content, "", "*Water rises.* Iris: Who knocks?")
        tap(activity.findViewById(R.id.nextStep))
        assertEquals(app.getString(BaseR.string.Creat_Scripted_Story_required_field_toast_240), ShadowToast.getTextOfLatestToast())

        // The second attempt has a title but still no role, so the select-role toast follows, the
        // page stays open and no confirmation MDialog is shown.
        fill(row(activity.findViewById(R.id.recycler), 0), "The drowned gate", "*Water rises.* Iris: Who knocks?")
        tap(activity.findViewById(R.id.nextStep))
        assertEquals(app.getString(BaseR.string.Creat_Role_Description_select_role__button2_240), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CreateStoryFragment>().single()
        assertTrue(fragment.childFragmentManager.fragments.none { it is MDialog })
    }

    @Test
    fun leavingAsksFirstAndOnlyTheExitButtonClosesThePage() {
        val (activity, _) = open()
        // Each press of back asks again. The lookup keeps only dialogs whose view exists, and
        // single fails the test unless exactly one does.
        fun ask(): View {
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.fragments.filterIsInstance<MDialog>().single { it.view != null }.requireView()
        }
        // "Reconsider" (left) keeps the page; "confirm exit" (right) closes it.
        tap(ask().findViewById(BaseR.id.negative_view))
        assertFalse(activity.isFinishing)
        tap(ask().findViewById(BaseR.id.positive_view))
        assertTrue(activity.isFinishing)
    }
}
