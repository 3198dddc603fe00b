/*
 * Lists time units, from calendar periods down to hours and minutes.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

enum class PeriodType {
    DAY,
    MONTH,
    QUARTER,
    YEAR,

    HOUR,
    MINUTE
}
