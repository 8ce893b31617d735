/*
 * Drives the publish screen under Robolectric against the stub server. setUp must run first: it
 * saves the login, and it fills the account array that open() and the tests read. open() builds
 * PublishActivity with a role and one already uploaded picture, and each test then taps views
 * through the window and waits for the screen to react. The first test walks the visibility sheet
 * and checks that a published text's hashtag becomes the server's newest topic, which
 * newestTopic() reads back over plain HTTP. The second checks that missing text keeps the button
 * off and that publishing another account's role is refused. The third taps play on the default
 * track.
 */
package com.allarel.dawn.aigc.publish

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.publish.dialog.PublishViewStateDialog
import com.allarel.dawn.aigc.publish.viewmodel.PublishUiState
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.google.gson.JsonParser
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.fork.ossPath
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
import java.net.HttpURLConnection
import java.net.URL

/** Publishing a role's dynamic (route "/gai/publish/main") against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class PublishActivityTest {
    /**
     * A getter rather than a stored value, so each use asks ApplicationProvider for the
     * application of the test now running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Filled in setUp from TestAccounts: entries 0 and 1 go into the saved login, and entry 2 is
     * passed to open() as the role's npcId.
     */
    private lateinit var account: Array<String>

    @Before
    fun setUp() {
        // Runs before any account work, since the saved login and every opened page depend on the
        // app it prepares.
        initTestApp()
        account = stubserver.TestAccounts.withRole("Ann")
        // Signs in with the account's first two entries. open(account[2]) then shows a role of the
        // signed-in account, while the second test's role comes from a separate TestAccounts call.
        AccountManager.saveLoginData(LoginResponseData("", "", "Ann's owner", account[0], account[1]))
    }

    /** The route's intent as AIReleaseService sends it: the role and one picture already uploaded. */
    private fun open(npcId: String): PublishActivity {
        // Only npcId and npcName are set. The same bean is both the selected role and the single
        // entry of the first-page role list below.
        val role = CreateRoleBean(npcId = npcId, npcName = "Ann")
        // ossPath is set as an uploaded picture would carry it, and realPath mirrors path.
        val picture = LocalMedia().apply {
            id = 7
            mimeType = "image/png"
            path = "/sdcard/ann.png"
            realPath = path
            ossPath = "http://oss.local/ann.png"
        }
        // The extras use the keys the route's callers put: page type "role", the selected role,
        // the role list and the media list.
        val intent = Intent(app, PublishActivity::class.java)
            .putExtra("tag_publish_page_type", "role")
            .putExtra("public_select_role", role)
            .putParcelableArrayListExtra("first_page_roles", arrayListOf(role))
            .putParcelableArrayListExtra("public_select_medias", arrayListOf(picture))
        // setup() takes the activity through create, start, resume and visible, so the returned
        // page already has its views and its first fragment.
        return Robolectric.buildActivity(PublishActivity::class.java, intent).setup().get()
    }

    /**
     * POSTs a top-topics query (queryType 1, pageSize 5) straight to the stub server and returns
     * the topicName of the first item in data.
     */
    private fun newestTopic(): String {
        val c = URL(stubserver.Server.shared().baseUrl() + "/dawn/topic/top").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("token", "")
        c.outputStream.use { it.write("""{"pageSize":5,"queryType":1}""".toByteArray()) }
        // A missing or empty data array throws here, which fails the test instead of returning a
        // blank name.
        val data = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["data"].asJsonArray
        return data[0].asJsonObject["topicName"].asString
    }

    @Test
    fun aDynamicNamingATopicIsPublishedUnderIt() {
        val activity = open(account[2])
        val publish = activity.findViewById<android.view.View>(R.id.publish)
        val input = activity.findViewById<ExpendInputView>(R.id.expandInputView)
        // The visibility sheet: a finger on private, then on public, is the choice the editor records and shows.
        val editor = activity.supportFragmentManager.fragments[0] as com.allarel.dawn.aigc.publish.fragment.RolePublishFragment
        // Private is chosen first, then public, so each pass checks a real change of state and the
        // loop leaves the editor public.
        for ((choice, public) in listOf(R.id.private_layout to false, R.id.public_layout to true)) {
            if (public) Thread.sleep(800) // the row took the first tap; it takes one in 800 ms of wall time
            tapInWindow(activity.findViewById(R.id.publicOrPrivateState))
            // The sheet is a fragment whose view exists only after its transaction runs, so its
            // rows are looked up only once the view is there.
            waitFor { activity.supportFragmentManager.fragments.any { it is PublishViewStateDialog && it.view != null } }
            tapInWindow(activity.supportFragmentManager.fragments.filterIsInstance<PublishViewStateDialog>().single().requireView().findViewById(choice))
            assertEquals(public, editor.isPublic)
            assertEquals(activity.getString(if (public) R.string.publish_public else R.string.publish_private),
                activity.findViewById<android.widget.TextView>(R.id.publicOrPrivateStateTxt).text.toString())
        }
        // nanoTime makes the tag unique per run, so a topic left by an earlier run cannot match
        // the newest one.
        val tag = "walk" + System.nanoTime()
        input.editView.setText("Sunset by the sea #$tag")
        // The default music arrives from the server; with text and a picture the button turns on.
        waitFor { publish.isEnabled }
        tapInWindow(publish)
        // The page finishing is taken as the sign that the publish went through, and only then is
        // the server asked for its newest topic.
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(tag, newestTopic())
    }

    @Test
    fun publishNeedsTextAndOnlyTheRolesOwnerMayPublish() {
        // A second account with its own role; that role is opened while the app is still signed in
        // with the setUp account.
        val strangers = stubserver.TestAccounts.withRole("Bo")
        val activity = open(strangers[2])
        val publish = activity.findViewById<android.view.View>(R.id.publish)
        val input = activity.findViewById<ExpendInputView>(R.id.expandInputView)
        val editor = activity.supportFragmentManager.fragments[0] as com.allarel.dawn.aigc.publish.fragment.RolePublishFragment
        // Music and a picture but no text yet: the button stays off.
        waitFor { editor.musicModel?.musicBean != null }
        assertFalse(publish.isEnabled)

        input.editView.setText("Not my role")
        waitFor { publish.isEnabled }
        tapInWindow(publish)
        // The server's refusal comes back as the failure the screen toasts, and the screen stays.
        val refused = { (editor.vm.publishLiveData.value as? PublishUiState.PublishFailed)?.result?.errorMsg }
        waitFor { refused() != null }
        assertEquals("not your role", refused())
        assertTrue(ShadowToast.shownToastCount() > 0)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun playingADefaultTrackThatCannotLoadLeavesThePageOpenWithItsPlayIcon() {
        val activity = open(account[2])
        val musicName = activity.findViewById<android.widget.TextView>(R.id.musicName)
        val play = activity.findViewById<android.widget.ImageView>(R.id.playMusic)
        // The server's first track shows as the default; its file is not one the player can load here.
        waitFor { musicName.text.isNotEmpty() }
        tapInWindow(play)
        assertFalse(activity.isFinishing)
        // Compares the drawable by the resource id it was created from, so the failed load must
        // leave the play icon in place.
        assertEquals(R.drawable.ic_publish_play, shadowOf(play.drawable).createdFromResId)
    }
}
