/*
 * Describes one leg of a public-transport route, with its distance, duration, optional transfer
 * and walking flag, and writes it to a Parcel. The transfer is written inline through its own
 * writeToParcel. So createFromParcel must call TransportTransfer's creator directly at that same
 * position, after the 0/1 flag.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto

import android.os.Parcel
import android.os.Parcelable
import java.time.Duration

data class TransportInterval(
    val startPointName: String?,
    val endPointName: String?,
    val distanceMeters: Long,
    val duration: Duration,
    val transfer: TransportTransfer?,
    val isOnFoot: Boolean,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransportInterval> {
        override fun createFromParcel(parcel: Parcel): TransportInterval {
            return TransportInterval(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readSerializable() as Duration,
                if (parcel.readInt() == 0) null else TransportTransfer.createFromParcel(parcel),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TransportInterval?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(startPointName)
            writeString(endPointName)
            writeLong(distanceMeters)
            writeSerializable(duration)
            if (transfer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                transfer.writeToParcel(this, flags)
            }
            // The Boolean is stored as 1 or 0, and the reader counts any non-zero value as true.
            writeInt(if (isOnFoot) 1 else 0)
        }
    }
}
