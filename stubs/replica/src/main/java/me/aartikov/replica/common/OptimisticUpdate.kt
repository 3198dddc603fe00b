/*
 * Stand-in for Replica's common types (not served): a change shown on top of the cached data from
 * beginOptimisticUpdate until it is committed (written into the data) or rolled back (dropped).
 */
package me.aartikov.replica.common

fun interface OptimisticUpdate<T> {
    fun apply(data: T): T
}
