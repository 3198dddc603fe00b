/*
 * Draws one story segment from three views: a back view for the track, a front view scaled from
 * zero to full width by a pausable animation, and a max view shown once the segment is complete.
 * Call setDuration and setCallback before startProgress. The callback then hears when the
 * animation starts and when it ends, or when setMax or setMin force an end. The WithoutCallback
 * variants set the same end state without notifying anyone.
 */
package ru.renremex.gorodpay.stories.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.stories.R
import ru.renremex.gorodpay.stories.presentation.animation.PausableScaleAnimation

class PausableProgressBar @JvmOverloads constructor(
	context: Context,
	progressColor: Int,
	progressBackgroundColor: Int,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

	/**
	 * The three views come from the layout inflated in init, so they can only be looked up after
	 * it runs.
	 */
	private val progressViewBack by unsafeLazy {
		findViewById<View>(R.id.progress_bar_back) as View
	}
	private val progressViewFront by unsafeLazy {
		findViewById<View>(R.id.progress_bar_front) as View
	}
	private val progressViewMax by unsafeLazy {
		findViewById<View>(R.id.progress_bar_max) as View
	}

	private var animation: PausableScaleAnimation? = null
	private var animationDuration = 0L

	private var progressCallback: PausableProgressBarCallback? = null

	/**
	 * Front and max views share the progress color, so a full segment looks the same whether it
	 * filled by animation or was forced.
	 */
	init {
		inflate(context, R.layout.pausable_progress_bar_view, this)
		setBackgroundResource(R.drawable.background_story_progress)
		clipToOutline = true

		progressViewBack.setBackgroundColor(progressBackgroundColor)
		progressViewFront.setBackgroundColor(progressColor)
		progressViewMax.setBackgroundColor(progressColor)
	}

	fun setDuration(duration: Long) {
		animationDuration = duration
	}

	fun setCallback(callback: PausableProgressBarCallback) {
		progressCallback = callback
	}

	fun setMax() {
		finishProgress(isMax = true)
	}

	fun setMin() {
		finishProgress(isMax = false)
	}

	fun setMaxWithoutCallback() {
		setProgressFinishState(true)
	}

	fun setMinWithoutCallback() {
		setProgressFinishState(false)
	}

	private fun finishProgress(isMax: Boolean) {
		setProgressFinishState(isMax)
		progressCallback?.onProgressFinished()
	}

	/**
	 * The listener is removed before cancel so the cancelled animation cannot report a second
	 * finish. On min, the fill-after scale is also cleared from the front view.
	 */
	private fun setProgressFinishState(isMax: Boolean) {
		progressViewMax.isVisible = isMax
		animation?.setAnimationListener(null)
		animation?.cancel()
		progressViewFront.isVisible = false
		if (!isMax) progressViewFront.clearAnimation()
	}

	fun startProgress() {
		animation = createProgressAnimation()
		with(animation ?: return) {
			progressViewMax.isVisible = false
			duration = animationDuration
			setAnimationListener(object : Animation.AnimationListener {
				override fun onAnimationStart(animation: Animation) {
					progressViewFront.isVisible = true
					progressCallback?.onStartProgress()
				}

				override fun onAnimationRepeat(animation: Animation) {}

				override fun onAnimationEnd(animation: Animation) {
					progressCallback?.onProgressFinished()
				}
			})
			// With the default duration of 0 the animation is never started, so neither the start
			// nor the finish callback fires.
			if (duration > 0) {
				progressViewFront.startAnimation(this)
			}
		}
	}

	/**
	 * The X scale goes from 0f to 1f with Y fixed at 1f and the pivot at x 0, so the front view
	 * grows from its left edge. fillAfter keeps it full once the animation ends.
	 */
	private fun createProgressAnimation(): PausableScaleAnimation {
		return PausableScaleAnimation(
			0f,
			1f,
			1f,
			1f,
			Animation.ABSOLUTE,
			0f,
			Animation.RELATIVE_TO_SELF,
			0f
		).apply {
			interpolator = LinearInterpolator()
			fillAfter = true
		}
	}

	fun pauseProgress() {
		animation?.pause()
	}

	fun resumeProgress() {
		animation?.resume()
	}
}
