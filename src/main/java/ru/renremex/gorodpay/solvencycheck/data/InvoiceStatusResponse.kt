/*
 * Body of the invoice status response parsed by Moshi; status holds the raw server string.
 */
package ru.renremex.gorodpay.solvencycheck.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InvoiceStatusResponse(val status: String)
