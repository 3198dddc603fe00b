/*
 * Turns a DashboardSummary into the SummaryModel shown on the dashboard. It returns null when
 * there are no tickets. The month comes from the device clock, and only ground and metro ride
 * types are kept.
 */
@file:JvmName("SummaryModelKt")

package ru.renremex.gorodpay.dashboard.presentation.view.items

import java.time.LocalDateTime
import ru.renremex.gorodpay.cards.domain.DashboardSummary
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.getInMonthByNumberResource

fun DashboardSummary.toSummaryModel(): SummaryModel? {
  // With a null result the caller has no summary to show for an empty ticket summary.
  if (ticketsSummary.isEmpty()) return null
  return SummaryModel(
    totalMonth = getInMonthByNumberResource(LocalDateTime.now().month, false),
    totalSum = ResourceString.Raw(ticketsSummary.costTotal.spacedCurrencyValueString),
    totalTripCount = this.ticketsSummary.tripCount,
    ridesCountsByTypes = this.ticketsSummary.ridesCountsByTypes
      .filter {
        // Only BUS, TRAM, TROLLEYBUS and METRO entries remain, and totalTripCount is not changed
        // by this filter.
        when (it.key) {
          TransportFlowType.BUS,
          TransportFlowType.TRAM,
          TransportFlowType.TROLLEYBUS,
          TransportFlowType.METRO -> true
          else -> false
        }
      }
  )
}
