/*
 * Ride-details rules with branches that the ride details screen rests on: which payment statuses
 * count as paid and which show the help action, how a ride from the server becomes the detail rows
 * (blank values drop out), and how a ride kept in the screen's saved state comes back from a parcel.
 */
package ru.renremex.gorodpay.ridedetails

import android.os.Parcel
import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.cards.data.common.dto.CardType
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowType
import ru.renremex.gorodpay.core.data.api.dashboard.PaymentStatusType
import ru.renremex.gorodpay.core.data.api.transport.TransportType
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.ridedetails.data.RideInfoResponse
import ru.renremex.gorodpay.ridedetails.data.toFlowModel
import ru.renremex.gorodpay.ridedetails.domain.details.dto.RideInfo
import ru.renremex.gorodpay.ridedetails.domain.details.isPayed
import ru.renremex.gorodpay.ridedetails.domain.details.toHelpMenuActionVisibilityState
import ru.renremex.gorodpay.ridedetails.presentation.details.models.toRideDetailItemsList

/**
 * Robolectric supplies a working android.os.Parcel for the round-trip test below.
 */
@RunWith(RobolectricTestRunner::class)
class RideDetailsRulesTest {

    @Test
    fun paidStatusesAndHelpActionFollowThePaymentStatus() {
        // PAYED and FREE count as paid, while DENIED and IN_PROCESS do not.
        assertTrue(PaymentStatusFlowType.PAYED.isPayed())
        assertTrue(PaymentStatusFlowType.FREE.isPayed())
        assertFalse(PaymentStatusFlowType.DENIED.isPayed())
        assertFalse(PaymentStatusFlowType.IN_PROCESS.isPayed())
        // The extensions take a nullable receiver, and a null status counts as unpaid rather than
        // throwing.
        assertFalse((null as PaymentStatusFlowType?).isPayed())

        // The help action is shown for DENIED and CHECK_SOLVENCY, and hidden for PAYED and for a
        // null status.
        assertTrue(PaymentStatusFlowType.DENIED.toHelpMenuActionVisibilityState())
        assertTrue(PaymentStatusFlowType.CHECK_SOLVENCY.toHelpMenuActionVisibilityState())
        assertFalse(PaymentStatusFlowType.PAYED.toHelpMenuActionVisibilityState())
        assertFalse((null as PaymentStatusFlowType?).toHelpMenuActionVisibilityState())
    }

    @Test
    fun rideFromServerBecomesDetailRowsWithoutBlankValues() {
        // Server enums map to flow enums of the same name (TRAM, DENIED, MIR), and the Int
        // aggregationId 77 becomes 77L.
        val info = response().toFlowModel()

        assertEquals(TransportFlowType.TRAM, info.transportType)
        assertEquals(PaymentStatusFlowType.DENIED, info.paymentStatus)
        assertEquals(BankCardFlowType.MIR, info.cardType)
        assertEquals(77L, info.aggregationId)

        // Blank, empty and null values drop out, such as the serial " ", the exit stop "" and the
        // null payDate, leaving seven rows in the listed order; each title is read as a
        // ResourceString.Res.
        val rows = info.toRideDetailItemsList()
        assertEquals(
            listOf(
                R.string.ride_details_card_title,
                R.string.ride_details_sum,
                R.string.ride_details_transport,
                R.string.ride_details_carrier_title,
                R.string.ride_details_ticket_number_title,
                R.string.ride_details_trip_date_title,
                R.string.ride_details_entrance_stop_title,
            ),
            rows.map { (it.title as ResourceString.Res).resId }
        )
        // rows[2], the transport row, shows displayRouteName "Трамвай 7" rather than
        // transportTypeName "Трамвай".
        assertEquals(ResourceString.Raw("Трамвай 7"), rows[2].text)
    }

    @Test
    fun rideComesBackFromParcel() {
        // A fully mapped ride must come back equal after the parcel round trip.
        val full = response().toFlowModel()
        assertEquals(full, parcelled(full))

        // Only the listed nullable fields are passed, all as null; the rest take their constructor
        // defaults, so the null branches of the parcel code are crossed.
        val bare = RideInfo(
            carrierNameWithMunicipality = null,
            ticketSerial = null,
            ticketNumber = null,
            ticketId = null,
            entranceStation = null,
            exitStation = null,
            dbsProgram = null,
            aggregationId = null,
        )
        assertEquals(bare, parcelled(bare))
    }

    /**
     * Writes the ride, rewinds to 0, reads it back through CREATOR, and recycles the parcel after
     * the read.
     */
    private fun parcelled(info: RideInfo): RideInfo {
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return RideInfo.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    /**
     * The response has a DENIED status and mixes a blank serial, an empty exit stop and null
     * strings, which exercises the row-dropping rule; aggregationId is given as 77.
     */
    private fun response() = RideInfoResponse(
        transportType = TransportType.TRAM,
        transportTypeName = "Трамвай",
        displayRouteName = "Трамвай 7",
        cost = Amount(BigDecimal("46")),
        paymentStatus = PaymentStatusType.DENIED,
        routeName = null,
        maskedCard = "220000******0001",
        cardType = CardType.MIR,
        payDate = null,
        tripDate = Date(1_700_000_000_000),
        carrierNameWithMunicipality = "Горэлектротранс",
        ticketSerial = " ",
        ticketNumber = "000123",
        ticketId = "t-1",
        entranceStation = "Площадь Ленина",
        exitStation = "",
        ticketTypeName = null,
        hasBill = true,
        dbsProgram = "social",
        aggregationId = 77,
    )
}
