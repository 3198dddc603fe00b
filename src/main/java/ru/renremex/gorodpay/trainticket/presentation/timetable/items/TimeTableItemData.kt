/*
 * Parcelable display data for one timetable row, held mostly as resource strings. Its UUID id is
 * the row's identity across list updates.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable.items

import android.os.Parcelable

import java.util.UUID

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

@Parcelize
data class TimeTableItemData(
    val id: UUID,
    val dispatchTime: ResourceString,
    val arrivalTime: ResourceString,
    val ticketPrice: ResourceString,
    val willArriveIn: ResourceString?,
    val name: ResourceString,
    val onWayTime: ResourceString?,
    val trainName: ResourceString,
    val textToHighlight: String,
    val isDefaultTextHighlight: Boolean,
    val isOutDated: Boolean
) : Parcelable
