/*
 * Stand-in for Replica's keyed paged replica (not served): loads the first page and the next page
 * of one key.
 */
package me.aartikov.replica.keyed_paged

import me.aartikov.replica.paged.Page
import me.aartikov.replica.paged.PagedData

interface KeyedPagedFetcher<K, I, P : Page<I>> {
    suspend fun fetchFirstPage(key: K): P
    suspend fun fetchNextPage(key: K, currentData: PagedData<I, P>): P
}
