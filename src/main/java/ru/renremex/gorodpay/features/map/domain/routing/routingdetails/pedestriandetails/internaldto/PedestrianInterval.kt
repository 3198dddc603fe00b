/*
 * Holds one step of a walking route (an optional road name, the metres to walk and the maneuver)
 * and flattens these to and from an Android Parcel.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class PedestrianInterval(
    val roadName: ResourceString?,
    val distanceMeters: Long,
    val action: PedestrianRouteAction,
) : Parcelable {

    /**
     * Reads the fields in the exact order writeToParcel writes them, and valueOf throws if the
     * stored name matches no PedestrianRouteAction.
     */
    private constructor(parcel: Parcel) : this(
        roadName = parcel.readParcelable<Parcelable>(PedestrianInterval::class.java.classLoader) as ResourceString?,
        distanceMeters = parcel.readLong(),
        action = PedestrianRouteAction.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The cast requires a non-null roadName to implement Parcelable at runtime.
        writeParcelable(roadName as Parcelable?, flags)
        writeLong(distanceMeters)
        writeString(action.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PedestrianInterval> {
        override fun createFromParcel(parcel: Parcel): PedestrianInterval = PedestrianInterval(parcel)
        override fun newArray(size: Int): Array<PedestrianInterval?> = arrayOfNulls(size)
    }
}
