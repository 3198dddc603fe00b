/*
 * Holds an enabled flag and a list of payment types, and moves them through a Parcel. They are
 * written as an int flag, an element count, and then each PaymentType as a parcelable.
 * createFromParcel reads in that same order, and the count written first tells it how many
 * elements follow.
 */
package ru.renremex.gorodpay.municipalitiessettings.domain

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType

data class RzdMunicipalitiesSettings(
    val enabled: Boolean,
    val paymentTypes: List<PaymentType>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(paymentTypes.size)
        // Elements go after the size, so the reader knows how many readParcelable calls to make;
        // an empty list writes only the count 0.
        paymentTypes.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RzdMunicipalitiesSettings> {
        override fun createFromParcel(parcel: Parcel): RzdMunicipalitiesSettings {
            return RzdMunicipalitiesSettings(
                parcel.readInt() != 0,
                mutableListOf<PaymentType>().apply {
                    val serviceIdSize = parcel.readInt()
                    for (i in 0 until serviceIdSize) {
                        // Each entry is cast to PaymentType, and this class's loader resolves its
                        // concrete class.
                        add(parcel.readParcelable(RzdMunicipalitiesSettings::class.java.classLoader)
                                as PaymentType)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RzdMunicipalitiesSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RzdMunicipalitiesSettings> = Creator()
    }
}
