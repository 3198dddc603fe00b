/*
 * Wraps one StationInfo as a Parcelable, so it can be put in a Bundle or passed between Android
 * components.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo

@Parcelize
data class TimeTableScreenModel(
    val stationInfo: StationInfo
) : Parcelable
