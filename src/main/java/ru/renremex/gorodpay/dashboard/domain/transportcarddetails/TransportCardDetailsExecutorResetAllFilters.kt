/*
 * Resetting all filters first marks the screen as applying payment filters, then calls
 * loadPayments while that state is set.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

internal suspend fun TransportCardDetailsExecutor.resetFiltersAction() {
    dispatch(
        TransportCardDetailsStore.Result.ScreenStateUpdated(
            TransportCardDetailsScreenState.PAYMENT_FILTERS_IS_APPLYING
        )
    )
    loadPayments()
}
