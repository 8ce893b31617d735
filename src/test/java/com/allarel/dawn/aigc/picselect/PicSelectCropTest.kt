package com.allarel.dawn.aigc.picselect

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Cropping a picked picture into a head image, as role creation and the profile use it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PicSelectCropTest {

    @Test
    fun aWidePictureIsCroppedToASquareNoLargerThanTheMaximum() {
        val source = File.createTempFile("wide", ".png").apply { deleteOnExit() }
        source.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var cropped: LocalMedia? = null

        PicSelectUtils.startHeaderCrop(host, source.path) { cropped = it }
        val request = shadowOf(host).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        val result = shadowOf(crop)
        shadowOf(host).receiveResult(request.intent, result.resultCode, result.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, result.resultCode)
        val media = cropped!!
        assertTrue(media.isCut)
        val out = File(media.cutPath).inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(400, out.width)
        assertEquals(400, out.height)
        assertEquals(400, media.cropImageWidth)
    }
}
