// Stands in for CameraX's LifecycleCameraController (not served; the camera is a device): while
// its lifecycle owner is resumed it takes a frame every 300 ms from the image file that the JVM
// property scan.camera.image names, shows it on the PreviewView and hands it to the analyzer.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File

class LifecycleCameraController(@Suppress("UNUSED_PARAMETER") context: Context) {
    fun interface Analyzer {
        fun analyze(frame: Bitmap)
    }

    internal var previewView: PreviewView? = null
    private var analyzer: Analyzer? = null
    private val handler = Handler(Looper.getMainLooper())
    var isTorchOn = false
        private set

    private val frameTask = object : Runnable {
        override fun run() {
            val path = System.getProperty("scan.camera.image")
            val frame = if (path != null && File(path).isFile) File(path).inputStream().use { BitmapFactory.decodeStream(it) } else null
            if (frame != null) {
                previewView?.showFrame(frame)
                analyzer?.analyze(frame)
            }
            handler.postDelayed(this, 300)
        }
    }

    fun setImageAnalysisAnalyzer(analyzer: Analyzer) {
        this.analyzer = analyzer
    }

    fun enableTorch(on: Boolean) {
        isTorchOn = on
    }

    fun bindToLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) { handler.post(frameTask) }
            override fun onPause(owner: LifecycleOwner) = unbind()
        })
    }

    fun unbind() = handler.removeCallbacks(frameTask)
}
