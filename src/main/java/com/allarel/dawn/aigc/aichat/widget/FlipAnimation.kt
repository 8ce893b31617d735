/*
 * Rotates a view in 3D around its vertical axis, from fromDegrees to toDegrees, pivoting on a
 * given centre point. The framework calls initialize before any frame, which creates the Camera
 * that applyTransformation uses.
 */
package com.allarel.dawn.aigc.aichat.widget

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

class FlipAnimation  constructor(private val fromDegrees: Float,
                                 private val toDegrees: Float,
                                 private val centerX: Float,
                                 private val centerY: Float,
                                 private val forward: Boolean
) : Animation() {

    private lateinit var camera: Camera

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear blend, so 0 to 90 at time 0.5 gives 45 degrees.
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        val matrix = t.matrix
        camera.save()

        // Reverse the direction of the flip when not moving forward
        if (forward) {
            camera.rotateY(degrees)
        } else {
            camera.rotateY(-degrees)
        }

        camera.getMatrix(matrix)
        // Restoring undoes this frame's rotation so the next frame starts from an unrotated
        // camera.
        camera.restore()

        // Moving the pivot to the origin before the rotation and back after makes the turn happen
        // about (centerX, centerY) rather than the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        camera = Camera()
    }
}
