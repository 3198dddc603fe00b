/*
 * Sets the screen state to PAYMENT_FILTERS_IS_APPLYING, then calls loadPayments, so the state
 * changes before loading starts.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore.Result

internal suspend fun TransportCardDetailsExecutor.processNewFiltersForPayments() {
    dispatch(
        Result.ScreenStateUpdated(
            screenState = TransportCardDetailsScreenState.PAYMENT_FILTERS_IS_APPLYING
        )
    )
    loadPayments()
}
