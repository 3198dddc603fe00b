/*
 * Holds optional from and to stations plus a route description; all default to null, so
 * StationInfo() is empty.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StationInfo(
    val fromStation: Station? = null,
    val toStation: Station? = null,
    val routeDescription: String? = null
) : Parcelable
