/*
 * Fires a callback when downward scrolling of a list nears its end; the list must use a
 * LinearLayoutManager.
 */
package ru.renremex.gorodpay.coreui.utils.recyclerviewutils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a listener to be called when the view is scrolled to the end
 * @param difference - number of elements before reaching the end of the list, which must be reached to call this listener
 */
fun RecyclerView.doOnScrollToEnd(
    difference: Int = 1,
    listener: () -> Unit
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Despite its name, this counts the items after the last visible one. With 20 items
            // and position 18 visible it gives 1, so the default difference of 1 fires only once
            // position 19 shows.
            val lastVisibleItemPosition =
                (recyclerView.layoutManager!!.itemCount - 1) - (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            if (dy > 0 && lastVisibleItemPosition < difference) {
                recyclerView.post { listener() }
            }
        }
    })
}
