/*
 * Stand-in for Replica's keyed replica (not served): one replica per key. observe follows a key
 * flow (a new key switches the observed child; null observes nothing), refresh and getData work on
 * the child of the given key.
 */
package me.aartikov.replica.keyed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import me.aartikov.replica.single.ReplicaObserver

interface KeyedReplica<K, T> {

    fun observe(
        observerCoroutineScope: CoroutineScope,
        observerActive: StateFlow<Boolean>,
        key: StateFlow<K?>,
    ): ReplicaObserver<T>

    fun refresh(key: K)

    suspend fun getData(key: K, forceRefresh: Boolean = false): T
}
