/*
 * Stand-in for Replica's keyed paged replica (not served): the keyed paged replica ReplicaClient
 * creates; its state per key is the loaded pages with their items.
 */
package me.aartikov.replica.keyed_paged

import me.aartikov.replica.paged.Page
import me.aartikov.replica.paged.PagedData

interface KeyedPagedPhysicalReplica<K, I, P : Page<I>> : KeyedPagedReplica<K, PagedData<I, P>> {
    val name: String
}
