/*
 * Rates rules with branches that the rates screens rest on: how the passes on sale become list
 * rows (lowest price, "from" when prices differ, privilege prices from the activation data), how
 * the rides of a pass are described by its accounting type, how prices are formatted, and how the
 * pass details state comes back from a parcel.
 */
package ru.renremex.gorodpay.rates

import android.os.Parcel
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.cards.domain.ShortBankCard
import ru.renremex.gorodpay.cards.domain.bankcards.AccountingTicketType
import ru.renremex.gorodpay.cards.domain.bankcards.ActivationType
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowStatus
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowType
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardInfoModel
import ru.renremex.gorodpay.cards.domain.bankcards.PeriodType
import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.cards.domain.bankcards.PrivilegeActivationData
import ru.renremex.gorodpay.cards.domain.bankcards.RateKey
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.state.WidgetState
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsStore
import ru.renremex.gorodpay.rates.presentation.getFormattedPrice
import ru.renremex.gorodpay.rates.presentation.main.view.RateItem
import ru.renremex.gorodpay.rates.presentation.main.view.toRateItemViewTrips
import ru.renremex.gorodpay.rates.presentation.main.view.toRateItems

/**
 * Robolectric supplies a working android.os.Parcel for the round-trip test below.
 */
@RunWith(RobolectricTestRunner::class)
class RatesRulesTest {

    @Test
    fun passesBecomeRowsWithTheirLowestPrice() {
        // Key 1 has prices 2500 and 1900, key 2 has one price of 46, and key 3 has a null price;
        // the indexing below relies on the rows following the map's key order, and the null-price
        // row's arg is the Int 0 rather than a formatted string.
        val rows = mapOf(
            RateKey(1) to listOf(ticket(1, price = 2500.0), ticket(1, price = 1900.0)),
            RateKey(2) to listOf(ticket(2, price = 46.0)),
            RateKey(3) to listOf(ticket(3, price = null)),
        ).toRateItems().map { it as RateItem }

        // Key 1 shows its lower price, 1900, grouped as "1 900" once its separator is made plain;
        // isShowPriceFrom is set because the two prices differ.
        assertEquals(ResourceString.Mask(R.string.rates_price, "1 900"), rows[0].price.spaced())
        assertTrue(rows[0].isShowPriceFrom)
        // A single price of 46 appears without any fraction and without the "from" prefix.
        assertEquals(ResourceString.Mask(R.string.rates_price, "46"), rows[1].price)
        assertFalse(rows[1].isShowPriceFrom)
        // a pass without a price shows 0
        assertEquals(ResourceString.Mask(R.string.rates_price, 0), rows[2].price)
    }

    @Test
    fun privilegePassTakesItsPricesFromActivationData() {
        // The ticket's own price is 500, but its activation data lists 120.0 and a price-less
        // entry, and the row is expected to follow the activation data.
        val privilege = ticket(
            4, price = 500.0, isPrivilegeTicket = true,
            privilegeActivationData = listOf(PrivilegeActivationData(Date(0), 120.0), PrivilegeActivationData(Date(1), null))
        )

        // single() fails unless exactly one row comes out for one key.
        val row = mapOf(RateKey(4) to listOf(privilege)).toRateItems().single() as RateItem

        // an activation entry without a price counts as 0
        assertEquals(ResourceString.Mask(R.string.rates_price, "0"), row.price)
        // The row shows "0", the lower of 120 and 0, not the ticket's 500, and "from" is set
        // because the two activation prices differ.
        assertTrue(row.isShowPriceFrom)
    }

    @Test
    fun ridesAreDescribedByAccountingType() {
        // TRIP with 60 trips uses the trips plurals, and 60 serves as both the plural quantity and
        // the shown arg.
        assertEquals(
            ResourceString.MaskPlural(R.string.ticket_details_plc, R.plurals.rates_trips_plurals, 60, 60),
            AccountingTicketType.TRIP.toRateItemViewTrips(60, null)
        )
        // MONEY with 1500.5 uses 1500 as the plural quantity but shows "1 500,5", with a comma
        // decimal and a grouped thousands place.
        assertEquals(
            ResourceString.MaskPlural(R.string.ticket_details_plc, R.plurals.ticket_details_money_nominative_plurals, 1500, "1 500,5"),
            AccountingTicketType.MONEY.toRateItemViewTrips(null, 1500.5)?.spaced()
        )
        // UNLIMITED needs neither trips nor sum and returns a plain resource.
        assertEquals(ResourceString.Res(R.string.rates_unlim), AccountingTicketType.UNLIMITED.toRateItemViewTrips(null, null))
        // TRIP with no trip count returns null even when a sum is present.
        assertNull(AccountingTicketType.TRIP.toRateItemViewTrips(null, 100.0))
    }

    @Test
    fun pricesAreFormattedWithOneFractionDigit() {
        // 12345.67 rounds to one fraction digit with a comma and no grouping by default, and 150.0
        // shows as "150" with no ",0".
        assertEquals("12345,7", getFormattedPrice(12345.67))
        // With the separator enabled, the same value groups its thousands as "12 345,7" once the
        // no-break space is made plain.
        assertEquals("12 345,7", getFormattedPrice(12345.67, isThousandSeparatorEnabled = true).spaced())
        assertEquals("150", getFormattedPrice(150.0))
    }

    @Test
    fun passDetailsStateComesBackFromParcel() {
        // Every field is filled, including a null date inside the prepay pairs, a non-zero
        // selected index and an error widget state, so that each of them has to survive the
        // parcel.
        val state = TicketDetailsStore.State(
            bankCard = ShortBankCard(
                id = "card-1",
                name = ResourceString.Raw("Моя карта"),
                cardInfo = BankCardInfoModel(BankCardFlowType.MIR, "2200 **** 1234", BankCardFlowStatus.ACTIVE),
                isVirtualCard = false,
            ),
            ticket = ticket(5, price = 46.0),
            ticketsPrepayIdsAndDates = listOf("p-1" to Date(1_700_000_000_000), "p-2" to null),
            privilegeActivationPrice = 120.0,
            selectedActivationDateIndex = 1,
            activationDateViewState = WidgetState.ERROR,
            paymentData = PaymentData("card-9", PaymentType.Spek, "Карта"),
            actionButtonState = ActionState.AVAILABLE,
            screenState = LceState.LOADED,
        )
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // The read must start where the write began; without rewinding, createFromParcel would
        // read from the end of the written data.
        parcel.setDataPosition(0)

        // The state read back must be equal to the original, field by field.
        assertEquals(state, TicketDetailsStore.State.CREATOR.createFromParcel(parcel))
        // Returns the parcel obtained above to the pool once the read is done.
        parcel.recycle()
    }

    /**
     * The Russian grouping separator is a no-break space; the expectations are written with a
     * plain one.
     */
    private fun String.spaced() = replace('\u00a0', ' ').replace('\u202f', ' ')

    /**
     * Only Mask and MaskPlural carry a formatted arg; it is turned into a string before the spaces
     * are replaced, so an Int arg would come back as a String and no longer match.
     */
    private fun ResourceString.spaced(): ResourceString = when (this) {
        is ResourceString.Mask -> copy(arg = arg.toString().spaced())
        is ResourceString.MaskPlural -> copy(arg = arg.toString().spaced())
        else -> this
    }

    /**
     * Builds one pass on sale with every field fixed except the type id, price and privilege
     * fields: accounting TRIP with 60 trips, and an allPrepayTicketId built from the type id, so
     * typeId 4 gives "prepay-4".
     */
    private fun ticket(
        typeId: Long,
        price: Double?,
        isPrivilegeTicket: Boolean = false,
        privilegeActivationData: List<PrivilegeActivationData>? = null,
    ) = PrepayTicketForPurchaseInfo(
        ticketTypeId = typeId,
        allPrepayTicketId = "prepay-$typeId",
        availablePaymentTypes = listOf(PaymentType.Spek),
        accounting = AccountingTicketType.TRIP,
        activationType = ActivationType.MONTH,
        summa = null,
        trip = 60,
        price = price,
        periodType = PeriodType.MONTH,
        periodQnt = 1,
        expireDate = null,
        ticketTypeName = "Месячный",
        isAvailable = true,
        description = null,
        activationDate = null,
        isPrivilegeTicket = isPrivilegeTicket,
        privilegeActivationData = privilegeActivationData,
    )
}
