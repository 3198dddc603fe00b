/*
 * Represents a whole walking route as a TransportRoute with its id, duration, distance and ordered
 * steps. It is parcelled as the header fields followed by a count-prefixed run of
 * PedestrianInterval records.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto

import android.os.Parcel
import android.os.Parcelable
import java.time.Duration
import ru.renremex.gorodpay.features.map.domain.dto.TransportRoute

data class PedestrianRoute(
    override val id: Long,
    override val duration: Duration,
    override val distance: Long,
    val intervals: List<PedestrianInterval>,
) : TransportRoute {

    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        duration = parcel.readSerializable() as Duration,
        distance = parcel.readLong(),
        intervals = ArrayList<PedestrianInterval>().apply {
            // The count written first tells how many intervals follow, and each one is read
            // straight from the stream, so no class name sits between them.
            repeat(parcel.readInt()) {
                val interval = PedestrianInterval.createFromParcel(parcel)
                add(interval)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        // Duration goes through Java serialization, which matches readSerializable in the private
        // constructor.
        writeSerializable(duration)
        writeLong(distance)
        writeInt(intervals.size)
        intervals.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PedestrianRoute> {
        override fun createFromParcel(parcel: Parcel): PedestrianRoute = PedestrianRoute(parcel)
        override fun newArray(size: Int): Array<PedestrianRoute?> = arrayOfNulls(size)
    }
}
