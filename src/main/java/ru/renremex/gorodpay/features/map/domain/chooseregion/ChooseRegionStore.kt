/*
 * Defines the contract of an MVIKotlin store for choosing a region from a searchable list. It has
 * UI intents, an internal startup action, results that update State, and labels for one-off
 * effects such as going back, selecting a region or showing a popup. State holds the search text
 * and two separate RegionsState slices, one for the full list and one for search hits, each with
 * its own loading flag and error. Both state classes are Parcelable by hand so that state can be
 * saved and restored.
 */
package ru.renremex.gorodpay.features.map.domain.chooseregion

import android.os.Parcel
import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.features.map.domain.dto.Region

interface ChooseRegionStore : Store<ChooseRegionStore.Intent, ChooseRegionStore.State, ChooseRegionStore.Label> {

    sealed interface Intent {
        data object OnStart : Intent
        data object OnStop : Intent
        data object OnBackPressed : Intent
        data object OnRetryClicked : Intent
        data class OnSearchTextUpdated(val searchText: String) : Intent
        data class OnRegionClicked(val id: String) : Intent
    }

    data class State(
        val searchRegionText: String = "",
        val allRegionsState: RegionsState = RegionsState(),
        val searchRegionsState: RegionsState = RegionsState(),
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Fields are written in a fixed order: the search text, then the full-list slice, then the
         * search slice. createFromParcel reads them back in the same order, so changing the order
         * on only one side breaks restoration.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(searchRegionText)
                allRegionsState.writeToParcel(parcel, flags)
                searchRegionsState.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // The non-null assertion holds because writeToParcel always writes a non-null
                // searchRegionText.
                return State(
                    searchRegionText = parcel.readString()!!,
                    allRegionsState = RegionsState.CREATOR.createFromParcel(parcel),
                    searchRegionsState = RegionsState.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    data class RegionsState(
        val regions: List<Region> = listOf(),
        val loadingInProgress: Boolean = false,
        val errorState: EmptyErrorState? = null,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The list is written as a count followed by each region. For example, two regions are
         * written as 2, region, region. The boolean becomes an int, 1 or 0, and the error state
         * goes last.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(regions.size)
                regions.forEach { it.writeToParcel(parcel, flags) }
                writeInt(if (loadingInProgress) 1 else 0)
                // The cast requires any non-null EmptyErrorState to be Parcelable at runtime.
                writeParcelable(errorState as Parcelable?, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<RegionsState> {
            override fun createFromParcel(parcel: Parcel): RegionsState {
                val regionsCount = parcel.readInt()
                // The list is pre-sized with the count that was written first. Exactly that many
                // regions are then read before the flag and the error.
                val regions = ArrayList<Region>(regionsCount)
                repeat(regionsCount) { regions.add(Region.CREATOR.createFromParcel(parcel)) }
                val loadingInProgress = parcel.readInt() != 0
                // This class's class loader is used to resolve the stored error state's class. A
                // null that was written comes back as null.
                val errorState = parcel.readParcelable<Parcelable>(RegionsState::class.java.classLoader) as EmptyErrorState?
                return RegionsState(
                    regions = regions,
                    loadingInProgress = loadingInProgress,
                    errorState = errorState,
                )
            }

            override fun newArray(size: Int): Array<RegionsState?> = arrayOfNulls(size)
        }
    }

    sealed interface Action {
        data object Init : Action
    }

    sealed interface Result {
        data class SearchTextUpdated(val searchText: String) : Result

        /**
         * A load goes through three phases: Started, then either Succeed or Failed. The full-list
         * and search loads each report through their own result type.
         */
        sealed interface AllRegionsLoading : Result {
            data object Started : AllRegionsLoading
            data class Succeed(val regions: List<Region>) : AllRegionsLoading
            data class Failed(val errorState: EmptyErrorState) : AllRegionsLoading
        }

        sealed interface SearchRegionsLoading : Result {
            data object Started : SearchRegionsLoading
            data class Succeed(val regions: List<Region>) : SearchRegionsLoading
            data class Failed(val errorState: EmptyErrorState) : SearchRegionsLoading
        }
    }

    sealed interface Label {
        data class Logout(val phone: String?) : Label
        data object Back : Label
        data class RegionSelected(val region: Region) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
    }
}
