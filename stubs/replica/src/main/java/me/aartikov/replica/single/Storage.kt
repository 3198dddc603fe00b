/*
 * Stand-in for Replica's single replica (not served): a persistent place for a replica's data
 * (write after a load, read before one, remove on clear), as the app's storages implement it.
 */
package me.aartikov.replica.single

interface Storage<T> {
    suspend fun write(data: T)
    suspend fun read(): T?
    suspend fun remove()
}
