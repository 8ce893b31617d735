package com.allarel.dawn.aigc.base.opengl

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * GL surface for the video player whose renderer takes a gray-scale level (0..1). The renderer is a
 * plain stand-in: it fills the surface with that gray level instead of filtering video frames.
 */
class Exo2GLSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GLSurfaceView(context, attrs) {

    var renderer: GrayScaleRenderer? = null
        private set

    init {
        setEGLContextClientVersion(2)
        renderer = GrayScaleRenderer(this).also { setRenderer(it) }
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    class GrayScaleRenderer(private val view: GLSurfaceView) : Renderer {

        @Volatile
        var grayScaleValue = 0f
            private set

        fun setGrayScaleValue(value: Float) {
            grayScaleValue = value.coerceIn(0f, 1f)
            view.requestRender()
        }

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {}

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            GLES20.glViewport(0, 0, width, height)
        }

        override fun onDrawFrame(gl: GL10?) {
            val v = grayScaleValue
            GLES20.glClearColor(v, v, v, 1f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        }
    }
}
