/*
 * Stand-in for Replica's paged replica (not served): which load a paged replica runs now.
 */
package me.aartikov.replica.paged

enum class PagedLoadingStatus {
    None,
    LoadingFirstPage,
    LoadingNextPage,
    LoadingPreviousPage
}
