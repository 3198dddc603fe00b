/*
 * Preset payment-filter periods, plus a custom range option.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

enum class TransportCardChipType {
    CUSTOM_PERIOD,
    MONTH,
    THREE_MONTHS,
    SIX_MONTHS
}
