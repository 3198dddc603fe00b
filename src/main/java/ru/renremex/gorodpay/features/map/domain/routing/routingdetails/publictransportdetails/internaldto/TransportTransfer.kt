/*
 * Groups the vehicles and stops of a route transfer and writes both lists inline. Each list starts
 * with its size, followed by its elements written through their own writeToParcel. The reader
 * rebuilds them with List(size) in the same order: transports first, then stops.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto

import android.os.Parcel
import android.os.Parcelable

data class TransportTransfer(
    val transports: List<TransportInfo>,
    val stops: List<TransportStop>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransportTransfer> {
        override fun createFromParcel(parcel: Parcel): TransportTransfer {
            return TransportTransfer(
                transports = List(parcel.readInt()) { TransportInfo.CREATOR.createFromParcel(parcel) },
                stops = List(parcel.readInt()) { TransportStop.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<TransportTransfer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // For two transports and three stops, the parcel holds 2, then two TransportInfo
            // records, then 3, then three TransportStop records.
            writeInt(transports.size)
            transports.forEach { it.writeToParcel(this, flags) }
            writeInt(stops.size)
            stops.forEach { it.writeToParcel(this, flags) }
        }
    }
}
