/*
 * Parcelable bundle of the station and the flags the details screen starts with, so it can pass
 * through Android saved state.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation

@Parcelize
data class MetroStationDetailsScreenModel(
    val metroStation: MetroStation,
    val isFavorite: Boolean,
    val isFromAddFavoriteOnMap: Boolean,
    val isFromChoosePointOnMap: Boolean,
) : Parcelable
