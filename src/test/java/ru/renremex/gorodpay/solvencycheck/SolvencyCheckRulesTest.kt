/*
 * Solvency-check rules with branches that the solvency-check screen rests on: how the card's
 * unpaid rides become list rows (the ones ready for a check first, the subtitle, then the ones
 * waiting for sync behind an expandable header) and how the server's unit and invoice statuses are
 * read.
 */
package ru.renremex.gorodpay.solvencycheck

import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.basestoplist.domain.SolvencyCheckStatus
import ru.renremex.gorodpay.basestoplist.presentation.dto.StopListHeaderItem
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.solvencycheck.data.InvoiceStatusResponse
import ru.renremex.gorodpay.solvencycheck.data.TicketSolvencyUnitResponse
import ru.renremex.gorodpay.solvencycheck.data.toFlowModel
import ru.renremex.gorodpay.solvencycheck.data.toSolvencyCheckStatus
import ru.renremex.gorodpay.solvencycheck.domain.dto.TicketSolvencyCheckStatus
import ru.renremex.gorodpay.solvencycheck.domain.dto.TicketSolvencyUnit
import ru.renremex.gorodpay.solvencycheck.presentation.dto.SolvencyCheckDebtItem
import ru.renremex.gorodpay.solvencycheck.presentation.getSolvencyCheckItems

/**
 * Runs on Robolectric so the Android framework and the app's R resources are available to the
 * list-building and mapping code under test.
 */
@RunWith(RobolectricTestRunner::class)
class SolvencyCheckRulesTest {

    /**
     * Expected subtitle row. The assertions compare it by equality, so it must match the header
     * that getSolvencyCheckItems builds from R.string.solvency_check_subtitle.
     */
    private val subtitle = StopListHeaderItem(description = ResourceString.Res(R.string.solvency_check_subtitle))

    @Test
    fun readyUnitsComeFirstThenSubtitleThenWaitingOnesWhenExpanded() {
        // The input order is mixed: units 2 and 4 are READY_TO_CHECK, unit 1 is SUCCESS_WAIT_SYNC
        // and unit 3 is INVALID_CARD. This shows that the output is grouped by status rather than
        // kept in list order.
        val units = listOf(
            unit(1, TicketSolvencyCheckStatus.SUCCESS_WAIT_SYNC),
            unit(2, TicketSolvencyCheckStatus.READY_TO_CHECK),
            unit(3, TicketSolvencyCheckStatus.INVALID_CARD),
            unit(4, TicketSolvencyCheckStatus.READY_TO_CHECK),
        )

        val collapsed = getSolvencyCheckItems(units, selectedTicketId = 2, isExpanded = false)
        // When collapsed, only the ready units 2 and 4 become rows, in their input order. Unit 3
        // (INVALID_CARD) appears in neither the collapsed nor the expanded list.
        assertEquals(listOf(2L, 4L), collapsed.filterIsInstance<SolvencyCheckDebtItem>().map { it.id })
        // Exactly two headers come out, the subtitle first and then a collapsed expand header, so
        // the waiting group sits behind the subtitle.
        assertEquals(listOf(subtitle, StopListHeaderItem(isExpanded = false)), collapsed.filterIsInstance<StopListHeaderItem>())

        val expanded = getSolvencyCheckItems(units, selectedTicketId = 2, isExpanded = true)
        val rows = expanded.filterIsInstance<SolvencyCheckDebtItem>()
        // Expanding appends the waiting unit 1 after the ready ones, giving 2, 4, 1, while unit 3
        // stays out.
        assertEquals(listOf(2L, 4L, 1L), rows.map { it.id })
        // selectedTicketId 2 gets the checked mark; the other ready unit gets the unchecked one.
        assertEquals(R.drawable.ic_radio_button_checked, rows[0].selectionIconRes)
        assertEquals(R.drawable.ic_radio_button_unchecked, rows[1].selectionIconRes)
        // A waiting unit never gets a selector, even when it is shown.
        assertFalse(rows[2].isSelectorVisible)
    }

    @Test
    fun subtitleStaysWithoutWaitingUnits() {
        // There is one ready unit and no waiting units. selectedTicketId is left at its default,
        // and isExpanded is true with nothing to expand.
        val items = getSolvencyCheckItems(listOf(unit(5, TicketSolvencyCheckStatus.READY_TO_CHECK)), isExpanded = true)

        // With no waiting units no expand header follows, so the subtitle is the last item.
        assertEquals(subtitle, items.last())
        // a single unit ready for the check needs no selector
        assertFalse((items.first() as SolvencyCheckDebtItem).isSelectorVisible)
    }

    @Test
    fun serverStatusesAreReadExactly() {
        // Builds a response in which only the status string varies and returns the status after
        // mapping to the domain model.
        fun status(value: String) = TicketSolvencyUnitResponse(
            1, null, 1, Amount(BigDecimal.ONE), value, "name", Date(0)
        ).toFlowModel().status
        assertEquals(TicketSolvencyCheckStatus.SUCCESS_WAIT_SYNC, status("SuccessWaitSync"))
        assertEquals(TicketSolvencyCheckStatus.READY_TO_CHECK, status("ReadyToCheck"))
        assertEquals(TicketSolvencyCheckStatus.INVALID_CARD, status("InvalidCard"))
        // Matching is case-sensitive: "invalidcard" falls through to UNKNOWN.
        assertEquals(TicketSolvencyCheckStatus.UNKNOWN, status("invalidcard"))

        assertEquals(SolvencyCheckStatus.SUCCESS, InvoiceStatusResponse("Finished").toSolvencyCheckStatus())
        assertEquals(SolvencyCheckStatus.FAIL, InvoiceStatusResponse("PaymentFail").toSolvencyCheckStatus())
        // Here TpsSynced counts as still in process, unlike the stop-list mapping, which reads it
        // as success.
        assertEquals(SolvencyCheckStatus.IN_PROCESS, InvoiceStatusResponse("TpsSynced").toSolvencyCheckStatus())
    }

    /**
     * Fixture in which only the id and status vary; the tripDate is offset by the id, so every
     * unit has its own date.
     */
    private fun unit(id: Long, status: TicketSolvencyCheckStatus) = TicketSolvencyUnit(
        ticketId = id,
        aggregationId = null,
        ticketCount = 2,
        cost = Amount(BigDecimal("92")),
        status = status,
        statusName = null,
        tripDate = Date(1_700_000_000_000 + id),
    )
}
