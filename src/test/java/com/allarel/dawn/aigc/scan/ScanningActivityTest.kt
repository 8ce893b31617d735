package com.allarel.dawn.aigc.scan

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.fileInMediaStore
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.logInNewUser
import com.allarel.dawn.aigc.base.utils.newMediaStore
import com.allarel.dawn.aigc.base.utils.openedPicker
import com.allarel.dawn.aigc.base.utils.pickerMayOpen
import com.allarel.dawn.aigc.base.utils.startedIntent
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.scan.spi.ScanViewModel
import com.allarel.dawn.aigc.scan.spi.ScanningActivity
import com.allarel.dawn.aigc.scan.spi.model.ScanUIState
import com.allarel.dawn.aigc.web.activity.WebActivity
import com.didi.drouter.api.GAIRouter
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

/** Scanning a QR code (route "/gai/login/scan"): the camera stand-in shows an image file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanningActivityTest {
    private fun app() = ApplicationProvider.getApplicationContext<Application>()

    /** A picture of a QR code of [text]. */
    private fun qrPicture(text: String): File {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        // A set module is drawn black (0) and an unset one white (0xffffff).
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        // The temp file is deleted when the JVM exits.
        val file = File.createTempFile("scanqr", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        return file
    }

    private fun cameraShows(text: String) = System.setProperty("scan.camera.image", qrPicture(text).path)

    private val pages = mutableListOf<ActivityController<ScanningActivity>>()

    private fun scan(): ScanningActivity {
        val app = app()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        GAIRouter.build("/gai/login/scan").start(app)
        val activity = Robolectric.buildActivity(ScanningActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { pages += it }.get()
        // Fifteen rounds of 100 ms sleep and 300 ms of looper time: 1.5 s of wall time for other
        // threads and 4.5 s of main-looper time.
        repeat(15) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        return activity
    }

    @After
    fun noCamera() {
        pages.forEach { it.pause().stop().destroy() } // the camera stand-in takes a frame every 300 ms while a page is resumed
        System.clearProperty("scan.camera.image")
    }

    @Test
    fun aLinkOnTheAppsDomainOpensInTheWebPageOtherTextIsOnlyShownAndAPictureWithoutACodeDoesNothing() {
        initTestApp()
        val baseUrl = stubserver.Server.shared().baseUrl()
        cameraShows("$baseUrl/h5/event")
        scan()
        // peek leaves the intent queued so the next line can pop it.
        waitFor(clockStepMs = 300) { shadowOf(app()).peekNextStartedActivity() != null } // the domains come from the server
        val started = shadowOf(app()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component?.className)
        assertEquals("$baseUrl/h5/event", started.getStringExtra("url"))

        // A link on another domain starts nothing; its text is only shown as a toast.
        cameraShows("https://elsewhere.example/page")
        scan()
        waitFor(clockStepMs = 300) { ShadowToast.getTextOfLatestToast() != null }
        assertNull(shadowOf(app()).nextStartedActivity)
        assertEquals("https://elsewhere.example/page", ShadowToast.getTextOfLatestToast())

        // A picture that holds no QR code: nothing opens, nothing is said, the page stays, its file-scan tip hidden.
        ImageIO.write(BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB), "png", File(System.getProperty("scan.camera.image")))
        // Reset so the earlier toast is not read as this page's.
        ShadowToast.reset()
        val plain = scan()
        assertNull(shadowOf(app()).nextStartedActivity)
        assertNull(ShadowToast.getLatestToast())
        assertEquals(false, plain.isFinishing)
        assertEquals(View.GONE, plain.findViewById<View>(R.id.line_file_scane_tip).visibility)
    }

    @Test
    fun aLoginCodeIsConfirmedForTheDeviceThatShowsItOnceAndASecondScanIsRefused() {
        initTestApp()
        logInNewUser("91")
        val baseUrl = stubserver.Server.shared().baseUrl()
        // The login code's content is read from the server's JSON with a regex.
        val content = Regex("\"content\":\"([^\"]+)\"").find(URL("$baseUrl/dawn/user/qrCode").readText())!!.groupValues[1]
        // The page's answers come through one LiveData, whose postValue keeps only the last one posted before the main
        // thread runs: the camera shows the code once the domains have come.
        fun scanWhenReady(): ScanningActivity {
            // Cleared so the camera shows nothing while the domains load.
            System.clearProperty("scan.camera.image")
            val page = scan()
            // ViewModelProvider on the page returns the page's own ScanViewModel, whose state is
            // polled.
            waitFor { ViewModelProvider(page)[ScanViewModel::class.java].mUiState.value is ScanUIState.getDomainUrlSuccess }
            cameraShows(content)
            return page
        }
        val page = scanWhenReady()
        waitFor(clockStepMs = 300) { page.isFinishing }
        assertEquals(true, page.isFinishing)
        // The code's state is asked for with the query part of the scanned content.
        val state = URL("$baseUrl/dawn/user/qrCodeState?" + content.substringAfter("?")).readText()
        // A non-empty confirmedBy shows the server recorded the confirmation.
        assertTrue(state, Regex("\"confirmedBy\":\"[^\"]+\"").containsMatchIn(state))

        // The same content is scanned again on a fresh page.
        val again = scanWhenReady()
        waitFor(clockStepMs = 300) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This QR code has expired", ShadowToast.getTextOfLatestToast())
        assertEquals(false, again.isFinishing)
    }

    /** The picker's picture at [position], laid out by the picker's own window (openedPicker lays its grid out off the window). */
    private fun pickerRow(position: Int): View {
        // The grid is asked to lay out again and the looper idled, so holders exist for the rows.
        val grid = openedPicker().second.apply { requestLayout() }
        shadowOf(Looper.getMainLooper()).idle()
        // Throws if the grid has no holder at that position.
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aPictureFromTheAlbumWithALinkOnTheAppsDomainOpensTheWebPageAndOneWithoutACodeShowsTheFileScanTip() {
        initTestApp()
        val baseUrl = stubserver.Server.shared().baseUrl()
        newMediaStore()
        fileInMediaStore(qrPicture("$baseUrl/h5/album"), 240, 240, 2000)
        // A picture without a code, over 1 KB (the picker leaves out smaller files).
        val plain = File(app().filesDir, "plain.png")
        plain.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        fileInMediaStore(plain, 800, 600, 1000)
        val page = scan()
        val tip = page.findViewById<View>(R.id.line_file_scane_tip)

        // Called before each album tap, so the picker can open again.
        pickerMayOpen()
        tapInWindow(page.findViewById(R.id.iv_album))
        // Position 1 is the picture without a code.
        tapInWindow(pickerRow(1))
        waitFor { tip.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, tip.visibility)
        assertNull(shadowOf(app()).nextStartedActivity)

        pickerMayOpen()
        tapInWindow(page.findViewById(R.id.iv_album))
        // Position 0 is the QR picture with the album link.
        tapInWindow(pickerRow(0))
        val web = startedIntent()
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("$baseUrl/h5/album", web.getStringExtra("url"))
        // After a picture with a code, the file-scan tip is hidden again.
        assertEquals(View.GONE, tip.visibility)
    }
}
