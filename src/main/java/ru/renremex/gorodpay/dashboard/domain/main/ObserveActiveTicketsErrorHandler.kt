/*
 * Reports a failure of the active tickets paged load to analytics by wrapping the loading error's
 * exception.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import me.aartikov.replica.common.LoadingError
import me.aartikov.replica.paged.Paged

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket

internal class ObserveActiveTicketsErrorHandler(
    private val executor: DashboardExecutor,
) {

    /**
     * Runs without suspending and only reports the error; no result or label is sent to the store.
     */
    operator fun invoke(error: LoadingError, data: Paged<List<Ticket>>) {
        executor.analyticsManager.sendAnalyticError(
            AnalyticError(
                error.exception
            )
        )
    }
}
