/*
 * Stand-in for Replica's single replica (not served): loads the data of a replica; called when an
 * active observer finds the data missing or stale, on refresh, and by getData.
 */
package me.aartikov.replica.single

fun interface Fetcher<T> {
    suspend fun fetch(): T
}
