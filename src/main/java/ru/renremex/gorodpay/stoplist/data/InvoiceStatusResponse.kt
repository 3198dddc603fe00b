/*
 * Moshi model of an invoice status reply; toAuthPayStatus reads only status, not isFinished.
 */
package ru.renremex.gorodpay.stoplist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceStatusResponse(
    val status: String,
    val isFinished: Boolean
)
