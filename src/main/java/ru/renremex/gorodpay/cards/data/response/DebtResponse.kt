/*
 * Moshi-parsed debt: the amount owed, the trip count and whether it is still in process.
 */
package ru.renremex.gorodpay.cards.data.response

import com.squareup.moshi.JsonClass
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

@JsonClass(generateAdapter = true)
data class DebtResponse(val debtCost: Amount, val tripCount: Int, val isInProcess: Boolean)
