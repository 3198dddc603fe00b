/*
 * Stand-in for Replica's paged replica (not served): loads the first page (on refresh and when an
 * observer finds no fresh data) and the page after the loaded ones (on loadNext).
 */
package me.aartikov.replica.paged

interface PagedFetcher<I, P : Page<I>> {
    suspend fun fetchFirstPage(): P
    suspend fun fetchNextPage(currentData: PagedData<I, P>): P
}
