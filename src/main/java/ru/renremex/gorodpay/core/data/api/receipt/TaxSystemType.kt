/*
 * Lists receipt tax systems; Moshi reads and writes each constant under its annotated JSON string,
 * not its Kotlin name.
 */
package ru.renremex.gorodpay.core.data.api.receipt

import com.squareup.moshi.Json

enum class TaxSystemType {
    @Json(name = "Common")
    COMMON,

    @Json(name = "UsnIncome")
    USN_INCOME,

    @Json(name = "UsnIncomeExpense")
    USN_INCOME_EXPENSE,

    @Json(name = "Envd")
    ENVD,

    @Json(name = "Esn")
    ESN,

    @Json(name = "Patent")
    PATENT,

    @Json(name = "Unknown")
    UNKNOWN,
}
