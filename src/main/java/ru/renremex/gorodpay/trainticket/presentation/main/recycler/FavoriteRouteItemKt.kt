/*
 * Maps a FavoriteRoute to a FavoriteRouteItem for the list. The title comes from the station
 * names. The tickets are turned into display strings twice: once as every dispatch time, and once
 * as the subset to highlight. Both lists build each entry the same way, so each highlight string
 * is a substring of the joined dates text that the view searches.
 */
@file:JvmName("FavoriteRouteItemKt")

package ru.renremex.gorodpay.trainticket.presentation.main.recycler

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.FavoriteRoute
import ru.renremex.gorodpay.trainticket.domain.dto.FavoriteTicketInfo

fun FavoriteRoute.toFavoriteRouteItem(): FavoriteRouteItem = FavoriteRouteItem(
    routeName = if (stationInfo.fromStation?.name != null && stationInfo.toStation?.name != null) {
        ResourceString.DoubleMask(
            R.string.timetable_from_to,
            stationInfo.fromStation.name,
            stationInfo.toStation.name
        )
    } else {
        ResourceString.Raw("")
    },
    isFavorite = this.isFavorite,
    datesInfo = this.ticketsInfo.getDatesInfo(),
    textToHighlight = this.ticketsInfo.getHighlightText(),
    isSpecHighlightForFirstText = this.ticketsInfo.firstOrNull()?.trainSpecialName != null,
    stationInfo = stationInfo
)

/**
 * Returns one entry per ticket, in order. A time that fails to format gives an empty time, and a
 * special train name is combined with the time in one masked string.
 */
fun List<FavoriteTicketInfo>.getDatesInfo(): List<ResourceString> = buildList {
    this@getDatesInfo.forEach {
        if (it.trainSpecialName != null) {
            add(
                ResourceString.DoubleMask(
                    R.string.train_type_devinder,
                    it.dispatchTime.toCustomFormat(FavoriteRouteItem.TIME_FORMAT) ?: "",
                    it.trainSpecialName
                )
            )
        } else {
            add(
                ResourceString.Raw(
                    it.dispatchTime.toCustomFormat(FavoriteRouteItem.TIME_FORMAT) ?: ""
                )
            )
        }
    }
}

// The first ticket is always highlighted, the others only when they have a special train name
fun List<FavoriteTicketInfo>.getHighlightText(): List<ResourceString> = buildList {
    // Example: a plain ticket at 08:15 followed by a named ticket at 09:30 gives highlights for
    // both; if the second ticket is plain, only the first is returned.
    this@getHighlightText.forEachIndexed { i, it ->
        if (i == 0) {
            if (it.trainSpecialName != null) {
                add(
                    ResourceString.DoubleMask(
                        R.string.train_type_devinder,
                        it.dispatchTime.toCustomFormat(FavoriteRouteItem.TIME_FORMAT) ?: "",
                        it.trainSpecialName
                    )
                )
            } else {
                add(
                    ResourceString.Raw(
                        it.dispatchTime.toCustomFormat(FavoriteRouteItem.TIME_FORMAT) ?: ""
                    )
                )
            }
        } else {
            if (it.trainSpecialName != null) {
                add(
                    ResourceString.DoubleMask(
                        R.string.train_type_devinder,
                        it.dispatchTime.toCustomFormat(FavoriteRouteItem.TIME_FORMAT) ?: "",
                        it.trainSpecialName
                    )
                )
            }
        }
    }
}
