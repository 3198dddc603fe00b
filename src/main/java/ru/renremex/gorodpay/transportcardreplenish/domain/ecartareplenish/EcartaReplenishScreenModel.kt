/*
 * Parcelable input for the screen: the card, a nullable balance, and the available and current
 * tariff lists, all of which seed the store's initial state.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

@Parcelize
data class EcartaReplenishScreenModel(
    val transportCard: TransportCard,
    val transportCardBalance: Amount?,
    val availableTariffs: List<Tariff>,
    val currentTariffs: List<Tariff>,
) : Parcelable
