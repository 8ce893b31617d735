/*
 * Robolectric test of the follows and fans screen against the stub server. It creates three
 * accounts with roles, sets up follow relations with direct HTTP calls, logs the app in as one of
 * them, and opens the screen first on its follows tab and then on its fans tab. Each list page is
 * a UserFollowFragment found by its relationType, and the test taps the first row's follow button
 * and checks both the button label and the server's record. Names carry a per-run suffix, so
 * accounts on the shared server do not clash with earlier runs.
 */
package com.allarel.dawn.aigc.personal

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.activity.UserRelationActivity
import com.allarel.dawn.aigc.personal.fragment.UserFollowFragment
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
import java.net.HttpURLConnection
import java.net.URL
import com.allarel.dawn.aigc.base.R as BaseR

/** Follows and fans (route "/gai/personal/user_relation_activity") against stubs/server: the lists and following from them. */
@RunWith(RobolectricTestRunner::class)
class UserRelationActivityTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * The last six decimal digits of the nanosecond clock, appended to the names below so each run
     * gets distinct accounts.
     */
    private val n = System.nanoTime() % 1_000_000

    @Before
    fun setUp() {
        initTestApp()
        AccountManager.clear()
        resetClickDebounce()
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /**
     * An empty body sends a GET, and any other body is POSTed as JSON; the token header carries
     * the caller's login. Reading inputStream throws on an error status, which fails the test.
     */
    private fun call(path: String, body: String, token: String): String {
        val c = URL(stubserver.Server.shared().baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("token", token)
        if (body.isNotEmpty()) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.write(body.toByteArray())
        }
        return c.inputStream.readBytes().decodeToString()
    }

    /**
     * Wraps the shared waitFor with clockStepMs set to 100 for every wait in this class.
     */
    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 100, what = what)

    /**
     * jumpIndex picks the opening tab, 0 for the follows and 1 for the fans, as the test below
     * uses it.
     */
    private fun open(jumpIndex: Int): UserRelationActivity {
        GAIRouter.build("/gai/personal/user_relation_activity").putExtra("jumpIndex", jumpIndex).start(app)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(UserRelationActivity::class.java, intent).setup().get()
    }

    /** The first row's follow button of a list page. */
    private fun UserFollowFragment.followButton(): TextView? =
        (binding.recyclerView.findViewHolderForAdapterPosition(0) as? RecyclerView.ViewHolder)?.itemView?.findViewById(R.id.te_follow)

    /** A finger on [page]'s first follow button, once its page has slid into the window. */
    private fun tapFollow(page: UserFollowFragment) {
        // The wait ends only when the button is shown and its left edge, from getLocationInWindow,
        // lies within the window width, that is, when the pager has brought the page on screen.
        waitFor { page.followButton()?.let { it.isShown && IntArray(2).also(it::getLocationInWindow)[0] in 0 until it.rootView.width } == true }
        tapInWindow(page.followButton()!!)
    }

    @Test
    fun myFollowsListRolesAndUsersAndUnfollowingAUserAndFollowingAFanBackIsSaved() {
        // Index 0 of each array is used as the login token, 1 as the user id and 2 as the role id,
        // as the calls below use them.
        val me = stubserver.TestAccounts.withRole("Kai$n")
        val ari = stubserver.TestAccounts.withRole("Ari$n")
        val bo = stubserver.TestAccounts.withRole("Bo$n")
        // Kai follows Ari and Ari's role, and Bo follows Kai, so Kai has one followed role, one
        // followed user and one fan.
        call("/dawn/relation/action", """{"actionType":"1","followedId":${ari[1]}}""", me[0])
        call("/dawn/relation/followNpc", """{"actionType":"1","followedId":"${ari[2]}"}""", me[0])
        call("/dawn/relation/action", """{"actionType":"1","followedId":${me[1]}}""", bo[0])
        AccountManager.saveLoginData(LoginResponseData("", "", "Kai", me[0], me[1]))
        AccountManager.saveUserInfo(UserInfo(id = me[1], nickname = "Kai"), true)

        val follows = open(0)
        // The follow pages are children of the screen's first fragment, not of the activity.
        val pages = follows.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<UserFollowFragment>()
        val roles = pages.single { it.relationType == UserFollowFragment.USER_FOLLOW_ROLE }
        val users = pages.single { it.relationType == UserFollowFragment.USER_FOLLOW_USER }
        waitFor { roles.followButton() != null && users.followButton() != null }
        // Each tab label ends with its count in parentheses.
        assertTrue(follows.findViewById<TextView>(R.id.rbFollowRole).text.endsWith("(1)"))
        assertEquals(follows.getString(BaseR.string.GAIUserCenter_FollowCell_follow), roles.followButton()?.text)
        tapInWindow(follows.findViewById(R.id.rbFollowUser))
        assertTrue(follows.findViewById<TextView>(R.id.rbFollowUser).text.endsWith("(1)"))
        // Tapping the followed user's button unfollows: the label turns into the plain follow
        // label, the count drops to (0), and Ari's record on the server no longer shows
        // "follow":true.
        tapFollow(users)
        waitFor { users.followButton()?.text == follows.getString(BaseR.string.GAIUserCenter_UserInfoHeader_follow) }
        assertEquals(follows.getString(BaseR.string.GAIUserCenter_UserInfoHeader_follow), users.followButton()?.text)
        assertTrue(follows.findViewById<TextView>(R.id.rbFollowUser).text.endsWith("(0)"))
        assertFalse(call("/dawn/user?userId=${ari[1]}", "", me[0]).contains("\"follow\":true"))

        // Resets the debounce so the coming tap on the fans page is not dropped after the unfollow
        // tap.
        resetClickDebounce()
        val fans = open(1)
        // Unlike the follows tab, the fans page sits directly in the activity's fragments.
        val fanPage = fans.supportFragmentManager.fragments.filterIsInstance<UserFollowFragment>().single { it.relationType == UserFollowFragment.USER_FANS }
        waitFor { fanPage.followButton() != null }
        // Bo is not followed back yet, so the row offers follow. After the tap the label reads
        // mutual attention, and the server's follower page shows "follow":true.
        assertEquals(fans.getString(BaseR.string.GAIUserCenter_UserInfoHeader_follow), fanPage.followButton()?.text)
        tapFollow(fanPage)
        waitFor { fanPage.followButton()?.text == fans.getString(BaseR.string.GAIUserCenter_FansCell_fans_mutualAttention) }
        assertEquals(fans.getString(BaseR.string.GAIUserCenter_FansCell_fans_mutualAttention), fanPage.followButton()?.text)
        assertTrue(call("/dawn/relation/follower/v2/page", """{"currentPage":1,"pageSize":10}""", me[0]).contains("\"follow\":true"))
    }
}
