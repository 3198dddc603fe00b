/*
 * Map station record with name, optional region, location and routes; taxi info defaults to null,
 * and Parcelize generates its parcel code.
 */
package ru.renremex.gorodpay.features.map.domain.dto.mapobject

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.features.map.domain.dto.TaxiInfo
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

@Parcelize
data class Station(
    override val id: MapObjectId,
    val name: String,
    val regionId: String?,
    val point: Point,
    val routes: List<Route>,
    val taxiInfo: TaxiInfo? = null
) : MapObject(id = id)
