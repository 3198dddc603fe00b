/*
 * Enumerates a ticket's check states, each bound to its exact JSON string.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.Json

enum class TicketSolvencyCheckStatusResponse {
    @Json(name = "ReadyToCheck")
    READY_TO_CHECK,

    @Json(name = "InvalidCard")
    INVALID_CARD,

    @Json(name = "SuccessWaitSync")
    SUCCESS_WAIT_SYNC,

    /**
     * Only the literal string Unknown matches this constant.
     */
    @Json(name = "Unknown")
    UNKNOWN,
}
