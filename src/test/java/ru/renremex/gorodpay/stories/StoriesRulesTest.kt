/*
 * Story rules with branches that the stories screen rests on: how skipping forward and back over
 * the progress bars turns into next, previous and complete for the page, and how a paused
 * progress bar holds its fill and goes on from there after resume.
 */
package ru.renremex.gorodpay.stories

import android.graphics.Matrix
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renremex.gorodpay.stories.presentation.animation.PausableScaleAnimation
import ru.renremex.gorodpay.stories.presentation.view.StoriesListener
import ru.renremex.gorodpay.stories.presentation.view.StoryProgressView

@RunWith(RobolectricTestRunner::class)
class StoriesRulesTest {

    @Test
    fun skippingOverTheBarsGoesToTheNextPreviousOrCompletes() {
        val events = mutableListOf<String>()
        val progress = StoryProgressView(RuntimeEnvironment.getApplication()).apply {
            setProgressCount(3)
            setStoriesListener(object : StoriesListener {
                override fun onNext() { events += "next" }
                override fun onPrevious() { events += "previous" }
                override fun onComplete() { events += "complete" }
            })
            setDuration(1_000)
            startStory(0)
        }

        progress.nextStory()
        progress.nextStory()
        // skipping the last bar completes the story instead of moving past it
        progress.nextStory()
        progress.previousStory()
        progress.previousStory()
        // going back from the first bar reports previous and stays on it
        progress.previousStory()
        progress.nextStory()

        assertEquals(listOf("next", "next", "complete", "previous", "previous", "previous", "next"), events)
    }

    private fun PausableScaleAnimation.scaleXAt(time: Long, transformation: Transformation = Transformation()): Float {
        transformation.clear()
        getTransformation(time, transformation)
        return FloatArray(9).also { transformation.matrix.getValues(it) }[Matrix.MSCALE_X]
    }

    @Test
    fun pausedBarHoldsItsFillAndGoesOnFromThereAfterResume() {
        val animation = PausableScaleAnimation(
            0f, 1f, 1f, 1f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            // as the progress bar builds it
            interpolator = LinearInterpolator()
            duration = 1_000
            initialize(100, 10, 100, 10)
            startTime = 0
        }

        assertEquals(0.5f, animation.scaleXAt(500), 0.001f)
        animation.pause()
        assertEquals(0.5f, animation.scaleXAt(800), 0.001f)
        val transformation = Transformation()
        assertEquals(0.5f, animation.scaleXAt(5_000, transformation), 0.001f)
        assertTrue(animation.getTransformation(5_000, transformation))

        animation.resume()
        assertEquals(0.5f, animation.scaleXAt(5_100), 0.001f)
        assertEquals(0.7f, animation.scaleXAt(5_300), 0.001f)
        assertEquals(1f, animation.scaleXAt(5_700), 0.001f)
        assertTrue(animation.hasEnded())
    }
}
