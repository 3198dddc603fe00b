/*
 * Rules with branches that the QR ticket screens rest on: how the invoice status reply becomes
 * the finished and failed flags the purchase polls on, how a fast payment system ticket becomes a
 * ride of the history, and which texts the ticket details card shows while loading, active or
 * expired.
 */
package ru.renremex.gorodpay.qrcodeticket

import android.content.Context
import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket.QrTicketInvoiceResponse
import ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket.toDomain
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.NspkTicketResponse
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.toRideModel
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicketDetails
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.view.toUiItem

/**
 * Runs under Robolectric so that the resource-backed texts from toUiItem can be resolved through a
 * real application context.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeTicketRulesTest {

    /**
     * Turns each ResourceString the card produces into its final text, so the assertions compare
     * the Russian strings a user would see rather than resource ids.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun invoiceStatusIsFinishedOrFailedOnlyOnItsExactName() {
        // An exact "Finished" with transaction 77 sets only the finished flag, and transactionId
        // wraps the raw Long so that its value reads back as 77L.
        val finished = QrTicketInvoiceResponse("Finished", 77L, Date(0)).toDomain()
        assertTrue(finished.isInvoiceFinished)
        assertFalse(finished.isInvoiceFailed)
        assertEquals(77L, finished.transactionId?.value)

        // "PaymentFail" sets the failed flag, and the null id and null time from the reply stay
        // null in the domain model instead of turning into defaults.
        val failed = QrTicketInvoiceResponse("PaymentFail", null, null).toDomain()
        assertTrue(failed.isInvoiceFailed)
        assertNull(failed.transactionId)
        assertNull(failed.buyTime)

        // Still in progress, and a status in another case is not taken for a final one.
        val pending = QrTicketInvoiceResponse("finished", null, null).toDomain()
        // Lowercase "finished" must raise neither flag; one assertion covers both, so either flag
        // being true fails the test.
        assertFalse(pending.isInvoiceFinished || pending.isInvoiceFailed)
    }

    @Test
    fun fastPaymentTicketBecomesAPaidBusRideEvenWithoutRouteOrTransaction() {
        // Route id, route name and transaction are all null, so the mapping must build a ride from
        // the carrier, price, invoice and provider alone.
        val ride = NspkTicketResponse(
            invoiceId = "inv-1",
            transactionId = null,
            paymentDate = Date(0),
            routeId = null,
            routeName = null,
            carrierName = "Автоколонна",
            price = 46.5,
            qrProvider = "Nspk",
        ).toRideModel()

        // With no routeId the name falls back to "Маршрут №0", while the route number and route
        // name both become empty strings; they are compared as a single pair.
        assertEquals("Маршрут №0", ride.name)
        assertEquals("" to "", ride.routeNumber to ride.routeName)
        // The ride id comes out as 0L while transactionId stays null.
        assertEquals(0L, ride.id)
        assertNull(ride.transactionId)
        // The Double 46.5 must become BigDecimal("46.5") with scale 1; BigDecimal equality also
        // compares scale, so "46.50" would fail here.
        assertEquals(BigDecimal("46.5"), ride.cost.value)
        // The provider string "Nspk" maps to the enum value, and invoiceId is carried over
        // unchanged as qrInvoiceId.
        assertEquals(QrProvider.Nspk, ride.qrProvider)
        assertEquals("inv-1", ride.qrInvoiceId)
    }

    @Test
    fun detailsCardShowsContentOnlyWhenLoadedAndValidationByActivity() {
        // With no details at all, a loading card still shows its title from the id argument (15
        // gives "Билет № 15"), hides its content and has no validation text.
        val placeholder = null.toUiItem(id = 15, isLoading = true)
        assertEquals("Билет № 15", placeholder.ticketIdText.getString(context))
        assertFalse(placeholder.isContentVisible)
        assertNull(placeholder.validationText)

        val details = QrCodeTicketDetails(
            ticketId = null,
            isActive = false,
            paymentDate = Date(0),
            routeId = "7",
            routeName = "Вокзал — Аэропорт",
            carrierName = "Автоколонна",
            vehicleName = "А123ВС",
            type = "Разовый",
            price = Amount(BigDecimal("46")),
        )
        // Details that are present but still loading stay hidden, so content shows only when
        // details exist and isLoading is false.
        val refreshing = details.toUiItem(id = 15, isLoading = true)
        assertFalse(refreshing.isContentVisible)

        // Loaded and inactive, the card shows the expired text, and routeText joins routeId and
        // routeName with " · ".
        val expired = details.toUiItem(id = 15, isLoading = false)
        assertTrue(expired.isContentVisible)
        assertEquals("Срок действия билета истёк", expired.validationText?.getString(context))
        assertEquals("Маршрут 7 · Вокзал — Аэропорт", expired.routeText?.getString(context))

        // The copy changes only isActive, so the switch to "Билет действует" depends on that flag
        // alone.
        val active = details.copy(isActive = true).toUiItem(id = 15, isLoading = false)
        assertEquals("Билет действует", active.validationText?.getString(context))
    }
}
