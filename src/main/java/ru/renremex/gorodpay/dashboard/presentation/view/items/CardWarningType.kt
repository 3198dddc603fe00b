/*
 * Kinds of warning that a CardWarningItem can carry in its optional type.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

enum class CardWarningType {
    CARD_IN_PROCESS,
    DEBT,
    STOP_LIST,
    STOP_LIST_BY_SOLVENCY
}
