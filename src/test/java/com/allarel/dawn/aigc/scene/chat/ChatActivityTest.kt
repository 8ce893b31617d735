package com.allarel.dawn.aigc.scene.chat

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utilcode.util.Utils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.db.di.daoModule
import com.allarel.dawn.aigc.scene.chat.di.conversationModule
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.http.SendMsgRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat with a role (route "/gai/scene/chat"), a guest's, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatActivityTest {
    companion object {
        /** The first role the server seeds, and its story. */
        const val ARIA = "100002"
        const val ARIA_STORY = "100003"
    }

    @Before
    fun setUp() {
        stubserver.Server.shared()
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppUtil.init(app, app)
        Utils.init(app)
        MMkvUtils.init(app)
        AccountManager.init()
        AccountManager.clear()
        startKoin {
            androidContext(app)
            modules(daoModule, conversationModule)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(npcId: String, storyId: String = npcId): ChatActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChatActivity::class.java)
            .putExtra(ChatActivity.KEY_CHAT_ID, ChatRoleId(storyId, npcId))
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun shows(view: android.view.View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.isShown && view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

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
            val dialogueId = http().openDialogue(ChatRoleId(ARIA, ARIA)).body()!!.result!!.dialogueId
            http().sendMessage(SendMsgRequest(said, dialogueId, "d1", ARIA, ARIA, null, null, null))
        }

        val activity = open(ARIA)
        waitFor { activity.fragment()?.view?.let { has(it, "Aria thinks about \"$said\"") } == true }

        assertTrue(has(activity.fragment()!!.requireView(), "Aria thinks about \"$said\""))
    }

    @Test
    fun aMessageSentInAStoryGetsTheReplyThatStreamsIn() {
        val activity = open(ARIA, ARIA_STORY)
        waitFor { activity.fragment()?.view != null }
        val edit = activity.findViewById<android.widget.EditText>(R.id.editText)

        edit.setText("Is the beacon still blinking?")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { has(activity.fragment()!!.requireView(), "Aria thinks about \"Is the beacon still blinking?\"") }

        assertTrue(has(activity.fragment()!!.requireView(), "Aria thinks about \"Is the beacon still blinking?\""))
    }

    @Test
    fun aRoleTheServerDoesNotKnowShowsTheLoadErrorWithARetry() {
        val activity = open("no-such-role")
        val failed = AppUtil.context.getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail)
        val state = activity.findViewById<StateLayout>(R.id.state_layout)
        waitFor { shows(state, failed) }

        assertTrue(shows(state, failed))
        assertEquals(null, activity.fragment())
    }
}
