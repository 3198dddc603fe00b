/*
 * Resizes a ViewPager2 to fit its pages. The pager's first child is taken as its inner
 * RecyclerView. The current and next pages are measured at their laid-out width with unbounded
 * height. The pager's height is then interpolated between those two heights by the scroll offset.
 * All of this runs later, through the view's message queue, not during the call.
 */
package ru.renremex.gorodpay.coreui.utils.viewpagerutils

import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Return RecyclerView used ViewPager2
 */
fun ViewPager2.getRecycler() = this[0] as? RecyclerView

/**
 * Calculate height ViewPager item by current position and offset
 */
fun ViewPager2.recalculatePageHeight(
    position: Int,
    positionOffset: Float = 0f
) = post {
    val recycler = getRecycler()
    val layoutManager = recycler?.layoutManager as? LinearLayoutManager ?: return@post

    // If the current page has no view yet, nothing changes; a missing next page is allowed.
    val currentView = layoutManager.findViewByPosition(position) ?: return@post
    val nextView = layoutManager.findViewByPosition(position + 1)

    val currentHeight = currentView.getMeasuredViewHeightFor()
    val nextHeight = nextView?.getMeasuredViewHeightFor()

    // With heights 200 and 400 and offset 0.25, the height is 200 + 50 = 250; without a next page
    // it stays 200.
    val newHeight =
        if (nextHeight != null) currentHeight + ((nextHeight - currentHeight) * positionOffset).toInt()
        else currentHeight

    layoutParams = layoutParams.apply { height = newHeight }
    invalidate()
}

private fun View.getMeasuredViewHeightFor(): Int {
    measure(
        View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return measuredHeight
}
