/*
 * Represents a whole car route as a TransportRoute: its id, total duration, total distance and the
 * ordered maneuvers along it. The route parcels itself as those scalars, then a count, then each
 * CarInterval's own fields. It reads them back the same way through CarInterval.CREATOR, so both
 * methods must keep the same order.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto

import android.os.Parcel
import android.os.Parcelable

import java.time.Duration

import ru.renremex.gorodpay.features.map.domain.dto.TransportRoute

data class CarRoute(
    override val id: Long,
    override val duration: Duration,
    override val distance: Long,
    val intervals: List<CarInterval>
) : TransportRoute {
    @Suppress("DEPRECATION")
    companion object CREATOR : Parcelable.Creator<CarRoute> {
        override fun createFromParcel(parcel: Parcel): CarRoute {
            return CarRoute(
                id = parcel.readLong(),
                duration = (parcel.readSerializable() as Duration),
                distance = parcel.readLong(),
                intervals = mutableListOf<CarInterval>().apply C@{
                    // The count written just before the intervals decides how many CarInterval
                    // records are read; an empty list writes 0, and no records are read back.
                    repeat(parcel.readInt()) {
                        this@C.add(
                            CarInterval.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CarRoute?> {
            return arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply C@{
            writeLong(id)
            writeSerializable(duration)
            writeLong(distance)
            writeInt(intervals.size)
            // Each interval writes its fields inline instead of through writeParcelable, so no
            // class name precedes it, which matches the direct createFromParcel calls on the read
            // side.
            intervals.forEach { it.writeToParcel(this@C, flags) }
        }
    }
}
