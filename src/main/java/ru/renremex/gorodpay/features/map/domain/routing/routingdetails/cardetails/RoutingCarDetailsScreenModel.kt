/*
 * Carries the route points and car route into the car details screen as a Parcelable argument. It
 * is written and read by hand through each part's own parcel methods.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.CarRoute

/* Arguments */
data class RoutingCarDetailsScreenModel(
    val routePoints: RoutePoints,
    val route: CarRoute
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes routePoints first and route second, and createFromParcel reads them back in the same
     * order, so the two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            routePoints.writeToParcel(parcel, flags)
            route.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoutingCarDetailsScreenModel> {
            override fun createFromParcel(parcel: Parcel): RoutingCarDetailsScreenModel {
                return RoutingCarDetailsScreenModel(
                    RoutePoints.CREATOR.createFromParcel(parcel),
                    CarRoute.CREATOR.createFromParcel(parcel)
                )
            }

            // Builds an array of the given size filled with nulls, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<RoutingCarDetailsScreenModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
