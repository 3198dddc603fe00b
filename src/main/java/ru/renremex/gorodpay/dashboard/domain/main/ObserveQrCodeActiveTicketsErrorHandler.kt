/*
 * Reports a failure of the QR code active tickets load to analytics by wrapping the loading
 * error's exception.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import me.aartikov.replica.common.LoadingError
import me.aartikov.replica.single.Loadable

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket

internal class ObserveQrCodeActiveTicketsErrorHandler(
    private val executor: DashboardExecutor,
) {

    /**
     * Runs without suspending and only reports the error, so the dashboard state is not changed by
     * it.
     */
    operator fun invoke(error: LoadingError, data: Loadable<List<QrCodeTicket>>) {
        executor.analyticsManager.sendAnalyticError(
            AnalyticError(
                error.exception
            )
        )
    }
}
