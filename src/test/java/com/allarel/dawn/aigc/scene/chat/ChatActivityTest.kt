/*
 * Drives the chat page under Robolectric against the test server, as a guest or as a reader logged
 * in over raw HTTP. Each test opens a ChatActivity for a role and story, waits for the server's
 * content to show, then acts through taps and the send key and checks what the page, its dialogs
 * and the server show or hold. Helpers find text in the view tree, tap with a pause that clears
 * the click debounce, send messages and post JSON straight to the server. Chat controllers are
 * kept in opened and destroyed after each test. Shared state that a test changes, the publish
 * config, is reset within that test.
 */
package com.allarel.dawn.aigc.scene.chat

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.ui.ChatEditWriteDialog
import com.allarel.dawn.aigc.scene.chat.ui.SendEditWriteSelectorDialog
import com.allarel.dawn.aigc.scene.chat.http.SendMsgRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat with a role (route "/gai/scene/chat"), a guest's, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    // A chat page left open hears later tests' logins, re-opens its chat and pulses its loading light for ever,
    // so a later test's idle() never returns: each page opened here is closed after its test.
    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * Each kept controller is taken through pause, stop and destroy in that order. Pages built by
     * other means here, such as the level list, voice and settings pages, are not kept.
     */
    @org.junit.After fun close() { opened.forEach { it.pause().stop().destroy() } }

    companion object {
        /** The first role the server seeds, and its story. */
        const val ARIA = "100002"
        /**
         * open(ARIA) uses ARIA as its story too, because open's storyId defaults to the npcId;
         * passing ARIA_STORY opens the role's story instead.
         */
        const val ARIA_STORY = "100003"
    }

    @Before
    fun setUp() {
        val app = initTestApp()
        // The account is cleared so that each test starts as a guest, and the click debounce is
        // reset so that its first tap is not dropped.
        AccountManager.clear()
        com.allarel.dawn.aigc.base.utils.resetClickDebounce()
    }

    private fun open(npcId: String, storyId: String = npcId): ChatActivity {
        // ChatRoleId takes the story id first and the npc id second.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChatActivity::class.java)
            .putExtra(ChatActivity.KEY_CHAT_ID, ChatRoleId(storyId, npcId))
        // Every opened controller is kept in opened so that close() can tear it down.
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().also { opened += it }.get()
    }

    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 20, what = what)

    /**
     * Needs an exact match of the whole text, where has() accepts a substring: "Retry" would not
     * match a label reading "Retry now".
     */
    private fun shows(view: android.view.View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.isShown && view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * The service is resolved from Koin on each call, so the test reaches the server through the
     * same interface the app uses.
     */
    private fun http() = org.koin.java.KoinJavaComponent.get<ChatHttpService>(ChatHttpService::class.java)

    private fun has(view: android.view.View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.isShown && view.text.toString().contains(text)
        is android.view.ViewGroup -> (0 until view.childCount).any { has(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun openingARoleShowsTheDialogueHistoryTheServerKeeps() {
        val said = "Which nebula did you map last?"
        runBlocking {
            // The history is made before the page opens: a dialogue is opened and one message is
            // sent. The server then keeps the reply "Aria thinks about …" that the page must show
            // from its history.
            val dialogueId = http().openDialogue(ChatRoleId(ARIA, ARIA)).body()!!.result!!.dialogueId
            http().sendMessage(SendMsgRequest(said, dialogueId, "d1", ARIA, ARIA, null, null, null))
        }

        val activity = open(ARIA)
        waitFor { activity.fragment()?.view?.let { has(it, "Aria thinks about \"$said\"") } == true }

        assertTrue(has(activity.fragment()!!.requireView(), "Aria thinks about \"$said\""))
    }

    @Test
    fun theChatOpenedForTheFirstTimeShowsItsCoverBehindTheMessages() {
        val activity = open(ARIA, ARIA_STORY)
        val cover = activity.findViewById<android.widget.ImageView>(R.id.cover_view2)
        // The cover loads after the fragment exists, so the wait is on both the fragment and the
        // image's drawable.
        waitFor { activity.fragment()?.view != null && cover.drawable != null }

        assertTrue(cover.drawable != null)
    }

    /** The windows on the screen (the activity's, a dialog's, a popup's), newest last. */
    private fun windows(): List<android.view.View> {
        // Reads WindowManagerGlobal's private view list by reflection. toList takes a snapshot, so
        // windows opened later do not change the returned list.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return org.robolectric.util.ReflectionHelpers.getField<List<android.view.View>>(global, "mViews").toList()
    }

    @Test
    fun aFingerHeldOnARepliesWordsOpensItsMenuWhoseCopyCopiesTheReply() {
        val activity = open(ARIA)
        waitFor { activity.fragment()?.view != null }
        say(activity, "Spell out the beacon's call sign.")
        val reply = { find(activity.fragment()!!.requireView(), "beacon's call sign.\"") }
        // The long press waits until sending has stopped, so it does not land on a reply that is
        // still streaming in.
        waitFor { reply() != null && !activity.fragment()!!.sending() }
        // Searches every window for a shown copy_view and takes the newest. None exists before the
        // long press.
        val copy = { windows().mapNotNull { it.findViewById<android.view.View>(R.id.copy_view)?.takeIf { v -> v.isShown } }.lastOrNull() }
        assertEquals(null, copy())

        com.allarel.dawn.aigc.base.utils.longPressInWindow(reply()!!)
        waitFor { copy() != null }
        tap(copy()!!)

        val clipboard = ApplicationProvider.getApplicationContext<Application>().getSystemService(android.content.ClipboardManager::class.java)
        waitFor { clipboard.primaryClip != null }
        assertEquals(reply()!!.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        // After the copy, no shown copy button remains in any window.
        assertEquals(null, copy())
    }

    @Test
    fun aMessageSentInAStoryGetsTheReplyThatStreamsIn() {
        val activity = open(ARIA, ARIA_STORY)
        waitFor { activity.fragment()?.view != null }
        val edit = activity.findViewById<android.widget.EditText>(R.id.editText)

        // The input, tapped where it shows at the bottom below the messages; the keyboard's send key sends.
        com.allarel.dawn.aigc.base.utils.tapInWindow(edit)
        edit.setText("Is the beacon still blinking?")
        // The keyboard's send action is delivered straight to the field, with no key events.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { has(activity.fragment()!!.requireView(), "Aria thinks about \"Is the beacon still blinking?\"") }

        assertTrue(has(activity.fragment()!!.requireView(), "Aria thinks about \"Is the beacon still blinking?\""))
    }

    /**
     * Posts JSON to the test server with a plain OkHttp client, outside the app's own HTTP stack,
     * and parses the body as a JSON object. A missing body fails the test through !!.
     */
    private fun post(path: String, json: String) = com.google.gson.JsonParser.parseString(
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(stubserver.Server.shared().baseUrl() + path)
            .post(okhttp3.RequestBody.create(null, json)).header("Content-Type", "application/json").build())
            .execute().body!!.string()
    ).asJsonObject

    /** Logs in on the server the way the login page does: a code, then its check. */
    private fun logIn() {
        // The nanoTime suffix gives each call a new user name, so repeated logins never reuse an
        // account.
        val name = "reader" + System.nanoTime()
        val key = post("/dawn/login/sendLoginCode", """{"username":"$name"}""").getAsJsonObject("data").get("codeKey").asString
        // The login code is read from the server's store for this user name instead of from a
        // message.
        val login = post("/dawn/login/verifyCode", """{"codeKey":"$key","code":"${stubserver.Server.shared().store.lastCode(name)}"}""").getAsJsonObject("data")
        AccountManager.saveToken(login.get("token").asString)
        // The token and user info are saved where the app reads them, so pages opened afterwards
        // act as this reader.
        AccountManager.saveUserInfo(UserInfo(id = login.get("userId").asString, nickname = login.get("nickname").asString), true)
    }

    /** A finger's tap a moment after the last one, as a user's (clicks closer than the app's debounce count once). */
    private fun tap(view: android.view.View) {
        // Advancing the main looper's clock by one second puts this tap after the previous one's
        // debounce window.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        com.allarel.dawn.aigc.base.utils.tapInWindow(view)
    }

    /**
     * Unlike the tap-then-type path in the streaming test, the field is not tapped first; the text
     * is set and sent.
     */
    private fun say(activity: ChatActivity, text: String) {
        val edit = activity.findViewById<android.widget.EditText>(R.id.editText)
        edit.setText(text)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    @Test
    fun aReplyRewrittenWithAnInstructionStreamsInAgainShapedByIt() {
        logIn()
        val activity = open(ARIA, ARIA_STORY)
        waitFor { activity.fragment()?.view != null }
        say(activity, "Where does the signal come from?")
        val list = { activity.fragment()!!.requireView() }
        val rewrite = { activity.findViewById<android.view.View>(R.id.rewrite_view)?.takeIf { it.isShown } }
        // Rewriting waits for three things: the first reply ending with come from?". in full,
        // sending stopped, and the rewrite button shown.
        waitFor { has(list(), "come from?\".") && !activity.fragment()!!.sending() && rewrite() != null }

        tap(rewrite()!!)
        // The rewrite input is a plain Dialog, so it is found through ShadowDialog, whereas the
        // edit dialogs below are DialogFragments.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.edReWrite).setText("make it eerie")
        tap(dialog.findViewById(R.id.te_right))
        waitFor { has(list(), "come from? (make it eerie)\"") }

        assertTrue(has(list(), "Aria thinks about \"Where does the signal come from? (make it eerie)\""))
        // The rewritten reply replaces the first one, so the old ending is no longer shown
        // anywhere.
        assertFalse(has(list(), "come from?\"."))
    }

    @Test
    fun aReplyEditedAndSentOnToContinueGoesOnFromTheEditedLine() {
        logIn()
        val activity = open(ARIA, ARIA_STORY)
        waitFor { activity.fragment()?.view != null }
        say(activity, "Is anyone out there?")
        val list = { activity.fragment()!!.requireView() }
        val modify = { activity.findViewById<android.view.View>(R.id.modify_view)?.takeIf { it.isShown } }
        waitFor { has(list(), "out there?\".") && !activity.fragment()!!.sending() && modify() != null }

        tap(modify()!!)
        val dialogs = activity.supportFragmentManager
        // The dialog's window decor view is looked up anew on each call, because the fragment
        // appears only after the tap.
        val edit = { dialogs.fragments.filterIsInstance<ChatEditWriteDialog>().firstOrNull()?.dialog?.window?.decorView }
        waitFor { edit() != null }
        edit()!!.findViewById<android.widget.EditText>(R.id.edEditWrite).setText("The beacon answers in Morse.")
        tap(edit()!!.findViewById(R.id.tvSend))
        val choice = { dialogs.fragments.filterIsInstance<SendEditWriteSelectorDialog>().firstOrNull()?.dialog?.window?.decorView }
        waitFor { choice() != null }
        // The selector offers plain send or send-and-continue; this test takes continue, so a new
        // reply follows the edited line.
        tap(choice()!!.findViewById(R.id.tvSendAndContinue))
        waitFor { has(list(), "Aria thinks about \"The beacon answers in Morse.\"") }

        assertTrue(has(list(), "The beacon answers in Morse."))
        assertTrue(has(list(), "Aria thinks about \"The beacon answers in Morse.\""))
    }

    @Test
    fun aReplyEditedAndSentReplacesItsTextAlsoWhenTheChatIsOpenedAgainFromTheCache() {
        logIn()
        val activity = open(ARIA, ARIA_STORY)
        waitFor { activity.fragment()?.view != null }
        say(activity, "Is the relay warm?")
        val list = { activity.fragment()!!.requireView() }
        val modify = { activity.findViewById<android.view.View>(R.id.modify_view)?.takeIf { it.isShown } }
        waitFor { has(list(), "relay warm?\".") && !activity.fragment()!!.sending() && modify() != null }

        tap(modify()!!)
        val dialogs = activity.supportFragmentManager
        val edit = { dialogs.fragments.filterIsInstance<ChatEditWriteDialog>().firstOrNull()?.dialog?.window?.decorView }
        waitFor { edit() != null }
        edit()!!.findViewById<android.widget.EditText>(R.id.edEditWrite).setText("The relay hums softly.")
        tap(edit()!!.findViewById(R.id.tvSend))
        val choice = { dialogs.fragments.filterIsInstance<SendEditWriteSelectorDialog>().firstOrNull()?.dialog?.window?.decorView }
        waitFor { choice() != null }
        // This test takes the selector's plain send, so only the reply's text changes and no new
        // reply is requested.
        tap(choice()!!.findViewById(R.id.tvSend))
        // The wait also needs the selector to have closed before the page is finished.
        waitFor { has(list(), "The relay hums softly.") && choice() == null }
        assertFalse(has(list(), "relay warm?\"."))
        // Finishing alone does not destroy the page; close() still does that after the test,
        // because the controller stays in opened.
        activity.finish()

        // Opened again, the chat shows the cached rows: the server's page only adds rows the cache lacks.
        val again = open(ARIA, ARIA_STORY)
        waitFor { again.fragment()?.view?.let { has(it, "The relay hums softly.") } == true }
        assertTrue(has(again.fragment()!!.requireView(), "Is the relay warm?"))
        assertTrue(has(again.fragment()!!.requireView(), "The relay hums softly."))
        assertFalse(has(again.fragment()!!.requireView(), "relay warm?\"."))
    }

    @Test
    fun theIntimacyHeartOpensTheRolesLevelListWithWhatEachLevelNeedsItsExplanationAndAnInvite() {
        logIn()
        // The server's config with the invite campaign on, as the app keeps it.
        val config = com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager.viewModel
        // The config manager is shared across tests, so the config set here is cleared again at
        // the end.
        config.evlauateConfigBlock = null // the start's own config request, if still out, does not replace it
        config.publishConfig = com.google.gson.Gson().fromJson("""{"configVo":{"mgmSwitch":true}}""",
            com.allarel.dawn.aigc.commonbusiness.evaluate.entity.EvlauateConfigResp::class.java)
        val chat = open(ARIA)
        waitFor { chat.fragment()?.view != null }

        com.allarel.dawn.aigc.base.utils.tapInWindow(chat.findViewById(R.id.intimacy_img)) // the title bar's heart, where it shows
        var started: Intent? = null
        // nextStartedActivity is consumed when read, so the first non-null intent is kept in
        // started.
        waitFor { shadowOf(chat).nextStartedActivity?.also { started = it } != null }
        val levels = Robolectric.buildActivity(com.allarel.dawn.aigc.scene.chat.ui.IntiLevelListActivity::class.java, started).setup().get()
        val page = { levels.window.decorView }
        // The levels come from the server, so the list is read once level 2's row shows.
        waitFor { has(page(), "Aria · level 2") }

        assertEquals(com.allarel.dawn.aigc.scene.chat.ui.IntiLevelListActivity::class.java.name, started!!.component!!.className)
        assertTrue(has(page(), "Aria · level 1"))
        assertTrue(has(page(), "Aria · level 2"))

        tap(levels.findViewById(R.id.explain_view))
        // The explanation is a fragment of the level page, and it is gone again after its back
        // button is tapped.
        val explain = { levels.supportFragmentManager.fragments.filterIsInstance<com.allarel.dawn.aigc.scene.chat.ui.IntimacyExplainActivity>().firstOrNull()?.view }
        waitFor { explain() != null }
        assertTrue(has(explain()!!, "Intimacy with Aria"))
        tap(explain()!!.findViewById(R.id.back_view))
        waitFor { explain() == null }

        // The invite row (the list's last) opens the invite, whose button shares the server's link.
        val rows = levels.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // The invite row is the list's last, so the list is scrolled there and idled before its
        // holder is read.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        tap(rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)!!.itemView)
        val invite = { levels.supportFragmentManager.fragments.filterIsInstance<com.allarel.dawn.aigc.scene.chat.ui.IntiInvateDialog>().firstOrNull()?.view }
        waitFor { invite() != null }
        tap(invite()!!.findViewById(R.id.confirmBtn))
        var shared: Intent? = null
        waitFor { shadowOf(levels).nextStartedActivity?.also { shared = it } != null }
        // The publish config is cleared before the asserts run, so a failing assert cannot leave
        // the invite campaign on for later tests.
        config.publishConfig = null
        // The share goes through a chooser, so the link sits in the EXTRA_TEXT of the intent
        // wrapped in EXTRA_INTENT. The message of the assert is the link itself.
        val link = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.endsWith("/$ARIA"))
    }

    @Test
    fun theReplyToTheMessageThatReachesLevelTwoShowsTheLevelUp() {
        logIn()
        runBlocking {
            val dialogueId = http().openDialogue(ChatRoleId(ARIA_STORY, ARIA)).body()!!.result!!.dialogueId
            // Nine messages are sent through the service; with the one typed below, this dialogue
            // holds ten, and the test expects the reply to that tenth message to bring the
            // level-up dialog.
            repeat(9) { http().sendMessage(SendMsgRequest("Signal $it", dialogueId, "n$it", ARIA, ARIA_STORY, null, null, null)) }
        }
        val activity = open(ARIA, ARIA_STORY)
        waitFor { activity.fragment()?.view != null }

        say(activity, "Tenth signal, are you there?")
        val up = { activity.supportFragmentManager.fragments.filterIsInstance<com.allarel.dawn.aigc.scene.chat.ui.IntiLevelUpDialog>().firstOrNull()?.view }
        waitFor { up() != null }

        assertEquals("You reached level 2 with Aria.", up()!!.findViewById<android.widget.TextView>(R.id.desc_view).text.toString())
    }

    @Test
    fun aDialogueLinkOpensTheRolesChat() {
        logIn()
        // The deep-link handler is registered and a bottom-sheet page stands for the running app,
        // before the link is delivered.
        com.allarel.pika.start.StartTaskManager.configDeepLinkHandler(com.allarel.pika.DeepLinkHandler)
        Robolectric.buildActivity(com.allarel.dawn.aigc.base.common.CommonBottomSheetActivity::class.java).setup() // the running app
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("in2x://app/role/dialogue?npcID=$ARIA&storyID=$ARIA_STORY"))
            .setClass(ApplicationProvider.getApplicationContext(), com.allarel.pika.DeepLinkHandlerActivity::class.java)
        // The handler page is only created, which is enough for it to start the chat; the chat's
        // intent is then read from the application shadow.
        Robolectric.buildActivity(com.allarel.pika.DeepLinkHandlerActivity::class.java, link).create()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

        assertEquals(ChatActivity::class.java.name, started.component?.className)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, started).setup().also { opened += it }.get()
        waitFor { chat.fragment()?.view != null }
        say(chat, "Who sent the link?")
        waitFor { has(chat.fragment()!!.requireView(), "Aria thinks about \"Who sent the link?\"") }
        assertTrue(has(chat.fragment()!!.requireView(), "Aria thinks about \"Who sent the link?\""))
    }

    @Test
    fun aChaptersGoalShowsOnTapReachingItOpensTheNextAndTheLastOneFinishesTheStory() {
        logIn()
        val chapters = post("/dialogue/denyAuth/openDialogue", """{"npcId":"$ARIA"}""").getAsJsonObject("result")
            .getAsJsonObject("npc").getAsJsonArray("stories")
            .map { it.asJsonObject }.first { it.get("storyType").asInt == 2 }.get("storyId").asString
        val activity = open(ARIA, chapters)
        waitFor { activity.fragment()?.view != null }
        val list = { activity.fragment()!!.requireView() }
        // Reports whether any fragment of the given type is attached to the activity.
        val shown = { type: Class<*> -> activity.supportFragmentManager.fragments.any { type.isInstance(it) } }

        // The goal is shown on tap: the begin dialog names the goal "Find the relay", and its
        // action closes it.
        tap(list().findViewById(R.id.target_view))
        waitFor { shown(com.allarel.dawn.aigc.scene.chat.chapter.ChapterBeginDialog::class.java) }
        val begin = activity.supportFragmentManager.fragments.first { it is com.allarel.dawn.aigc.scene.chat.chapter.ChapterBeginDialog }
        assertTrue(has((begin as androidx.fragment.app.DialogFragment).requireDialog().window!!.decorView, "Find the relay"))
        tap(begin.requireDialog().findViewById(R.id.action_view))
        waitFor { !shown(com.allarel.dawn.aigc.scene.chat.chapter.ChapterBeginDialog::class.java) }
        say(activity, "Where could the relay be?")
        // The goal is reached by a message, which brings the reach dialog. Its action opens the
        // next chapter, whose reply says "Then came antenna."
        waitFor { shown(com.allarel.dawn.aigc.scene.chat.chapter.ChapterReachDialog::class.java) }
        val reach = activity.supportFragmentManager.fragments.first { it is com.allarel.dawn.aigc.scene.chat.chapter.ChapterReachDialog }
        tap((reach as androidx.fragment.app.DialogFragment).requireDialog().findViewById(R.id.action_view))
        waitFor { has(list(), "Then came antenna.") && !activity.fragment()!!.sending() }
        assertTrue(has(list(), "Then came antenna."))
        say(activity, "Hand me the wrench for the antenna.")
        // The finish panel is matched by its class's simple name prefix.
        waitFor { activity.supportFragmentManager.fragments.any { it.javaClass.simpleName.startsWith("ChapterFinish") } }

        assertTrue(activity.supportFragmentManager.fragments.any { it.javaClass.simpleName.startsWith("ChapterFinish") })

        // The finish panel's share row: the role's name and link go to X, and the link is copied.
        val finish = activity.supportFragmentManager.fragments.first { it.javaClass.simpleName.startsWith("ChapterFinish") }
        val row = finish.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.share_layout)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val link = stubserver.Server.shared().baseUrl() + "/share/profile?shareId="
        // Drains every intent already recorded, so the next one read belongs to the share tap.
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(row.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.item_area))
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // Position 1 shares to X: the text is the role's name, a newline, then the profile share
        // link.
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Aria\n$link"))
        // Position 4 copies the link; it is scrolled into view first, because its holder may not
        // be bound yet.
        row.scrollToPosition(4)
        shadowOf(Looper.getMainLooper()).idle()
        tap(row.findViewHolderForAdapterPosition(4)!!.itemView.findViewById(R.id.item_area))
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        waitFor { clipboard.primaryClip?.getItemAt(0)?.text?.startsWith(link) == true }
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith(link))
    }

    @Test
    fun theLargestFontChosenInTheWordCardEnlargesTheReplies() {
        // Sets the cached font level to 1 before the page opens.
        com.allarel.dawn.aigc.scene.chat.ui.FontDialog.cacheFontLevel(1)
        val activity = open(ARIA, ARIA_STORY)
        waitFor { activity.fragment()?.view != null }
        say(activity, "Read me the beacon's message.")
        val list = { activity.fragment()!!.requireView() }
        val reply = { find(list(), "beacon's message.\".") }
        waitFor { reply() != null && !activity.fragment()!!.sending() }
        // The reply's text size is recorded before the font changes.
        val before = reply()!!.textSize

        tap(activity.findViewById(R.id.extImageView)) // the panel's cards show only once opened
        val word = { find(list(), AppUtil.context.getString(com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_ChatPage_Word)) }
        waitFor { word() != null }
        tap(word()!!)
        val font = { activity.supportFragmentManager.fragments.filterIsInstance<com.allarel.dawn.aigc.scene.chat.ui.FontDialog>().firstOrNull()?.view }
        waitFor { font() != null }
        val scale = font()!!.findViewById<android.view.View>(R.id.indicator_view)
        // The touch goes through the root view in window coordinates: one pixel inside the scale's
        // right end, at half its height. Only ACTION_DOWN is sent.
        val at = IntArray(2).also { scale.getLocationInWindow(it) } // a finger on the scale's far end, through the window
        scale.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, at[0] + scale.width - 1f, at[1] + scale.height / 2f, 0))
        // The size the test expects is the one FontDialog.getFontSize(true, 3) returns, and it
        // must exceed the size recorded earlier.
        val largest = com.allarel.dawn.aigc.scene.chat.ui.FontDialog.getFontSize(true, 3)
        waitFor { reply()?.textSize == largest }

        assertTrue(largest > before)
        assertEquals(largest, reply()!!.textSize)
    }

    @Test
    fun aReplyPlayedAloudReachesTheSpeaker() {
        val activity = open(ARIA, ARIA_STORY)
        waitFor { activity.fragment()?.view != null }
        say(activity, "Sing me the beacon's tune.")
        val play = { activity.findViewById<android.view.View>(R.id.tts_play_group)?.takeIf { it.isShown } }
        waitFor { has(activity.fragment()!!.requireView(), "beacon's tune.\".") && !activity.fragment()!!.sending() && play() != null }
        val played = java.util.concurrent.atomic.AtomicInteger()
        // Counts the samples written to any AudioTrack. The listener is removed once some have
        // arrived.
        val speaker = org.robolectric.shadows.ShadowAudioTrack.OnAudioDataWrittenListener { _, samples, _ -> played.addAndGet(samples.size) }
        org.robolectric.shadows.ShadowAudioTrack.addAudioDataListener(speaker)

        tap(play()!!)
        waitFor { played.get() > 0 }
        org.robolectric.shadows.ShadowAudioTrack.removeAudioDataListener(speaker)

        assertTrue(played.get() > 0)
    }

    @Test
    fun theVoiceCardOfTheChatsPanelOpensTheRolesVoiceWhereAPickedToneShows() {
        logIn()
        val chat = open(ARIA, ARIA_STORY)
        waitFor { chat.fragment()?.view != null }
        tap(chat.findViewById(R.id.extImageView))
        val card = { find(chat.fragment()!!.requireView(), AppUtil.context.getString(R.string.chat_tts_cart_set)) }
        waitFor { card() != null }
        tap(card()!!)
        var started: Intent? = null
        waitFor { shadowOf(chat).nextStartedActivity?.also { started = it } != null }
        val voices = Robolectric.buildActivity(com.allarel.dawn.aigc.scene.chat.tts.TtsSetActivity::class.java, started).setup().get()
        val role = { voices.findViewById<android.view.View>(R.id.npc_option) }
        // The role's voice option shows its current tone, "Warm and bright", once the page has
        // loaded.
        waitFor { find(role(), "Warm and bright") != null }

        tap(role())
        // The role's option starts the tone page for a result, carrying a TtsParam whose
        // characterId must be ARIA.
        val pick = shadowOf(voices).nextStartedActivityForResult.intent
        val param = pick.getParcelableExtra<com.allarel.dawn.aigc.scene.chat.http.TtsParam>(com.allarel.dawn.aigc.scene.chat.tts.TtsToneActivity.KEY_PARAM)!!
        assertEquals(ARIA, param.characterId)
        val tones = Robolectric.buildActivity(com.allarel.dawn.aigc.scene.chat.tts.TtsToneActivity::class.java, pick).setup().get()
        val list = tones.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // Searches only the list's attached children, so the tone must be laid out on screen.
        val soft = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, "Soft and calm") != null } }
        waitFor { soft() != null }
        tap(soft()!!.findViewById(R.id.content_area))
        tap(tones.findViewById(R.id.save_view))
        waitFor { tones.isFinishing }
        // The tone page's result is handed back by hand, because Robolectric does not route
        // results between separately built activities.
        shadowOf(voices).receiveResult(pick, shadowOf(tones).resultCode, shadowOf(tones).resultIntent)
        waitFor { find(role(), "Soft and calm") != null }

        assertTrue(find(role(), "Soft and calm") != null)
        // The picked tone shows on the role's option only; the user's option does not show it.
        assertTrue(find(voices.findViewById(R.id.user_option), "Soft and calm") == null)
    }

    /** The story settings page as the chat's "more" sheet opens it. */
    private fun openStorySettings(): com.allarel.dawn.aigc.scene.chat.ui.ProfileActivity {
        val chat = open(ARIA, ARIA_STORY)
        waitFor { chat.fragment()?.view != null }
        com.allarel.dawn.aigc.base.utils.tapInWindow(chat.findViewById(R.id.more_view))
        val sheet = { chat.supportFragmentManager.fragments.filterIsInstance<com.allarel.dawn.aigc.scene.chat.ui.ChatMoreDialog>().firstOrNull()?.view }
        waitFor { sheet() != null }
        // The sheet's entry is found by its tag "title_0".
        tap(sheet()!!.findViewWithTag<android.view.View>("title_0"))
        var started: Intent? = null
        waitFor { shadowOf(chat).nextStartedActivity?.also { started = it } != null }
        val page = Robolectric.buildActivity(com.allarel.dawn.aigc.scene.chat.ui.ProfileActivity::class.java, started).setup().get()
        // Waits for the style "Suspense" to show, a sign that the settings have loaded.
        waitFor { find(page.window.decorView, "Suspense") != null }
        return page
    }

    /**
     * Reads the role's saved settings back from the server.
     */
    private fun savedProfile() = runBlocking { http().getConfigValue(com.allarel.dawn.aigc.scene.chat.http.ChatProfileLoad(ARIA)).body()!!.result!! }

    @Test
    fun aWritingStyleChosenInTheStorySettingsIsSavedForTheRole() {
        logIn()
        val page = openStorySettings()

        tap(find(page.window.decorView, "Suspense")!!)
        tap(page.findViewById(R.id.save_view))
        waitFor { page.isFinishing }

        assertTrue(page.isFinishing)
        // Saving finishes the page, and the server then holds a storyStyle of 2.
        assertEquals(2, savedProfile().storyStyle)
    }

    @Test
    fun aCustomWritingStyleIsKeptOnlyWhenItHasWords() {
        logIn()
        val page = openStorySettings()
        val custom = AppUtil.context.getString(R.string.chat_story_style_custom)
        val input = { page.supportFragmentManager.fragments.filterIsInstance<com.allarel.dawn.aigc.scene.chat.set.StyleInputDialog>().firstOrNull()?.view }
        fun write(text: String) {
            tap(find(page.window.decorView, custom)!!)
            waitFor { input() != null }
            input()!!.findViewById<android.widget.EditText>(R.id.edit_view).setText(text)
            // The dialog is confirmed with a tap that first waits a second, so it is not dropped
            // by the debounce.
            tap(input()!!.findViewById(R.id.confirm_btn))
        }

        // A text of only spaces closes the dialog but saves no custom style.
        write("   ")
        waitFor { input() == null }
        assertEquals(null, savedProfile().storyStyleCustom)
        write("Write it like a captain's log.")
        waitFor { find(page.window.decorView, "Write it like a captain's log.") != null && input() == null }
        tap(page.findViewById(R.id.save_view))
        waitFor { page.isFinishing }

        // With words, the saved custom text is kept and storyStyle becomes -1.
        assertEquals(-1, savedProfile().storyStyle)
        assertEquals("Write it like a captain's log.", savedProfile().storyStyleCustom)
    }

    /**
     * Walks the tree depth first and returns the first shown TextView containing the text, or null
     * when none does.
     */
    private fun find(view: android.view.View, text: String): android.widget.TextView? = when (view) {
        is android.widget.TextView -> view.takeIf { it.isShown && it.text.toString().contains(text) }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aRoleTheServerDoesNotKnowShowsTheLoadErrorWithARetry() {
        // The server does not know this role, so the state layout shows the load-fail text and no
        // chat fragment is created.
        val activity = open("no-such-role")
        val failed = AppUtil.context.getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail)
        val state = activity.findViewById<StateLayout>(R.id.state_layout)
        waitFor { shows(state, failed) }

        assertTrue(shows(state, failed))
        assertEquals(null, activity.fragment())
        // The title's back, tapped where a finger finds it, leaves the failed chat.
        com.allarel.dawn.aigc.base.utils.tapInWindow(activity.findViewById(R.id.back))
        assertTrue(activity.isFinishing)
    }
}
