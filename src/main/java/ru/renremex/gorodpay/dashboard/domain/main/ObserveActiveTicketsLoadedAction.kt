/*
 * Pushes loaded active tickets into the dashboard store and records an analytics event each time
 * they are delivered.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import me.aartikov.replica.paged.Paged

import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket

internal class ObserveActiveTicketsLoadedAction(
    private val executor: DashboardExecutor,
) {

    suspend operator fun invoke(data: Paged<List<Ticket>>) {
        // Null data dispatches nothing and sends no event; an empty list still does both.
        data.data?.let {
            executor.dispatch(DashboardStore.Result.TicketsLoaded(it))
            executor.analyticsManager.sendAnalyticEvent(AnalyticsEvents.purchasedTicketWasShown1)
        }
    }
}
