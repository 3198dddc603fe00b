/*
 * Receipt rules with branches that the receipt screen rests on: which receipt fields become rows
 * and in what order, how links and amounts are shown, where the QR code and the delimiter go, and
 * how a receipt kept in the screen's saved state comes back from a parcel.
 */
package ru.renremex.gorodpay.receipt

import android.os.Parcel
import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.cards.data.common.dto.CardType
import ru.renremex.gorodpay.core.domain.model.receiptmodel.TaxSystemFlowType
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.receipt.domain.dto.ReceiptInfo
import ru.renremex.gorodpay.receipt.presentation.dto.ReceiptItem
import ru.renremex.gorodpay.receipt.presentation.dto.TextItemType
import ru.renremex.gorodpay.receipt.presentation.dto.toBaseListItemsList
import ru.renremex.gorodpay.receipt.presentation.dto.toInfoBlocks

/**
 * Robolectric supplies a working android.os.Parcel for the round-trip test below.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptRulesTest {

    @Test
    fun receiptBecomesRowsInScreenOrderWithQrCodeAfterDelimiter() {
        // A null first argument and a QR file path go in, and the flattened list then holds the
        // text rows, followed by the delimiter and the QR widget.
        val items = receiptInfo().toInfoBlocks(null, "/cache/receipt_qr/qr").toBaseListItemsList()

        // Only text rows are kept, so the delimiter and the QR widget fall out before the order
        // check.
        val rows = items.filterIsInstance<ReceiptItem.TextItem>()
        // blank and missing fields give no row; every amount and the count always do
        assertEquals(
            listOf(
                TextItemType.CARRIER, TextItemType.INN, TextItemType.ROUTE, TextItemType.COUNT,
                TextItemType.COST, TextItemType.PRICE, TextItemType.E_PRICE, TextItemType.PRICE_TOTAL,
                TextItemType.OFD, TextItemType.FN
            ),
            rows.map { it.itemType }
        )
        // rows[4] is the COST row; its arg keeps BigDecimal("42.50") with scale 2 rather than a
        // formatted string.
        assertEquals(ResourceString.Mask(R.string.receipt_info_cost, BigDecimal("42.50")), rows[4].value)
        // the operator's site is a link shown under the operator's name
        val ofd = rows.single { it.itemType == TextItemType.OFD }
        // For the OFD row the value is the site link, while linkMaskingText carries the operator's
        // name.
        assertTrue(ofd.isLink)
        assertEquals(ResourceString.Raw("ofd.example"), ofd.value)
        assertEquals(ResourceString.Raw("Оператор"), ofd.linkMaskingText)

        // The delimiter is second to last and the QR widget is last, holding the same path that
        // was passed in.
        assertEquals(ReceiptItem.EmptyDelimiter, items[items.size - 2])
        assertEquals(ReceiptItem.QrCodeImageWidget("/cache/receipt_qr/qr"), items.last())
    }

    @Test
    fun receiptWithoutQrCodeEndsWithDelimiter() {
        // With a null QR path, the list ends with the delimiter and contains no QR widget at all.
        val items = receiptInfo().toInfoBlocks(null, null).toBaseListItemsList()

        assertEquals(ReceiptItem.EmptyDelimiter, items.last())
        assertTrue(items.none { it is ReceiptItem.QrCodeImageWidget })
    }

    @Test
    fun receiptComesBackFromParcelWithAndWithoutItsOptionalTypes() {
        // Setting payDate, transportType and cardType exercises the non-null branches of the
        // parcel code; the base receipt leaves them null.
        val withTypes = receiptInfo().copy(
            payDate = Date(1_700_000_000_000),
            transportType = TransportFlowType.TRAM,
            cardType = CardType.MIR
        )
        // Equality after the round trip shows that every field was written and read back in the
        // same order.
        assertEquals(withTypes, parcelled(withTypes))

        val withoutTypes = receiptInfo()
        assertEquals(withoutTypes, parcelled(withoutTypes))
    }

    /**
     * Writes the receipt, rewinds, reads it back through CREATOR, and recycles the parcel only
     * after the read has finished.
     */
    private fun parcelled(info: ReceiptInfo): ReceiptInfo {
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return ReceiptInfo.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    /**
     * The terminal is blank (" "), the ticket number is empty and many fields are null, which
     * exercises the rule that drops rows; ePayAmount is zero yet still expected as an E_PRICE row.
     */
    private fun receiptInfo() = ReceiptInfo(
        carrierNameWithMunicipality = "Горэлектротранс",
        inn = "7701234567",
        terminal = " ",
        ticketSerial = null,
        ticketNumber = "",
        maskedCard = null,
        ticketTypeName = null,
        payDate = null,
        count = 1,
        cost = Amount(BigDecimal("42.50")),
        payAmount = Amount(BigDecimal("42.50")),
        ePayAmount = Amount(BigDecimal.ZERO),
        costTotal = Amount(BigDecimal("42.50")),
        fnsSiteLink = null,
        ofd = "Оператор",
        ofdSiteLink = "ofd.example",
        rnKkt = null,
        zhKkt = null,
        batch = null,
        bill = null,
        registerDate = null,
        taxSystemType = TaxSystemFlowType.COMMON,
        taxSystemName = null,
        fn = "9999078900001234",
        fp = null,
        fd = null,
        transportType = null,
        transportTypeName = null,
        route = "Т12",
        tripDate = null,
        cardType = null
    )
}
