/*
 * Three phases of the details screen, with helpers that tell whether a full reload or a
 * payment-filter pass is running; DATA_LOADED is false for both.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

enum class TransportCardDetailsScreenState {
    DATA_IS_LOADING, // выполняем первичную загрузку данных
    DATA_LOADED, // данные уже загружены, можем показать контент экрана
    PAYMENT_FILTERS_IS_APPLYING // выполняем фильтрацию списка платежей
}

fun TransportCardDetailsScreenState.isRefreshing() = this == TransportCardDetailsScreenState.DATA_IS_LOADING

fun TransportCardDetailsScreenState.isFiltersApplying() =
    this == TransportCardDetailsScreenState.PAYMENT_FILTERS_IS_APPLYING
