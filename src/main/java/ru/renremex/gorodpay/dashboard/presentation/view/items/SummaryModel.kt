package ru.renremex.gorodpay.dashboard.presentation.view.items

import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * Holds the dashboard summary figures, with ride counts per transport type given as preformatted
 * strings.
 */
data class SummaryModel(
  val totalMonth: ResourceString,
  val totalSum: ResourceString,
  val totalTripCount: Int,
  val ridesCountsByTypes: Map<TransportFlowType, String>
)
