/*
 * Stand-in for Replica's keyed paged replica (not served): maxCount is how many keys keep a child
 * paged replica; past it the least recently used child without observers is cleared and dropped.
 */
package me.aartikov.replica.keyed_paged

class KeyedPagedReplicaSettings(
    val maxCount: Int = Int.MAX_VALUE,
)
