/*
 * Carries the screen's transport card as a Parcelable argument. It writes the card as one nested
 * parcelable and reads it back through CREATOR.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.cards.domain.TransportCard

data class ExtendedReplenishScreenModel(private val _transportCard: Parcelable) : Parcelable {
    /**
     * The cast runs as soon as a model is built, including one restored from a parcel, so a value
     * that is not a TransportCard throws at construction.
     */
    internal val transportCard = _transportCard as TransportCard

    companion object CREATOR : Parcelable.Creator<ExtendedReplenishScreenModel> {
        override fun createFromParcel(parcel: Parcel): ExtendedReplenishScreenModel {
            // The !! makes a parcel without a card throw instead of building a model.
            return ExtendedReplenishScreenModel(
                parcel.readParcelable<Parcelable>(ExtendedReplenishScreenModel::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ExtendedReplenishScreenModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(_transportCard, flags)
    }
}
