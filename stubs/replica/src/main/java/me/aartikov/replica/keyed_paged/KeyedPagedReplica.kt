/*
 * Stand-in for Replica's keyed paged replica (not served): one paged replica per key. observe
 * follows a key flow (a new key switches the observed child; null observes nothing), refresh and
 * loadNext work on the child of the given key.
 */
package me.aartikov.replica.keyed_paged

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import me.aartikov.replica.paged.PagedReplicaObserver

interface KeyedPagedReplica<K, T> {

    fun observe(
        observerCoroutineScope: CoroutineScope,
        observerActive: StateFlow<Boolean>,
        key: StateFlow<K?>,
    ): PagedReplicaObserver<T>

    fun refresh(key: K)

    fun loadNext(key: K)
}
