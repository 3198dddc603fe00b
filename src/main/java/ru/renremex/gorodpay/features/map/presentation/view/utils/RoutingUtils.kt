/*
 * Formats route duration and distance as ResourceString values for routing screens, and adds two
 * view helpers for LinearLayout parameters and resource-based text color. Durations are rounded to
 * whole minutes and split into hours and minutes. Distances switch from meters to kilometers at
 * 1000 m.
 */
package ru.renremex.gorodpay.features.map.presentation.view.utils

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import kotlin.math.roundToInt

/** Количество секунд в одной минуте */
private const val SECONDS_IN_MINUTES = 60.0
/** Количество минут в одном часе */
private const val MINUTES_IN_HOUR = 60
/** Количество метров в одном километре */
private const val METERS_IN_KM = 1000.0

/**
 * Получить строку с текстом длительности пути
 */
internal fun getRouteDurationString(duration: Duration): ResourceString {
    // Rounds to the nearest minute, so 89 s gives 1 and 90 s gives 2, while anything under 30 s
    // gives 0 minutes.
    val minutes = (duration.toSeconds() / SECONDS_IN_MINUTES).roundToInt()
    val hours = minutes / MINUTES_IN_HOUR
    if (hours == 0) return ResourceString.Res(R.string.routing_duration_minutes, listOf(minutes))
    // Leftover minutes after whole hours: 3 690 s rounds to 62 minutes, giving 1 hour and 2
    // minutes, and 7 200 s gives 120 minutes with remainder 0, so only hours are shown.
    val hoursInMinutes = minutes % MINUTES_IN_HOUR
    return if (hoursInMinutes == 0) ResourceString.Res(R.string.routing_duration_hours, listOf(hours))
    else ResourceString.Res(R.string.routing_duration_hours_with_minutes, listOf(hours, hoursInMinutes))
}

/**
 * Получить строку с текстом расстояния пути
 *
 * @param meters Расстояние в метрах
 * @param isShowFullName Значение, которое отображает полное или короткое наименование
 * расстояния
 */
internal fun getRouteDistanceString(meters: Long, isShowFullName: Boolean = false): ResourceString {
    val kilometers = meters / METERS_IN_KM
    return if (isShowFullName) {
        // The plural form is chosen by the truncated count, so 1 500 m uses quantity 1 while the
        // text shows 1.5.
        if (kilometers >= 1) ResourceString.MaskPlural(
            R.string.routing_distance_caption,
            R.plurals.routing_distance_kms_plurals,
            kilometers.toInt(),
            kilometers.roundKilometers()
        )
        else ResourceString.MaskPlural(
            R.string.routing_distance_caption,
            R.plurals.routing_distance_meters_plurals,
            meters.toInt(),
            meters
        )
    } else {
        if (kilometers >= 1) ResourceString.Mask(
            R.string.routing_distance_kms,
            kilometers.roundKilometers()
        )
        else ResourceString.Mask(R.string.routing_distance_meters, meters)
    }
}

/**
 * Округление значения в километрах
 */
private fun Double.roundKilometers(): String {
    // Going through the decimal string rounds the written value half up, so 1.25 becomes 1.3
    // without binary error. 2.04 becomes 2.0 and is printed as 2, and 2.46 becomes 2.5 and is
    // printed by %.1f with the default locale's decimal separator.
    val rounded = BigDecimal(this.toString()).setScale(1, RoundingMode.HALF_UP).toDouble()
    return if (rounded.times(10).toInt().rem(10) == 0) rounded.toInt().toString()
    else "%.1f".format(rounded)
}

internal fun View.createLinearParams(
    width: Int = LinearLayout.LayoutParams.WRAP_CONTENT,
    height: Int = LinearLayout.LayoutParams.WRAP_CONTENT,
    start: Int = 0,
    top: Int = 0,
    end: Int = 0,
    bottom: Int = 0,
    weight: Int = 0,
    gravity: Int = Gravity.START
) {
    // Builds fresh params instead of editing the current ones, so any earlier margins or gravity
    // are dropped; weight 0 leaves the size to width and height.
    val params = LinearLayout.LayoutParams(width, height, weight.toFloat())
    params.setMargins(start, top, end, bottom)
    params.gravity = gravity
    layoutParams = params
}

internal fun TextView.setTextColorResource(@ColorRes resId: Int) {
    setTextColor(ContextCompat.getColor(context, resId))
}
