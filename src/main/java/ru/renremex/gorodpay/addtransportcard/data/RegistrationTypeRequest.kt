/*
 * Registration methods as sent to the server, each written under its @Json name.
 */
package ru.renremex.gorodpay.addtransportcard.data

import com.squareup.moshi.Json

enum class RegistrationTypeRequest {
    @Json(name = "Manual")
    MANUAL,
    @Json(name = "Nfc")
    NFC,
    @Json(name = "Barcode")
    BARCODE,
    @Json(name = "Qr")
    QRCODE
}
