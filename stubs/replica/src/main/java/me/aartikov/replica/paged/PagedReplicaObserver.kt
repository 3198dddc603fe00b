/*
 * Stand-in for Replica's paged replica (not served): what observe returns: the paged state flow
 * and the loading errors that happen while the observer is active.
 */
package me.aartikov.replica.paged

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import me.aartikov.replica.common.LoadingError

interface PagedReplicaObserver<T> {
    val stateFlow: StateFlow<Paged<T>>
    val loadingErrorFlow: Flow<LoadingError>
}

val <T> PagedReplicaObserver<T>.currentState: Paged<T>
    get() = stateFlow.value
