/*
 * Wraps the bank entries from the JSON dictionary field; a missing field decodes to an empty list.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BankListAppResponse(
    @Json(name = "dictionary")
    val bankList: List<BankAppResponse> = emptyList(),
)
