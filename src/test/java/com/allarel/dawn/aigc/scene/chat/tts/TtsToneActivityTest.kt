/*
 * Robolectric tests of the tone screens against the shared stub server: picking a listed tone,
 * playing a cloned voice's recorded emotions, and recording a new tone through ToneRecordDialog.
 * Each test builds its activity from an intent that carries a TtsParam or a clone Param. It then
 * polls with waitFor until the list, the dialog, the audio output or the next screen reaches the
 * expected state. Taps go through tap, which first moves the main looper's clock on by one second
 * so the app's click debounce accepts them. Playback is detected by a static ShadowAudioTrack
 * listener that adds up the written samples; it is removed once sound has arrived.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.http.TtsParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack

/** Choosing the voice a role speaks in, from the server's tone list. */
@RunWith(RobolectricTestRunner::class)
class TtsToneActivityTest {

    @Before
    fun setUp() {
        val app = initTestApp()
        // Starts each test from a cleared AccountManager, so these screens run without a logged-in
        // account.
        AccountManager.clear()
        // Resets the click debounce so a test's first tap is not measured against an earlier
        // test's taps.
        com.allarel.dawn.aigc.base.utils.resetClickDebounce()
    }

    /**
     * Polls what with a 20 ms clock step between checks; it is used wherever a load, a sound or a
     * finish comes some time after the call that started it.
     */
    private fun waitFor(what: () -> Boolean) = com.allarel.dawn.aigc.base.utils.waitFor(clockStepMs = 20, what = what)

    /** A finger's tap a moment after the last one, as a user's (clicks closer than the app's debounce count once). */
    private fun tap(view: android.view.View) {
        // Idling also runs every task posted for that second, so work queued by the previous tap
        // has finished before this tap lands.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        com.allarel.dawn.aigc.base.utils.tapInWindow(view)
    }

    @Test
    fun aToneTappedInTheListIsHeardAndSavedAndHandedBack() {
        // The screen opens with "aria" as the current tone, so a result of "luna" can only come
        // from the tap below.
        val intent = Intent(ApplicationProvider.getApplicationContext(), TtsToneActivity::class.java)
            .putExtra(TtsToneActivity.KEY_PARAM, TtsParam(characterType = 1, ttsId = "aria", characterId = "100002", enabled = 1))
            .putExtra(TtsToneActivity.KEY_TONE_USER, 0)
        val activity = Robolectric.buildActivity(TtsToneActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Only laid-out children are searched, so this returns null until the adapter has bound
        // the server's tones; the waitFor below relies on that.
        fun row(description: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.name_view).text == description }
        waitFor { row("Soft and calm") != null }

        // Atomic because the count is written from the audio listener and read by the test's
        // polling.
        val played = java.util.concurrent.atomic.AtomicInteger()
        val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, samples, _ -> played.addAndGet(samples.size) }
        ShadowAudioTrack.addAudioDataListener(speaker)
        // Tapping the row's content area both previews the tone and makes it the selection that
        // Save hands back.
        tap(row("Soft and calm")!!.findViewById(R.id.content_area))
        waitFor { played.get() > 0 }
        // Removed before Save so the static registration does not outlive this test.
        ShadowAudioTrack.removeAudioDataListener(speaker)
        tap(activity.findViewById(R.id.save_view))
        // Save finishes the screen with a result, and that result can only be read once
        // isFinishing is true.
        waitFor { activity.isFinishing }

        assertTrue(played.get() > 0)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getParcelableExtra<TtsParam>(TtsToneActivity.KEY_PARAM)
        // On the stub server, "luna" is the tone behind the "Soft and calm" row, and it replaces
        // the "aria" passed in.
        assertEquals("luna", chosen!!.ttsId)
    }

    /**
     * Sends the JSON straight to the stub server, with no media type on the body and the content
     * type set as a header, then parses the reply as an object. A missing body throws at the !!,
     * and a reply that is not an object throws in asJsonObject.
     */
    private fun post(path: String, json: String) = com.google.gson.JsonParser.parseString(
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(stubserver.Server.shared().baseUrl() + path)
            .post(okhttp3.RequestBody.create(null, json)).header("Content-Type", "application/json").build())
            .execute().body!!.string()
    ).asJsonObject

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    @Test
    fun theCloneSettingPlaysARecordedEmotionAndAsksForARecordingOfAnother() {
        // Creates a clone on the server with only the neutral emotion recorded; the returned name
        // identifies the clone that the setting screen opens.
        val clone = post("/voice/custom/add", """{"emotion":"neutral","objectKey":"rec-1","promptText":"Lovely weather"}""")
            .getAsJsonObject("result").get("name").asString
        val intent = Intent(ApplicationProvider.getApplicationContext(), TtsCloneSetActivity::class.java)
            .putExtra(TtsCloneSetActivity.KEY_PARAM, TtsCloneSetActivity.Companion.Param(clone, false))
        val activity = Robolectric.buildActivity(TtsCloneSetActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The spaces around the emotion make it match as a whole word inside the row's name, so
        // one emotion's name cannot match inside another's.
        fun row(emotion: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.name_view).text.contains(" $emotion ") }
        // Waits on "sad", a row that exists only after the emotion list has loaded.
        waitFor { row("sad") != null }
        // A recorded emotion offers to record again; an unrecorded one, such as happy, offers to
        // record.
        assertEquals(text(R.string.gai_tts_record_reset), row("neutral")!!.findViewById<TextView>(R.id.reset_view).text)
        assertEquals(text(R.string.gai_tts_motion_record), row("happy")!!.findViewById<TextView>(R.id.action_view).text)

        val played = java.util.concurrent.atomic.AtomicInteger()
        val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, samples, _ -> played.addAndGet(samples.size) }
        ShadowAudioTrack.addAudioDataListener(speaker)
        tap(row("neutral")!!.findViewById(R.id.click_area))
        waitFor { played.get() > 0 }
        ShadowAudioTrack.removeAudioDataListener(speaker)
        // The happy row has nothing recorded, so the tap plays nothing and shows the toast checked
        // below.
        tap(row("happy")!!.findViewById(R.id.click_area))

        assertTrue(played.get() > 0)
        assertEquals(text(R.string.gai_tts_need_record), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aToneRecordingShorterThanTheMinimumIsRefusedAndCanStartAgainOrOpenTheTips() {
        // Granted up front so the record button does not stop at a permission request.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val intent = Intent(ApplicationProvider.getApplicationContext(), TtsToneActivity::class.java)
            .putExtra(TtsToneActivity.KEY_PARAM, TtsParam(characterType = 2, ttsId = "aria", characterId = "me", enabled = 1))
            .putExtra(TtsToneActivity.KEY_TONE_USER, 1)
        val activity = Robolectric.buildActivity(TtsToneActivity::class.java, intent).setup().get()
        // A lambda rather than a value: the dialog does not exist until record_btn is tapped, and
        // each call looks up its view again.
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<ToneRecordDialog>().firstOrNull()?.view }
        tap(activity.findViewById(R.id.record_btn))
        waitFor { dialog() != null }
        // The prompt sentence to read aloud appears once the agree view is tapped.
        tap(dialog()!!.findViewById(R.id.agree_view))
        assertEquals("The weather is lovely today, shall we go for a walk?", dialog()!!.findViewById<TextView>(R.id.txt_view).text)

        // The first tap starts recording, and the label turns to finish.
        tap(dialog()!!.findViewById(R.id.record_btn))
        assertEquals(text(R.string.gai_tts_action_finish), dialog()!!.findViewById<TextView>(R.id.action_label_view).text)
        // The second tap stops the recording only about a second later (the clock step inside
        // tap), which is too short to keep; the label then turns to restart.
        tap(dialog()!!.findViewById(R.id.record_btn))
        waitFor { dialog()!!.findViewById<TextView>(R.id.action_label_view).text == text(R.string.gai_tts_action_restart) }

        assertEquals(text(R.string.gai_tts_too_short), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(text(R.string.gai_tts_action_restart), dialog()!!.findViewById<TextView>(R.id.action_label_view).text)

        // The title, enabled again, opens the recording tips ("/gai/tts/tip").
        tap(dialog()!!.findViewById(R.id.title_view))
        // The title's tap starts the tips screen, and its intent is read from the application's
        // shadow.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        val tips = Robolectric.buildActivity(TtsTipActivity::class.java, started).setup().get()
        assertTrue(tips.findViewById<TextView>(R.id.txt_view).text.startsWith(text(R.string.chat_tts_record_tip1)))
        tap(tips.findViewById(R.id.close_view))
        assertTrue(tips.isFinishing)
    }

    /** The microphone: the recorder's file gets a few seconds of sound when it stops. */
    @org.robolectric.annotation.Implements(android.media.MediaRecorder::class)
    class Microphone : org.robolectric.shadows.ShadowMediaRecorder() {
        /**
         * Replaces MediaRecorder.stop for as long as this shadow is installed.
         */
        @org.robolectric.annotation.Implementation
        override fun stop() {
            // The default shadow's stop runs first, so its own state handling happens as usual.
            super.stop()
            // 48,000 bytes cycling through 0..63 give the app a non-empty file at the path it
            // recorded to.
            java.io.File(outputPath).writeBytes(ByteArray(48_000) { (it % 64).toByte() })
        }
    }

    /**
     * Installs Microphone for this test only, so the stopped recording contains sound.
     */
    @Test
    @Config(shadows = [Microphone::class])
    fun aToneRecordedInTheListIsClonedOnTheServerAndOpensItsSetting() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val intent = Intent(ApplicationProvider.getApplicationContext(), TtsToneActivity::class.java)
            .putExtra(TtsToneActivity.KEY_PARAM, TtsParam(characterType = 2, ttsId = "aria", characterId = "me", enabled = 1))
            .putExtra(TtsToneActivity.KEY_TONE_USER, 1)
        val activity = Robolectric.buildActivity(TtsToneActivity::class.java, intent).setup().get()
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<ToneRecordDialog>().firstOrNull()?.view }
        tap(activity.findViewById(R.id.record_btn))
        waitFor { dialog() != null }
        tap(dialog()!!.findViewById(R.id.agree_view))

        tap(dialog()!!.findViewById(R.id.record_btn))
        // Four seconds of clock, plus the second inside the next tap, make a recording long enough
        // to be accepted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        tap(dialog()!!.findViewById(R.id.record_btn))
        var started: Intent? = null
        // The accepted recording is cloned on the server before the setting screen starts; the
        // activity's shadow holds that screen's intent.
        waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }

        val param = started!!.getParcelableExtra<TtsCloneSetActivity.Companion.Param>(TtsCloneSetActivity.KEY_PARAM)!!
        // isCreate marks the setting screen as opened for a newly made clone.
        assertTrue(param.isCreate)
        val info = post("/voice/custom/info", """{"voiceName":"${param.groupId}"}""").getAsJsonObject("result")
        // The server's record of the new clone lists neutral as its first emotion voice.
        assertEquals("neutral", info.getAsJsonArray("emotionVoices")[0].asJsonObject.get("emotion").asString)
    }
}
