/*
 * Holds one maneuver of a car route (the road it is on, the meters to the next maneuver, the
 * action to take and its caption, such as a roundabout's exit number) and writes it to and reads
 * it from a Parcel. The write order (road name, distance, action name, caption) must match the
 * read order in createFromParcel, or the fields come back shifted.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class CarInterval(
    val roadName: ResourceString?,
    val distanceMeters: Long,
    val action: CarRouteAction,
    val caption: String?
) : Parcelable {
    @Suppress("DEPRECATION")
    companion object CREATOR : Parcelable.Creator<CarInterval> {
        override fun createFromParcel(parcel: Parcel): CarInterval {
            return CarInterval(
                roadName = parcel.readParcelable(CarInterval::class.java.getClassLoader()),
                distanceMeters = parcel.readLong(),
                action = CarRouteAction.valueOf(parcel.readString()!!),
                caption = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CarInterval?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(roadName,flags)
        parcel.writeLong(distanceMeters)
        parcel.writeString(action.name)
        parcel.writeString(caption)
    }
}
