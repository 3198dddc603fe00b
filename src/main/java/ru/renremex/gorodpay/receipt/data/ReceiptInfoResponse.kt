/*
 * Holds one fare receipt decoded from JSON by Moshi: carrier and ticket details, the paid amounts,
 * fiscal registration data and optional trip details. The class has no logic; a generated adapter
 * fills every field.
 * Converts the network receipt response into the domain ReceiptInfo, copying most fields one to
 * one. Three fields are renamed on the way: payDate becomes date, displayRouteName becomes route
 * and cardType becomes cardTypeId.
 */
package ru.renremex.gorodpay.receipt.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import ru.renremex.gorodpay.cards.data.common.dto.CardType
import ru.renremex.gorodpay.core.data.api.receipt.TaxSystemType
import ru.renremex.gorodpay.core.data.api.transport.TransportType
import ru.renremex.gorodpay.core.data.api.transport.toFlowType
import ru.renremex.gorodpay.core.domain.model.receiptmodel.toFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.receipt.domain.dto.ReceiptInfo

/**
 * The generated adapter maps renamed JSON keys, such as summaPay to payAmount and cho to
 * taxSystemType. It throws if count, the four amounts or taxSystemType are missing or null. The
 * trailing trip fields fall back to null when absent.
 */
@JsonClass(generateAdapter = true)
data class ReceiptInfoResponse(
    val carrierNameWithMunicipality: String?,
    val inn: String?,
    val terminal: String?,
    val ticketSerial: String?,
    val ticketNumber: String?,
    val maskedCard: String?,
    val ticketTypeName: String?,
    val payDate: Date?,
    val count: Int,
    val cost: Amount,
    @Json(name = "summaPay")
    val payAmount: Amount,
    @Json(name = "eSummaPay")
    val ePayAmount: Amount,
    @Json(name = "summaTotal")
    val costTotal: Amount,
    @Json(name = "fnsSite")
    val fnsSiteLink: String?,
    val ofd: String?,
    @Json(name = "ofdSite")
    val ofdSiteLink: String?,
    val rnKkt: String?,
    val zhKkt: String?,
    val batch: String?,
    val bill: String?,
    val registerDate: Date?,
    @Json(name = "cho")
    val taxSystemType: TaxSystemType,
    @Json(name = "choName")
    val taxSystemName: String?,
    val fn: String?,
    val fp: String?,
    val fd: String?,

    val transportType: TransportType? = null,
    val transportTypeName: String? = null,
    val displayRouteName: String? = null,
    val tripDate: Date? = null,
    val cardType: CardType? = null
)

/**
 * The tax system and transport types are mapped through the imported toFlowType extensions. The
 * transport type is mapped only when present, so a response without one yields a null
 * transportType.
 */
fun ReceiptInfoResponse.toFlowModel(): ReceiptInfo =
    ReceiptInfo(
        carrierNameWithMunicipality = this.carrierNameWithMunicipality,
        inn = this.inn,
        terminal = this.terminal,
        ticketSerial = this.ticketSerial,
        ticketNumber = this.ticketNumber,
        maskedCard = this.maskedCard,
        ticketTypeName = this.ticketTypeName,
        payDate = this.payDate,
        count = this.count,
        cost = this.cost,
        payAmount = this.payAmount,
        ePayAmount = this.ePayAmount,
        costTotal = this.costTotal,
        fnsSiteLink = this.fnsSiteLink,
        ofd = this.ofd,
        ofdSiteLink = this.ofdSiteLink,
        rnKkt = this.rnKkt,
        zhKkt = this.zhKkt,
        batch = this.batch,
        bill = this.bill,
        registerDate = this.registerDate,
        taxSystemType = this.taxSystemType.toFlowType(),
        taxSystemName = this.taxSystemName,
        fn = this.fn,
        fp = this.fp,
        fd = this.fd,
        transportType = this.transportType?.toFlowType(),
        transportTypeName = this.transportTypeName,
        route = this.displayRouteName,
        tripDate = this.tripDate,
        cardType = this.cardType,
    )
