/*
 * Describes a route with a favourite flag, its station info and a list of favourite departures,
 * and parcels them in that order. The list is written as a count followed by each element, and the
 * creator reads the count first, which keeps the element order.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FavoriteRoute(
    val isFavorite: Boolean,
    val stationInfo: StationInfo,
    val ticketsInfo: List<FavoriteTicketInfo>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The flag is written as an int, 1 or 0, and reading treats any non-zero value as
            // true.
            writeInt(if (isFavorite) 1 else 0)
            stationInfo.writeToParcel(this, flags)
            writeInt(ticketsInfo.size)
            ticketsInfo.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteRoute> = object : Parcelable.Creator<FavoriteRoute> {
            override fun createFromParcel(parcel: Parcel): FavoriteRoute {
                return FavoriteRoute(
                    isFavorite = parcel.readInt() != 0,
                    stationInfo = parcelableCreator<StationInfo>().createFromParcel(parcel),
                    ticketsInfo = buildList {
                        // An empty list is written as count 0, so repeat runs zero times and the
                        // result is an empty list.
                        repeat(parcel.readInt()) {
                            add(FavoriteTicketInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<FavoriteRoute?> {
                return arrayOfNulls(size)
            }
        }
    }

}
