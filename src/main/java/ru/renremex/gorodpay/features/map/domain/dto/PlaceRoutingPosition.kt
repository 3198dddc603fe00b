/*
 * Each case is a Parcelable singleton, and because the interface is sealed, a when over its three
 * cases needs no else branch.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Позиция места в маршруте: откуда, куда или без привязки
 */
sealed interface PlaceRoutingPosition : Parcelable {

    @Parcelize
    data object From : PlaceRoutingPosition

    @Parcelize
    data object To : PlaceRoutingPosition

    @Parcelize
    data object Default : PlaceRoutingPosition
}
