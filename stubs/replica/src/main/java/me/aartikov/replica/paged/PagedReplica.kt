/*
 * Stand-in for Replica's paged replica (not served): a cached list loaded page by page. observe
 * watches it (an active observer loads the first page when there is no fresh data), refresh loads
 * the first page again and drops the others, loadNext appends the next page.
 */
package me.aartikov.replica.paged

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface PagedReplica<T> {

    fun observe(observerCoroutineScope: CoroutineScope, observerActive: StateFlow<Boolean>): PagedReplicaObserver<T>

    fun refresh()

    fun loadNext()
}
