/*
 * Cross-fades a collapsed summary view and a set of expanded views as the shared sheet is dragged.
 * setBottomSheetBehavior starts the sheet collapsed and sizes its peek either from the collapsed
 * view's layout or from peekHeightDp. Slide callbacks then change alpha and visibility. The
 * providers are called on every event, so each can return the current views or null.
 */
package ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.slider

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px

private const val COLLAPSING_DELAY_MILLIS = 100L

private const val HALF_EXPANDED_OFFSET = 0.5

/**
 * @param peekHeightDp - height of peek in dpi
 * @param collapsedDopHeight - additional height in dpi
 * @param scrollableContainer - container which were added to scrollView
 * @param collapsedViewsProvider -- collapsed state view
 * @param expandedViewsProvider -- expanded state views
 * @param onBottomSheetExpandedState - listener called when the bottom sheet becomes expanded
 * */
class ExpandedBottomSheetSlider(
    private val peekHeightDp: Int,
    private val collapsedDopHeight: Int = 0,
    private val expandedBottomPadding: Int = 0,
    private val scrollableContainer: () -> View,
    private val collapsedViewsProvider: () -> View?,
    private val expandedViewsProvider: () -> Set<View>?,
    private val onBottomSheetExpandedState: (() -> Unit)? = null
) : BottomSheetSlider {

    /**
     * Held only between setBottomSheetBehavior and removeBottomSheetBehavior; every use goes
     * through ?. so callbacks after onStop do nothing.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    private var collapsedLayoutView: View? = null

    private var collapsedLayoutListener: View.OnLayoutChangeListener? = null

    override fun onBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            // expanded without its last slides (a jump): the expanded views as a full slide leaves
            // them; a sheet with none, or no taller than its peek, has nothing to expand into and
            // keeps its summary
            val canExpand = bottomSheet.height > (behavior?.peekHeight ?: 0)
            if (!expandedViewsProvider.invoke().isNullOrEmpty() && canExpand) {
                onBottomSheetSliding(bottomSheet, 1f)
            }
            onBottomSheetExpandedState?.invoke()
        }
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // Collapsing scrolls the content back to the top and gives full opacity back to the
            // summary that sliding left faded.
            scrollableContainer.invoke().scrollY = 0
            collapsedViewsProvider.invoke()?.alpha = 1f
        }

        if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_EXPANDED) {
            scrollableContainer.invoke().requestLayout()
        }
    }

    override fun onBottomSheetSliding(bottomSheet: View, slideOffset: Float) {
        if (slideOffset > 0) {
            // Summary alpha falls twice as fast as the offset rises: 0.25 gives 0.5 and 0.5 gives
            // 0. Expanded views fade in as the offset squared, so 0.5 gives 0.25.
            collapsedViewsProvider.invoke()?.alpha = 1 - 2 * slideOffset
            expandedViewsProvider.invoke()?.forEach {
                it.alpha = slideOffset * slideOffset
            }

            // Past halfway the summary is removed from layout and the last expanded view gets the
            // bottom padding.
            if (slideOffset > HALF_EXPANDED_OFFSET) {
                collapsedViewsProvider.invoke()?.isVisible = false
                expandedViewsProvider.invoke()?.forEach { it.isVisible = true }

                expandedViewsProvider.invoke()
                    ?.lastOrNull()
                    ?.setPadding(0, 0, 0, expandedBottomPadding.dp2px())
            }

            if (slideOffset < HALF_EXPANDED_OFFSET) {
                // Switches back only while an expanded view is still visible; the expanded views
                // turn invisible and keep their space.
                if (expandedViewsProvider.invoke()?.any { it.isVisible } == true) {
                    collapsedViewsProvider.invoke()?.isVisible = true
                    expandedViewsProvider.invoke()?.forEach {
                        it.isInvisible = true
                    }
                }
            }
        }
    }

    override fun setBottomSheetBehavior(sheetBehavior: BottomSheetBehavior<View>?) {
        behavior = sheetBehavior
        behavior?.skipCollapsed = false
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        // Dragging is allowed only when there are expanded views to reveal.
        behavior?.isDraggable = !expandedViewsProvider.invoke().isNullOrEmpty()

        val collapsedView = collapsedViewsProvider.invoke()

        if (collapsedView != null) {
            // Runs after each layout of the collapsed view. The peek becomes the view's bottom
            // plus collapsedDopHeight, and the sheet then collapses to that height.
            val listener = View.OnLayoutChangeListener { view, _, _, _, bottom, _, _, _, _ ->
                view.postDelayed({
                    behavior?.peekHeight = 0
                    behavior?.peekHeight = bottom + collapsedDopHeight.dp2px()
                    behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }, COLLAPSING_DELAY_MILLIS)
            }
            collapsedView.addOnLayoutChangeListener(listener)
            collapsedLayoutView = collapsedView
            collapsedLayoutListener = listener
        } else {
            behavior?.peekHeight = peekHeightDp.dp2px()
        }
    }

    override fun removeBottomSheetBehavior() {
        behavior = null
        collapsedLayoutListener?.let { collapsedLayoutView?.removeOnLayoutChangeListener(it) }
        collapsedLayoutListener = null
        collapsedLayoutView = null
    }

    /**
     * Does nothing before onStart or after onStop, when no behavior is held.
     */
    fun changeBottomSheetState(@BottomSheetBehavior.State state: Int) {
        behavior?.state = state
    }
}
