/*
 * Sealed, parcelable base for map objects, each carrying a MapObjectId.
 */
package ru.renremex.gorodpay.features.map.domain.dto.mapobject

import android.os.Parcelable

sealed class MapObject(open val id: MapObjectId) : Parcelable
