/*
 * Stand-in for Replica's single replica (not served): what observe returns: the state flow of the
 * observed replica and the flow of loading errors that happen while the observer is active. It
 * stops when the scope it was created in ends.
 */
package me.aartikov.replica.single

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import me.aartikov.replica.common.LoadingError

interface ReplicaObserver<T> {
    val stateFlow: StateFlow<Loadable<T>>
    val loadingErrorFlow: Flow<LoadingError>
}

val <T> ReplicaObserver<T>.currentState: Loadable<T>
    get() = stateFlow.value
