/*
 * Carries a transport card and its available and current tariffs through parcels, laid out as the
 * card's fields, then each list as a count followed by that many tariff parcelables.
 */
package ru.renremex.gorodpay.cards.domain

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff

data class ChoosingReplenishTypeScreenModel(
    val transportCard: TransportCard,
    val availableTariffs: List<Tariff>,
    val currentTariffs: List<Tariff> = emptyList()
) : Parcelable {
    private constructor(parcelIn: Parcel) : this(
        transportCard = TransportCard.CREATOR.createFromParcel(parcelIn),
        availableTariffs = (0 until parcelIn.readInt()).map {
            // Each list is read by its written count, and null entries are dropped afterwards, so
            // the list can come out shorter than that count.
            parcelIn.readParcelable<Tariff>(ChoosingReplenishTypeScreenModel::class.java.classLoader)
        }.filterNotNull(),
        currentTariffs = (0 until parcelIn.readInt()).map {
            parcelIn.readParcelable<Tariff>(ChoosingReplenishTypeScreenModel::class.java.classLoader)
        }.filterNotNull()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The card is written inline with no type marker, which is why the constructor reads it
        // through TransportCard.CREATOR. With two available and no current tariffs, the parcel
        // then gets 2, two tariffs, then 0.
        transportCard.writeToParcel(parcel, flags)
        parcel.writeInt(availableTariffs.size)
        availableTariffs.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(currentTariffs.size)
        currentTariffs.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChoosingReplenishTypeScreenModel> =
            object : Parcelable.Creator<ChoosingReplenishTypeScreenModel> {
                override fun createFromParcel(parcelIn: Parcel): ChoosingReplenishTypeScreenModel {
                    return ChoosingReplenishTypeScreenModel(parcelIn)
                }

                override fun newArray(size: Int): Array<ChoosingReplenishTypeScreenModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
