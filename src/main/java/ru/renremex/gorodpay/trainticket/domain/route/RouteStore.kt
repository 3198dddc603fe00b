/*
 * Declares the contract of an MVIKotlin store for a train route screen. The UI sends Intent
 * values, renders State and reacts to one-shot Label events. Action and Result are not part of the
 * Store's type parameters, so they stay inside the store's implementation. State is made
 * Parcelable by hand, so writeToParcel and Creator.createFromParcel must handle the same fields in
 * the same order with the same encoding.
 */
package ru.renremex.gorodpay.trainticket.domain.route

import android.os.Parcel
import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.parcelableCreator
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo

interface RouteStore :
    Store<RouteStore.Intent, RouteStore.State, RouteStore.Label> {

    sealed interface Intent {
        data object OnBackPressed : Intent

        data object OnBuyTicketClicked : Intent

        data object OnStart : Intent

        data object OnStop : Intent

        data object OnRefresh : Intent

        data object OnShowMoreStationClicked : Intent

        data object OnRetry : Intent
    }

    /**
     * A new State starts with no stations and with the screen in IS_LOADING; only isBuyFlow,
     * routeInfo and provider must be given.
     */
    data class State(
        val isBuyFlow: Boolean,
        val routeInfo: TicketInfo,
        val provider: String?,
        val stations: List<Station> = emptyList(),
        val isLoading: Boolean = false,
        val isShowMoreStationClicked: Boolean = false,
        val screenState: LceState = LceState.IS_LOADING,
        val emptyState: EmptyErrorState? = null,
        val enableSwipeRefresh: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) {
            // Booleans are written as 1 or 0 and read back as != 0, so any nonzero int reads as
            // true.
            out.writeInt(if (isBuyFlow) 1 else 0)
            routeInfo.writeToParcel(out, flags)
            out.writeString(provider)
            // The count goes before the elements so the reader can build a List of that size; for
            // example, 3 stations write 3 and then three station records.
            out.writeInt(stations.size)
            stations.forEach { it.writeToParcel(out, flags) }
            out.writeInt(if (isLoading) 1 else 0)
            out.writeInt(if (isShowMoreStationClicked) 1 else 0)
            // The enum is stored by name, and LceState.valueOf on read throws if the name matches
            // no constant.
            out.writeString(screenState.name)
            // emptyState may be null here; it is read back with State's class loader.
            out.writeParcelable(emptyState, flags)
            out.writeInt( 1.takeIf { enableSwipeRefresh } ?: 0 )
        }

        class Creator : Parcelable.Creator<State> {

            override fun createFromParcel(parcel: Parcel): State = State(
                //0 = false, 1 = true
                isBuyFlow = parcel.readInt() != 0,
                routeInfo = TicketInfo.CREATOR.createFromParcel(parcel),
                provider = parcel.readString(),
                stations = List(parcel.readInt()) { parcelableCreator<Station>().createFromParcel(parcel) },
                isLoading = parcel.readInt() != 0,
                isShowMoreStationClicked = parcel.readInt() != 0,
                screenState = LceState.valueOf(parcel.readString()!!),
                emptyState = parcel.readParcelable(State::class.java.classLoader),
                enableSwipeRefresh = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = Creator()
        }
    }

    sealed interface Label {

        /**
         * provider is non-null here, while State.provider is nullable.
         */
        data class OpenBuyTicket(
            val buyInfo: TicketInfo,
            val provider: String,
        ) : Label

        data class Logout(val phone: String?) : Label

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label

        data object Back : Label
    }

    sealed interface Action {
        data object Init : Action
    }

    sealed interface Result {
        data class StationsLoaded(val stations: List<Station>) : Result

        data class UpdateScreenState(val state: LceState) : Result

        data object UpdatedShowMore : Result

        data class UpdateEmptyState(val emptyState: EmptyErrorState?) : Result
    }
}
