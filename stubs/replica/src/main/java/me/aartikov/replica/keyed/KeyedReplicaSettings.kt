/*
 * Stand-in for Replica's keyed replica (not served): maxCount is how many keys keep a child
 * replica; past it the least recently used child without observers is cleared and dropped.
 */
package me.aartikov.replica.keyed

@Suppress("unused")
class KeyedReplicaSettings<K, T>(
    val maxCount: Int = Int.MAX_VALUE,
)
