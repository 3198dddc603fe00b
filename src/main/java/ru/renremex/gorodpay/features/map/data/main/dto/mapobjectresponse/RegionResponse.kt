/*
 * Converts a region response to a domain Region, returning null when the region has no point.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.Region

fun RegionResponse.toDomain(): Region? {
    return Region(
        id = this.id,
        name = this.name,
        point = this.point?.toDomain() ?: return null
    )
}
