/*
 * Declares the MVIKotlin store contract for map search: the UI sends intents, observes a
 * parcelable State, and receives labels as one-off events. Actions and results are the internal
 * messages between the store's parts. State and its two nested sub-states write themselves to a
 * Parcel field by field. The nested states are written inline, so each createFromParcel must read
 * the fields in exactly the order that writeToParcel wrote them.
 */
package ru.renremex.gorodpay.features.map.domain.search

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData
import ru.renremex.gorodpay.features.map.domain.dto.SearchType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject

interface SearchStore : Store<SearchStore.Intent, SearchStore.State, SearchStore.Label> {

    sealed class Intent {

        data object OnStart : Intent()

        data class OnSearchTextUpdated(
            val searchText: String,
        ) : Intent()

        data object OnIndicateOnMapClicked : Intent()

        data class OnSearchItemClicked(
            val id: String,
        ) : Intent()

        data object OnRetryClicked : Intent()

        data object OnCloseSearchClicked : Intent()

        data object OnRecentResetClicked : Intent()

        data object OnBackPressed : Intent()

        data object OnStop : Intent()
    }

    /**
     * Holds the search query, search type and strategy, plus two independent sub-states. By
     * default both sub-states are empty, not loading and have no error.
     */
    data class State(
        val searchText: String,
        val type: SearchType,
        val strategy: SearchStrategyData,
        val mapObjectsState: MapObjectsState = MapObjectsState(),
        val recentSearchesState: RecentSearchesState = RecentSearchesState(),
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(this@State.searchText)
                writeParcelable(this@State.type, flags)
                writeParcelable(this@State.strategy, flags)
                // Nested states are written inline, without a class name header
                this@State.mapObjectsState.writeToParcel(parcel, flags)
                this@State.recentSearchesState.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<State> {
            /**
             * Reads back in write order: text, type, strategy, then the map-object fields, then
             * the recent-search fields. Any reordering shifts every later read. readString()!!
             * relies on searchText being non-null when written.
             */
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                State(
                    searchText = readString()!!,
                    type = readParcelable(State::class.java.classLoader)!!,
                    strategy = readParcelable(State::class.java.classLoader)!!,
                    mapObjectsState = MapObjectsState.createFromParcel(parcel),
                    recentSearchesState = RecentSearchesState.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<State>(size)
        }

    }

    /**
     * Describes the list of map objects, whether it is loading, and an optional error. Each field
     * is independent, so the code does not stop loading and error from being set together.
     */
    data class MapObjectsState(
        val mapObjects: List<MapObject> = emptyList(),
        val loadingInProgress: Boolean = false,
        val errorState: EmptyErrorState? = null,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // The list is size-prefixed: the count comes first, then each element through
                // writeParcelable, which records the element's class so it can be read back.
                writeInt(mapObjects.size)
                mapObjects.forEach { writeParcelable(it, flags) }
                // The boolean is stored as an int, 1 or 0. On read, any non-zero value becomes
                // true.
                writeInt(if (loadingInProgress) 1 else 0)
                // errorState may be null; writeParcelable writes a null marker that readParcelable
                // turns back into null.
                writeParcelable(errorState, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<MapObjectsState> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // (1..n) with n = 0 is an empty range, so an empty list comes back empty, and n =
                // 3 performs three reads. mapNotNull drops any item that reads back as null, so
                // the result can be shorter than the stored count.
                MapObjectsState(
                    mapObjects = (1..readInt()).mapNotNull { readParcelable(MapObjectsState::class.java.classLoader) },
                    loadingInProgress = readInt() != 0,
                    errorState = readParcelable(MapObjectsState::class.java.classLoader),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MapObjectsState>(size)
        }

    }

    data class RecentSearchesState(
        val recentSearches: List<RecentSearch> = emptyList(),
        val loadingInProgress: Boolean = false,
        val errorState: EmptyErrorState? = null,
        val recentResetState: ActionState = ActionState.AVAILABLE,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(recentSearches.size)
                // Recent searches are written inline through their own writeToParcel without a
                // class header. That is why reading uses RecentSearch.createFromParcel directly
                // rather than readParcelable.
                recentSearches.forEach { it.writeToParcel(parcel, flags) }
                writeInt(if (loadingInProgress) 1 else 0)
                writeParcelable(errorState, flags)
                // The enum is stored by its constant name. On read, valueOf throws if the name no
                // longer exists, so renaming an ActionState constant breaks restoring state saved
                // earlier.
                writeString(recentResetState.name)
            }
        }

        companion object CREATOR : Parcelable.Creator<RecentSearchesState> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                RecentSearchesState(
                    recentSearches = (1..readInt()).mapNotNull { RecentSearch.CREATOR.createFromParcel(parcel) },
                    loadingInProgress = readInt() != 0,
                    errorState = readParcelable(RecentSearchesState::class.java.classLoader),
                    recentResetState = ActionState.valueOf(readString()!!),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RecentSearchesState>(size)
        }

    }

    /**
     * Init is the only internal action.
     */
    sealed interface Action {
        data object Init : Action
    }

    /**
     * Results are the messages that change State: loading start, success and failure for each
     * list, plus text updates.
     */
    sealed interface Result {

        sealed interface RecentSearchesLoading : Result {
            data object Started : RecentSearchesLoading

            data class Succeed(
                val recentSearches: List<RecentSearch>,
            ) : RecentSearchesLoading

            data class Failed(
                val errorState: EmptyErrorState,
            ) : RecentSearchesLoading

            /**
             * This type is nested inside RecentSearchesLoading but implements Result directly. A
             * when over RecentSearchesLoading therefore does not cover it, and it needs its own
             * branch.
             */
            data class RecentResetStateChanged(
                val state: ActionState,
            ) : Result
        }

        sealed interface MapObjectsLoading : Result {
            data object Started : MapObjectsLoading

            data class Succeed(
                val mapObjects: List<MapObject>,
            ) : MapObjectsLoading

            data class Failed(
                val errorState: EmptyErrorState,
            ) : MapObjectsLoading
        }

        data class SearchTextUpdated(
            val searchText: String,
        ) : Result
    }

    /**
     * Labels are one-off events for the host: returning a chosen result, navigating back or to the
     * map, prefilling the search text, showing a popup, or logging out.
     */
    sealed class Label {

        data class PublishResult(
            val result: SearchResult,
        ) : Label()

        data object Back : Label()

        data class SetInitialSearchText(val text: String) : Label()

        data object ShowMapForChoosePoint : Label()

        data class ShowMapForAdd(
            val favoriteType: FavoriteType,
        ) : Label()

        data class ShowPopup(
            val model: LceStatePopupScreenModel,
        ) : Label()

        /**
         * phone is nullable, so a Logout label can carry no phone number.
         */
        data class Logout(
            val phone: String?,
        ) : Label()
    }
}
