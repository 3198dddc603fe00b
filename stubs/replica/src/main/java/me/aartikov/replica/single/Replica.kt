/*
 * Stand-in for Replica's single replica (not served): a cached value that loads itself. observe
 * watches it (an observer turning active loads missing or stale data), refresh loads it again at
 * once, getData returns fresh cached data or waits for a load (forceRefresh always loads).
 */
package me.aartikov.replica.single

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface Replica<T> {

    fun observe(observerCoroutineScope: CoroutineScope, observerActive: StateFlow<Boolean>): ReplicaObserver<T>

    fun refresh()

    suspend fun getData(forceRefresh: Boolean = false): T
}
