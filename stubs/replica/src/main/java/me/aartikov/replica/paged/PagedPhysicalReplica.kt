/*
 * Stand-in for Replica's paged replica (not served): the paged replica ReplicaClient creates. Its
 * pages can be changed in place (mutateData), marked stale (invalidate) and shown changed ahead of
 * the server (optimistic updates over the page list).
 */
package me.aartikov.replica.paged

import me.aartikov.replica.common.InvalidationMode
import me.aartikov.replica.common.OptimisticUpdate

interface PagedPhysicalReplica<I, P : Page<I>> : PagedReplica<PagedData<I, P>> {

    val name: String

    fun mutateData(transform: (List<P>) -> List<P>)

    fun invalidate(mode: InvalidationMode = InvalidationMode.RefreshIfHasObservers)

    fun beginOptimisticUpdate(update: OptimisticUpdate<List<P>>)

    fun commitOptimisticUpdate(update: OptimisticUpdate<List<P>>)

    fun rollbackOptimisticUpdate(update: OptimisticUpdate<List<P>>)
}
