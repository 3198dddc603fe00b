/*
 * Stand-in for Replica's algebra (not served): a keyed replica seen as a plain replica of one
 * fixed key.
 */
package me.aartikov.replica.algebra.normal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.single.Replica
import me.aartikov.replica.single.ReplicaObserver

fun <K, T> KeyedReplica<K, T>.withKey(key: K): Replica<T> {
    val keyed = this
    return object : Replica<T> {
        override fun observe(
            observerCoroutineScope: CoroutineScope,
            observerActive: StateFlow<Boolean>,
        ): ReplicaObserver<T> = keyed.observe(observerCoroutineScope, observerActive, MutableStateFlow(key))

        override fun refresh() = keyed.refresh(key)

        override suspend fun getData(forceRefresh: Boolean): T = keyed.getData(key, forceRefresh)
    }
}
