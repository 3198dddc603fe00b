/*
 * Defines the contract of an MVIKotlin store for a route details screen: UI intents, a parcelable
 * state, labels emitted as one-off events, and results that change the state. The state can be
 * written to and restored from a Parcel. writeToParcel and createFromParcel must agree on the same
 * field order.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.features.map.domain.dto.Platform
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import kotlinx.parcelize.parcelableCreator

interface RouteDetailsStore : Store<RouteDetailsStore.Intent, RouteDetailsStore.State, RouteDetailsStore.Label> {

    sealed class Intent {
        data object OnBackPressed : Intent()
        data object OnSwapDirectionClicked : Intent()
        data object OnStationsClicked : Intent()
        data object OnActionButtonClick : Intent()
        data class OnPlatformClicked(val id: MapObjectId) : Intent()
    }

    data class State(
        val route: Route,
        val isFavorite: Boolean,
        val currentShowingPlatforms: List<Platform> = route.directions.firstOrNull()?.platforms ?: listOf(),
        val currentDirectionIndex: Int = 0,
        val isFromAddFavoriteOnMap: Boolean,
        val isFromChoosePointOnMap: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Fields are written in a fixed order: route, favorite flag, platform count and then each
         * platform, direction index, and the two origin flags. createFromParcel reads them back in
         * exactly this order, so any change here must be made there too. Booleans are stored as 1
         * or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            route.writeToParcel(parcel, flags)
            parcel.writeInt(if(isFavorite) 1 else 0)
            parcel.writeInt(currentShowingPlatforms.size)
            for (platform in currentShowingPlatforms) {
                platform.writeToParcel(parcel, flags)
            }
            parcel.writeInt(currentDirectionIndex)
            parcel.writeInt(if(isFromAddFavoriteOnMap) 1 else 0)
            parcel.writeInt(if(isFromChoosePointOnMap) 1 else 0)
        }

        /**
         * The companion is named CREATOR because Android finds a Parcelable's creator through a
         * static field with that name.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                val route = Route.CREATOR.createFromParcel(parcel)
                // Any nonzero int reads as true.
                val isFavorite = parcel.readInt() != 0
                // The count written before the platforms tells how many Platform records to read.
                // For example, a size of 3 reads three platforms and then the direction index.
                val size = parcel.readInt()
                val currentShowingPlatforms = mutableListOf<Platform>()
                for (i in 0 until size) {
                    currentShowingPlatforms.add(parcelableCreator<Platform>().createFromParcel(parcel))

                }
                val currentDirectionIndex = parcel.readInt()
                val isFromAddFavoriteOnMap = parcel.readInt() != 0
                val isFromChoosePointOnMap = parcel.readInt() != 0
                // Every field is passed by position, so on restore the defaults are never used.
                return State(
                    route,
                    isFavorite,
                    currentShowingPlatforms,
                    currentDirectionIndex,
                    isFromAddFavoriteOnMap,
                    isFromChoosePointOnMap
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

    }

    sealed class Label {
        data object Back : Label()
        data class RequestMapObject(val id: MapObjectId) : Label()
        data class RequestUpdateIsFavorite(val id: MapObjectId, val isFavorite: Boolean) : Label()
        data object ChangeBottomSheetStateToExpanded : Label()
    }

    sealed class Result {
        data class UpdateFavorite(val isFavorite: Boolean) : Result()
        data object ChangeDirection : Result()
    }
}
