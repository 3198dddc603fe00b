/*
 * Loading state of a content screen, mapped to and from boolean flags for the UI.
 */
package ru.renremex.gorodpay.coreui.state

enum class LceState { LOADED, IS_LOADING, IS_REFRESHING }

/**
 * The pair is (loading, refreshing), so IS_REFRESHING gives (false, true) and LOADED gives
 * neither.
 */
fun LceState.toLoadingRefreshPair(): Pair<Boolean, Boolean> =
    when (this) {
        LceState.LOADED -> Pair(false, false)
        LceState.IS_LOADING -> Pair(true, false)
        LceState.IS_REFRESHING -> Pair(false, true)
    }

fun LceState.toLoading(): Boolean =
    when (this) {
        LceState.LOADED -> false
        // Refreshing also counts as loading here.
        LceState.IS_LOADING, LceState.IS_REFRESHING -> true
    }

fun Boolean.toLoadingLceState(): LceState =
    if (this) {
        LceState.IS_LOADING
    } else {
        LceState.LOADED
    }
