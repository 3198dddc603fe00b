/*
 * Builds the message item for the case with no available cards.
 */
@file:JvmName("MessageTextItemKt")

package ru.renremex.gorodpay.dashboard.presentation.view.items

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

/**
 * A new instance is made on each call, and both texts are string resource references.
 */
fun getNoAvailableCardsMessageItem() = MessageTextItem(
  title = ResourceString.Res(R.string.add_card_no_available_cards_title),
  subtitle = ResourceString.Res(R.string.add_card_no_available_cards_subtitle)
)
