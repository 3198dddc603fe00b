/*
 * Maps a wire CardStatus to the domain BankCardFlowStatus constant of the same name. The
 * exhaustive when makes every new CardStatus constant need a branch here.
 */
@file:JvmName("CardStatusKt")

package ru.renremex.gorodpay.cards.data.common.dto

import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowStatus

fun CardStatus.toFlowType(): BankCardFlowStatus = when (this) {
    CardStatus.ACTIVE -> BankCardFlowStatus.ACTIVE
    CardStatus.IN_PROCESS -> BankCardFlowStatus.IN_PROCESS
    CardStatus.STOP_LIST -> BankCardFlowStatus.STOP_LIST
    CardStatus.DELETED -> BankCardFlowStatus.DELETED
}
