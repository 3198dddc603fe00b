/*
 * Stand-in for Replica's single replica (not served): the replica ReplicaClient creates, which owns
 * its data: it can be changed in place (mutateData), marked stale (invalidate) and shown changed
 * ahead of the server (optimistic updates).
 */
package me.aartikov.replica.single

import me.aartikov.replica.common.InvalidationMode
import me.aartikov.replica.common.OptimisticUpdate

interface PhysicalReplica<T> : Replica<T> {

    val name: String

    /**
     * Changes the cached data, if there is any; its freshness stays as it was.
     */
    fun mutateData(transform: (T) -> T)

    fun invalidate(mode: InvalidationMode = InvalidationMode.RefreshIfHasObservers)

    fun beginOptimisticUpdate(update: OptimisticUpdate<T>)

    fun commitOptimisticUpdate(update: OptimisticUpdate<T>)

    fun rollbackOptimisticUpdate(update: OptimisticUpdate<T>)
}
