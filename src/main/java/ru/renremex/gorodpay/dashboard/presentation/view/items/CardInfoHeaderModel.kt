/*
 * Holds what a card header shows: name, description and image, plus an optional balance, warning
 * and card number.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import ru.renremex.gorodpay.cards.presentation.recycler.AttentionItem
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * The optional fields default to null, so each mapper fills in only the parts that apply to its
 * card kind.
 */
data class CardInfoHeaderModel(
    val cardName: ResourceString,
    val cardDescription: ResourceString,
    val imageSource: ImageSource,
    val balance: String? = null,
    val attentionItem: AttentionItem? = null,
    val cardNumber: ResourceString? = null,
)
