/*
 * Distinguishes bank cards, flagged as local or not, from transport cards whose type may be null.
 */
package ru.renremex.gorodpay.cards.domain

import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType

sealed interface CardType {
    data class Bank(val isLocal: Boolean = false) : CardType

    data class Transport(val type: TransportCardType?) : CardType
}
