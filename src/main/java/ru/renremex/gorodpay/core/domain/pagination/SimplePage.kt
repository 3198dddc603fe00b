/*
 * Plain implementation of the paged library's Page; a page has no previous page unless
 * hasPreviousPage is passed.
 */
package ru.renremex.gorodpay.core.domain.pagination

import me.aartikov.replica.paged.Page

data class SimplePage<I>(
    override val items: List<I>,
    override val hasNextPage: Boolean,
    override val hasPreviousPage: Boolean = false
) : Page<I>
