/*
 * Ways a ticket's validity is counted: by calendar period, by sale or by trip.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

enum class ActivationType {
    DAY, // ежедневный
    MONTH, // ежемесячный
    QUARTER, // чтвертная
    YEAR, // годовой
    SALE, // продажа
    TRIP, // поездка
}
