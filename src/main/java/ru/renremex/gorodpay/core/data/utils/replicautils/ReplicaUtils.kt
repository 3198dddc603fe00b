/*
 * Wraps the four Replica observe variants so callers get the observer's state flow plus an error
 * callback. Each extension creates the library observer in the given scope, starts collecting its
 * loading error flow in that same scope, and returns the state flow. Neither the collector's Job
 * nor the observer is kept. Cancelling the scope is therefore what ends both observation and error
 * reporting.
 */
package ru.renremex.gorodpay.core.data.utils.replicautils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import me.aartikov.replica.common.LoadingError
import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.keyed_paged.KeyedPagedReplica
import me.aartikov.replica.paged.Paged
import me.aartikov.replica.paged.PagedReplica
import me.aartikov.replica.paged.currentState
import me.aartikov.replica.single.Loadable
import me.aartikov.replica.single.Replica
import me.aartikov.replica.single.currentState

fun <T> Replica<T>.observe(
    observerCoroutineScope: CoroutineScope,
    observerActive: StateFlow<Boolean>,
    onError: (LoadingError, Loadable<T>) -> Unit,
): StateFlow<Loadable<T>> {
    // Calls the library's two-argument observe. The extra onError parameter keeps this extension
    // from resolving to itself.
    val observer = observe(observerCoroutineScope, observerActive)

    // launchIn starts collecting immediately in observerCoroutineScope and returns a Job that is
    // discarded here.
    observer.loadingErrorFlow
        .onEach {
            // currentState is read when the error arrives, so the callback gets the error together
            // with whatever state the observer holds at that moment.
            onError.invoke(it, observer.currentState)
        }
        .launchIn(observerCoroutineScope)

    return observer.stateFlow
}

/**
 * Same as the plain variant, except the key flow chooses which child replica is observed. The
 * error callback receives the state for the current key.
 */
fun <K, T> KeyedReplica<K, T>.observe(
    observerCoroutineScope: CoroutineScope,
    observerActive: StateFlow<Boolean>,
    key: StateFlow<K>,
    onError: (LoadingError, Loadable<T>) -> Unit,
): StateFlow<Loadable<T>> {
    val observer = observe(observerCoroutineScope, observerActive, key)

    observer.loadingErrorFlow
        .onEach {
            onError.invoke(it, observer.currentState)
        }
        .launchIn(observerCoroutineScope)

    return observer.stateFlow
}

/**
 * Paged counterpart. Errors are delivered together with the observer's current Paged state.
 */
fun <T> PagedReplica<T>.observe(
    observerCoroutineScope: CoroutineScope,
    observerActive: StateFlow<Boolean>,
    onError: (LoadingError, Paged<T>) -> Unit,
): StateFlow<Paged<T>> {
    val observer = observe(observerCoroutineScope, observerActive)

    observer.loadingErrorFlow
        .onEach {
            onError.invoke(it, observer.currentState)
        }
        .launchIn(observerCoroutineScope)

    return observer.stateFlow
}

/**
 * Combines the keyed and paged cases. The key flow picks the paged replica, and errors come with
 * its current Paged state.
 */
fun <K, T> KeyedPagedReplica<K, T>.observe(
    observerCoroutineScope: CoroutineScope,
    observerActive: StateFlow<Boolean>,
    key: StateFlow<K>,
    onError: (LoadingError, Paged<T>) -> Unit,
): StateFlow<Paged<T>> {
    val observer = observe(observerCoroutineScope, observerActive, key)

    observer.loadingErrorFlow
        .onEach {
            onError.invoke(it, observer.currentState)
        }
        .launchIn(observerCoroutineScope)

    return observer.stateFlow
}
