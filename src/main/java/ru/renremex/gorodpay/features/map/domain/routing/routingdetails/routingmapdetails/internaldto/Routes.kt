/*
 * Carries the selected route id for each travel mode, together with the candidate public
 * transport, walking and car routes and an optional taxi route, so the set can pass through a
 * Parcel. writeToParcel and Creator.createFromParcel must mirror each other: first four longs,
 * then each list as a count followed by its elements, then a 0/1 flag with the taxi route. Android
 * finds the reader through the static CREATOR field exposed by @JvmField.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.CarRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.PedestrianRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.PublicTransportRoute
import kotlinx.parcelize.parcelableCreator

data class Routes(
    val selectedIdPublicTransportRoute: Long,
    val selectedIdPedestrianRoute: Long,
    val selectedIdCarRoute: Long,
    val selectedIdTaxiRoute: Long,
    val publicTransportRoutes: List<PublicTransportRoute>,
    val pedestrianRoutes: List<PedestrianRoute>,
    val carRoutes: List<CarRoute>,
    val taxiRoute: TaxiRoute?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Routes> = Creator()
    }

    class Creator : Parcelable.Creator<Routes> {

        override fun createFromParcel(parcel: Parcel): Routes =
            Routes(
                selectedIdPublicTransportRoute = parcel.readLong(),
                selectedIdPedestrianRoute = parcel.readLong(),
                selectedIdCarRoute = parcel.readLong(),
                selectedIdTaxiRoute = parcel.readLong(),
                publicTransportRoutes = List(parcel.readInt()) { parcelableCreator<PublicTransportRoute>().createFromParcel(parcel) },
                pedestrianRoutes = List(parcel.readInt()) { PedestrianRoute.CREATOR.createFromParcel(parcel) },
                carRoutes = List(parcel.readInt()) { CarRoute.CREATOR.createFromParcel(parcel) },
                taxiRoute = if (parcel.readInt() == 0) null else TaxiRoute.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<Routes?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel field for field; changing it on one side only
     * would misread every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(selectedIdPublicTransportRoute)
        out.writeLong(selectedIdPedestrianRoute)
        out.writeLong(selectedIdCarRoute)
        out.writeLong(selectedIdTaxiRoute)
        out.writeInt(publicTransportRoutes.size)
        // Elements carry no null marker of their own, so the reader relies only on the size
        // written before them.
        publicTransportRoutes.forEach { it.writeToParcel(out, flags) }
        out.writeInt(pedestrianRoutes.size)
        pedestrianRoutes.forEach { it.writeToParcel(out, flags) }
        out.writeInt(carRoutes.size)
        carRoutes.forEach { it.writeToParcel(out, flags) }
        if (taxiRoute == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            taxiRoute.writeToParcel(out, flags)
        }
    }
}
