package com.allarel.dawn.aigc.comment

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.longPressInWindow
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.comment.adapter.CommendAdapter
import com.allarel.dawn.aigc.comment.bean.FirstNode
import com.allarel.dawn.aigc.comment.dialog.CommendMsgDialog
import com.allarel.dawn.aigc.comment.view.CommendDeleteDialog
import com.allarel.dawn.aigc.comment.view.CommendInputDialog
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.serviceapi.comment.ICommentService
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.ServiceLoader

/** Comments on a post (CommentService's list dialog) against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class CommentDialogTest {
    private val http = OkHttpClient()
    private lateinit var base: String

    @Before
    fun setUp() {
        val app = initTestApp()
        base = stubserver.Server.shared().baseUrl()
        // A validated connection, which the comment service checks before each request.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Log in on the server the way the login page does: a code, then its check.
        val login = logIn("commenter" + System.nanoTime())
        AccountManager.saveToken(login.get("token").asString)
        AccountManager.saveUserInfo(UserInfo(id = login.get("userId").asString, nickname = login.get("nickname").asString), true)
    }

    private fun post(path: String, json: String, token: String = "") = JsonParser.parseString(
        http.newCall(Request.Builder().url(base + path).post(json.toRequestBody("application/json".toMediaType()))
            .header("token", token).build()).execute().body!!.string()
    ).asJsonObject.getAsJsonObject("data")

    /** Logs a user in on the server the way the login page does: a code, then its check. */
    private fun logIn(name: String): com.google.gson.JsonObject {
        val key = post("/dawn/login/sendLoginCode", """{"username":"$name"}""").get("codeKey").asString
        val code = stubserver.Server.shared().store.lastCode(name)
        return post("/dawn/login/verifyCode", """{"codeKey":"$key","code":"$code"}""")
    }

    @Test
    fun writeAndDeleteACommentAndAnEmptyOneIsRefused() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(com.allarel.pika.R.style.Theme_GAI_NoActionBar)
        }.setup().get()
        val itemId = "post" + System.nanoTime()
        var reported = -1
        ServiceLoader.load(ICommentService::class.java).first()
            .showComment(activity, Intent(), "author", itemId) { reported = it.count }
        val dialog = ShadowDialog.getLatestDialog() as CommendMsgDialog
        val list = dialog.findViewById<RecyclerView>(R.id.mRecyclerView)!!
        val loading = dialog.findViewById<View>(R.id.layout_loading)!!
        waitFor { loading.visibility == View.GONE }
        val adapter = list.adapter as CommendAdapter
        assertTrue(adapter.data.isEmpty() && adapter.hasEmptyView())

        // An empty comment is refused with a notice and nothing is sent.
        tapInWindow(dialog.findViewById(R.id.mTextView)!!)
        val input = ShadowDialog.getLatestDialog() as CommendInputDialog
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the send stays off a second after a tap
        tapInWindow(input.findViewById(R.id.confrim_btn)!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentInputView_sendMsg), ShadowToast.getTextOfLatestToast())

        // A written comment shows at once and takes the id the server gives it.
        tapInWindow(dialog.findViewById(R.id.mTextView)!!)
        input.findViewById<EditText>(R.id.et_input_message)!!.setText("  a fine post ")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the send stays off a second after a tap
        tapInWindow(input.findViewById(R.id.confrim_btn)!!)
        waitFor { (adapter.data.firstOrNull() as? FirstNode)?.id?.isNotEmpty() == true }
        val mine = adapter.data.first() as FirstNode
        assertEquals("a fine post", mine.textList[0].value)
        assertTrue(dialog.findViewById<TextView>(R.id.tvCommentNumber)!!.text.endsWith(": 1"))
        val listed = post("/dawn/comment/list", """{"commentId":"0","itemId":"$itemId","lastId":"0"}""").getAsJsonArray("records")
        assertEquals(mine.id, listed[0].asJsonObject.get("id").asString)

        // Deleting it (a finger held on one's own comment's words, then delete) takes it off the list and the server.
        longPressInWindow(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.first_tvCommentContent))
        val sheet = ShadowDialog.getLatestDialog() as CommendDeleteDialog
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tvReport)!!.visibility)
        tapInWindow(sheet.findViewById(R.id.tvDelete)!!)
        waitFor { adapter.data.isEmpty() }
        assertTrue(adapter.data.isEmpty())
        assertEquals(0, post("/dawn/comment/list", """{"commentId":"0","itemId":"$itemId","lastId":"0"}""").getAsJsonArray("records").size())

        // Closing the list hands the count back to the caller.
        tapInWindow(dialog.findViewById(R.id.btnClose)!!)
        assertEquals(0, reported)
    }

    @Test
    fun aReplyUnderAnothersCommentShowsNestedAndIsListedUnderIt() {
        val itemId = "post" + System.nanoTime()
        val other = logIn("neighbour" + System.nanoTime()).get("token").asString
        val theirs = post("/dawn/comment/add", """{"itemId":"$itemId","parentId":"0","textList":[{"type":"text","value":"first!"}]}""", other)
            .get("id").asString
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(com.allarel.pika.R.style.Theme_GAI_NoActionBar)
        }.setup().get()
        ServiceLoader.load(ICommentService::class.java).first().showComment(activity, Intent(), "author", itemId) {}
        val dialog = ShadowDialog.getLatestDialog() as CommendMsgDialog
        val list = dialog.findViewById<RecyclerView>(R.id.mRecyclerView)!!
        val adapter = list.adapter as CommendAdapter
        waitFor { adapter.data.isNotEmpty() }

        // A tap on their comment's heart likes it, on the list and on the server.
        tapInWindow(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.first_rlLike))
        waitFor { (adapter.data[0] as FirstNode).isIsFavorite }
        assertEquals(1, (adapter.data[0] as FirstNode).likeCount)
        assertEquals(1, post("/dawn/comment/list", """{"commentId":"0","itemId":"$itemId","lastId":"0"}""").getAsJsonArray("records")[0].asJsonObject.get("likeCount").asInt)

        // A tap on their comment's words opens the input for a reply to it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tapInWindow(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.first_tvCommentContent))
        val input = ShadowDialog.getLatestDialog() as CommendInputDialog
        input.findViewById<EditText>(R.id.et_input_message)!!.setText("I agree")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the send stays off a second after a tap
        tapInWindow(input.findViewById(R.id.confrim_btn)!!)
        waitFor { (adapter.data.getOrNull(1) as? com.allarel.dawn.aigc.comment.bean.SecondNode)?.id?.isNotEmpty() == true }

        val reply = adapter.data[1] as com.allarel.dawn.aigc.comment.bean.SecondNode
        assertEquals(theirs, (adapter.data[0] as FirstNode).id)
        assertEquals("I agree", reply.textList[0].value)
        val listed = post("/dawn/comment/list", """{"commentId":"$theirs","itemId":"$itemId","lastId":"0"}""").getAsJsonArray("records")
        assertEquals(reply.id, listed.single().asJsonObject.get("id").asString)
    }

    @Test
    fun foldingAReplyAndScrollingOnLoadsTheNextPageNotTheFirstAgain() {
        val itemId = "post" + System.nanoTime()
        val other = logIn("talker" + System.nanoTime()).get("token").asString
        // Eleven comments (a page of ten, then one), the first with a reply.
        val ids = (1..11).map { n ->
            post("/dawn/comment/add", """{"itemId":"$itemId","parentId":"0","textList":[{"type":"text","value":"comment $n"}]}""", other).get("id").asString
        }
        post("/dawn/comment/add", """{"itemId":"$itemId","parentId":"${ids[0]}","textList":[{"type":"text","value":"a reply"}]}""", other)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(com.allarel.pika.R.style.Theme_GAI_NoActionBar)
        }.setup().get()
        ServiceLoader.load(ICommentService::class.java).first().showComment(activity, Intent(), "author", itemId) {}
        val dialog = ShadowDialog.getLatestDialog() as CommendMsgDialog
        val list = dialog.findViewById<RecyclerView>(R.id.mRecyclerView)!!
        val adapter = list.adapter as CommendAdapter
        val shown = { adapter.data.filterIsInstance<FirstNode>().map { it.id } }
        waitFor { shown().size == 10 }

        // The first comment's footer unfolds its reply, then folds it again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tapInWindow(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.more_layoutOpen))
        waitFor { adapter.data[1] is com.allarel.dawn.aigc.comment.bean.SecondNode }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        list.scrollToPosition(2) // the footer, now below the reply
        waitFor(clockStepMs = 20) { list.findViewHolderForAdapterPosition(2) != null }
        tapInWindow(list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.more_layoutClose))
        assertTrue(adapter.data[1] is com.allarel.dawn.aigc.comment.bean.FooterNode)

        // Scrolled to its end, the list adds the eleventh comment, not the first page again.
        list.scrollToPosition(adapter.itemCount - 1)
        waitFor(clockStepMs = 20) { shown().size > 10 }
        assertEquals(ids, shown())
    }
}
