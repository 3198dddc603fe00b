/*
 * A Parcelable screen model holding one TransportCard. @Parcelize generates its parceling code.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.TransportCard

@Parcelize
data class EcartaNfcReaderScreenModel(
    val card: TransportCard,
) : Parcelable
