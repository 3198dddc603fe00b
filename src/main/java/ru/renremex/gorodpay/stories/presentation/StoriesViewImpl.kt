/*
 * Hosts the stories ViewPager2, where each page is a StoryDisplayFragment that reports back
 * through PageViewManager. The pager is configured once in init from the initial model. Page
 * reports of progress, closing and button taps become StoriesStore intents. Moving between stories
 * uses animated fake drags, and settling on a page resumes its story and reports it as shown.
 */
package ru.renremex.gorodpay.stories.presentation

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewpagerutils.getRecycler
import ru.renremex.gorodpay.stories.databinding.FragmentStoriesBinding
import ru.renremex.gorodpay.stories.domain.StoriesScreenModel
import ru.renremex.gorodpay.stories.domain.StoriesStore
import ru.renremex.gorodpay.stories.presentation.animation.CubeOutTransformationAnimation
import ru.renremex.gorodpay.stories.presentation.pager.PageViewManager
import ru.renremex.gorodpay.stories.presentation.pager.StoryDisplayFragment
import ru.renremex.gorodpay.stories.presentation.pager.StoryPagerAdapter

/**
 * Time for one fake drag across the full pager width, in milliseconds.
 */
private const val PAGER_FAKE_FRAG_DURATION = 400L

class StoriesViewImpl(
    fragment: Fragment,
    initialModel: StoriesScreenModel,
    binding: () -> FragmentStoriesBinding
) : BindingBackView<FragmentStoriesBinding, StoriesStore.State, StoriesStore.Intent>(binding),
    StoriesView, PageViewManager {

    private val viewBinding: FragmentStoriesBinding by unsafeLazy { binding() }

    /**
     * A system back press closes the stories as a back command.
     */
    override val onBackPressedEvent = StoriesStore.Intent.OnCloseStories(byUser = true)

    /**
     * Declared above the init block so it already exists when setupViewPager attaches it, because
     * Kotlin runs initializers and init blocks in declaration order.
     */
    private val storiesAdapter = StoryPagerAdapter(
        fragment = fragment,
        pageViewManager = this,
        canSwipeStoryComponents = initialModel.canSwipeStoryComponents
    )

    /**
     * Last animated value applied during a fake drag; 0 means no fake drag is running, which
     * fakeDrag uses as its guard.
     */
    private var prevDragPosition = 0
    init {
        hideViewPagerOverscroll()
        setupViewPager(
            stories = initialModel.stories,
            currentStoryIndex = initialModel.currentStory,
            isStoryComponentsSwipeEnabled = initialModel.canSwipeStoryComponents
        )
    }

    private fun setupViewPager(
        stories: List<StoryModel>,
        currentStoryIndex: Int,
        isStoryComponentsSwipeEnabled: Boolean
    ) = with(viewBinding.storiesPager) {
        // When components inside a story take swipes, the pager's own touch swiping is off, so
        // pages change only through nextPage and previousPage.
        isUserInputEnabled = !isStoryComponentsSwipeEnabled
        // The adapter is attached and filled before updateStoriesPageManager looks up page
        // fragments by tag; the start page is then set without animation.
        adapter = storiesAdapter
        // Установка преобразования
        setPageTransformer(CubeOutTransformationAnimation())
        // заполняем адаптер
        storiesAdapter.submitStories(stories)
        // и только после этого говорим менеджеру, что кажется всё готово
        updateStoriesPageManager(this)
        // Установка текущей страницы
        setCurrentItem(currentStoryIndex, false)

        // Коллбэк на смену страницы
        registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // An offset of exactly 0 means the pager rests on position, so the visible
                    // story fragment is resumed and the store is told which story is shown.
                    if (positionOffset == 0f) {
                        val curFragment = findCurrentFragment(storiesAdapter.fragmentManager) as? StoryDisplayFragment
                        curFragment?.resumeStory()

                        // stories is the same list submitted to the adapter, so position indexes
                        // it directly.
                        dispatch(StoriesStore.Intent.OnStoryShowed(stories[position].id))
                    }
                }
            }
        )
    }

    /**
     * Turns off the overscroll glow on the pager's inner RecyclerView, and does nothing if it
     * isn't found.
     */
    private fun hideViewPagerOverscroll() = with(viewBinding.storiesPager) {
        val dateRecyclerView = getRecycler()
        dateRecyclerView?.overScrollMode = ViewPager2.OVER_SCROLL_NEVER
    }

    // Передаём менеджер страниц уже созданным фрагментам историй
    private fun updateStoriesPageManager(pager: ViewPager2) {
        val pageInfo = storiesAdapter.itemCount
        var page = 0
        while (page <= pageInfo) {
            (pager.findFragment(storiesAdapter.fragmentManager, page) as? StoryDisplayFragment)?.setPageViewManager(this)
            page++
        }
    }

    private fun fakeDrag(goingForward: Boolean) {
        // A drag starts only when none is running (prevDragPosition is 0) and ViewPager2 accepts
        // beginFakeDrag.
        if (prevDragPosition == 0 && viewBinding.storiesPager.beginFakeDrag()) {
            // Values run from 0 to the pager width, so one animation moves the pager by exactly
            // one page.
            val animator = ValueAnimator.ofInt(0, viewBinding.storiesPager.width)
            animator.duration = PAGER_FAKE_FRAG_DURATION
            animator.interpolator = FastOutSlowInInterpolator()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // On end or cancel the drag is finished and prevDragPosition is reset to 0, which
                // lets the next fakeDrag start.
                override fun onAnimationEnd(animation: Animator) {
                    animator.removeAllUpdateListeners()
                    if (viewBinding.storiesPager.isFakeDragging) viewBinding.storiesPager.endFakeDrag()
                    prevDragPosition = 0
                }

                override fun onAnimationCancel(animation: Animator) {
                    animator.removeAllUpdateListeners()
                    if (viewBinding.storiesPager.isFakeDragging) viewBinding.storiesPager.endFakeDrag()
                    prevDragPosition = 0
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.addUpdateListener { animation ->
                if (!viewBinding.storiesPager.isFakeDragging) return@addUpdateListener
                val dragPosition = animation.animatedValue as Int
                // Each update moves by the change since the last value, negated when going forward
                // so content moves left toward the next page; for example, values 0 then 120 give
                // fakeDragBy(-120).
                val dragOffset = (dragPosition - prevDragPosition) * (if (goingForward) -1 else 1)
                prevDragPosition = dragPosition
                viewBinding.storiesPager.fakeDragBy(dragOffset.toFloat())
            }
            animator.start()
        }
    }

    override fun nextPage(componentIndex: Int) {
        // Without an adapter there are no pages, so nothing happens.
        val itemsCount = viewBinding.storiesPager.adapter?.itemCount ?: return
        // On the last page, for example item 2 of 3, the stories close with isCommandBack false;
        // otherwise the pager drags forward and the store gets the component index.
        if (viewBinding.storiesPager.currentItem < itemsCount - 1) {
            fakeDrag(true)
            dispatch(StoriesStore.Intent.OnNextStory(componentIndex))
        } else {
            dispatch(StoriesStore.Intent.OnCloseStories(byUser = false))
        }
    }

    /**
     * On the first page nothing moves, and the optional callback runs instead.
     */
    override fun previousPage(doOnFirstPageBackpress: (() -> Unit)?) {
        if (viewBinding.storiesPager.currentItem > 0) {
            fakeDrag(false)
            dispatch(StoriesStore.Intent.OnPrevStory)
        } else doOnFirstPageBackpress?.invoke()
    }

    override fun onClose(componentIndex: Int) {
        dispatch(StoriesStore.Intent.OnCloseStories(byUser = true, componentIndex))
    }

    override fun onButtonClicked(componentIndex: Int) {
        dispatch(StoriesStore.Intent.OnStoryButtonClicked(componentIndex))
    }

    /**
     * Empty: the pager is set up once in init, and state changes don't redraw this view.
     */
    override fun render(binding: FragmentStoriesBinding, model: StoriesStore.State) { }

}
