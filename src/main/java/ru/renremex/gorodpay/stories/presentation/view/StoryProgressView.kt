/*
 * Lays out one PausableProgressBar per story in a row and tracks which one is running. Call
 * setProgressCount, then setDuration, then startStory. Each bar's callback reports back here, and
 * onProgressFinished turns each finish into onNext, onPrevious or onComplete for the
 * StoriesListener. nextStory and previousStory set a skip direction before forcing the current bar
 * to its end, which is how the callback tells a backward skip apart from a natural or forward
 * finish.
 */
package ru.renremex.gorodpay.stories.presentation.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.stories.R
import timber.log.Timber

class StoryProgressView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

	private var progressCount = 0
	private var progressColor = DEFAULT_PROGRESS_COLOR
	private var progressBackgroundColor = 0
	private val progressHeight = resources.getDimensionPixelSize(R.dimen.story_progress_bar_height)
	private val progressSpaceWidth = dp2px(STORIES_PROGRESS_SPACE_WIDTH_DP)
	private val progressBars = mutableListOf<PausableProgressBar>()
	private var storiesListener: StoriesListener? = null

	/**
	 * Only one direction is set at a time, and both are cleared after every finish.
	 */
	private var wasSkippedForward = false
	private var wasSkippedBackward = false

	/**
	 * Index of the running bar, set when a bar starts and moved by each finish.
	 */
	private var currentProgress = 0


	init {
		orientation = HORIZONTAL
		val attr = context.theme.obtainStyledAttributes(
			attrs, R.styleable.StoryProgressView, defStyleAttr, defStyleRes
		)
		getViewAttributes(attr)
		createProgressBars()
	}

	fun setProgressCount(count: Int) {
		progressCount = count
		// Rebuilding drops the old bars and their callbacks, so durations must be set again
		// afterwards.
		createProgressBars()
	}

	fun setStoriesListener(listener: StoriesListener?) {
		storiesListener = listener
	}

	fun setDuration(time: Long) {
		for (i in progressBars.indices) {
			progressBars[i].setDuration(time)
			progressBars[i].setCallback(storyProgressCallback(i))
		}
	}

	fun setDuration(position: Int, time: Long) {
		progressBars[position].setDuration(time)
		progressBars[position].setCallback(storyProgressCallback(position))
	}

	fun startStory() {
		progressBars.getOrNull(0)?.startProgress()
	}

	/**
	 * For position 2 of 4 bars, bars 0 and 1 are shown full and bars 2 and 3 empty, with no
	 * callbacks, and then bar 2 starts.
	 */
	fun startStory(position: Int) {
		for (i in 0 until position) {
			if (progressBars.size > i) {
				progressBars[i].setMaxWithoutCallback()
			}
		}
		for (i in position until progressBars.size) {
			if (progressBars.size > i) {
				progressBars[i].setMinWithoutCallback()
			}
		}
		currentProgress = position
		progressBars.getOrNull(position)?.startProgress()
	}

	fun nextStory() {
		skip()
	}

	fun previousStory() {
		reverse()
	}

	fun pauseStory() {
		if (currentProgress < 0) return
		progressBars.getOrNull(currentProgress)?.pauseProgress()
	}

	fun resumeStory() {
		if (currentProgress < 0) return
		progressBars.getOrNull(currentProgress)?.resumeProgress()
	}

	private fun getViewAttributes(attr: TypedArray) {
		// Read errors are logged and the defaults kept, and the array is recycled afterwards.
		try {
			progressColor = attr.getColor(R.styleable.StoryProgressView_progressColor, progressColor)
			progressBackgroundColor = attr.getColor(R.styleable.StoryProgressView_progressBackgroundColor, progressBackgroundColor)
		} catch (e: RuntimeException) {
			Timber.e(e)
		}

		attr.recycle()
	}

	private fun skip() {
		if (currentProgress >= progressBars.size || currentProgress < 0) return
		wasSkippedForward = true
		wasSkippedBackward = false
		progressBars[currentProgress].setMax()
	}

	private fun reverse() {
		if (currentProgress >= progressBars.size || currentProgress < 0) return
		wasSkippedBackward = true
		wasSkippedForward = false
		progressBars[currentProgress].setMin()
	}

	private fun createProgressBars() {
		progressBars.clear()
		removeAllViews()

		// A count of 3 gives bar, space, bar, space, bar. Zero width with weight 1f splits the row
		// equally among the bars.
		for (i in 0 until progressCount) {
			progressBars.add(createProgressBar())
			addView(progressBars.last())
			if (i < progressCount - 1) {
				addView(createProgressBarsSpace())
			}
		}
	}

	private fun createProgressBar(): PausableProgressBar {
		return PausableProgressBar(context, progressColor, progressBackgroundColor)
			.apply {
				layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
			}
	}

	private fun storyProgressCallback(index: Int): PausableProgressBarCallback {
		return object : PausableProgressBarCallback {
			override fun onStartProgress() {
				currentProgress = index
			}

			override fun onProgressFinished() {
				// A backward skip calls onPrevious and steps the index back by one instead of
				// forward.
				if (wasSkippedBackward) {
					storiesListener?.onPrevious()
					if (currentProgress > 0) {
						currentProgress -= 1
					} else {
						// Already at the first story: restart it
						progressBars.getOrNull(currentProgress)?.startProgress()
					}
					wasSkippedForward = false
					wasSkippedBackward = false
					return
				}

				// With 3 bars, a finish on index 1 calls onNext and moves the index to 2. A finish
				// on index 2 calls onComplete and leaves the index where it is.
				if (currentProgress + 1 <= progressBars.size - 1) {
					storiesListener?.onNext()
					currentProgress += 1
				} else {
					storiesListener?.onComplete()
				}

				wasSkippedForward = false
				wasSkippedBackward = false
			}
		}
	}

	private fun createProgressBarsSpace(): View {
		return View(context).apply {
			layoutParams = LayoutParams(progressSpaceWidth, progressHeight)
		}
	}
}

private const val DEFAULT_PROGRESS_COLOR = 0

private const val STORIES_PROGRESS_SPACE_WIDTH_DP = 10
