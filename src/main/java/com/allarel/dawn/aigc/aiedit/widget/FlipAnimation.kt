/*
 * Rotates a view about its vertical axis for a 3D flip. It interpolates between two angles and
 * negates the angle when forward is false. The rotation pivots on (centerX, centerY). The Camera
 * is created in initialize, which must run before applyTransformation.
 */
package com.allarel.dawn.aigc.aiedit.widget

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

class FlipAnimation internal constructor(
    private val fromDegrees: Float,
    private val toDegrees: Float,
    private val centerX: Float,
    private val centerY: Float,
    private val forward: Boolean
) : Animation() {
    private lateinit var camera: Camera
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // For example, going from 0 to 90 degrees at interpolatedTime 0.5 gives 45.
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        val matrix = t.matrix
        camera.save()
        if (forward) {
            camera.rotateY(degrees)
        } else {
            camera.rotateY(-degrees)
        }
        camera.getMatrix(matrix)
        camera.restore()
        // The translations move the rotation pivot from the origin to the centre point.
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        camera = Camera()
    }
}
