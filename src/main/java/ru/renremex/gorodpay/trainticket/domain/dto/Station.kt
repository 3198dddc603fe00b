/*
 * Describes a station by id and name; arrival time and description are optional and default to
 * null.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcelable
import java.time.LocalTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class Station(
    val id: StationId,
    val name: String,
    val arrivalTime: LocalTime? = null,
    val description: String? = null
) : Parcelable
