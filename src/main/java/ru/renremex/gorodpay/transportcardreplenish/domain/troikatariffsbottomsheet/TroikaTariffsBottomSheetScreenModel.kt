/*
 * Parcelable model holding a list of typed tariffs, so it can be passed inside a Bundle.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff

@Parcelize
data class TroikaTariffsBottomSheetScreenModel(
    val tariffs: List<TypedTariff>,
) : Parcelable
