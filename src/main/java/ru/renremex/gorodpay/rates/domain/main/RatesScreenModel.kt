/*
 * Parcelable screen argument holding a bank card. The typed view is cast at construction, so
 * passing anything but a ShortBankCard throws ClassCastException.
 */
package ru.renremex.gorodpay.rates.domain.main

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.ShortBankCard

@Parcelize
data class RatesScreenModel(
    private val _bankCard: Parcelable,
) : Parcelable {

    // Only the raw parcelable is written; the typed card is restored from it.
    @IgnoredOnParcel
    internal val bankCard: ShortBankCard = _bankCard as ShortBankCard
}
