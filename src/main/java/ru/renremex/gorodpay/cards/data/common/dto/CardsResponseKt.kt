/*
 * Maps the parsed dashboard payload to domain objects. The three card groups are each converted
 * with their matching municipality settings and then ordered by sortOrder. If a virtual card is
 * referenced, it is placed at the index kept in AppStateSource, and that index is rewritten when
 * it falls past the end.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.cards.domain.DashboardSummary
import ru.renremex.gorodpay.cards.domain.MonthSummary
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitiesSettings

fun CardsResponse.toCardsDomainList(
    appStateSource: AppStateSource,
    municipalitiesSettings: MunicipalitiesSettings?
): List<Card> {
    // A null group contributes nothing, so an absent list and an empty one give the same card
    // list.
    return mutableListOf<Card>().apply {
        addAll(bankCards?.toFlowModelsList() ?: emptyList())
        addAll(transportCards?.toFlowModel(municipalitiesSettings?.transportCardSettings) ?: emptyList())
        addAll(localCards?.toFlowModelList(municipalitiesSettings?.municipalitiesSettings) ?: emptyList())
    }.sortedBy { it.sortOrder }.toMutableList().also { list ->
        // The virtual card goes to its saved position, or to the end when that position is out of range
        virtualCardReference?.let {
            // The stored Long is narrowed to Int before it is compared with the list size.
            val index = appStateSource.virtualCardSortedIndex.toInt()
            if (index > list.size - 1) {
                list.add(BankCard.getEmptyVirtualCard(it))
                // Example: with three cards and a stored index of 5, the virtual card goes to
                // index 3, and 3 is stored.
                appStateSource.virtualCardSortedIndex = (list.size - 1).toLong()
            } else {
                list.add(index, BankCard.getEmptyVirtualCard(it))
            }
        }
    }
}

fun CardsResponse.toDashboardDomain(): DashboardSummary {
    // When the aggregate or its cardsSummary is missing, a default MonthSummary is used.
    return DashboardSummary(
        ticketsSummary = travelMonthSummaryResponse?.cardsSummary?.toFlowModel()
            ?: MonthSummary()
    )
}
