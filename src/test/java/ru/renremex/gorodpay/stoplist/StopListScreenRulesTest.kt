/*
 * Stop-list rules with branches that the stop-list screen rests on: how the card's debts become
 * list rows (payable ones first, the in-process ones behind an expandable header, the selection
 * and its mark), how the server's debt and invoice statuses are read, and how the screen state
 * comes back from a parcel.
 */
package ru.renremex.gorodpay.stoplist

import android.os.Parcel
import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.basestoplist.domain.AuthPayStatus
import ru.renremex.gorodpay.basestoplist.presentation.dto.StopListHeaderItem
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.stoplist.data.DebtResponse
import ru.renremex.gorodpay.stoplist.data.InvoiceStatusResponse
import ru.renremex.gorodpay.stoplist.data.toAuthPayStatus
import ru.renremex.gorodpay.stoplist.data.toFlowModel
import ru.renremex.gorodpay.stoplist.domain.StopListStore
import ru.renremex.gorodpay.stoplist.domain.dto.Debt
import ru.renremex.gorodpay.stoplist.domain.dto.PayStatus
import ru.renremex.gorodpay.stoplist.presentation.dto.StopListDebtItem
import ru.renremex.gorodpay.stoplist.presentation.getDebtItems

/**
 * Runs on Robolectric so Parcel, the R drawables and the Android-backed model classes work on the
 * JVM.
 */
@RunWith(RobolectricTestRunner::class)
class StopListScreenRulesTest {

    @Test
    fun payableDebtsComeFirstAndInProcessOnesOnlyWhenExpanded() {
        // The mixed order (in process, payable, unknown, payable) shows that the rows are grouped
        // by status and not kept in input order.
        val debts = listOf(
            debt(1, PayStatus.IN_PROCESS),
            debt(2, PayStatus.READY_TO_PAY),
            debt(3, PayStatus.UNKNOWN),
            debt(4, PayStatus.READY_TO_PAY),
        )

        // Debt 4 is selected even though debt 2 comes first, so the mark follows the id, not the
        // position.
        val collapsed = getDebtItems(debts, selectedTicketId = 4, isExpanded = false)
        // Collapsed: only the READY_TO_PAY debts 2 and 4 become rows. Debt 3 (UNKNOWN) is left out
        // both here and when expanded.
        assertEquals(listOf(2L, 4L), collapsed.filterIsInstance<StopListDebtItem>().map { it.id })
        // The collapsed expand header is the last item and follows the payable rows.
        assertEquals(StopListHeaderItem(isExpanded = false), collapsed.last())

        val expanded = getDebtItems(debts, selectedTicketId = 4, isExpanded = true)
        // Expanding appends the in-process debt 1 after the payable ones.
        assertEquals(listOf(2L, 4L, 1L), expanded.filterIsInstance<StopListDebtItem>().map { it.id })

        // Keyed by id, so the icon checks below do not depend on row positions.
        val rows = expanded.filterIsInstance<StopListDebtItem>().associateBy { it.id }
        assertEquals(R.drawable.ic_radio_button_checked, rows.getValue(4).selectionIconRes)
        assertEquals(R.drawable.ic_radio_button_unchecked, rows.getValue(2).selectionIconRes)
        // an in-process debt cannot be chosen: no mark and no selector
        assertEquals(0, rows.getValue(1).selectionIconRes)
        assertFalse(rows.getValue(1).isSelectorVisible)
        // With two payable debts the selector is shown, unlike the single-debt case below.
        assertTrue(rows.getValue(2).isSelectorVisible)
    }

    @Test
    fun singlePayableDebtHasNoSelectorAndNoHeader() {
        val items = getDebtItems(listOf(debt(7, PayStatus.READY_TO_PAY)), selectedTicketId = 7)

        // single() also checks that the list holds nothing else: with no in-process debts no
        // header is emitted.
        val row = items.single() as StopListDebtItem
        assertFalse(row.isSelectorVisible)
    }

    @Test
    fun serverStatusesAreReadExactly() {
        val date = Date(1_700_000_000_000)
        // Builds a response in which only the status string varies and returns the mapped
        // PayStatus.
        fun status(value: String) =
            DebtResponse(1, null, 1, Amount(BigDecimal.TEN), value, date).toFlowModel().status
        assertEquals(PayStatus.READY_TO_PAY, status("ReadyToPay"))
        assertEquals(PayStatus.IN_PROCESS, status("InProcess"))
        // Matching is case-sensitive: "readytopay" gives UNKNOWN.
        assertEquals(PayStatus.UNKNOWN, status("readytopay"))

        // Finished and TpsSynced both map to SUCCESS whether the second argument is true or false.
        // PaymentFail gives FAIL, and Created falls back to IN_PROCESS.
        assertEquals(AuthPayStatus.SUCCESS, InvoiceStatusResponse("Finished", true).toAuthPayStatus())
        assertEquals(AuthPayStatus.SUCCESS, InvoiceStatusResponse("TpsSynced", false).toAuthPayStatus())
        assertEquals(AuthPayStatus.FAIL, InvoiceStatusResponse("PaymentFail", true).toAuthPayStatus())
        assertEquals(AuthPayStatus.IN_PROCESS, InvoiceStatusResponse("Created", false).toAuthPayStatus())
    }

    @Test
    fun screenStateComesBackFromParcel() {
        // Every field is set away from its default (nullable strings, enums, a list with both
        // statuses, PaymentData), so each one is written and read back.
        val full = StopListStore.State(
            cardId = "card-1",
            maskedCardNumber = "2200 **** 0001",
            loadingState = LceState.IS_REFRESHING,
            actionState = ActionState.AVAILABLE,
            debts = listOf(debt(1, PayStatus.READY_TO_PAY), debt(2, PayStatus.IN_PROCESS)),
            isExpanded = true,
            selectedDebtId = 1,
            invoiceBySelectedDebt = "invoice-1",
            requestCount = 5,
            paymentData = PaymentData("new_payment_card_id", PaymentType.Spek, "Карта"),
        )
        // Round-trip equality holds only if createFromParcel reads the fields in the same order
        // writeToParcel writes them.
        assertEquals(full, parcelled(full))

        // Only the required fields are passed, so the defaults and a null maskedCardNumber also
        // have to survive the round trip.
        val empty = StopListStore.State(cardId = "card-2", maskedCardNumber = null)
        assertEquals(empty, parcelled(empty))
    }

    private fun parcelled(state: StopListStore.State): StopListStore.State {
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // Rewinds the parcel after writing; without this, createFromParcel would start reading at
        // the end of the data.
        parcel.setDataPosition(0)
        // also() returns the restored state while the parcel goes back to the pool only after it
        // has been read.
        return StopListStore.State.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    /**
     * Debt fixture in which only the id and status vary; the trip dates are offset by the id.
     */
    private fun debt(id: Long, status: PayStatus) = Debt(
        ticketId = id,
        aggregationId = null,
        ticketCount = 1,
        cost = Amount(BigDecimal("46")),
        status = status,
        tripDate = Date(1_700_000_000_000 + id),
    )
}
