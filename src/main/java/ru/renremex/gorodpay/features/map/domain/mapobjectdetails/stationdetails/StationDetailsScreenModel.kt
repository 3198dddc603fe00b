/*
 * Carries a station, its favorite flag and two flags for where the screen was opened from into the
 * station-details screen, parcelable through kotlinx.parcelize.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station

@Parcelize
data class StationDetailsScreenModel (
    val station: Station,
    val isFavorite: Boolean,
    val isFromAddFavoriteOnMap: Boolean,
    val isFromChoosePointOnMap: Boolean
): Parcelable
