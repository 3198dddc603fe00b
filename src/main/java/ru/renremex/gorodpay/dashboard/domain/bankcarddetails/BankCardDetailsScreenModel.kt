/*
 * Parcelable argument for opening the card details screen: the card, plus an optional start screen
 * that defaults to null.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.BankCard

@Parcelize
data class BankCardDetailsScreenModel(
    val bankCard: BankCard,
    val startScreen: BankCardStartScreen? = null
) : Parcelable
