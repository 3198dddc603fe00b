/*
 * Maps a DayOfWeek to a schedule list item whose title is a fixed two-letter label wrapped as a
 * raw string.
 */
@file:JvmName("PlaceDetailsScheduleItemKt")

package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.view

import java.time.DayOfWeek
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

fun DayOfWeek.toItem(isSelected: Boolean): PlaceDetailsScheduleItem = PlaceDetailsScheduleItem(this, ResourceString.Raw(toText()), isSelected)

/**
 * The when covers all seven days, so it needs no else branch.
 */
private fun DayOfWeek.toText(): String = when (this) {
    DayOfWeek.MONDAY -> "Пн"
    DayOfWeek.TUESDAY -> "Вт"
    DayOfWeek.WEDNESDAY -> "Ср"
    DayOfWeek.THURSDAY -> "Чт"
    DayOfWeek.FRIDAY -> "Пт"
    DayOfWeek.SATURDAY -> "Сб"
    DayOfWeek.SUNDAY -> "Вс"
}
