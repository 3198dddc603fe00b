/*
 * Parcelable argument holding the transport card, so it can be passed in an Android Bundle.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.TransportCard

@Parcelize
data class ChoosingEcartaFlowTypeBottomSheetScreenModel(
    val card: TransportCard,
) : Parcelable
