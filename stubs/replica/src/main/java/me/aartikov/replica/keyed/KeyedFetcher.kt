/*
 * Stand-in for Replica's keyed replica (not served): loads the data of one key.
 */
package me.aartikov.replica.keyed

fun interface KeyedFetcher<K, T> {
    suspend fun fetch(key: K): T
}
