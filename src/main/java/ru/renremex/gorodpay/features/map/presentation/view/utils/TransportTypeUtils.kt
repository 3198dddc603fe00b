/*
 * Maps each TransportType to its presentation resources: an icon from the _24 set and one from the
 * _14 set, a color and a lowercase name. getColoredIcon combines the _24 icon with the color
 * through getDrawableWithColor. The icon mappings have no else branch, so a new transport type
 * fails to compile until both are updated. Color and name instead silently fall back to defaults.
 */
package ru.renremex.gorodpay.features.map.presentation.view.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renremex.gorodpay.coreui.utils.contextutils.getDrawableWithColor
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.TransportType

/**
 * Получить цветную иконку транспорта
 */
@DrawableRes
@Suppress("ReturnCount")
internal fun TransportType.getIcon() = when (this) {
    // Several types share artwork: funicular and cable car use the cableway icon, and monorail,
    // aero express and both Moscow ring and diameter lines use the train icon.
    TransportType.BUS -> R.drawable.ic_transport_bus_gpb_24
    TransportType.TROLLEYBUS -> R.drawable.ic_transport_troll_gpb_24
    TransportType.TRAM -> R.drawable.ic_transport_tram_gpb_24
    TransportType.TRAIN -> R.drawable.ic_transport_train_gpb_24
    TransportType.METRO -> R.drawable.ic_transport_metro_gpb_24
    TransportType.WATER_TRANSPORT -> R.drawable.ic_transport_ship_gpb_24
    TransportType.FUNICULAR -> R.drawable.ic_transport_cableway_gpb_24
    TransportType.CABLE_CAR -> R.drawable.ic_transport_cableway_gpb_24
    TransportType.MONORAIL -> R.drawable.ic_transport_train_gpb_24
    TransportType.AERO_EXPRESS -> R.drawable.ic_transport_train_gpb_24
    TransportType.MOSCOW_CENTRAL_RING -> R.drawable.ic_transport_train_gpb_24
    TransportType.MOSCOW_CENTRAL_DIAMETERS -> R.drawable.ic_transport_train_gpb_24
    // COMMON is the catch-all and gets the generic transport icon.
    TransportType.COMMON -> R.drawable.ic_transport_other_gpb_24
}

/**
 * Получить маленькую цветную иконку транспорта
 */
@DrawableRes
@Suppress("ReturnCount")
internal fun TransportType.getSmallIcon() = when (this) {
    // Mirrors getIcon case for case with the _14 drawables, so keep the two in step when adding a
    // type.
    TransportType.BUS -> R.drawable.ic_transport_bus_gpb_14
    TransportType.TROLLEYBUS -> R.drawable.ic_transport_troll_gpb_14
    TransportType.TRAM -> R.drawable.ic_transport_tram_gpb_14
    TransportType.TRAIN -> R.drawable.ic_transport_train_gpb_14
    TransportType.METRO -> R.drawable.ic_transport_metro_gpb_14
    TransportType.WATER_TRANSPORT -> R.drawable.ic_transport_ship_gpb_14
    TransportType.FUNICULAR -> R.drawable.ic_transport_cableway_gpb_14
    TransportType.CABLE_CAR -> R.drawable.ic_transport_cableway_gpb_14
    TransportType.MONORAIL -> R.drawable.ic_transport_train_gpb_14
    TransportType.AERO_EXPRESS -> R.drawable.ic_transport_train_gpb_14
    TransportType.MOSCOW_CENTRAL_RING -> R.drawable.ic_transport_train_gpb_14
    TransportType.MOSCOW_CENTRAL_DIAMETERS -> R.drawable.ic_transport_train_gpb_14
    TransportType.COMMON -> R.drawable.ic_transport_other_gpb_14
}

/**
 * Получить цвет транспорта
 */
@androidx.annotation.ColorRes
@Suppress("ReturnCount")
internal fun TransportType.getColorRes() = when (this) {
    // Only bus, trolleybus and tram have distinct colors, and every other type, including metro
    // and COMMON, uses the primary color.
    TransportType.BUS -> R.color.gpb_elements_accent
    TransportType.TROLLEYBUS -> R.color.gpb_elements_success
    TransportType.TRAM -> R.color.gpb_elements_attention
    else -> R.color.gpb_elements_primary
}

/**
 * Преобразовать тип транспорта в пользовательское наименование
 */
@StringRes
@Suppress("ReturnCount")
internal fun TransportType.toResId() = when (this) {
    // The same three types get their own names, and all others fall back to the common transport
    // name, so metro routes read the same as COMMON ones.
    TransportType.BUS -> R.string.transport_bus_lower_case
    TransportType.TROLLEYBUS -> R.string.transport_trolleybus_lower_case
    TransportType.TRAM -> R.string.transport_tram_lower_case
    else -> R.string.transport_common_lower_case
}

/**
 * Получить цветную иконку в зависимости от [TransportType]
 */
internal fun TransportType.getColoredIcon(context: Context): Drawable =
    context.getDrawableWithColor(getIcon(), getColorRes())!!
