/*
 * Calls the listener on every scroll change of the view while it cannot scroll further down; the
 * view holds the listener, so it goes with the view.
 */
package ru.renremex.gorodpay.coreui.utils.scrollviewutils

import androidx.core.widget.NestedScrollView

fun NestedScrollView.doOnScrollToEnd(listener: () -> Unit) {
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        if (!canScrollVertically(1)) {
            listener()
        }
    })
}
