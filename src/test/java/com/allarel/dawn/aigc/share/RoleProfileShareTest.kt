package com.allarel.dawn.aigc.share

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.dialog.ReportDialog
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.square.ui.RoleProfileActivity
import com.didi.drouter.api.GAIRouter
import com.allarel.pika.DeepLinkHandler
import com.allarel.pika.DeepLinkHandlerActivity
import com.allarel.pika.start.StartTaskManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sharing a role from its profile page's share button: its link goes to X and to the clipboard, and opens the role. */
@RunWith(RobolectricTestRunner::class)
class RoleProfileShareTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        initTestApp()
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** Taps the page's share button, then the panel's [item] (1 X, 4 copy link). */
    private fun share(profile: RoleProfileActivity, item: Int) {
        Thread.sleep(850) // the button's debounce (DoubleClickListener) counts the wall clock
        tapInWindow(profile.findViewById(com.allarel.dawn.aigc.scene.square.R.id.img_share))
        val panel = profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ReportDialog>().lastOrNull() ?: return
        val list = panel.requireView().findViewById<RecyclerView>(com.allarel.dawn.aigc.base.R.id.rvShare)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the panel's first frame lays its rows out
        tapInWindow(list.findViewHolderForAdapterPosition(item)!!.itemView)
    }

    @Test
    fun aRolesLinkGoesToXAndIsCopiedAndAGuestIsSentToLogIn() {
        val account = stubserver.TestAccounts.withRole("Lux")
        AccountManager.clear()
        // Opened by the role's id only, as deep links and the follow feed open it: the name comes from the loaded profile.
        GAIRouter.build("/gai/scene/role_profile").putExtra("brief_role", BriefRole(npcId = account[2])).start(app)
        val profile = Robolectric.buildActivity(RoleProfileActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { profile.findViewById<TextView>(com.allarel.dawn.aigc.scene.square.R.id.tv_name)?.text?.toString() == "Lux" }

        // A guest's tap opens the login page.
        share(profile, 1)
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.contains("Login"))

        AccountManager.saveLoginData(LoginResponseData("", "", "Lux's fan", account[0], account[1]))
        val link = stubserver.Server.shared().baseUrl() + "/share/profile?shareId="
        share(profile, 1)
        var toX: android.content.Intent? = null
        waitFor { toX = shadowOf(app).nextStartedActivity; toX != null }
        assertEquals("com.twitter.android", toX!!.`package`)
        assertTrue(toX!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.startsWith("Lux\n$link"))

        share(profile, 4)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        waitFor { clipboard.primaryClip?.getItemAt(0)?.text?.startsWith(link) == true }
        val copied = clipboard.primaryClip!!.getItemAt(0).text.toString()

        // The copied link (served as https) opens the role's profile (ShareOpenDialog); a link to no share says so and opens nothing.
        StartTaskManager.configDeepLinkHandler(DeepLinkHandler)
        fun open(link: String): android.content.Intent? {
            val handler = Robolectric.buildActivity(DeepLinkHandlerActivity::class.java, android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link).buildUpon().scheme("https").build())).setup().get()
            waitFor { handler.isFinishing }
            return shadowOf(handler).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
        assertEquals(account[2], open(copied)!!.getParcelableExtra<BriefRole>("brief_role")!!.npcId)
        assertEquals(null, open(link + "999999999"))
        assertEquals(app.getString(com.allarel.dawn.aigc.base.R.string.GAIShare_SharedPage_getInfoFail), ShadowToast.getTextOfLatestToast())
    }
}
