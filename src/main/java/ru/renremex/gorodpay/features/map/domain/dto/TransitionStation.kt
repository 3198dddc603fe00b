/*
 * Parcelable station record holding a map object id, a name, a line name and a line color as an
 * Int.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId

@Parcelize
data class TransitionStation(
    val id: MapObjectId,
    val name: String,
    val lineName: String,
    val color: Int
) : Parcelable
