/*
 * Rotates a view about its vertical axis, moving from fromDegrees to toDegrees as the animation
 * runs, and turns the other way when forward is false. The Camera is only created in initialize,
 * which the framework calls before any frame is applied, and each frame's rotation is shifted so
 * it pivots on (centerX, centerY).
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

class FlipAnimation(
    private val fromDegrees: Float,
    private val toDegrees: Float,
    private val centerX: Float,
    private val centerY: Float,
    private val forward: Boolean
) : Animation() {

    private lateinit var camera: Camera

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear between the two angles, e.g. from 0 to 90 at interpolatedTime 0.5 gives 45
        // degrees.
        val degress =
            fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime)
        val matrix = t.matrix
        camera.save()
        if (forward) {
            camera.rotateY(degress)
        } else {
            camera.rotateY(-degress)
        }
        camera.getMatrix(matrix)
        camera.restore()
        // Moving the pivot to the origin before the camera matrix and back after makes the view
        // turn about its centre, not its top-left corner.
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        camera = Camera()
    }
}
