// Stands in for CameraX's PreviewView (camera-view is not served): shows the frames that the
// camera stand-in (LifecycleCameraController) hands it.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val frameView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    var controller: LifecycleCameraController? = null
        set(value) {
            field = value
            value?.previewView = this
        }

    init {
        addView(frameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    internal fun showFrame(frame: Bitmap) = frameView.setImageBitmap(frame)
}
