/*
 * Holds the data for the card-info block. In populate, a null balance or description hides that
 * part of the block.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus

import ru.renremex.gorodpay.cards.presentation.recycler.CardInfoItem
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

data class RefillStatusCardInfo(
    val cardItem: CardInfoItem,
    val balance: Amount?,
    val description: String?
)
