/*
 * Runs the video feed activity against the stub server. It checks the feed's posts and likes,
 * playback and its pause, the landscape switch, recreation, the folded description and the
 * work-list and single-work entries. `open` starts the feed through the router, builds the
 * activity from the recorded intent and stores its controller in `screen` for later recreation or
 * configuration changes. Every test calls it before any use of `screen`. `server` reads the stub
 * server's JSON with the account's token, so the UI can be compared against server state. `page`
 * and `player` reach into the pager's inner RecyclerView and the play fragment. setUp logs the
 * account in, and a test that needs a guest clears it itself.
 */
package com.allarel.dawn.aigc.videofeed

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.base.widget.EmptyDataView
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.login.LoginPanelActivity
import com.allarel.dawn.aigc.media.pool.GAIPlayerPool
import com.allarel.dawn.aigc.videofeed.activity.VideoFeedActivity
import com.allarel.dawn.aigc.videofeed.controller.module.bottomcontroller.TitleDetailDialog
import com.allarel.dawn.aigc.videopage.R
import com.didi.drouter.api.GAIRequest
import com.didi.drouter.api.GAIRouter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import java.net.URL

/** The video feed (route "/gai/login/videofeed/videofeedpage") against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class VideoFeedActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * From withRole: entry 0 is sent as the token and entry 1 is the user id.
     */
    private lateinit var account: Array<String>
    /**
     * Set by open; as a lateinit it throws if read before the first open.
     */
    private lateinit var screen: ActivityController<VideoFeedActivity>

    @Before
    fun setUp() {
        initTestApp()
        com.allarel.dawn.aigc.base.utils.resetClickDebounce()
        GAIPlayerPool.instance.init(app)
        AccountManager.init()
        account = stubserver.TestAccounts.withRole("Mia")
        AccountManager.saveLoginData(LoginResponseData("", "", "Mia's owner", account[0], account[1]))
    }

    /**
     * GET with the account's token whatever AccountManager holds; a body that is not a JSON object
     * throws.
     */
    private fun server(path: String): JsonObject {
        val c = URL(stubserver.Server.shared().baseUrl() + path).openConnection()
        c.setRequestProperty("token", account[0])
        return JsonParser.parseString(c.getInputStream().reader().readText()).asJsonObject
    }

    /**
     * Null while that position has no bound holder in the pager's inner RecyclerView.
     */
    private fun page(pager: ViewPager2, position: Int) =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView

    /**
     * The target class is checked before the activity is built, and screen is replaced on each
     * open, so it holds the latest activity's controller.
     */
    private fun open(route: GAIRequest = GAIRouter.build("/gai/login/videofeed/videofeedpage")): Pair<VideoFeedActivity, ViewPager2> {
        route.start(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoFeedActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(VideoFeedActivity::class.java, intent).setup().also { screen = it }.get()
        return activity to activity.findViewById<android.view.View>(R.id.state_layout).findViewById(R.id.viewpager)
    }

    /**
     * Searches top-level fragments and their direct children for the first VideoPlayFragment;
     * first() throws when none exists yet.
     */
    private fun player(activity: VideoFeedActivity) = activity.supportFragmentManager.fragments.let { it + it.flatMap { f -> f.childFragmentManager.fragments } }
        .filterIsInstance<com.allarel.dawn.aigc.videofeed.fragment.VideoPlayFragment>().first().player

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the like's colour is read off the drawn page
    fun theFeedShowsTheServersPostsSwipesOnAndLikes() {
        // Read before the clear below; server keeps sending the token afterwards, since it does
        // not read AccountManager.
        val feed = server("/dawn/feed")["data"].asJsonObject["feedMediaVOList"].asJsonArray.map { it.asJsonObject }
        AccountManager.clear()
        val (activity, pager) = open()

        waitFor { page(pager, 0)?.findViewById<TextView>(R.id.tv_say)?.text?.isNotEmpty() == true }
        // The page text starts with the title, and more may follow it.
        assertTrue(page(pager, 0)!!.findViewById<TextView>(R.id.tv_say).text.startsWith(feed[0]["title"].asString))

        // A like while logged out opens the login; once logged in, the like is sent and shows.
        val like = page(pager, 0)!!.findViewById<android.view.View>(R.id.iv_like)
        tapInWindow(like)
        assertEquals(LoginPanelActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        AccountManager.saveLoginData(LoginResponseData("", "", "Mia's owner", account[0], account[1]))
        AccountManager.notifyLoginSuccess(UserInfo(id = account[1])) // as the login page does once logged in
        // No second tap: the like is sent after the login is notified.
        waitFor { like.isSelected }
        // The server agrees: the first entry's favorite flag is set.
        assertTrue(like.isSelected && server("/dawn/feed")["data"].asJsonObject["feedMediaVOList"].asJsonArray[0].asJsonObject["favorite"].asBoolean)
        // The liked state shows in its own colour.
        val drawn = android.graphics.Bitmap.createBitmap(like.width, like.height, android.graphics.Bitmap.Config.ARGB_8888).also { like.draw(android.graphics.Canvas(it)) }
        // Drawing real pixels needs the native graphics mode set on the test; the centre pixel is
        // compared with the liked colour.
        assertEquals(0xFFB92781.toInt(), drawn.getPixel(like.width / 2, like.height / 2))

        com.allarel.dawn.aigc.base.utils.resetClickDebounce()
        // false moves straight to page 1 without a smooth scroll.
        pager.setCurrentItem(1, false)
        waitFor { page(pager, 1)?.findViewById<TextView>(R.id.tv_say)?.text?.isNotEmpty() == true }
        val second = page(pager, 1)!!
        assertTrue(second.findViewById<TextView>(R.id.tv_say).text.startsWith(feed[1]["title"].asString))

        val id = feed[1]["id"].asString
        tapInWindow(second.findViewById(R.id.iv_like))
        // Re-reads the feed on each call; single throws if the second page's id is missing or
        // appears twice.
        val work = { server("/dawn/feed")["data"].asJsonObject["feedMediaVOList"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == id } }
        waitFor { work()["favorite"].asBoolean }
        assertTrue(work()["favorite"].asBoolean)

        // Follow, forward and comment show on the page and a finger reaches them: the author is followed (the page is bound anew), the share and comment panels open.
        tapInWindow(second.findViewById(R.id.follow))
        // The follow shows on the server as the author's follow flag.
        waitFor { work()["author"].asJsonObject["follow"].asBoolean }
        assertTrue(work()["author"].asJsonObject["follow"].asBoolean)
        // The follow's answer binds the author's pages anew; the finger comes once the page has settled.
        val rows = pager.getChildAt(0) as RecyclerView
        // Polls every 20 ms until no adapter update or animation is pending and the rebound page's
        // forward button is shown; the page is looked up again, as the follow rebinds it.
        waitFor(clockStepMs = 20) { !rows.hasPendingAdapterUpdates() && !rows.isAnimating && page(pager, 1)?.findViewById<android.view.View>(R.id.iv_forward)?.isShown == true }
        tapInWindow(page(pager, 1)!!.findViewById(R.id.iv_forward))
        assertTrue(activity.supportFragmentManager.fragments.any { it is com.allarel.dawn.aigc.share.spi.view.ShareDialog })
        tapInWindow(page(pager, 1)!!.findViewById(R.id.iv_comment))
        // The comment panel is a dialog rather than a fragment, so Robolectric's latest dialog is
        // checked.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun aVideoWorkPlaysItsStreamFromTheServersPlayInfoATapPausesItAndASecondTapResumes() {
        val id = stubserver.TestAccounts.publish(account, "The ferry sounds its horn twice and the gulls lift off the pier.", 1)
        // MEDIA_DETAIL_TYPE with media_id_key opens just the work that publish returned.
        val (activity, pager) = open(GAIRouter.build("/gai/login/videofeed/videofeedpage").putExtra("media_type_key", VideoFeedActivity.MEDIA_DETAIL_TYPE)
            .putExtra("media_id_key", id))
        val player = player(activity)
        // The long timeout covers loading on the player's own threads, with checks 100 ms of clock
        // apart.
        waitFor(timeoutMs = 30_000, clockStepMs = 100) { player.isPlaying() && player.getCurrentPosition() > 0 } // the player loads and decodes on its own threads
        // The stream path ends with the work's id, e.g. id 12 gives "/video-12.wav".
        assertTrue(player.getDataSource().endsWith("/video-$id.wav"))
        assertTrue(player.isPlaying() && player.getCurrentPosition() > 0)
        // A single tap (no second tap within the double-tap time) on the video's gesture view.
        val video = page(pager, 0)!!
        val resume = video.findViewById<android.view.View>(R.id.resume_view)
        // The 400 ms idle after each tap lets the double-tap time pass, so each tap is handled
        // alone.
        val tap = {
            tapInWindow(video.findViewById(R.id.video_pause))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        }
        assertEquals(android.view.View.GONE, resume.visibility)

        tap()
        assertFalse(player.isPlaying())
        assertEquals(android.view.View.VISIBLE, resume.visibility)
        tap()
        assertTrue(player.isPlayable()) // the player is told to play again
        assertEquals(android.view.View.GONE, resume.visibility)
        player.stop()
    }

    @Test
    fun theFullScreenControlTurnsThePageToTheLandscapeBarAndPlayOn() {
        val words = "The lighthouse keeper winds the clock at dusk."
        val id = stubserver.TestAccounts.publish(account, words, 1)
        val (activity, pager) = open(GAIRouter.build("/gai/login/videofeed/videofeedpage").putExtra("media_type_key", VideoFeedActivity.MEDIA_DETAIL_TYPE)
            .putExtra("media_id_key", id))
        waitFor(timeoutMs = 30_000, clockStepMs = 100) { player(activity).isPlaying() }
        // The full-screen control's first child holds its label.
        val full = page(pager, 0)!!.findViewById<android.view.ViewGroup>(R.id.lanscape_container)
        assertTrue(full.isShown && (full.getChildAt(0) as TextView).text == "Full screen")
        tapInWindow(full)
        // The tap only requests landscape; Robolectric does not turn the device, so the lines
        // below apply that change.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // The device turns: the page stays and its own handlers switch it to the landscape bar.
        // The app keeps the language MultiLanguages set (the qualifiers' would be a change of language).
        val language = app.resources.configuration.locales
        // "+land" adds the landscape qualifier to the current ones; the copied configuration gets
        // the saved locales back before it is applied.
        RuntimeEnvironment.setQualifiers("+land")
        val turned = android.content.res.Configuration(app.resources.configuration).apply { setLocales(language) }
        // The controller must return the very same instance (===), so the activity handled the
        // change without being recreated.
        assertTrue(screen.configurationChange(turned).get() === activity)
        val bar = page(pager, 0)!!.findViewById<TextView>(R.id.tv_dexcription)
        // The landscape bar shows the author's name, a space and the work's words.
        assertTrue(bar.isShown && bar.text.toString() == "Mia $words")
        // The feedback button is not shown in landscape, and playback carries on.
        assertFalse(activity.findViewById<android.view.View>(R.id.feed_back).isShown)
        assertTrue(player(activity).isPlaying())
        player(activity).stop()
    }

    @Test
    fun aPageRecreatedFromItsSavedStateHoldsOneFeed() {
        open()
        // recreate destroys the activity and builds a new one from its saved state. Restored
        // fragments then sit beside any the new activity adds, so a second feed fragment would
        // show up here.
        screen.recreate()
        val feeds = screen.get().supportFragmentManager.fragments.filterIsInstance<com.allarel.dawn.aigc.videofeed.fragment.VideoFeedFragment>()

        assertEquals(1, feeds.size)
    }

    @Test
    fun aLongDescriptionFoldsAndItsMoreOpensTheTitleDetailWithTheWholeText() {
        // The user's role publishes a work whose words run over the folded lines and 140 characters.
        val words = (1..5).joinToString("\n") { "Line $it: the lights over the harbour turn green, then gold." }
        stubserver.TestAccounts.publish(account, words)

        val (activity, pager) = open()
        // The fold shows as a ClickableSpan in the text; the end bound 1000 only has to reach past
        // the folded text.
        waitFor { (page(pager, 0)?.findViewById<TextView>(R.id.tv_say)?.text as? Spanned)?.getSpans(0, 1000, ClickableSpan::class.java)?.isNotEmpty() == true }
        val say = page(pager, 0)!!.findViewById<TextView>(R.id.tv_say)
        assertTrue(say.text.toString(), say.text.startsWith("Mia Line 1:") && !say.text.contains("Line 5"))
        // A finger on the "more" link: the middle of its first letter in the text's layout.
        val more = (say.text as Spanned).getSpanStart((say.text as Spanned).getSpans(0, say.text.length, ClickableSpan::class.java).last())
        // The last clickable span is taken as the "more" link, and more is the offset of its first
        // letter.
        val line = say.layout.getLineForOffset(more)
        // x is the midpoint of that letter's left and right edges and y the middle of its line,
        // both shifted by the padding; edges 100 and 110 with padding 16 give x 121.
        tapInWindow(say, say.totalPaddingLeft + (say.layout.getPrimaryHorizontal(more) + say.layout.getPrimaryHorizontal(more + 1)) / 2,
            say.totalPaddingTop + (say.layout.getLineTop(line) + say.layout.getLineBottom(line)) / 2f)
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<TitleDetailDialog>().single()
        // The dialog holds the name, a space and the whole unfolded text.
        assertEquals("Mia $words", detail.requireView().findViewById<TextView>(R.id.te_title_detail).text.toString())
    }

    @Test
    fun aWorkListOpensAtTheTappedWorkAndOneWorkOpensByItsId() {
        val feed = server("/dawn/feed")["data"].asJsonObject["feedMediaVOList"].asJsonArray.map { it.asJsonObject }
        // Text of the page at a position, or an empty string while it is not bound.
        val say = { pager: ViewPager2, at: Int -> page(pager, at)?.findViewById<TextView>(R.id.tv_say)?.text?.toString().orEmpty() }

        // As a user's work list opens it: the works' ids in the list's order, at the tapped one, which plays.
        val second = stubserver.TestAccounts.publish(account, "Rain taps on the tin roof of the boathouse.", 1)
        // ids in list order: the tram work at index 0, then second at index 1.
        val ids = arrayListOf(stubserver.TestAccounts.publish(account, "The tram bell rings at the corner.", 1), second)
        // current_video_index_key 1 opens the list at the second id, which must also be the one
        // playing.
        val (works, list) = open(GAIRouter.build("/gai/login/videofeed/videofeedpage").putExtra("media_type_key", VideoFeedActivity.MEDIA_ID_LIST_TYPE)
            .putStringArrayList("media_id_list_key", ids).putExtra("current_video_index_key", 1))
        waitFor { say(list, 1).isNotEmpty() && player(works).getDataSource().isNotEmpty() }
        assertEquals(1, list.currentItem)
        // One page for each id in the list.
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(say(list, 1).startsWith("Mia Rain taps"))
        assertTrue(player(works).getDataSource().endsWith("/video-$second.wav") && player(works).isPlayable())
        player(works).stop()

        // One work by its id; a work without an id closes the page.
        val (detail, one) = open(GAIRouter.build("/gai/login/videofeed/videofeedpage").putExtra("media_type_key", VideoFeedActivity.MEDIA_DETAIL_TYPE)
            .putExtra("media_id_key", feed[1]["id"].asString))
        waitFor { say(one, 0).isNotEmpty() }
        assertTrue(say(one, 0).startsWith(feed[1]["title"].asString))
        // The route has no media_id_key; that page is expected to be finishing by the end.
        val (none, _) = open(GAIRouter.build("/gai/login/videofeed/videofeedpage").putExtra("media_type_key", VideoFeedActivity.MEDIA_DETAIL_TYPE))
        // A work the server no longer holds shows the empty view.
        val (gone, _) = open(GAIRouter.build("/gai/login/videofeed/videofeedpage").putExtra("media_type_key", VideoFeedActivity.MEDIA_DETAIL_TYPE)
            .putExtra("media_id_key", "987654321"))
        // Looks only at state_layout's direct children for an EmptyDataView that is shown.
        val empty = { gone.findViewById<android.view.ViewGroup>(R.id.state_layout).children.any { it is EmptyDataView && it.isShown } }
        waitFor(what = empty)
        assertTrue(empty())
        // Only the page opened without an id finishes; the one opened by a known id stays open.
        assertTrue(none.isFinishing)
        assertFalse(detail.isFinishing)
    }
}
