/*
 * Converts ticket solvency units into the screen's list rows. The rows come in this order:
 * READY_TO_CHECK units in input order, an always-present subtitle header, an expand header only
 * when SUCCESS_WAIT_SYNC units exist, then those units only while expanded. Units with any other
 * status produce no row.
 */
@file:JvmName("UtilsKt")

package ru.renremex.gorodpay.solvencycheck.presentation

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.basestoplist.presentation.dto.StopListHeaderItem
import ru.renremex.gorodpay.basestoplist.presentation.getBackgroundRes
import ru.renremex.gorodpay.basestoplist.presentation.getDateString
import ru.renremex.gorodpay.basestoplist.presentation.getSelectionIconRes
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.solvencycheck.R
import ru.renremex.gorodpay.solvencycheck.domain.dto.TicketSolvencyCheckStatus
import ru.renremex.gorodpay.solvencycheck.domain.dto.TicketSolvencyUnit
import ru.renremex.gorodpay.solvencycheck.presentation.dto.SolvencyCheckDebtItem

/**
 * With the default 0, a row is marked selected only if its ticketId is 0.
 */
internal fun getSolvencyCheckItems(
    ticketSolvencyUnits: List<TicketSolvencyUnit>,
    selectedTicketId: Long = 0,
    isExpanded: Boolean
): List<BaseListItem> {
    return ticketSolvencyUnits.toListItems(selectedTicketId, isExpanded)
}

private fun List<TicketSolvencyUnit>.toListItems(
    selectedTicketId: Long,
    isExpanded: Boolean
): List<BaseListItem> {
    val commonTickets = mutableListOf<SolvencyCheckDebtItem>()
    val unActualTickets = mutableListOf<SolvencyCheckDebtItem>()
    val listItems = mutableListOf<BaseListItem>()
    // Feeds isLastWithoutGroup, which is true for every ready unit unless exactly one exists. With
    // 3 ready units all three get true; with 1, it gets false.
    val readyToCheckTicketsCount = map { it.status }
        .count { it == TicketSolvencyCheckStatus.READY_TO_CHECK }

    forEach {
        // Waiting-for-sync units get the error icon through hasError.
        val isUnActualInThisSession = it.status == TicketSolvencyCheckStatus.SUCCESS_WAIT_SYNC
        val isSelected = it.ticketId == selectedTicketId
        val stopListDebtItem = SolvencyCheckDebtItem(
            selectionIconRes = getSelectionIconRes(
                isInProcessStatus = isUnActualInThisSession,
                isSelected = isSelected
            ),
            backgroundRes = getBackgroundRes(),
            tripsCount = it.ticketCount,
            dateString = it.tripDate.getDateString(it.aggregationId != null),
            amount = it.cost,
            status = it.status,
            id = it.ticketId,
            isSelectorVisible = readyToCheckTicketsCount != 1 && it.status == TicketSolvencyCheckStatus.READY_TO_CHECK
        )
        // The waiting-for-sync check comes first, so those units are never counted as common rows.
        when {
            isUnActualInThisSession -> {
                unActualTickets.add(stopListDebtItem)
            }

            stopListDebtItem.status == TicketSolvencyCheckStatus.READY_TO_CHECK -> {
                commonTickets.add(stopListDebtItem)
            }

            else -> Unit
        }
    }

    listItems.addAll(commonTickets)
    // The subtitle header is added even when there are no ready rows.
    listItems.add(
        StopListHeaderItem(
            description = ResourceString.Res(R.string.solvency_check_subtitle)
        )
    )

    if (unActualTickets.isNotEmpty()) {
        listItems.add(
            StopListHeaderItem(isExpanded = isExpanded)
        )
    }

    // Expanded with no waiting units adds nothing, and collapsed hides them while keeping the
    // expand header.
    if (isExpanded) {
        listItems.addAll(unActualTickets)
    }

    return listItems
}
