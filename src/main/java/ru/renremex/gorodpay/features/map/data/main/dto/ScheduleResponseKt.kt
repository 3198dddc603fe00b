/*
 * Converts schedule replies to domain types. Each weekday becomes a DaySchedule built only from
 * its first working-hours interval. A day with no entry or an empty interval list maps to null.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import ru.renremex.gorodpay.features.map.domain.dto.DaySchedule
import ru.renremex.gorodpay.features.map.domain.dto.Schedule

fun ScheduleResponse.toDomain(): Schedule {
    return Schedule(
        mapOf(
            DayOfWeek.MONDAY to monday?.hours?.firstOrNull()?.toDomain(),
            DayOfWeek.TUESDAY to tuesday?.hours?.firstOrNull()?.toDomain(),
            DayOfWeek.WEDNESDAY to wednesday?.hours?.firstOrNull()?.toDomain(),
            DayOfWeek.THURSDAY to thursday?.hours?.firstOrNull()?.toDomain(),
            DayOfWeek.FRIDAY to friday?.hours?.firstOrNull()?.toDomain(),
            DayOfWeek.SATURDAY to saturday?.hours?.firstOrNull()?.toDomain(),
            DayOfWeek.SUNDAY to sunday?.hours?.firstOrNull()?.toDomain()
        )
    )
}

fun DayScheduleResponse.toDomain(): DaySchedule {
    val pattern = "HH:mm"
    // Parses 24-hour times such as "08:30" or "21:00". A string that does not match HH:mm makes
    // LocalTime.parse throw DateTimeParseException, and that fails the whole schedule conversion.
    val formatter = DateTimeFormatter.ofPattern(pattern, Locale("ru", "RU"))
    return DaySchedule(
        LocalTime.parse(from, formatter),
        LocalTime.parse(to, formatter)
    )
}
