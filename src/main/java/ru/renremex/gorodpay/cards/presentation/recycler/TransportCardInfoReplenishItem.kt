/*
 * Display data for a transport card info row: image URL, name, number, an optional sum and a
 * balance-shimmer flag that defaults to false.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class TransportCardInfoReplenishItem(
    val image: ImageSource.Url,
    val name: ResourceString,
    val number: ResourceString,
    val sum: ResourceString? = null,
    val isBalanceShimmerVisible: Boolean = false
)
