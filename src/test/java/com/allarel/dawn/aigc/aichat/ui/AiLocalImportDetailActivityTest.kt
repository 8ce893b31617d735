/*
 * Drives the import of a local text file in Robolectric, from the originality list through to the
 * import detail screen and its save. pick taps the list's import button and one dialog option,
 * answers the started picker with the file's URI, and returns what the list starts next. open
 * builds the detail screen from that intent, using a temp file of the given text. saveAndWait taps
 * save and pumps the main looper until the screen finishes or a deadline passes.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.R as BaseR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile

/** Importing a story or an inspiration from a local text file picked on the originality list, saved on stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AiLocalImportDetailActivityTest {

    @Before
    fun server() {
        initTestApp()
        AppUtils.getAppVersionName()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The originality list's import as the app takes it: the dialog's option, then the picked file; what opens next. */
    private fun pick(option: Int, file: File): Intent? {
        val list = Robolectric.buildActivity(AiOriginalityListActivity::class.java).setup().get()
        tapInWindow(list.findViewById<View>(R.id.teImport))
        tapInWindow(list.supportFragmentManager.fragments.filterIsInstance<SelectImportDialog>().first().requireView().findViewById<View>(option))
        // Takes the picker's intent off the queue and clears anything left, so the read after the
        // result returns only what the list starts in answer to the file.
        val picker = shadowOf(app).nextStartedActivity
        shadowOf(app).clearNextStartedActivities()
        // Answers the picker as a successful pick would, with the file's URI as the result's data.
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return shadowOf(app).nextStartedActivity
    }

    private fun open(option: Int, text: String) = Robolectric.buildActivity(AiLocalImportDetailActivity::class.java,
        pick(option, File.createTempFile("import", ".txt").apply { writeText(text) })).setup().get()

    private fun saveAndWait(activity: Activity, millis: Long = 10_000) {
        tapInWindow(activity.findViewById<TextView>(R.id.teSave))
        val deadline = System.currentTimeMillis() + millis
        // Real sleeps let network threads run, and idling runs what they post to the main thread.
        // The loop ends on finishing or on the deadline, so callers assert which one happened.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aStoryIsSavedAndTheScreenClosesWithItsResult() {
        // A file over 15 MB is refused by the list: a toast, and nothing opens.
        ShadowToast.reset()
        // 15 * 1024 * 1024 + 1 is 15,728,641 bytes, one byte over 15 MB; setLength sizes the file
        // without writing any text. pick returns null when nothing starts.
        assertNull(pick(R.id.teImportStory, File.createTempFile("big", ".txt").apply { RandomAccessFile(this, "rw").use { it.setLength(15L * 1024 * 1024 + 1) } }))
        assertEquals(app.getString(BaseR.string.Creative_Workshop_Feedback_Text8_150, "15"), ShadowToast.getTextOfLatestToast())

        val activity = open(R.id.teImportStory, "  The tide brought a letter to the lighthouse.  ")
        // Leading and trailing spaces of the file's text are expected to be trimmed in the intro
        // field.
        assertEquals("The tide brought a letter to the lighthouse.", activity.findViewById<EditText>(R.id.edAiIntro).text.toString())
        assertEquals("/5000", activity.findViewById<TextView>(R.id.teLimitation).text.toString())

        saveAndWait(activity)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anInspirationOverItsLimitIsNotSentAndAMissingTypeClosesTheScreen() {
        val activity = open(R.id.teInspiration, "x".repeat(1001))
        assertEquals("1001", activity.findViewById<TextView>(R.id.teCurrentSize).text.toString())
        // The shorter wait only bounds how long a screen that wrongly finishes would take to show.
        saveAndWait(activity, 2_000)
        assertFalse(activity.isFinishing)

        // An intent with no extras and no data: the screen is expected to finish during setup.
        assertTrue(Robolectric.buildActivity(AiLocalImportDetailActivity::class.java,
            Intent(app, AiLocalImportDetailActivity::class.java)).setup().get().isFinishing)
    }

    @Test
    fun anEmptyInspirationIsRefusedByTheServerAndTheScreenStays() {
        val activity = open(R.id.teInspiration, "   ")
        saveAndWait(activity, 2_000)
        assertFalse(activity.isFinishing)
    }
}
