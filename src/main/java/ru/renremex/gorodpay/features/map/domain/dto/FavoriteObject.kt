/*
 * Holds one saved favorite as an immutable Parcelable record that can travel in a Bundle, linking
 * a map object's id and kind to a favorite category and display details.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

@Parcelize
data class FavoriteObject(
    val id: FavoriteObjectId,
    val objectId: MapObjectId,
    val objectType: FavoriteObjectType,
    val favoriteType: FavoriteType,
    val name: String,
    val customName: String?,
    val addressDescription: String?,
    val point: Point?,
    val transportType: TransportType?,
    val fromStation: String?,
    val toStation: String?,
    val stationColor: Int?
) : Parcelable
