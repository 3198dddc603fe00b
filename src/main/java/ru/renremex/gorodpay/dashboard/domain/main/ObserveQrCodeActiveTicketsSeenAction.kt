/*
 * Pushes loaded QR code tickets into the store and, when any exist, sends an analytics event
 * carrying the municipality name.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import me.aartikov.replica.single.Loadable

import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket

internal class ObserveQrCodeActiveTicketsSeenAction(
    private val executor: DashboardExecutor,
) {

    suspend operator fun invoke(data: Loadable<List<QrCodeTicket>>) {
        // Null data ends the call with no dispatch and no event.
        val tickets = data.data ?: return

        executor.dispatch(DashboardStore.Result.QrCodeTicketsLoaded(tickets))

        // An empty list is still dispatched but sends no event.
        if (tickets.isNotEmpty()) {
            // Read after the dispatch; when municipality settings are absent the name is null and
            // the event carries null.
            val municipalityName = executor.getState().municipalitySettings?.name
            executor.analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.OnActiveQrTicketSeenOnDashboard(
                    municipalityName
                )
            )
        }
    }
}
