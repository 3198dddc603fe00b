/*
 * Calls the listener on every scroll change while the view cannot scroll further down.
 */
package ru.renremex.gorodpay.coreui.utils.scrollviewutils

import androidx.core.widget.NestedScrollView

fun NestedScrollView.doOnScrollToEnd(listener: () -> Unit) {
    viewTreeObserver.addOnScrollChangedListener {
        if (!canScrollVertically(1)) {
            listener()
        }
    }
}
