/*
 * Bundles station info and a dispatch date into one Parcelable value.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeTableQuery(
        val stationInfo: StationInfo,
        val dispatchDate: LocalDate
) : Parcelable
