package com.allarel.dawn.aigc.aichat.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Importing a story or an inspiration from local text, saved on stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiLocalImportDetailActivityTest {

    @Before
    fun server() {
        stubserver.Server.shared()
        AppUtils.getAppVersionName()
    }

    private fun open(type: String?, text: String) = Robolectric.buildActivity(
        AiLocalImportDetailActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), AiLocalImportDetailActivity::class.java)
            .putExtra("key_import_type", type).putExtra("key_import_string", text)
    ).setup().get()

    private fun saveAndWait(activity: Activity, millis: Long = 10_000) {
        activity.findViewById<TextView>(R.id.teSave).performClick()
        val deadline = System.currentTimeMillis() + millis
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aStoryIsSavedAndTheScreenClosesWithItsResult() {
        val activity = open("key_import_story", "  The tide brought a letter to the lighthouse.  ")
        assertEquals("The tide brought a letter to the lighthouse.", activity.findViewById<EditText>(R.id.edAiIntro).text.toString())
        assertEquals("/5000", activity.findViewById<TextView>(R.id.teLimitation).text.toString())

        saveAndWait(activity)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anInspirationOverItsLimitIsNotSentAndAMissingTypeClosesTheScreen() {
        val activity = open("key_import_inspiration", "x".repeat(1001))
        assertEquals("1001", activity.findViewById<TextView>(R.id.teCurrentSize).text.toString())
        saveAndWait(activity, 2_000)
        assertFalse(activity.isFinishing)

        assertTrue(open(null, "text").isFinishing)
    }

    @Test
    fun anEmptyInspirationIsRefusedByTheServerAndTheScreenStays() {
        val activity = open("key_import_inspiration", "   ")
        saveAndWait(activity, 2_000)
        assertFalse(activity.isFinishing)
    }
}
