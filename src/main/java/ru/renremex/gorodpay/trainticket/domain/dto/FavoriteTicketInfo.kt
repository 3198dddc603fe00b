/*
 * A favourite departure: a dispatch time with an optional special train name. It is parcelled as
 * the serialized time followed by the name string, the same order the creator reads them.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalTime

data class FavoriteTicketInfo(
    val dispatchTime: LocalTime,
    val trainSpecialName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The time must be present on read, because the creator casts it to a non-null
            // LocalTime. The name may be null and is restored as null.
            writeSerializable(dispatchTime)
            writeString(trainSpecialName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteTicketInfo> =
            object : Parcelable.Creator<FavoriteTicketInfo> {
                override fun createFromParcel(parcel: Parcel): FavoriteTicketInfo {
                    return FavoriteTicketInfo(
                        dispatchTime = parcel.readSerializable() as LocalTime,
                        trainSpecialName = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<FavoriteTicketInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
