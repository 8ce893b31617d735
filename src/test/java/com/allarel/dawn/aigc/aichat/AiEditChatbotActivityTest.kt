/*
 * Drives the chatbot editor under Robolectric. Before each test a stub-server account is saved as
 * the logged-in user. The test builds the activity with a start parameter and polls until the
 * editor fragment has its start card. It removes a tag, checks when send is enabled, sends, and
 * waits for the streamed reply to appear in the recycler rows. A second message goes through the
 * input panel and is checked against the adapter's messages. Polling uses the companion waitFor,
 * which other tests import.
 */
package com.allarel.dawn.aigc.aichat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.aichat.fragment.CommonAiEditFragment
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditStartParam
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Writing with the chatbot editor: the start card's idea is sent and the reply streams from stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AiEditChatbotActivityTest {

    /**
     * Runs in this order: the test app is set up, the version is read, and the click debounce is
     * reset before the login data is saved.
     */
    @Before
    fun logIn() {
        val app = initTestApp()
        AppUtils.getAppVersionName()
        resetClickDebounce()
        // The first two elements of the stub account become the last two fields of the login data.
        // The first two fields are left as empty strings.
        val account = stubserver.TestAccounts.withRole("Quill")
        AccountManager.saveLoginData(LoginResponseData("", "", "Quill's owner", account[0], account[1]))
    }

    @Test
    fun theStartCardsIdeaIsAnsweredByTheStreamedReply() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AiEditChatbotActivity::class.java)
            .putExtra("start_param", AiEditStartParam(businessType = 1))
        // setup() takes the activity through create, start and resume, so the fragment transaction
        // is already queued when polling begins.
        val activity = Robolectric.buildActivity(AiEditChatbotActivity::class.java, intent).setup().get()
        var fragment: CommonAiEditFragment? = null
        // The fragment is looked up again on every tick, because it may not be added yet. The as?
        // cast lets a missing fragment read as null instead of throwing.
        waitFor {
            fragment = activity.supportFragmentManager.findFragmentByTag("aiedit_fragment") as? CommonAiEditFragment
            fragment?.startCard != null
        }
        val card = fragment!!.startCard!!
        // A tag's clear control, tapped where it shows, takes the tag off the card.
        val tag = card.tagLayout!!.allViews.filterIsInstance<com.allarel.dawn.aigc.aichat.taglayout.TagBtnView>().first()
        // The check below uses identity, so it passes only if this exact TagBtnView instance is
        // gone from the tag layout's tree.
        tapInWindow(tag.clearBtn!!)
        assertFalse(card.tagLayout!!.allViews.any { it === tag })

        // Blank words leave the send button off.
        card.editText!!.setText("   ")
        // Text that is only whitespace counts as blank and keeps send off. The non-blank sentence
        // on the next line turns it on.
        assertFalse(card.sendBtn!!.isEnabled)
        card.editText!!.setText("a lighthouse keeper finds a letter")
        assertTrue(card.sendBtn!!.isEnabled)
        tapInWindow(card.sendBtn!!)
        val list = fragment!!.recyclerView!!
        // Collects the text of every TextView under each direct child row of the recycler. Rows
        // that are not ViewGroups add nothing. Only rows currently attached as children are seen.
        fun shown(): List<String> = list.children.flatMap { row ->
            (row as? ViewGroup)?.allViews?.filterIsInstance<TextView>()?.map { it.text.toString() } ?: emptySequence()
        }.toList()
        // Both conditions are needed: sending must be finished and a row must show the reply's
        // closing phrase. Otherwise the assertions could run against a reply that is still
        // streaming.
        waitFor { !fragment!!.messageVm.sending() && shown().any { it.contains("was the whole story") } }

        assertTrue(shown().toString(), shown().contains("a lighthouse keeper finds a letter"))
        assertTrue(shown().toString(), shown().any { it.contains("Lighthouse was where it began.") })

        // A second idea, sent from the input panel, is answered in turn.
        fragment!!.inputPanel!!.findViewById<EditText>(R.id.editText).setText("a storm at sea")
        val send = fragment!!.inputPanel!!.findViewById<View>(R.id.extImageView)
        waitFor { send.isEnabled } // the panel turns its send on for typed words
        tapInWindow(send)
        // Reads the adapter's message models rather than views, so messages scrolled out of the
        // recycler still count. Messages with a null txtContent are dropped.
        val texts = { fragment!!.adapter.messages.mapNotNull { it.txtContent } }
        waitFor { !fragment!!.messageVm.sending() && texts().any { it.startsWith("Storm was where it began.") } }
        assertTrue(texts().toString(), texts().contains("a storm at sea") && texts().any { it.startsWith("Storm was where it began.") })
    }

    companion object {
        /**
         * Wraps the shared base waitFor, moving the clock 50 ms per check.
         */
        fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 50, what = what)
    }
}
