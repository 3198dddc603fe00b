/*
 * A Parcelable screen model, written by hand, that holds a transport card and its tariffs. It
 * writes the card first, then the tariff count, then each tariff. createFromParcel must read them
 * back in exactly that order.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff

data class ChoosingReplenishTypeBottomSheetScreenModel(
    val card: TransportCard,
    val tariffs: List<Tariff>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(card, flags)
        dest.writeInt(tariffs.size)
        tariffs.forEach { dest.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ChoosingReplenishTypeBottomSheetScreenModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(src: Parcel): ChoosingReplenishTypeBottomSheetScreenModel {
            return ChoosingReplenishTypeBottomSheetScreenModel(
                card = src.readParcelable(ChoosingReplenishTypeBottomSheetScreenModel::class.java.classLoader)!!,
                tariffs = buildList<Tariff?> {
                    // The count read first drives the loop. Two tariffs are written as 2 followed
                    // by two parcelables, and they come back as a list of two entries.
                    repeat(src.readInt()) {
                        add(src.readParcelable(ChoosingReplenishTypeBottomSheetScreenModel::class.java.classLoader))
                    }
                } as List<Tariff>
            )
        }

        override fun newArray(size: Int): Array<ChoosingReplenishTypeBottomSheetScreenModel?> {
            return arrayOfNulls(size)
        }
    }
}
