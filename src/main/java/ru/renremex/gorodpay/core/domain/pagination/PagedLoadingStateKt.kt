/*
 * Collapses the paged library's statuses into PagedLoadingState: a first, next or previous page
 * load becomes PageLoading, and None stays None.
 */
@file:JvmName("PagedLoadingStateKt")

package ru.renremex.gorodpay.core.domain.pagination

import me.aartikov.replica.paged.PagedLoadingStatus

fun PagedLoadingStatus.toLoadingState() = when (this) {
    PagedLoadingStatus.LoadingFirstPage,
    PagedLoadingStatus.LoadingNextPage,
    PagedLoadingStatus.LoadingPreviousPage -> PagedLoadingState.PageLoading
    PagedLoadingStatus.None -> PagedLoadingState.None
}
