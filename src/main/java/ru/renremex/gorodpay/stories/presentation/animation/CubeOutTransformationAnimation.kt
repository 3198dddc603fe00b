/*
 * Rotates ViewPager2 pages about their shared vertical edge so that a swipe looks like turning a
 * cube. transformPage clamps the position to [-1, 1], resets every transform property, and then
 * sets the pivot, camera distance and Y rotation. The reset has to run first so that values left
 * over from earlier frames never add up.
 */
package ru.renremex.gorodpay.stories.presentation.animation

import android.view.View
import androidx.viewpager2.widget.ViewPager2

public class CubeOutTransformationAnimation(
    private val cameraDistanceMultiplier: Int = DEFAULT_CAMERA_DISTANCE_MULTIPLIER,
) : ViewPager2.PageTransformer {
    /**
     * "Кубик" при свайпах
     */
    override fun transformPage(page: View, position: Float) {
        val clampPosition = position.clamp()
        runPreTransform(page, clampPosition)
        applyTransform(page, clampPosition)
    }

    /**
     * Перед применением анимации сбрасывает повороты, масштаб, опорную точку и смещения страницы
     */
    private fun runPreTransform(page: View, position: Float) {
        with(page) {
            rotationX = 0.0f
            rotationY = 0.0f
            rotation = 0.0f
            scaleX = 1.0f
            scaleY = 1.0f
            pivotX = 0.0f
            pivotY = 0.0f
            translationX = 0.0f
            translationY = 0.0f
            // Pages at or beyond a full page away are hidden, so a clamped position of exactly -1
            // or 1 gives alpha 0.
            alpha = if ((position <= -1.0f) || (position >= 1.0f)) {
                0.0f
            } else {
                1.0f
            }
            isEnabled = false
        }
    }

    private fun applyTransform(page: View, position: Float) {
        with(page) {
            cameraDistance = cameraDistanceMultiplier * width.toFloat()
            // Left pages hinge on their right edge and right pages on their left; at position -0.5
            // the pivot is the right edge and rotationY is -45 degrees.
            pivotX = if (position < 0.0f) width.toFloat() else 0.0f
            pivotY = height * FLOAT_HALF_VALUE_MULTIPLIER
            rotationY = ROTATION_ANGLE_Y * position
        }
    }

    private fun Float.clamp(): Float = when {
        this < -1.0f -> -1.0f
        this > 1.0f -> 1.0f
        else -> this
    }
}

private const val DEFAULT_CAMERA_DISTANCE_MULTIPLIER = 20

private const val FLOAT_HALF_VALUE_MULTIPLIER = 0.5f

private const val ROTATION_ANGLE_Y = 90f
