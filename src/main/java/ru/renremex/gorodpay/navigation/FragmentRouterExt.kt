/*
 * Resolves the router a fragment navigates with from the nearest NavigationContainer and throws
 * IllegalStateException when neither candidate is one.
 */
package ru.renremex.gorodpay.navigation

import androidx.fragment.app.Fragment

// Takes the router from the parent fragment if it is a container, otherwise from the activity
fun Fragment.router(): AppRouter {
    // Only the direct parent is checked; a container higher up the fragment hierarchy is ignored.
    val parentContainer = parentFragment as? NavigationContainer
    if (parentContainer != null) return parentContainer.mapToAppRouter()

    // requireActivity throws on its own if the fragment is not attached, before this message is
    // built.
    val container = requireActivity() as? NavigationContainer
    if (container != null) return container.mapToAppRouter()

    // getTag() can be null, which then appears in the message as the text "null".
    val message = "Can't provide router for $this " + getTag()

    throw IllegalStateException(message)
}

private fun NavigationContainer.mapToAppRouter(): AppRouter = this.router()
