package com.allarel.dawn.aigc.scene.chat.tts

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utilcode.util.Utils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.di.conversationModule
import com.allarel.dawn.aigc.scene.chat.http.TtsParam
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
import org.robolectric.shadows.ShadowAudioTrack

/** Choosing the voice a role speaks in, from the server's tone list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TtsToneActivityTest {

    @Before
    fun setUp() {
        stubserver.Server.shared()
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppUtil.init(app, app)
        Utils.init(app)
        MMkvUtils.init(app)
        AccountManager.init()
        AccountManager.clear()
        com.allarel.dawn.aigc.base.utils.resetClickDebounce()
        startKoin {
            androidContext(app)
            modules(conversationModule)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** A tap a moment after the last one, as a user's (clicks closer than the app's debounce count once). */
    private fun tap(view: android.view.View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun aToneTappedInTheListIsHeardAndSavedAndHandedBack() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TtsToneActivity::class.java)
            .putExtra(TtsToneActivity.KEY_PARAM, TtsParam(characterType = 1, ttsId = "aria", characterId = "100002", enabled = 1))
            .putExtra(TtsToneActivity.KEY_TONE_USER, 0)
        val activity = Robolectric.buildActivity(TtsToneActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun row(description: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.name_view).text == description }
        waitFor { row("Soft and calm") != null }

        val played = java.util.concurrent.atomic.AtomicInteger()
        val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, samples, _ -> played.addAndGet(samples.size) }
        ShadowAudioTrack.addAudioDataListener(speaker)
        tap(row("Soft and calm")!!.findViewById(R.id.content_area))
        waitFor { played.get() > 0 }
        ShadowAudioTrack.removeAudioDataListener(speaker)
        tap(activity.findViewById(R.id.save_view))
        waitFor { activity.isFinishing }

        assertTrue(played.get() > 0)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getParcelableExtra<TtsParam>(TtsToneActivity.KEY_PARAM)
        assertEquals("luna", chosen!!.ttsId)
    }
}
