/*
 * Shows one story as a sequence of components, one at a time, with a progress view and touch
 * navigation. A press pauses playback. On release, a hold resumes playback, a tap on the left or
 * right half steps back or forward, and a horizontal swipe steps when swiping is allowed. Stepping
 * goes through the progress view, which has this fragment registered as its StoriesListener; the
 * callbacks move currentComponentIndex, rebind the views and reload the image. Past the first or
 * last component, control passes to the PageViewManager.
 */
package ru.renremex.gorodpay.stories.presentation.pager

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.dravotra.mvi.binding.viewBinding
import kotlin.math.abs
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.stories.R
import ru.renremex.gorodpay.stories.databinding.StoryPageBinding
import ru.renremex.gorodpay.stories.presentation.loadImageAsBitmap
import ru.renremex.gorodpay.stories.presentation.loadStoryImage
import ru.renremex.gorodpay.stories.presentation.startIfAnimatable
import ru.renremex.gorodpay.stories.presentation.stopIfAnimatable
import ru.renremex.gorodpay.stories.presentation.view.StoriesListener

public class StoryDisplayFragment : Fragment(R.layout.story_page), StoriesListener {

    private val binding: StoryPageBinding by viewBinding(StoryPageBinding::bind)

    /**
     * Read lazily from the arguments set by newInstance; getOrNull calls guard against an index
     * outside this list.
     */
    private val storiesComponents by lazy { getArgs<StoryModel>().components }

    /**
     * False when the key is absent, because getBoolean defaults to false.
     */
    private val canSwipeStoryComponents by lazy { requireArguments().getBoolean(CAN_SWIPE_COMPONENTS_KEY) }

    /**
     * Changes only after the bounds checks in onPrevious and loadNextStoryComponentOrPage.
     */
    public var currentComponentIndex: Int = 0

    /**
     * Time of the last ACTION_DOWN, used to tell a hold from a tap.
     */
    private var pressTime: Long = 0

    /**
     * X of the last ACTION_DOWN, used for swipe distance and direction.
     */
    private var motionEventAnchorX: Float = 0f

    /**
     * Kept only in this field, not in the arguments; while it is null, close, button and page-edge
     * navigation do nothing.
     */
    private var pageViewManager: PageViewManager? = null

    private val storyTouchListener = View.OnTouchListener { _, motionEvent ->
        onStoryViewTouch(motionEvent)
    }

    public fun setPageViewManager(manager: PageViewManager?) {
        pageViewManager = manager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the image load and playback of the current component each time the fragment
        // resumes.
        loadAndStartStory()
    }

    override fun onNext() {
        loadNextStoryComponentOrPage()
    }

    override fun onPrevious() {
        // On the first component, going back is handed to the host, which receives resumeStory as
        // the action to run on its first page.
        if (currentComponentIndex > 0) {
            currentComponentIndex--
            bindViews()
            loadAndStartStory()
        } else {
            pageViewManager?.previousPage {
                resumeStory()
            }
        }
    }

    override fun onComplete() {
        loadNextStoryComponentOrPage()
    }

    public fun resumeStory() {
        binding.storyProgress.resumeStory()
        binding.storyImage.startIfAnimatable()
    }

    private fun loadNextStoryComponentOrPage() {
        // With 3 components, indexes 0 and 1 advance here, while index 2 calls nextPage(2).
        if (currentComponentIndex < storiesComponents.size - 1) {
            currentComponentIndex ++
            bindViews()
            loadAndStartStory()
        } else {
            pageViewManager?.nextPage(currentComponentIndex)
        }
    }

    private fun loadAndStartStory() {
        with(binding) {
            // Progress starts only after the image loader reports a duration, which becomes the
            // length of that component's bar.
            storiesComponents.getOrNull(currentComponentIndex)?.let { story ->
                storyImage.loadStoryImage(story.image) { duration ->
                    // This load replaces the bitmap load bindViews starts into the same image
                    // view, whose callback then never runs, so the spinner goes here.
                    storyLoadProgress.isVisible = false
                    storyProgress.setDuration(currentComponentIndex, duration)
                    storyProgress.startStory(currentComponentIndex)
                }
            }
        }
    }

    private fun pauseStory() {
        binding.storyProgress.pauseStory()
        binding.storyImage.stopIfAnimatable()
    }

    private fun setupUi() {
        binding.storyButton.setClickListener(::onButtonClicked)
        binding.storyProgress.apply {
            setProgressCount(storiesComponents.size)
            setStoriesListener(this@StoryDisplayFragment)
        }
        binding.storyClose.setThrottleClickListener {
            pageViewManager?.onClose(currentComponentIndex)
        }

        // Raw touches on the whole page go to onStoryViewTouch for taps, holds and swipes.
        binding.storyPageLayout.setOnTouchListener(storyTouchListener)
        bindViews()
    }

    private fun bindViews() {
        val story = storiesComponents.getOrNull(currentComponentIndex) ?: return

        binding.storyTitle.apply {
            text = story.title
            setTextColor(ContextCompat.getColor(context, R.color.gpb_text_primary))
            setTextAppearance(R.style.RobotoBold_24)
            // isInvisible keeps the space of an empty title or text, while the button below is
            // removed with isGone when there is no link.
            isInvisible = story.title.isNullOrBlank()
        }
        binding.storyText.apply {
            text = story.text
            setTextColor(ContextCompat.getColor(context, R.color.gpb_text_primary))
            setTextAppearance(R.style.RobotoRegular_16)
            isInvisible = story.text.isNullOrBlank()
        }
        binding.storyButton.apply {
            setText(story.buttonText)
            isGone = story.linkValue.isNullOrBlank()
        }

        with(binding) {
            // The load spinner stays visible until the bitmap load callback runs.
            storyLoadProgress.isVisible = true
            storyImage.loadImageAsBitmap(story.image) {
                storyLoadProgress.isVisible = false
            }
        }
    }

    private fun onButtonClicked() {
        pageViewManager?.onButtonClicked(currentComponentIndex)
    }

    private fun onStoryViewTouch(motionEvent: MotionEvent): Boolean {
        return when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Pauses at once so the story holds still while the finger is down.
                pressTime = System.currentTimeMillis()
                pauseStory()
                motionEventAnchorX = motionEvent.x
                // Returning true for ACTION_DOWN is what lets the later ACTION_UP arrive; other
                // actions return false.
                true
            }
            MotionEvent.ACTION_UP -> {
                // A negative delta means the finger moved left, which selects the next component.
                // With an anchor at 500 and a release at 350, the delta is -150, which passes the
                // threshold of 100, so nextStory is called.
                val wasSwipedForNextComponent =
                    (motionEvent.x - motionEventAnchorX) < 0f
                val isSwipe = abs(motionEvent.x - motionEventAnchorX) >
                        STORY_COMPONENT_SWIPE_THRESHOLD
                // When swiping is off, even a long drag falls through to the tap handling.
                if (canSwipeStoryComponents && isSwipe) {
                    handleStorySwipe(wasSwipedForNextComponent)
                } else {
                    handleStoryTouch(touchPosX = motionEvent.x)
                }
                true
            }
            else -> false
        }
    }

    private fun handleStorySwipe(wasSwipedForNextComponent: Boolean) {
        if (wasSwipedForNextComponent) {
            binding.storyProgress.nextStory()
        } else {
            binding.storyProgress.previousStory()
        }
    }

    private fun handleStoryTouch(touchPosX: Float) {
        val now = System.currentTimeMillis()
        val duration = now - pressTime
        // A press of 500 ms or longer counts as a hold and only resumes; shorter presses are taps.
        if (STORY_PRESS_TIME_LIMIT_MS <= duration) resumeStory() else {
            handleStoryClick(touchPosX)
        }
    }

    private fun handleStoryClick(clickXPos: Float) {
        // width / 2 is integer division: for a width of 1081 the boundary is 540, and touches left
        // of it go back.
        if (clickXPos < binding.storyPageLayout.width / 2)
            binding.storyProgress.previousStory()
        else binding.storyProgress.nextStory()
    }

    public companion object {
        public fun newInstance(
            story: StoryModel,
            pageViewManager: PageViewManager?,
            canSwipeComponents: Boolean = false
        ): StoryDisplayFragment {
            return StoryDisplayFragment()
                .apply {
                    setArgs(story)
                    // Stored in the bundle created by setArgs; if arguments were null, the flag
                    // would be skipped and read back as false.
                    arguments?.putBoolean(CAN_SWIPE_COMPONENTS_KEY, canSwipeComponents)
                    setPageViewManager(pageViewManager)
                }
        }
    }
}

private const val CAN_SWIPE_COMPONENTS_KEY = "CAN_SWIPE_COMPONENTS_KEY"

/**
 * Compared against raw touch X values, so it is in pixels.
 */
private const val STORY_COMPONENT_SWIPE_THRESHOLD = 100

private const val STORY_PRESS_TIME_LIMIT_MS = 500L
