/*
 * Turns a list of debts into list rows: first the ready-to-pay debts, then a header if any debt is
 * in process, then those in-process debts only when the group is expanded. Debts with any other
 * status produce no row.
 */
package ru.renremex.gorodpay.stoplist.presentation

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.basestoplist.presentation.dto.StopListHeaderItem
import ru.renremex.gorodpay.basestoplist.presentation.getBackgroundRes
import ru.renremex.gorodpay.basestoplist.presentation.getDateString
import ru.renremex.gorodpay.basestoplist.presentation.getSelectionIconRes
import ru.renremex.gorodpay.stoplist.domain.dto.Debt
import ru.renremex.gorodpay.stoplist.domain.dto.PayStatus
import ru.renremex.gorodpay.stoplist.presentation.dto.StopListDebtItem

/**
 * With the default selectedTicketId of 0, no debt is marked selected unless a debt's ticketId is
 * 0; the default isExpanded of false hides the in-process rows.
 */
fun getDebtItems(
    debts: List<Debt>,
    selectedTicketId: Long = 0,
    isExpanded: Boolean = false
): List<BaseListItem> = debts.toListItems(selectedTicketId, isExpanded)

private fun List<Debt>.toListItems(
    selectedTicketId: Long,
    isExpanded: Boolean
): List<BaseListItem> {

    val readyToPayItems = mutableListOf<StopListDebtItem>()
    val waitForApprovalItems = mutableListOf<StopListDebtItem>()
    val result = mutableListOf<BaseListItem>()
    // Counted before the loop because each row's dividing line depends on the total number of
    // ready-to-pay debts.
    val notPayedStatusSize = this.count { it.status == PayStatus.READY_TO_PAY }

    this.forEach { debt ->

        val isPayStateProcessed = debt.status == PayStatus.IN_PROCESS
        val isSelected = debt.ticketId == selectedTicketId

        val item = StopListDebtItem(
            selectionIconRes = getSelectionIconRes(isPayStateProcessed, isSelected),
            backgroundRes = getBackgroundRes(),
            tripsCount = debt.ticketCount,
            dateString = debt.tripDate.getDateString(debt.aggregationId != null),
            amount = debt.cost,
            paymentStatus = debt.status,
            id = debt.ticketId,
            isSelectorVisible = notPayedStatusSize != 1 && !isPayStateProcessed
        )

        // An item is built for every debt, but one whose status is neither IN_PROCESS nor
        // READY_TO_PAY is added to neither list and is dropped.
        if (isPayStateProcessed) {
            waitForApprovalItems.add(item)
            return@forEach
        }

        if (debt.status == PayStatus.READY_TO_PAY) {
            readyToPayItems.add(item)
            return@forEach
        }
    }

    result.addAll(readyToPayItems)
    // For example, with 2 ready and 3 in-process debts the result holds 3 rows when collapsed (2
    // debts plus the header) and 6 when expanded.
    if (waitForApprovalItems.isNotEmpty()) {
        result.add(
            StopListHeaderItem(
                isExpanded = isExpanded
            )
        )
    }
    if (isExpanded) result.addAll(waitForApprovalItems)
    return result
}
