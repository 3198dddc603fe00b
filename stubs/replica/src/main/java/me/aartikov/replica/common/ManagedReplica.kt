/*
 * Stand-in for Replica (not served), internal part: what ReplicaClient does to every replica it
 * created (clearAll, invalidateByTag), and the clock staleness is measured with.
 */
package me.aartikov.replica.common

internal interface ManagedReplica {
    val tags: Set<ReplicaTag>
    val hasObservers: Boolean
    fun clear()
    fun invalidate(mode: InvalidationMode)
}

internal fun nowNanos(): Long = System.nanoTime()
