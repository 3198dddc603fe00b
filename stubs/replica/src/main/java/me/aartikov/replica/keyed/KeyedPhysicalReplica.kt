/*
 * Stand-in for Replica's keyed replica (not served): the keyed replica ReplicaClient creates, whose
 * children's data can be set directly or marked stale per key.
 */
package me.aartikov.replica.keyed

import me.aartikov.replica.common.InvalidationMode

interface KeyedPhysicalReplica<K, T> : KeyedReplica<K, T> {

    val name: String

    fun setData(key: K, data: T)

    fun invalidate(key: K, mode: InvalidationMode = InvalidationMode.RefreshIfHasObservers)
}
