/*
 * Kinds of button a DashboardTicketButtonItem can carry.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

enum class DashboardTicketButtonType {
    BUY_TRAIN_TICKET, BUY_QR_CODE_TICKET, QR_CODE_HISTORY
}
