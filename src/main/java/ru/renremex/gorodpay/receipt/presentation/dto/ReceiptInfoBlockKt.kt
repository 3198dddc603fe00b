/*
 * Turns a domain ReceiptInfo into ordered display rows for a receipt screen. toInfoBlocks maps
 * each receipt field through a converter chosen by its value type, and each converter drops
 * missing or blank values. The surviving rows are grouped into an info block and a QR-code block,
 * and toBaseListItemsList then flattens the blocks into one list with delimiters between them. The
 * private helpers share no state and can be called in any order.
 */
@file:JvmName("ReceiptInfoBlockKt")

package ru.renremex.gorodpay.receipt.presentation.dto

import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.coreui.view.label.PaymentStatus
import ru.renremex.gorodpay.receipt.R
import ru.renremex.gorodpay.receipt.domain.dto.ReceiptInfo
import java.util.Date

// Joins the blocks into one list, separating them with an empty delimiter
fun List<ReceiptInfoBlock>.toBaseListItemsList(): List<ReceiptItem> =
    this.mapIndexed { i, block ->
        if (i == this.lastIndex) {
            block.receiptDataItems
        } else {
            block.receiptDataItems
                .toMutableList()
                .apply { this += ReceiptItem.EmptyDelimiter }
        }
    }.flatten()

fun ReceiptInfo.toInfoBlocks(
    paymentStatus: PaymentStatus?,
    qrCodePath: String?
): List<ReceiptInfoBlock> {
    // Argument order here is the on-screen row order; each converter returns null for an absent
    // value and createReceiptInfoBlock drops those rows.
    val info =
        createReceiptInfoBlock(
            toReceiptItem(carrierNameWithMunicipality, TextItemType.CARRIER),
            toReceiptItem(inn, TextItemType.INN),
            toReceiptItem(transportTypeName, TextItemType.TRANSPORT_TYPE),
            toReceiptItem(route, TextItemType.ROUTE),
            toReceiptItem(terminal, TextItemType.TERMINAL),
            toReceiptItem(ticketSerial, TextItemType.SERIAL),
            toReceiptItem(ticketNumber, TextItemType.TICKET_NUMBER),
            toReceiptItem(tripDate, TextItemType.TRIP_DATE),
            toReceiptItem(maskedCard, TextItemType.CARD),
            toReceiptItem(ticketTypeName, TextItemType.TICKET_TYPE),
            toReceiptItem(payDate, TextItemType.PAY_DATE),
            toReceiptItem(count, TextItemType.COUNT),
            toReceiptItem(cost, TextItemType.COST),
            toReceiptItem(payAmount, TextItemType.PRICE),
            toReceiptItem(ePayAmount, TextItemType.E_PRICE),
            toReceiptItem(costTotal, TextItemType.PRICE_TOTAL),
            toLinkReceiptItem(fnsSiteLink, TextItemType.FNS_SITE),
            toLinkReceiptItem(ofdSiteLink, TextItemType.OFD, ofd?.let { ResourceString.Raw(it) }),
            toReceiptItem(rnKkt, TextItemType.RN),
            toReceiptItem(zhKkt, TextItemType.ZN),
            toReceiptItem(batch, TextItemType.BATCH),
            toReceiptItem(bill, TextItemType.BILL),
            toReceiptItem(registerDate, TextItemType.REGISTER_DATE),
            toReceiptItem(taxSystemName, TextItemType.TAX),
            toReceiptItem(fn, TextItemType.FN),
            toReceiptItem(fd, TextItemType.FD),
            toReceiptItem(fp, TextItemType.FP)
        )

    // With a null qrCodePath this block has no rows but is still returned, so the info block is
    // still followed by a delimiter.
    val qrCode =
        createReceiptInfoBlock(
            qrCodePath?.let { ReceiptItem.QrCodeImageWidget(it) }
        )

    return listOf(
        info,
        qrCode
    )
}

private fun toReceiptItem(
    text: String?,
    type: TextItemType
): ReceiptItem.TextItem? {
    // Null, empty and whitespace-only strings yield no row.
    return if (!text.isNullOrBlank()) {
        ReceiptItem.TextItem(type, ResourceString.Raw(text))
    } else {
        null
    }
}

private fun toLinkReceiptItem(
    text: String?,
    type: TextItemType,
    linkMask: ResourceString? = null
): ReceiptItem.TextItem? {
    return if (!text.isNullOrBlank()) {
        ReceiptItem.TextItem(type, ResourceString.Raw(text), true, linkMask)
    } else null
}

private fun toReceiptItem(
    value: Int,
    type: TextItemType
): ReceiptItem.TextItem {
    // Integers always produce a row, zero included, since there is no null or blank case.
    return ReceiptItem.TextItem(type, ResourceString.Raw(value.toString()))
}

private fun toReceiptItem(
    date: Date?,
    type: TextItemType
): ReceiptItem.TextItem? {
    return if (date == null) null else {
        // The date is formatted as day, abbreviated month and year, then 24-hour time; if
        // toCustomFormat returns null the row still appears with an empty value.
        ReceiptItem.TextItem(
            type,
            ResourceString.Raw(
                date.toCustomFormat("dd MMM yyyy, HH:mm")
                    .orEmpty()
            )
        )
    }
}

private fun toReceiptItem(
    amount: Amount,
    type: TextItemType
): ReceiptItem.TextItem {
    // Amounts always produce a row, and the value goes into the receipt_info_cost string mask as
    // an argument instead of being formatted here.
    return ReceiptItem.TextItem(
        type,
        ResourceString.Mask(R.string.receipt_info_cost, amount.value)
    )
}

private fun createReceiptInfoBlock(vararg types: ReceiptItem?): ReceiptInfoBlock {
    // Null rows are removed and the rest keep their argument order.
    return ReceiptInfoBlock(types.filterNotNull())
}
