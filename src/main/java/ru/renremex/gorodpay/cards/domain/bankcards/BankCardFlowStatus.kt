/*
 * Lifecycle states of a bank card: active, in process, stop-listed or deleted.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

enum class BankCardFlowStatus {
    ACTIVE,
    IN_PROCESS,
    STOP_LIST,
    DELETED
}
