/*
 * Describes one bank app entry decoded by Moshi and converts a list response into those entries.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class BankAppResponse(
    @Json(name = "package_name")
    val packageName: String? = null,
    @Json(name = "schema") val schema: String? = null,
    @Json(name = "bankName") val name: String? = null,
    @Json(name = "logoURL") val logoURL: String? = null,
)

internal fun BankListAppResponse.toBankList(): List<BankAppResponse> {
    /**
     * Only entries with a null schema are dropped; other null fields are kept.
     */
    return bankList.filter {
        it.schema != null
    }
}
