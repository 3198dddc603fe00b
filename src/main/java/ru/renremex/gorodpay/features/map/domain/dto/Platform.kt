/*
 * Parcelable value holding a platform's map identifier, name, location point and a list of integer
 * transition colors, so it can pass between Android components.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

@Parcelize
data class Platform(
    val id: MapObjectId,
    val name: String,
    val point: Point,
    val transitionsColor: List<Int>
) : Parcelable
