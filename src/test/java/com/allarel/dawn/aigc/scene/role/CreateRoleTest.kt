/*
 * Robolectric tests that walk role creation and editing against the shared stub server: the create
 * route, the form, the label page, the AI picture step, a paid price, a birthday's sign and the
 * create sheet. setUp logs in a stub account that already owns a role named Ivy, and it clears
 * stored labels and the create-role cache so every form starts empty. Screens open through open,
 * which records each controller so tearDown can destroy it. Navigation is followed with
 * nextStarted, which waits for the next intent the application started and consumes it. Most taps
 * go through tap, which first moves the clock on by a second so the app's debounce accepts them.
 */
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
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.scene.role.response.clearCreateRoleCache
import com.allarel.dawn.aigc.scene.role.view.AiReleaseActivity
import com.allarel.dawn.aigc.personal.edit.dialog.BaseBirthdayDialog
import com.allarel.dawn.aigc.scene.adventure.AdventureActivity
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.serviceapi.ai.IAIService
import androidx.fragment.app.FragmentActivity
import java.util.ServiceLoader
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.scene.square.ui.RoleProfileActivity
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.personal.activity.MyRoleListActivity
import com.allarel.dawn.aigc.personal.fragment.AllRoleFragment
import com.allarel.dawn.aigc.scene.role.adapter.TwoImageViewAdapter
import com.allarel.dawn.aigc.scene.role.fragment.CharacterTxtFragment
import com.allarel.dawn.aigc.scene.role.fragment.CreateRoleFragment
import com.allarel.dawn.aigc.scene.role.response.CharacterParam
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.DescribeDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.RewardInputDialog
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.dialog.ReportDialog
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import unnamed.GoodsItemView
import com.allarel.dawn.aigc.base.widget.InputNumEdit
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

/** Creating a role: the create route, the form, the label page, and the release to the server. */
@RunWith(RobolectricTestRunner::class)
class CreateRoleTest {
    private lateinit var app: Application
    /**
     * Values the stub server gave for the account: [0] is sent as the token, [1] is the user id
     * and [2] is the id of the role it already owns.
     */
    private lateinit var account: Array<String>
    /** Every screen a test opens; destroyed after it, so no observer of the app's one-shot buses outlives its test. */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        app = initTestApp()
        // A fresh stub account that already owns a role named Ivy.
        account = stubserver.TestAccounts.withRole("Ivy")
        AccountManager.saveLoginData(LoginResponseData("", "", "Ivy's owner", account[0], account[1]))
        // Emptied so the label page and the form's label count start without anything saved by an
        // earlier test.
        AccountManager.mmkv.encode("final_choose_lable", "")
        AccountManager.mmkv.encode("add_lable", "")
        // Each test's form starts without anything an earlier test's form cached.
        clearCreateRoleCache()
        resetClickDebounce()
    }

    @After
    fun tearDown() {
        // Destroyed newest first, in the reverse of the order the screens were stacked.
        // runCatching stops a controller that cannot move through these states from failing the
        // teardown or skipping the rest.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * setup drives the activity to resumed and visible before the test touches it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }

    /**
     * Polls with a 50 ms clock step between checks.
     */
    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 50, what = what)

    /** A finger's tap a moment after the last one (the app's debounce drops taps closer than that). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tapInWindow(view)
    }

    private fun nextStarted(): Intent? {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call sees the next started
        // screen rather than the same one again.
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    /** The list as its window lays it out. */
    private fun rows(list: RecyclerView): RecyclerView {
        // Pending layout runs first, because findViewHolderForAdapterPosition returns null for a
        // position the list has not laid out yet.
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /** The create route, with a picture handed over (as the AI image step does) or none, opens the form. */
    private fun openForm(picture: String? = stubserver.Server.shared().baseUrl() + "/media/img/ivy-portrait.png"): ActivityController<OneCreateRoleActivity> {
        // The picture goes in as the create attribute's fifth value; null opens the form with no
        // picture.
        GAIRouter.build("/gai/scene/create_role")
            .putExtra("role_create_attr", NpcCreateAttr(null, null, null, null, picture, null)).start()
        val route = nextStarted()!!
        // The route lands on EmptyRoleActivity, which in turn starts the form; both intents are
        // checked by class name.
        assertEquals(EmptyRoleActivity::class.java.name, route.component?.className)
        open(EmptyRoleActivity::class.java, route)
        val form = nextStarted()!!
        assertEquals(OneCreateRoleActivity::class.java.name, form.component?.className)
        val controller = open(OneCreateRoleActivity::class.java, form)
        // Idled so the form's first load has run before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** Name, gender, identity and one of the server's labels, picked on the label page (where [ownLabel], when given, is added as the user's own). */
    private fun fillIn(form: Activity, name: String, age: String, ownLabel: String? = null) {
        form.findViewById<EditText>(R.id.et_ta_name).setText(name)
        form.findViewById<EditText>(R.id.et_ta_personality_name).setText("a lighthouse keeper")
        form.findViewById<EditText>(R.id.et_age).setText(age)
        // Picks the female gender button.
        tap(form.findViewById(R.id.tv_famale))
        chooseLabel(form, ownLabel)
    }

    /** One of the server's labels, picked on the label page (where [ownLabel], when given, is added as the user's own). */
    private fun chooseLabel(form: Activity, ownLabel: String? = null) {
        // Opens the label page, which is then built from the next started intent.
        tapInWindow(form.findViewById(R.id.lin_add_label))
        val labels = open(LableActivity::class.java, nextStarted()).get()
        val groups = labels.findViewById<RecyclerView>(R.id.recycler_lable)
        // Three groups: position 1 holds the server's labels and position 2 holds the user's own,
        // with their add entry first.
        waitFor { (groups.adapter?.itemCount ?: 0) == 3 }
        val flow = rows(groups).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.tag_flow_layout)
        // Selects the first server label.
        tap(rows(flow).findViewHolderForAdapterPosition(0)!!.itemView)
        if (ownLabel != null) {
            // The own labels' add entry opens the editor; its submit adds the typed label to the page.
            val own = rows(groups).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.add_flow_layout)
            tap(rows(own).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.lin_add_label))
            val editor = open(FloatEditorActivity::class.java, nextStarted()).get()
            editor.findViewById<EditText>(R.id.et_content).setText(ownLabel)
            tap(editor.findViewById(R.id.tv_submit))
            // The editor finishes on submit, and the typed label shows among the page's texts once
            // it has been added.
            assertTrue(editor.isFinishing)
            waitFor { ownLabel in texts(groups) }
            assertTrue(texts(groups).toString(), ownLabel in texts(groups))
        }
        // Confirms the choice and closes the label page.
        tapInWindow(labels.findViewById(R.id.fra_generate))
        assertTrue(labels.isFinishing)
    }

    @Test
    fun aRoleWithItsNameGenderAndLabelIsSavedAndItsProfileOpens() {
        val controller = openForm()
        val form = controller.get()
        // The form is paused while the label page is in front and resumed afterwards, as when the
        // user returns to it.
        controller.pause()
        fillIn(form, "Marin", "", ownLabel = "Stubborn")
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("(1/4)", form.findViewById<android.widget.TextView>(R.id.text_label_count).text.toString())
        // The chosen labels show in their box, which opens the label page again.
        tapInWindow(form.findViewById(R.id.fra_lable))
        // The intent is consumed here without opening the page, which leaves the form in front.
        assertEquals(LableActivity::class.java.name, nextStarted()?.component?.className)
        form.findViewById<EditText>(R.id.et_ta_character).setText("Keeps the harbour light burning.")
        // The labels shown in the form's box, kept to compare with the edit form later.
        val picked = texts(form.findViewById(R.id.fle))

        tap(form.findViewById(R.id.text_next))
        val profile = nextStarted()!!
        assertEquals(RoleProfileActivity::class.java.name, profile.component?.className)
        // The profile's BriefRole carries the id the server gave the new role.
        val npcId = profile.getParcelableExtra<BriefRole>("brief_role")!!.npcId
        val mine = myRoles()
        // The server's raw list of own roles has that id right next to the name Marin.
        assertTrue(mine, mine.contains("\"npcId\":\"$npcId\",\"npcName\":\"Marin\""))
        assertTrue(form.isFinishing)

        // "My roles" (the my tab's role entry) lists it first.
        AccountManager.saveUserInfo(UserInfo(id = account[1]), true)
        // The user info is saved first so the role list loads for this account.
        GAIRouter.build("/gai/personal/user_role").start()
        val roles = open(MyRoleListActivity::class.java, nextStarted()).get()
        var all: AllRoleFragment? = null
        // The role list sits among the first fragment's children; any item with isEnd set is taken
        // to mean the list has finished loading.
        waitFor { all = roles.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<AllRoleFragment>()?.firstOrNull(); all?.myCreateRoleListAdapter?.data?.any { it.isEnd == true } == true }
        assertEquals("Marin", all!!.myCreateRoleListAdapter!!.data.first().npcName)

        // Opened for editing (the app's "/role/edit" link), the form holds what was typed.
        GAIRouter.build("/gai/scene/empty_activity").putExtra("empty_Role_key", "/role/edit").putExtra("npcID", npcId).start()
        // The edit link passes through EmptyRoleActivity twice before the form starts.
        open(EmptyRoleActivity::class.java, nextStarted())
        open(EmptyRoleActivity::class.java, nextStarted())
        val edit = open(OneCreateRoleActivity::class.java, nextStarted()).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Keeps the harbour light burning.", edit.findViewById<EditText>(R.id.et_ta_character).text.toString())
        assertEquals("a lighthouse keeper", edit.findViewById<EditText>(R.id.et_ta_personality_name).text.toString())
        // The edit form shows the same labels as at creation.
        assertEquals(picked, texts(edit.findViewById(R.id.fle)))
    }

    /** The profile's menu's edit entry opens the role's form. */
    private fun editFromMenu(profile: RoleProfileActivity): OneCreateRoleActivity {
        // The more button opens a ReportDialog as a child of one of the profile's fragments; last
        // picks the newest one.
        tap(profile.findViewById(com.allarel.dawn.aigc.scene.square.R.id.more_view))
        val menu = profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ReportDialog>().last()
        val entries = rows(menu.requireView().findViewById(com.allarel.dawn.aigc.base.R.id.rvShare))
        // Entry 1 is the edit entry, and its only text is the Edit_Role string.
        assertEquals(listOf(profile.getString(com.allarel.dawn.aigc.base.R.string.Edit_Role)), texts(entries.findViewHolderForAdapterPosition(1)!!.itemView))
        tap(entries.findViewHolderForAdapterPosition(1)!!.itemView)
        // Edit goes through EmptyRoleActivity once before the form, which is idled so it has
        // loaded the role.
        open(EmptyRoleActivity::class.java, nextStarted())
        return open(OneCreateRoleActivity::class.java, nextStarted()).get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theOwnRolesProfileMenuEditsItAndTheEditIsKept() {
        // The user's own role's profile, as "my roles" opens it.
        AccountManager.saveUserInfo(UserInfo(id = account[1]), true)
        // isHome together with the account's own role id opens the profile as its owner sees it.
        GAIRouter.build("/gai/scene/role_profile").putExtra("brief_role", BriefRole(npcId = account[2])).putExtra("isHome", true).start()
        val profile = open(RoleProfileActivity::class.java, nextStarted()).get()
        // Waits until the role's name is shown, that is, until the profile has loaded.
        waitFor { "Ivy" in texts(profile.window.decorView) }
        val edit = editFromMenu(profile)
        // The name stays; the identity changes.
        edit.findViewById<EditText>(R.id.et_ta_personality_name).setText("a harbour pilot")
        // Its Next takes a finger once the role has a label.
        assertFalse(edit.findViewById<View>(R.id.text_next).isClickable)
        // editFromMenu opened the form last, so this is its controller.
        val controller = opened.last()
        controller.pause()
        chooseLabel(edit)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        tap(edit.findViewById(R.id.text_next))

        // Saved, the role's profile opens again; its menu's form holds the change.
        val saved = open(RoleProfileActivity::class.java, nextStarted()).get()
        // The saved profile loads again before its menu is used.
        waitFor { "Ivy" in texts(saved.window.decorView) }
        assertEquals("a harbour pilot", editFromMenu(saved).findViewById<EditText>(R.id.et_ta_personality_name).text.toString())
    }

    /**
     * Collects, depth first, the text of every TextView under v, EditText included; a group of
     * only images gives an empty list. For a row holding a title and then a count, it gives
     * [title, count] in child order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun nextStaysOffWithoutANameAndAnAgeUnder16IsRefused() {
        val controller = openForm()
        val form = controller.get()
        val next = form.findViewById<View>(R.id.text_next)
        controller.pause()
        // No name, and an age of 15.
        fillIn(form, "", "15")
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Without a name, Next takes no tap even though a label is chosen.
        assertFalse(next.isClickable)

        form.findViewById<EditText>(R.id.et_ta_name).setText("Young Marin")
        // A name alone turns Next on; the age is checked only when Next is tapped.
        assertTrue(next.isClickable)
        tap(next)
        // About two seconds of real time, with the looper idled each round, so any server reply
        // and the navigation it causes would have run by now.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40) }
        assertFalse(form.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        // Nothing was saved on the server under that name.
        assertFalse(myRoles().contains("Young Marin"))
    }

    /** The create sheet, opened as the main screen's create entry opens it (IAIService.showAI) over host. */
    private fun sheet(host: FragmentActivity): AiReleaseActivity {
        // The first IAIService found by ServiceLoader shows the sheet over host, and the sheet
        // arrives as a started AiReleaseActivity.
        ServiceLoader.load(IAIService::class.java).first().showAI(fragmenty = host)
        val intent = nextStarted()!!
        assertEquals(AiReleaseActivity::class.java.name, intent.component?.className)
        return open(AiReleaseActivity::class.java, intent).get()
    }

    @Test
    fun theCreateSheetOpensAStoryOfTheOwnRoleOrTheRoleForm() {
        AccountManager.saveUserInfo(UserInfo(id = account[1]), true)
        // A plain FragmentActivity is the sheet's host.
        val host = open(FragmentActivity::class.java, null).get()
        var sheet = sheet(host)
        tap(sheet.findViewById(R.id.createAdventure))
        val story = nextStarted()!!
        assertEquals(AdventureActivity::class.java.name, story.component?.className)
        // The story is opened with the account's existing role.
        assertEquals(account[2], story.getParcelableExtra<CreateRoleBean>("public_select_role")!!.npcId)
        assertTrue(sheet.isFinishing)

        // Each sheet finishes after a choice, so a new one is opened for the second path.
        sheet = sheet(host)
        tap(sheet.findViewById(R.id.createRoleBg))
        assertEquals(EmptyRoleActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(sheet.isFinishing)
    }

    /**
     * single fails unless the form holds exactly one CreateRoleFragment.
     */
    private fun formOf(activity: OneCreateRoleActivity) = activity.supportFragmentManager.fragments.filterIsInstance<CreateRoleFragment>().single()
    /**
     * Waits until host has a child fragment of type T, then returns the last one added, so a
     * dialog shown again yields its newest instance.
     */
    private inline fun <reified T : Fragment> shown(host: Fragment): T {
        waitFor { host.childFragmentManager.fragments.any { it is T } }
        return host.childFragmentManager.fragments.filterIsInstance<T>().last()
    }

    @Test
    fun withoutAPictureTheAiStepAsksAGenderAndDrawsWhatIsDescribed() {
        // With no picture, the form shows its create entry.
        val controller = openForm(null)
        val fragment = formOf(controller.get())
        tapInWindow(controller.get().findViewById(R.id.lin_create))
        tap(shown<CreateBottomSheetDialog>(fragment).requireView().findViewById(R.id.te_create))
        tap(shown<GenderTypeBottomSheetDialog>(fragment).requireView().findViewById(R.id.re_female))
        val started = nextStarted()!!
        assertEquals(CharacterActivity::class.java.name, started.component?.className)
        // Female is sent as gender type 2.
        assertEquals(2, started.getParcelableExtra<CharacterParam>(CharacterActivity.KEY_REQ_ID)!!.genderType)

        // Paused while the character screens are in front, and resumed once the picture comes
        // back.
        controller.pause()
        val character = open(CharacterActivity::class.java, started).get()
        var page: CharacterTxtFragment? = null
        waitFor { page = character.supportFragmentManager.fragments.filterIsInstance<CharacterTxtFragment>().firstOrNull(); page?.view != null }
        val draw = character.findViewById<View>(R.id.teCreateImg)
        val description = character.findViewById<InputNumEdit>(R.id.et_appearance).editView
        // A blank description draws nothing.
        description.setText("   ")
        // With only spaces, draw takes no tap.
        assertFalse(draw.isClickable)
        description.setText("red hair by the sea")
        tap(draw)
        // The positive button of the confirmation dialog starts the drawing.
        tap(shown<MDialog>(page!!).requireView().findViewById(com.allarel.dawn.aigc.base.R.id.positive_view))
        val drawing = nextStarted()!!
        assertEquals(CreateImageActivity::class.java.name, drawing.component?.className)

        // The four pictures drawn from the words; the one chosen becomes the form's picture.
        val images = open(CreateImageActivity::class.java, drawing).get()
        val list = images.findViewById<ViewGroup>(R.id.fra_generate_two).getChildAt(0) as RecyclerView
        // Waits until the first holder reports its picture ready before choosing it.
        waitFor { rows(list).findViewHolderForAdapterPosition(0)?.let { (it as TwoImageViewAdapter.MHolder).isOnePicReady } == true }
        tap(rows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.view1_selected))
        tap(images.findViewById(R.id.text_next))
        assertTrue(images.isFinishing)
        controller.resume()
        waitFor { fragment.profileUrl.isNotEmpty() }
        // The stub server's picture URL carries the description's words, which shows the chosen
        // picture came from them.
        assertTrue(fragment.profileUrl, fragment.profileUrl.contains("red-hair-by-the-sea"))
        // Once a picture is set, the create entry is hidden.
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.lin_create).visibility)
    }

    @Test
    fun aPaidRoleExplainsItsTermsAndTakesACustomPriceOnlyWithinTheServersRangeAndIsReleasedAtIt() {
        val controller = openForm()
        val form = controller.get()
        val fragment = formOf(form)
        // Turning paid on shows the price settings.
        tap(form.findViewById(R.id.iv_choose_pay))
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.constraint_pay_content).visibility)
        tap(form.findViewById(R.id.iv_explain_pay))
        val explain = shown<DescribeDialog>(fragment).requireView()
        assertEquals("Paid role", explain.findViewById<TextView>(R.id.tv_title).text.toString())
        tap(explain.findViewById(R.id.img_close))

        val grid = form.findViewById<ViewGroup>(R.id.custom_selectable_view).getChildAt(0) as ViewGroup
        // Flattens the grid's rows into their GoodsItemViews and picks the one bound to the
        // nsfwSelf code; single fails if there is none or more than one.
        val own = (0 until grid.childCount).map { grid.getChildAt(it) as ViewGroup }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) as GoodsItemView } }
            .single { it.getBoundGoods()?.code == "nsfwSelf" }
        tap(own)
        // Tapping that item opens a price input dialog.
        val input = shown<RewardInputDialog>(fragment)
        val amount = input.requireView().findViewById<EditText>(R.id.edit_text)
        amount.setText("5")
        tap(input.requireView().findViewById(R.id.btn_confirm))
        // A price of 5 is refused: the hint shows the alert formatted with 10, and the dialog
        // stays open.
        assertEquals(form.getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Permissions_paid_role_custom_price_alert2, 10),
            input.requireView().findViewById<TextView>(R.id.tv_coin_hint).text.toString())
        assertTrue(input.isAdded)
        amount.setText("50")
        Thread.sleep(800) // the confirm button drops a second tap within 800 ms of the wall clock
        tap(input.requireView().findViewById(R.id.btn_confirm))
        // A price of 50 is accepted: the dialog closes and the item shows the price.
        assertFalse(input.isAdded)
        assertEquals("50", own.findViewById<TextView>(R.id.zdy_text_view).text.toString())

        // Released, it is served at that price: its profile shows it.
        controller.pause()
        // The form is paused around fillIn, as in the first test.
        fillIn(form, "Coral", "")
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        tap(form.findViewById(R.id.text_next))
        val profile = open(RoleProfileActivity::class.java, nextStarted()).get()
        // The released role's profile shows the custom price per 30 days.
        waitFor { profile.findViewById<TextView>(com.allarel.dawn.aigc.scene.square.R.id.tv_price)?.text?.toString() == "50/30 days" }
        assertEquals("50/30 days", profile.findViewById<TextView>(com.allarel.dawn.aigc.scene.square.R.id.tv_price).text.toString())
    }

    @Test
    fun aBirthdayPickedInTheFormShowsItsZodiacSign() {
        val controller = openForm()
        val form = controller.get()
        tap(form.findViewById(R.id.replyLayout_birthday))
        // The birthday dialog is a child of the form fragment.
        val dialog = shown<BaseBirthdayDialog>(formOf(form)).requireView()
        // March 7, as the month and day wheels are turned to it.
        dialog.findViewById<com.shawnlin.numberpicker.NumberPicker>(com.allarel.dawn.aigc.base.R.id.picker_month).value = 3
        dialog.findViewById<com.shawnlin.numberpicker.NumberPicker>(com.allarel.dawn.aigc.base.R.id.picker_day).value = 7
        // Confirm writes the chosen date back to the form.
        tap(dialog.findViewById(com.allarel.dawn.aigc.base.R.id.tv_confirm))
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.replyLayout_constellation).visibility)
        // For March 7, the form shows the sign row with the Creat_Role_constellation12 string.
        assertEquals(form.getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_constellation12), form.findViewById<TextView>(R.id.te_constellation).text.toString())
    }

    /** The user's own roles, as "my roles" lists them. */
    private fun myRoles(): String = okhttp3.OkHttpClient().newCall(
        okhttp3.Request.Builder().url(stubserver.Server.shared().baseUrl() + "/dialogue/npc/createNpcList")
            .header("token", account[0]).post(okhttp3.RequestBody.create(null, "{}")).build()
    ).execute().body!!.string()
}
