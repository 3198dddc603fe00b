/*
 * Parcelable holder of the transport card that seeds the details store's state when no state was
 * saved.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.TransportCard

@Parcelize
data class TransportCardDetailsScreenModel(
    val transportCard: TransportCard
) : Parcelable
