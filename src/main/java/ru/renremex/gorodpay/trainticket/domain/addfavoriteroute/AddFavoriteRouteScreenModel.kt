/*
 * Parcelable argument for opening the screen; a null stationInfo means Init sets no starting
 * route.
 */
package ru.renremex.gorodpay.trainticket.domain.addfavoriteroute

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo

@Parcelize
data class AddFavoriteRouteScreenModel(
    val stationInfo: StationInfo?,
) : Parcelable
