/*
 * Stand-in for Replica's paged replica (not served): the loaded pages in order, and their items in
 * one list; with an id extractor an item whose id came on an earlier page is left out.
 */
package me.aartikov.replica.paged

class PagedData<out I, out P : Page<I>>(
    val items: List<I>,
    val pages: List<P>,
) {
    val hasNextPage: Boolean get() = pages.lastOrNull()?.hasNextPage ?: false

    val hasPreviousPage: Boolean get() = pages.firstOrNull()?.hasPreviousPage ?: false

    internal companion object {
        fun <I, P : Page<I>> of(pages: List<P>, idExtractor: ((I) -> Any)?): PagedData<I, P> {
            val allItems = pages.flatMap { it.items }
            val items = if (idExtractor == null) allItems else allItems.distinctBy(idExtractor)
            return PagedData(items, pages)
        }
    }
}
