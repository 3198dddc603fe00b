/*
 * Dashboard rules with branches that its screens rest on: how the main store's results change its
 * state (a card group opens and closes, loaded content clears an error, an added card asks for a
 * scroll to the end of the cards), which warning a bank card gets from its stop-list and debt
 * flags, how a discount's state is written, and which background the debit card promo popup takes.
 */
package ru.renremex.gorodpay.dashboard

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.DashboardSummary
import ru.renremex.gorodpay.cards.domain.MonthSummary
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.TransportCardReplenishSetting
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowStatus
import ru.renremex.gorodpay.cards.domain.bankcards.Debt
import ru.renremex.gorodpay.cards.domain.bankcards.DiscountStateModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.dashboard.domain.getFrkPopupBackground
import ru.renremex.gorodpay.dashboard.domain.main.DashboardReducer
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore
import ru.renremex.gorodpay.dashboard.presentation.cardWarningsByBankCardAndDebt
import ru.renremex.gorodpay.dashboard.presentation.toStateString
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardWarningType

/**
 * The reducer is pure, so its rules are checked by feeding results to states directly, with no
 * store or executor.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardRulesTest {

    private val reducer = DashboardReducer()

    /**
     * Applies the results left to right, each reduce seeing the previous output, as a store
     * applies results in order. reduce is called through with(reducer) because it is an extension
     * declared inside DashboardReducer.
     */
    private fun DashboardStore.State.after(vararg results: DashboardStore.Result) =
        results.fold(this) { state, result -> with(reducer) { state.reduce(result) } }

    @Test
    fun expandTapOpensThenClosesTheCardGroup() {
        // The first UpdateExpandedCardGroup for an id adds it to expandedCards.
        val opened = DashboardStore.State().after(DashboardStore.Result.UpdateExpandedCardGroup("c1"))
        assertEquals(setOf("c1"), opened.expandedCards)

        // The same id again removes it, so the result toggles the group.
        val closed = opened.after(DashboardStore.Result.UpdateExpandedCardGroup("c1"))
        assertTrue(closed.expandedCards.isEmpty())
    }

    @Test
    fun loadedContentClearsTheErrorAndAnAddedCardAsksForAScroll() {
        // An error state like the one a failed load sets.
        val error = EmptyErrorState(
            image = R.drawable.ic_error_state_gpb,
            imageSize = ImageSize.BIG,
            viewType = EmptyErrorStateType.GLOBAL,
        )
        val failed = DashboardStore.State().after(DashboardStore.Result.UpdateEmptyState(error))
        assertEquals(error, failed.emptyState)

        val loaded = failed.after(
            DashboardStore.Result.UpdateContentData(emptyList(), DashboardSummary(MonthSummary()), null)
        )
        assertNull(loaded.emptyState)
        assertEquals(emptyList<Any>(), loaded.cards)

        // The added transport card turns scrollToEndOfCards on.
        val added = loaded.after(DashboardStore.Result.UpdateAddedTransportCard(transportCard()))
        assertTrue(added.scrollToEndOfCards)
        // clearing the card on the way to the top-up keeps the scroll that is still pending
        assertTrue(added.after(DashboardStore.Result.UpdateAddedTransportCard(null)).scrollToEndOfCards)
        // FinishScrollToEnd is what turns the flag off again.
        assertFalse(added.after(DashboardStore.Result.FinishScrollToEnd).scrollToEndOfCards)
    }

    @Test
    fun bankCardWarningFollowsStatusStopListsAndDebt() {
        // Copying the empty virtual card with both flags off gives an ordinary card, whose other
        // fields keep the empty card's values.
        val card = BankCard.getEmptyVirtualCard("card").copy(isEmptyCard = false, isVirtualCard = false)
        // A debt of 10 over one trip, used both on the card and as the separate debt argument.
        val debt = Debt(debtCost = Amount(BigDecimal.TEN), tripCount = 1)

        // With no debt, no stop list and the third argument false, the card gets no warning.
        assertTrue(cardWarningsByBankCardAndDebt(card, Debt.withoutDebt, false).isEmpty())

        val inProcess = card.copy(cardInfo = card.cardInfo.copy(status = BankCardFlowStatus.IN_PROCESS))
        // An IN_PROCESS status outweighs both a debt and a true third argument: the only warning
        // is CARD_IN_PROCESS.
        val inProcessWarning = cardWarningsByBankCardAndDebt(inProcess, debt, true).single()
        assertEquals(CardWarningType.CARD_IN_PROCESS, inProcessWarning.cardWarningItem.warningType)

        // a solvency stop list offers the check only while a ticket is ready for it
        val bySolvency = card.copy(isStopListBySolvency = true)
        val check = cardWarningsByBankCardAndDebt(bySolvency, Debt.withoutDebt, true).single()
        assertEquals(CardWarningType.STOP_LIST_BY_SOLVENCY, check.cardWarningItem.warningType)
        // While the check is offered, its warning shows the payment button.
        assertTrue(check.isPaymentButtonVisible)
        val waiting = cardWarningsByBankCardAndDebt(bySolvency, Debt.withoutDebt, false).single()
        // With the third argument false, the same card shows CARD_IN_PROCESS instead.
        assertEquals(CardWarningType.CARD_IN_PROCESS, waiting.cardWarningItem.warningType)

        val unpaid = cardWarningsByBankCardAndDebt(card.copy(debt = debt), debt, false).single()
        assertEquals(CardWarningType.STOP_LIST, unpaid.cardWarningItem.warningType)
        // The STOP_LIST text is a mask filled with the debt amount, formatted by
        // spacedCurrencyValueString.
        assertEquals(
            ResourceString.Mask(R.string.bank_card_in_stop_list_description, debt.debtCost.spacedCurrencyValueString),
            unpaid.cardWarningItem.text
        )
        val paying = debt.copy(isInProcess = true)
        // A debt already being paid turns STOP_LIST into CARD_IN_PROCESS.
        val payingWarning = cardWarningsByBankCardAndDebt(card.copy(debt = paying), paying, false).single()
        assertEquals(CardWarningType.CARD_IN_PROCESS, payingWarning.cardWarningItem.warningType)
        // That warning has no payment button, so the debt cannot be paid twice from it.
        assertFalse(payingWarning.isPaymentButtonVisible)
    }

    @Test
    fun discountStateShowsUnlimitedThenSumThenTrips() {
        // isError and actionState are fixed, so only sum, trips and unlimited vary between the
        // checks.
        fun state(sum: Double?, trips: Int?, unlimited: Boolean) =
            DiscountStateModel(sum, trips, isError = false, isUnlimited = unlimited, actionState = ActionState.AVAILABLE)

        // Unlimited wins over both a sum and trips.
        assertEquals(ResourceString.Res(R.string.bank_card_ticket_unlimited), state(5.0, 2, true).toStateString())
        // Without unlimited, the sum wins over trips and is shown as a raw amount string.
        assertEquals(
            ResourceString.Raw(Amount(BigDecimal.valueOf(5.0)).spacedCurrencyValueString),
            state(5.0, 2, false).toStateString()
        )
        // With only trips, the string is the plural resource for the count, here 2.
        assertEquals(ResourceString.Quantity(R.plurals.trip_count_plurals, 2), state(null, 2, false).toStateString())
        // With none of the three, there is no string at all.
        assertNull(state(null, null, false).toStateString())
    }

    @Test
    fun promoPopupBackgroundFollowsTheCardType() {
        assertEquals(R.drawable.ic_frk_popup_troika, getFrkPopupBackground(TransportCardType("Troika")))
        assertEquals(R.drawable.ic_frk_popup_default, getFrkPopupBackground(TransportCardType("Unknown")))
        // An unknown type and a call with no argument both get the default background.
        assertEquals(R.drawable.ic_frk_popup_default, getFrkPopupBackground())
    }

    /**
     * A minimal TransportCard, so UpdateAddedTransportCard has a non-null card to add.
     */
    private fun transportCard() = TransportCard(
        id = "t1",
        name = "Тройка",
        cardNumber = "0001",
        type = TransportCardType("Troika"),
        sortOrder = 1,
        description = null,
        formattedNumber = "0001",
        replenishSetting = TransportCardReplenishSetting(TransportCardReplenishSetting.ReplenishFlowType.TROIKA),
    )
}
