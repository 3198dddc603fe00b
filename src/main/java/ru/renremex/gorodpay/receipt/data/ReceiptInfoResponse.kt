/*
 * Holds one fare receipt decoded from JSON by Moshi: carrier and ticket details, the paid amounts,
 * fiscal registration data and optional trip details. The class has no logic; a generated adapter
 * fills every field.
 */
package ru.renremex.gorodpay.receipt.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import ru.renremex.gorodpay.cards.data.common.dto.CardType
import ru.renremex.gorodpay.core.data.api.receipt.TaxSystemType
import ru.renremex.gorodpay.core.data.api.transport.TransportType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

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
