/*
 * Wraps a single stop name for parceling. Only the name is written, and the reader asserts it is
 * non-null with !!. So a null in that slot throws.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto

import android.os.Parcel
import android.os.Parcelable

data class TransportStop(
    val name: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransportStop> {
        override fun createFromParcel(parcel: Parcel): TransportStop {
            return TransportStop(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransportStop?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
        }
    }
}
