/*
 * Stand-in for Replica's paged replica (not served): one loaded page; hasNextPage tells whether
 * loadNext may ask for another one.
 */
package me.aartikov.replica.paged

interface Page<out I> {
    val items: List<I>
    val hasNextPage: Boolean
    val hasPreviousPage: Boolean
}
