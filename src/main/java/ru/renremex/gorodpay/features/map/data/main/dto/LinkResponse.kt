/*
 * Converts a nearest-station link into a TransitionStation domain object.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import android.graphics.Color
import ru.renremex.gorodpay.core.data.utils.apiutils.parseColorOrNull
import ru.renremex.gorodpay.features.map.domain.dto.TransitionStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId

/**
 * When parseColorOrNull returns null, the color falls back to black, so every station ends up with
 * a color.
 */
internal fun NearestStationResponse.toDomain(): TransitionStation {
    return TransitionStation(
        id = MapObjectId(id),
        name = name,
        lineName = lineName,
        color = color.parseColorOrNull() ?: Color.BLACK,
    )
}
