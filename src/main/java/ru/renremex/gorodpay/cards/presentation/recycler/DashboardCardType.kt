/*
 * Marks whether a plain dashboard row came from a bank or a transport card.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

sealed interface DashboardCardType {
    data object Bank : DashboardCardType
    data object Transport : DashboardCardType
}
