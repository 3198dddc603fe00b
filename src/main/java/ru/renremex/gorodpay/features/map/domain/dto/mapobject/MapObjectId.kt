/*
 * Parcelable inline wrapper around a string map object id, with a shared UNKNOWN constant.
 */
package ru.renremex.gorodpay.features.map.domain.dto.mapobject

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class MapObjectId(val value: String) : Parcelable {

    companion object {
        val UNKNOWN: MapObjectId = MapObjectId("")
    }
}
