/*
 * Recursively sets the enabled flag on every descendant view, depth first, while leaving the
 * receiving ViewGroup's own flag unchanged.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview.ext

import android.view.View
import android.view.ViewGroup

internal fun ViewGroup.setAllChildsEnabled(isEnabled: Boolean) {
    forEachView {
        it.isEnabled = isEnabled

        if (it is ViewGroup) {
            it.setAllChildsEnabled(isEnabled)
        }
    }
}

private inline fun ViewGroup.forEachView(block: (View) -> Unit) {
    for (index in 0 until childCount) {
        block(getChildAt(index))
    }
}
