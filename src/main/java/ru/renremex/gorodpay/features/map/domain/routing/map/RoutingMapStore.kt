/*
 * Declares the MVIKotlin store contract for a routing map screen: what the view sends in, the
 * internal startup action, the results applied to state, the screen state itself and the one-off
 * labels sent back out. Intents such as point edits, tab clicks or route picks become Results, and
 * each Result replaces part of State. Labels carry navigation, camera moves, popups and route
 * lists for drawing back to the view. State keeps a route list and a selected id for each
 * transport type and derives two error flags from them. Its hand-written Parcel format only works
 * while writeToParcel and createFromParcel keep exactly the same field order.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map

import android.os.Parcel
import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import ru.dgis.sdk.coordinates.GeoRect
import ru.dgis.sdk.routing.TrafficRoute
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Rect
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.CarRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.PedestrianRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.PublicTransportRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.Routes
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.TaxiRoute
import kotlinx.parcelize.parcelableCreator

/**
 * Only Intent, State and Label are type parameters, so Action and Result are not visible to
 * callers of the store.
 */
interface RoutingMapStore :
    Store<RoutingMapStore.Intent, RoutingMapStore.State, RoutingMapStore.Label> {


    /**
     * Inputs from the view and the map: user actions, map readiness, camera and visible-area
     * updates, and the outcome of the location permission request.
     */
    sealed interface Intent {
        data class OnChangePointsRequest(val points: RoutePoints) : Intent

        /**
         * Carries no payload, so any data a reaction needs has to come from the current State.
         */
        data object OnChangePointsOrderRequest : Intent

        data class OnRouteTypeTabClicked(
            val newType: RouteType
        ) : Intent

        /**
         * The route id always comes with its type, because State keeps a separate selected id for
         * each transport type.
         */
        data class OnRouteSelected(
            val type: RouteType,
            val routeId: Long
        ) : Intent

        data object OnRouteDetailsRequest : Intent

        data object OnBackPressed : Intent

        data class OnTaxiRouteUpdated(
            val route: TaxiRoute
        ) : Intent

        data class OnVisibleRectUpdated(
            val visibleRect: GeoRect
        ) : Intent

        data object MapReady : Intent

        data class CameraPositionUpdated(val position: CameraPosition) : Intent

        data object LocationPermissionDenied : Intent

        data object LocationPermissionGranted : Intent
    }

    /**
     * Init is the only action.
     */
    sealed interface Action {

        data object Init : Action
    }

    /**
     * Results are the only values that change State, and each one targets a specific field or
     * group of fields.
     */
    sealed interface Result {

        /**
         * A null errorState clears the error, matching the State default.
         */
        data class UpdateErrorState(val errorState: EmptyErrorState?) : Result

        data class UpdateLoadingState(val state: ActionState) : Result

        data class RouteSelected(val type: RouteType, val id: Long) : Result

        data class RouteTypeSelected(val type: RouteType) : Result

        data class PedestrianRoutesLoaded(
            val routes: List<PedestrianRoute>
        ) : Result

        data class CarRoutesLoaded(
            val routes: List<CarRoute>
        ) : Result

        data class PublicTransportRoutesLoaded(
            val routes: List<PublicTransportRoute>
        ) : Result

        data class TaxiRouteLoaded(
            val route: TaxiRoute
        ) : Result

        data class UpdateRoutePoints(val points: RoutePoints) : Result

        data class UpdateVisibleBox(val rect: Rect) : Result

        data class UpdateCameraPosition(val position: CameraPosition) : Result

        data class UpdatePermissionState(val isGranted: Boolean) : Result
    }


    /**
     * Route lists are null until they are set, which is different from an empty list. The parcel
     * format keeps these two cases apart, but both count as an error below. Selected ids start at
     * -1 until a RouteSelected result replaces them.
     */
    data class State(
        val routePoints: RoutePoints,
        val selectedRouteType: RouteType,
        val regionId: String?,
        val loadingState: ActionState = ActionState.AVAILABLE,
        val errorState: EmptyErrorState? = null,
        val isPermissionGranted: Boolean = false,
        val publicTransportRoutes: List<PublicTransportRoute>? = null,
        val pedestrianRoutes: List<PedestrianRoute>? = null,
        val carRoutes: List<CarRoute>? = null,
        val taxiRoute: TaxiRoute? = null,
        val selectedPublicTransportRouteId: Long = -1,
        val selectedPedestrianRouteId: Long = -1,
        val selectedCarRouteId: Long = -1,
        val selectedTaxiRouteId: Long = -1,
        val currentVisibleBox: Rect? = null,
        val cameraPosition: CameraPosition = CameraPosition.EMPTY
    ) : Parcelable {

        /**
         * This is a body property, not a constructor parameter, so it is not part of equals, copy
         * or the parcel and is recomputed on every construction. The taxi route is ignored here.
         * Example: carRoutes empty, pedestrianRoutes null and one public transport route gives
         * false.
         */
        val isCommonError: Boolean = carRoutes.isNullOrEmpty()
                && pedestrianRoutes.isNullOrEmpty()
                && publicTransportRoutes.isNullOrEmpty()

        /**
         * The when has no else branch, so adding a RouteType constant will not compile until it is
         * handled here. Example: TAXI selected with taxiRoute null gives true, even if carRoutes
         * has entries.
         */
        val isSelectedRouteTypeError: Boolean = when (selectedRouteType) {
            RouteType.CAR -> carRoutes.isNullOrEmpty()
            RouteType.PEDESTRIAN -> pedestrianRoutes.isNullOrEmpty()
            RouteType.PUBLIC_TRANSPORT -> publicTransportRoutes.isNullOrEmpty()
            RouteType.TAXI -> taxiRoute == null
        }

        override fun describeContents() = 0

        /**
         * The order of writes here is the entire format, because nothing is tagged. Any field
         * added, removed or reordered here must be changed the same way in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            routePoints.writeToParcel(parcel, flags)
            selectedRouteType.writeToParcel(parcel, flags)
            parcel.writeString(regionId)
            // Stores the enum constant name rather than its ordinal, so renaming an ActionState
            // constant makes previously saved state unreadable.
            parcel.writeString(loadingState.name) // Сохраняем строку
            parcel.writeParcelable(errorState, flags)
            // The Boolean is stored as 1 or 0 and read back as "not zero".
            parcel.writeInt(if (isPermissionGranted) 1 else 0)
            // публичный транспорт
            if (publicTransportRoutes == null) {
                // Each nullable list is written as a presence flag, then a size, then the items.
                // Two routes give 1, 2, route, route. An empty list gives 1, 0. Null gives just 0.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(publicTransportRoutes.size)
                publicTransportRoutes.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // пешие
            if (pedestrianRoutes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(pedestrianRoutes.size)
                pedestrianRoutes.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // авто
            if (carRoutes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(carRoutes.size)
                carRoutes.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // такси
            if (taxiRoute == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The taxi entry is a single value, so after the flag 1 it is written directly
                // with no size.
                taxiRoute.writeToParcel(parcel, flags)
            }
            // The four selected ids follow in a fixed order: public transport, pedestrian, car,
            // taxi.
            parcel.writeLong(selectedPublicTransportRouteId)
            parcel.writeLong(selectedPedestrianRouteId)
            parcel.writeLong(selectedCarRouteId)
            parcel.writeLong(selectedTaxiRouteId)
            // границы видимой области
            if (currentVisibleBox == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                currentVisibleBox.writeToParcel(parcel, flags)
            }
            // cameraPosition is not nullable, so it is always written and has no flag.
            cameraPosition.writeToParcel(parcel, flags)
        }

        /**
         * The companion is named CREATOR so that Kotlin emits the static CREATOR field Android
         * looks up when it recreates a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<State> {

            override fun createFromParcel(parcel: Parcel): State {
                val routePoints = RoutePoints.CREATOR.createFromParcel(parcel)
                val selectedRouteType = RouteType.CREATOR.createFromParcel(parcel)
                val regionId = parcel.readString()
                // Reads back the constant name written by writeToParcel and turns it into the enum
                // value with valueOf.
                val loadingState = ActionState.valueOf(parcel.readString()!!)
                // State's class loader is passed so the Parcel can load the concrete
                // EmptyErrorState class.
                val errorState = parcel.readParcelable<EmptyErrorState>(State::class.java.classLoader)
                val isPermissionGranted = parcel.readInt() != 0
                // Reads the presence flag first. A flag of 0 means null, and anything else is
                // followed by a size, which is used to presize the ArrayList before that many
                // items are read.
                val publicTransportRoutes = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<PublicTransportRoute>(size).apply {
                        repeat(size) {
                            add(parcelableCreator<PublicTransportRoute>().createFromParcel(parcel))
                        }
                    }
                }
                val pedestrianRoutes = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<PedestrianRoute>(size).apply {
                        repeat(size) {
                            add(PedestrianRoute.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val carRoutes = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<CarRoute>(size).apply {
                        repeat(size) {
                            add(CarRoute.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // Same flag convention as the lists, with one TaxiRoute and no size.
                val taxiRoute = if (parcel.readInt() == 0) null else {
                    TaxiRoute.CREATOR.createFromParcel(parcel)
                }
                // Read in the same order the ids were written, so swapping two of these reads
                // would silently mix up the selections between types.
                val selectedPublicTransportRouteId = parcel.readLong()
                val selectedPedestrianRouteId = parcel.readLong()
                val selectedCarRouteId = parcel.readLong()
                val selectedTaxiRouteId = parcel.readLong()
                // Uses "not zero" as the test, which matches the 1 written for a present box.
                val currentVisibleBox = if (parcel.readInt() != 0) {
                    Rect.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                val cameraPosition = CameraPosition.CREATOR.createFromParcel(parcel)
                // Building State through its constructor recomputes isCommonError and
                // isSelectedRouteTypeError from the restored lists.
                return State(
                    routePoints = routePoints,
                    selectedRouteType = selectedRouteType,
                    regionId = regionId,
                    loadingState = loadingState,
                    errorState = errorState,
                    isPermissionGranted = isPermissionGranted,
                    publicTransportRoutes = publicTransportRoutes,
                    pedestrianRoutes = pedestrianRoutes,
                    carRoutes = carRoutes,
                    taxiRoute = taxiRoute,
                    selectedPublicTransportRouteId = selectedPublicTransportRouteId,
                    selectedPedestrianRouteId = selectedPedestrianRouteId,
                    selectedCarRouteId = selectedCarRouteId,
                    selectedTaxiRouteId = selectedTaxiRouteId,
                    currentVisibleBox = currentVisibleBox,
                    cameraPosition = cameraPosition
                )
            }

            /**
             * Part of the Parcelable.Creator contract, used when arrays of State are unparceled.
             */
            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * One-off effects the view consumes, such as navigation, camera moves, popups and map drawing,
     * which are not kept in State.
     */
    sealed interface Label {

        /**
         * Route lists grouped by transport type, ready for the map to draw.
         */
        data class UpdateMapRoutes(val routes: Map<RouteType, List<TrafficRoute>>) : Label

        data class ShowRoutes(val routeType: RouteType, val selectedCarRouteId: Long) : Label

        /**
         * Bundles the points, all route lists and the active type for the details screen.
         */
        data class OpenRoutesDetails(
            val routePoints: RoutePoints,
            val routes: Routes,
            val selectedRouteType: RouteType
        ) : Label

        data class MoveCameraToPosition(
            val position: CameraPosition
        ) : Label

        data object CheckLocationPermissions : Label

        data class ShowPopup(
            val model: LceStatePopupScreenModel
        ) : Label

        data object Back : Label

        data object ShowPublicRoutesInfoSnackBar : Label

        /**
         * regionId is passed along as nullable, the same as in State.
         */
        data class OpenChangePointsOrder(
            val routePoints: RoutePoints,
            val regionId: String?
        ) : Label

        /**
         * Each details label pairs the route points with one concrete route of its type.
         */
        data class OpenCarDetails(
            val routePoints: RoutePoints,
            val route: CarRoute
        ) : Label

        data class OpenPublicTransportDetails(
            val routePoints: RoutePoints,
            val route: PublicTransportRoute
        ) : Label

        data class OpenPedestrianDetails(
            val routePoints: RoutePoints,
            val route: PedestrianRoute
        ) : Label

        data class Logout(val phone: String?) : Label
    }

}
