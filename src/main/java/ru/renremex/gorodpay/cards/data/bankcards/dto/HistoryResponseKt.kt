/*
 * Maps the trip history reply into domain models: each ride becomes a RideModel, the filter
 * variants become a filter state and each month total is mapped on its own.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import ru.renremex.gorodpay.cards.data.common.dto.MonthSummaryResponse
import ru.renremex.gorodpay.cards.data.common.dto.toFlowModel
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState
import ru.renremex.gorodpay.cards.domain.bankcards.HistoryModel
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel
import ru.renremex.gorodpay.core.data.api.dashboard.toFlowType
import ru.renremex.gorodpay.core.data.api.transport.toFlowType
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.toFlow

/**
 * A null month summary list stays null rather than becoming empty, so callers can still tell it
 * was absent.
 */
fun HistoryResponse.toFlowModel() = HistoryModel(
    trips.map { it.toFlowModel() },
    filter.toFlow(),
    monthSummary?.map(MonthSummaryResponse::toFlowModel)
)

/**
 * The arguments are positional, and the fourth, eleventh and twelfth are always null here because
 * nothing in the reply is mapped to them.
 */
private fun RideResponse.toFlowModel(): RideModel {
    return RideModel(
        transportType.toFlowType(),
        displayRouteName,
        dateTime,
        null,
        cost,
        ticketOriginalCost,
        paymentStatus.toFlowType(),
        routeNumber,
        routeName,
        id,
        null,
        null,
        transactionId,
        dbsProgram,
        dbsProgramId,
        aggregationId
    )
}

private fun RidesFilterResponse?.toFlow(): BankCardDetailsFilterState =
    if (this == null) {
        // With no filter object in the reply, the default filter state is used, so the result is
        // never null.
        BankCardDetailsFilterState()
    } else {
        // Products that cannot be mapped are skipped
        BankCardDetailsFilterState(
            productsByKind.mapNotNull { it.toFlow() }, fromDate = fromDate, toDate = toDate
        )
    }
