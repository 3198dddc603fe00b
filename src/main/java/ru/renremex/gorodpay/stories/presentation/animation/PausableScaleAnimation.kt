/*
 * Scale animation that can be paused and resumed. While paused, every frame is drawn at the time
 * of the last frame drawn before the pause, and the time spent paused is taken off the clock
 * afterwards, so after resume the animation goes on from where it stopped instead of jumping
 * ahead.
 */
package ru.renremex.gorodpay.stories.presentation.animation

import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

class PausableScaleAnimation(
    fromX: Float,
    toX: Float,
    fromY: Float,
    toY: Float,
    pivotXType: Int,
    pivotXValue: Float,
    pivotYType: Int,
    pivotYValue: Float
) : ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue) {

    private var isPaused = false

    /**
     * Frame time the paused animation is held at; null while the animation runs.
     */
    private var pausedAt: Long? = null

    /**
     * Frame time of the last frame drawn while running.
     */
    private var lastFrameTime: Long? = null

    /**
     * Sum of all finished pauses, taken off every frame time.
     */
    private var pausedTotal = 0L

    override fun getTransformation(currentTime: Long, outTransformation: Transformation): Boolean {
        if (isPaused) {
            // Paused before its first frame, the animation is held at its start.
            val pauseTime = pausedAt ?: (lastFrameTime ?: currentTime).also { pausedAt = it }
            return super.getTransformation(pauseTime - pausedTotal, outTransformation)
        }
        // The first frame after resume closes the pause and adds its length to the offset.
        pausedAt?.let { pauseTime ->
            pausedTotal += currentTime - pauseTime
            pausedAt = null
        }
        lastFrameTime = currentTime
        return super.getTransformation(currentTime - pausedTotal, outTransformation)
    }

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }
}
