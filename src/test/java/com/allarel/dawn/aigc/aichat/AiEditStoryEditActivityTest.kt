package com.allarel.dawn.aigc.aichat

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.aichat.AiEditChatbotActivityTest.Companion.waitFor
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.entity.StoryOz
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.fragment.AiContentEditFragment
import com.allarel.dawn.aigc.aichat.fragment.AiStoryRewriteFragment
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.allarel.dawn.aigc.base.R as BaseR

/** The deep editor of a written story (opened as the chatbot's story card opens it): a chapter's or a part's rewrite streams from stubs/server and replaces the text; titles and chapter names are edited. */
@RunWith(RobolectricTestRunner::class)
class AiEditStoryEditActivityTest {
    private val text = "The keeper climbed the stairs. A letter waited at the top, sealed in blue wax."

    @Before
    fun server() {
        initTestApp()
        AppUtils.getAppVersionName()
    }

    private fun AiEditStoryEditActivity.send(words: String) {
        binding.inputPanel.findViewById<EditText>(R.id.editText).setText(words)
        val send = binding.inputPanel.findViewById<View>(R.id.extImageView)
        waitFor { send.isEnabled } // the panel turns its send on for typed words
        tapInWindow(send)
    }

    private fun AiEditStoryEditActivity.tap(view: View) = tapInWindow(view)

    @Test
    fun rewritesReplaceTheTextAndTitlesAreEdited() {
        val message = UiMessage(messageId = "m1", messageOz = StoryOz("Harbour"),
            blocks = mutableListOf(Block(blockName = "Chapter one", blockContent = text, shotId = "s1", versionCode = "1")))
        val intent = Intent(ApplicationProvider.getApplicationContext(), AiEditStoryEditActivity::class.java)
            .putExtra("ui_message", GsonUtils.toJson(message))
        val activity = Robolectric.buildActivity(AiEditStoryEditActivity::class.java, intent).setup().get()
        val content = activity.binding.contentText
        assertEquals(text, content.text.toString())
        assertEquals("1/1", activity.binding.pageTxt.text.toString())

        // A part under 30 characters is not rewritten.
        ShadowToast.reset()
        content.setSelection(0, 10)
        activity.tap(activity.binding.FunctionLayout.findViewWithTag("rewrite"))
        assertEquals(activity.getString(BaseR.string.Creative_Workshop_Feedback_Text4_150, "30"), ShadowToast.getTextOfLatestToast())

        // The whole chapter, rewritten on an instruction, becomes its second version.
        activity.send("make it stormy")
        waitFor { !activity.sending() && activity.binding.pageTxt.text.toString() == "2/2" }
        assertTrue(content.text.toString(), content.text.toString().startsWith("Make was where it began. Then came stormy."))

        // A selected part is rewritten on its own and put back between the text around it.
        val before = content.text.toString()
        content.setSelection(0, 40)
        activity.tap(activity.binding.FunctionLayout.findViewWithTag("rewrite"))
        waitFor { activity.waitForPartReWrite }
        activity.send("calmer")
        var rewrite: AiStoryRewriteFragment? = null
        waitFor {
            rewrite = activity.supportFragmentManager.fragments.filterIsInstance<AiStoryRewriteFragment>().firstOrNull()
            rewrite?.view != null && rewrite!!.steamHelper?.isSending() == false && rewrite!!.binding.inputEdit.text.toString().isNotEmpty()
        }
        val part = rewrite!!.binding.inputEdit.text.toString()
        assertTrue(part, part.startsWith("Calmer was where it began."))
        activity.tap(rewrite!!.binding.saveBtn)
        waitFor { content.text.toString().startsWith(part) }
        assertEquals(part + before.substring(40), content.text.toString())

        // The title: an empty one is refused, a new one saved.
        activity.tap(activity.binding.titleTxt)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val edit = activity.supportFragmentManager.fragments.filterIsInstance<AiContentEditFragment>().first()
        edit.binding.inputEdit.setText("")
        activity.tap(edit.binding.saveBtn)
        assertTrue(edit.isAdded)
        Thread.sleep(800) // a button takes one tap in 800 ms
        edit.binding.inputEdit.setText("Storm harbour")
        activity.tap(edit.binding.saveBtn)
        waitFor { activity.binding.titleTxt.text.toString() == "「 Storm harbour 」" }
        assertEquals("「 Storm harbour 」", activity.binding.titleTxt.text.toString())

        // A chapter's new name is cut to 50 characters and kept once the server saves the shot.
        activity.tap(activity.binding.blockTxt)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val name = activity.supportFragmentManager.fragments.filterIsInstance<AiContentEditFragment>().last()
        name.binding.inputEdit.setText("The letter ".repeat(6))
        activity.tap(name.binding.saveBtn)
        waitFor { activity.binding.blockTxt.text.toString() != "Chapter one" }
        assertEquals("The letter ".repeat(6).take(50), activity.binding.blockTxt.text.toString())

        // Done: the server keeps the finished chapters and the story goes back to the chat.
        activity.tap(activity.binding.saveBtn)
        waitFor { activity.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aPartRewriteClosedAtOnceSendsNothingAndLeavesTheText() {
        val message = UiMessage(messageId = "m1", messageOz = StoryOz("Harbour"),
            blocks = mutableListOf(Block(blockName = "Chapter one", blockContent = text, shotId = "s1", versionCode = "1")))
        val intent = Intent(ApplicationProvider.getApplicationContext(), AiEditStoryEditActivity::class.java)
            .putExtra("ui_message", GsonUtils.toJson(message))
        val activity = Robolectric.buildActivity(AiEditStoryEditActivity::class.java, intent).setup().get()
        val content = activity.binding.contentText
        content.setSelection(0, 40)
        activity.tap(activity.binding.FunctionLayout.findViewWithTag("rewrite"))
        waitFor { activity.waitForPartReWrite }
        activity.send("calmer")
        val rewrite = activity.supportFragmentManager.fragments.filterIsInstance<AiStoryRewriteFragment>().first()
        // Closed before the dialog's first request goes out (800 ms after it opens); that time then passes.
        activity.tap(rewrite.binding.close)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(!rewrite.isAdded && rewrite.steamHelper?.isSending() != true)
        assertEquals(text, content.text.toString())
    }
}
