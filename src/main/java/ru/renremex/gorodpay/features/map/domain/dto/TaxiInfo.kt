/*
 * Parcelable taxi trip with a price, required end coordinates as strings and optional start
 * coordinates, where null means no start.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.source.datasource.Amount

@Parcelize
data class TaxiInfo(
    val price: Amount,
    val endPointLongitude: String,
    val endPointLatitude: String,
    val startPointLongitude: String? = null,
    val startPointLatitude: String? = null,
) : Parcelable
