/*
 * Holds one taxi option's id, travel time and TaxiInfo, and moves it through a Parcel.
 * writeToParcel writes the id, then the Duration as a Serializable, then the TaxiInfo through its
 * own writer; Creator reads the same three values in the same order, so both sides must change
 * together.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto

import android.os.Parcel
import android.os.Parcelable
import java.time.Duration
import ru.renremex.gorodpay.features.map.domain.dto.TaxiInfo
import kotlinx.parcelize.parcelableCreator

data class TaxiRoute(
    val id: Long,
    val duration: Duration,
    val info: TaxiInfo
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeSerializable(duration)
        info.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TaxiRoute> = Creator()
    }

    class Creator : Parcelable.Creator<TaxiRoute> {

        override fun createFromParcel(parcel: Parcel): TaxiRoute =
            TaxiRoute(
                id = parcel.readLong(),
                duration = parcel.readSerializable() as Duration,
                info = parcelableCreator<TaxiInfo>().createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<TaxiRoute?> = arrayOfNulls(size)
    }
}
