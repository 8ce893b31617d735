/*
 * Opens user pages through the router and checks what they show to a visitor, for an unknown id,
 * and on my page with the lists it opens, against stubserver. TestAccounts creates the accounts,
 * roles and published works, and call posts likes straight to the server. logIn writes the session
 * directly instead of sending a login request. Pages are reached by a route or a tap and then
 * built from the recorded intent with opened. Results are polled with waitFor and read from
 * on-screen text, adapters or the server's own counts.
 */
package com.allarel.dawn.aigc.personal

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.my.fragment.MyFragment
import com.allarel.dawn.aigc.personal.activity.PersonalActivity
import com.allarel.dawn.aigc.personal.fragment.AllRoleFragment
import com.allarel.dawn.aigc.personal.fragment.FavoriateFragment
import com.allarel.dawn.aigc.personal.fragment.PersonalFragment
import com.allarel.dawn.aigc.personal.module.authorbottom.AuthorBottomModule
import com.allarel.dawn.aigc.personal.module.authorbottom.IAuthorBottom
import com.didi.drouter.api.GAIRouter
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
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
import java.time.Duration

/** A user's page (route "/gai/personal/personal_activity") and my page with the lists it opens, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class PersonalPageTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * The nanosecond clock gives a per-run suffix, so role names do not collide with accounts
     * other tests or runs made on the shared server. Its size is below a million.
     */
    private val n = System.nanoTime() % 1_000_000

    @Before
    fun setUp() {
        initTestApp()
        AccountManager.clear()
        resetClickDebounce()
        // Pops every leftover started-activity intent, so opened and the null checks see only this
        // test's starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /**
     * Saves the account's token (index 0) and user id (index 1) as login data, with the given name
     * as the nickname. No login request is sent.
     */
    private fun logIn(account: Array<String>, name: String) {
        AccountManager.saveLoginData(LoginResponseData("", "", name, account[0], account[1]))
        AccountManager.saveUserInfo(UserInfo(id = account[1], nickname = name), true)
    }

    /**
     * Posts the JSON with the given token over a plain HttpURLConnection. Reading the whole reply
     * makes the request finish before the caller goes on, and an error status throws from
     * inputStream.
     */
    private fun call(path: String, body: String, token: String) {
        val c = URL(stubserver.Server.shared().baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("token", token)
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.write(body.toByteArray())
        c.inputStream.readBytes()
    }

    /**
     * Polls the shared helper with a 100 ms clock step, which is coarser than the other tests use.
     */
    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 100, what = what)

    /** The texts on screen after a layout pass. */
    private fun Activity.shown(): String {
        shadowOf(Looper.getMainLooper()).idle()
        val root = window.decorView
        // Hidden views and everything under them are skipped, so only visible text is collected.
        // For example, a visible name and a visible count join to "name|count".
        fun walk(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(root).joinToString("|")
    }

    /**
     * Pops the next started intent and asserts that it targets the expected class. It then builds
     * that activity from the same intent so its extras arrive. A null intent fails the assertion.
     */
    private fun <T : Activity> opened(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The roles that the "all roles" page of a role list holds. */
    private fun roleNames(list: Fragment) = list.childFragmentManager.fragments.filterIsInstance<AllRoleFragment>().single()
        .myCreateRoleListAdapter?.data?.mapNotNull { it.npcName?.ifEmpty { null } }

    /**
     * The looper runs for a full second first, so pending layout and posted work finish before the
     * tap is delivered.
     */
    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapInWindow(v)
    }

    @Test
    fun anotherUsersPageShowsTheirProfileRolesWorksAndLikesAndAnUnknownUserIsRefused() {
        val owner = stubserver.TestAccounts.withRole("Nia$n")
        val work = stubserver.TestAccounts.publish(owner, "Tea at dawn")
        // The owner likes their own work, so the work can appear in the owner's liked list.
        call("/dawn/favorite/action", """{"actionType":"1","targetType":"PIC","targetId":"$work"}""", owner[0])
        logIn(stubserver.TestAccounts.withRole("Oto$n"), "Oto")

        // The route's user info carries only the id, so the page must load the rest of the profile
        // from the server.
        GAIRouter.build("/gai/personal/personal_activity").putExtra("user_info_key", UserInfo(id = owner[1])).start(app)
        val page = opened(PersonalActivity::class.java)
        // The page shows the owner's name, which the test expects to be the role name followed by
        // "'s owner".
        waitFor { page.shown().contains("Nia$n's owner") }
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(4, tabs.tabCount)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
        // The four tab pages come from the AuthorBottomModule. Page 0 holds the role list, pages 1
        // and 3 are FavoriateFragment lists, and for page 2 the test only checks that its view
        // gets created.
        val pages = (fragment.managerModule!!.getModuleByKey(IAuthorBottom::class.java) as AuthorBottomModule).getFragments()
        waitFor { roleNames(pages[0]) == listOf("Nia$n") }
        assertEquals(listOf("Nia$n"), roleNames(pages[0]))
        // Each tab's list fills only after its tab is tapped, so each check waits for the work id
        // to appear.
        tap(tabs.getTabAt(1)!!.view)
        waitFor { (pages[1] as FavoriateFragment).adapter?.data?.any { it.id == work } == true }
        assertEquals(listOf(work), (pages[1] as FavoriateFragment).adapter?.data?.mapNotNull { it.id?.ifEmpty { null } })
        tap(tabs.getTabAt(3)!!.view)
        waitFor { (pages[3] as FavoriateFragment).adapter?.data?.any { it.id == work } == true }
        assertEquals(listOf(work), (pages[3] as FavoriateFragment).adapter?.data?.mapNotNull { it.id?.ifEmpty { null } })
        tap(tabs.getTabAt(2)!!.view)
        waitFor { pages[2].view != null }

        // An id the server does not know gives a "no such user" toast, and the page has no tabs.
        GAIRouter.build("/gai/personal/personal_activity").putExtra("user_info_key", UserInfo(id = "no-such-user")).start(app)
        val unknown = opened(PersonalActivity::class.java)
        waitFor { ShadowToast.getTextOfLatestToast() == "no such user" }
        assertEquals("no such user", ShadowToast.getTextOfLatestToast())
        assertEquals(0, unknown.findViewById<TabLayout>(R.id.tab_layout).tabCount)
    }

    @Test
    fun aVisitorFollowsAndUnfollowsFromTheUsersPageAndALoggedOutTapAsksForALogin() {
        val owner = stubserver.TestAccounts.withRole("Qi$n")
        logIn(stubserver.TestAccounts.withRole("Ren$n"), "Ren")
        // Reads followerNum from the server's user endpoint on each call, so the counts come from
        // the server, not from the page.
        val fans = {
            val c = URL(stubserver.Server.shared().baseUrl() + "/dawn/user?userId=" + owner[1]).openConnection() as HttpURLConnection
            org.json.JSONObject(c.inputStream.reader().readText()).getJSONObject("data").getInt("followerNum")
        }
        GAIRouter.build("/gai/personal/personal_activity").putExtra("user_info_key", UserInfo(id = owner[1])).start(app)
        val area = opened(PersonalActivity::class.java).findViewById<ViewGroup>(R.id.line_auth_info)
        val follow = area.findViewById<TextView>(R.id.tv_folllow)
        val followed = area.findViewById<TextView>(R.id.tv_followed)
        waitFor { follow.isShown }
        // Before any tap, only the follow button shows; the followed state and the chat button are
        // hidden.
        assertTrue(follow.isShown && !followed.isShown && !area.findViewById<View>(R.id.tv_chat).isShown)
        tap(follow)
        waitFor { followed.isShown }
        assertTrue(followed.isShown && !follow.isShown)
        assertEquals(1, fans())
        tap(followed)
        waitFor { follow.isShown }
        assertEquals(0, fans())

        AccountManager.clear()
        Thread.sleep(800) // a view takes one tap in 800 ms
        // Logged out, the tap starts the login panel instead, and the follower count stays 0.
        tap(follow)
        assertEquals(com.allarel.dawn.aigc.login.LoginPanelActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(0, fans())
    }

    @Test
    fun myPageShowsMeAndOpensMyRolesWorksLikesAndRewards() {
        val me = stubserver.TestAccounts.withRole("Pia$n")
        val work = stubserver.TestAccounts.publish(me, "Rain on the roof")
        call("/dawn/favorite/action", """{"actionType":"1","targetType":"PIC","targetId":"$work"}""", me[0])
        // A second account also likes the work, so the work has two likes.
        call("/dawn/favorite/action", """{"actionType":"1","targetType":"PIC","targetId":"$work"}""", stubserver.TestAccounts.withRole("Sal$n")[0])
        logIn(me, "Pia")
        // MyFragment is hosted in a bare AppCompatActivity that gets the app's NoActionBar theme
        // before setup, so its views inflate with that theme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(com.allarel.pika.R.style.Theme_GAI_NoActionBar)
        }.setup().get()
        // commitNow attaches the fragment at once, so its views can be found on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFragment()).commitNow()
        val roleCount = host.findViewById<TextView>(R.id.teRoleSize)
        // The wait needs both the profile name and a role count of "1", since these come from
        // separate requests.
        waitFor { host.shown().contains("Pia$n's owner") && roleCount.text.toString() == "1" }
        assertTrue(host.shown(), host.shown().contains("Pia$n's owner") && roleCount.text.toString() == "1")
        // One like given, two likes of my work received.
        assertEquals("1 2", listOf(R.id.tv_favorite_count, R.id.tv_like_count).joinToString(" ") { host.findViewById<TextView>(it).text.toString() })

        // Each entry below opens its own list activity. The test polls that activity's single
        // fragment until it holds this user's role or work.
        tap(host.findViewById(R.id.rlMyRole))
        val roles = opened(com.allarel.dawn.aigc.personal.activity.MyRoleListActivity::class.java)
        val roleList = roles.supportFragmentManager.fragments.single()
        waitFor { roleNames(roleList) == listOf("Pia$n") }
        assertEquals(listOf("Pia$n"), roleNames(roleList))

        tap(host.findViewById(R.id.rlWork))
        val works = opened(com.allarel.dawn.aigc.personal.activity.MyRoleDynamicListActivity::class.java)
        val worksList = works.supportFragmentManager.fragments.filterIsInstance<FavoriateFragment>().single()
        waitFor { worksList.adapter?.data?.isNotEmpty() == true }
        assertEquals(listOf(work), worksList.adapter?.data?.mapNotNull { it.id?.ifEmpty { null } })

        tap(host.findViewById(R.id.line_favorite))
        val likes = opened(com.allarel.dawn.aigc.personal.activity.MyFavoriteListActivity::class.java)
        val likesList = likes.supportFragmentManager.fragments.filterIsInstance<FavoriateFragment>().single()
        waitFor { likesList.adapter?.data?.isNotEmpty() == true }
        assertEquals(listOf(work), likesList.adapter?.data?.mapNotNull { it.id?.ifEmpty { null } })

        // The rewards entry is only checked to open MyRewardListActivity.
        tap(host.findViewById(R.id.teMyReward))
        opened(com.allarel.dawn.aigc.personal.activity.MyRewardListActivity::class.java)
    }
}
