/*
 * Lists two reasons for updating the dashboard: a card was deleted or renamed.
 */
package ru.renremex.gorodpay.dashboard.domain

enum class DashboardUpdateReason {
    CARD_DELETED,
    CARD_RENAMED
}
