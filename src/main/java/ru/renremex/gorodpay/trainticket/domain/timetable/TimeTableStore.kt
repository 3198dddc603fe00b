/*
 * Declares the contract for an MVIKotlin store behind a train timetable screen: UI events come in
 * as Intent values, a Parcelable State describes the screen, and Label values carry one-off
 * navigation, dialogs and popups out of the store. Action and Result are declared for the store's
 * internal steps, with Result values each describing one change to State. State writes itself to a
 * Parcel field by field, and createFromParcel must read those fields in exactly the same order,
 * with the same null flags, as writeToParcel writes them.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import java.time.LocalDate
import java.util.UUID
import kotlinx.parcelize.parcelableCreator
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.trainticket.domain.dto.BuyTicket
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.dto.SearchStation
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo
import ru.renremex.gorodpay.trainticket.presentation.model.FavoriteSnackBarState

/**
 * The Store signature names only Intent, State and Label, so Action and Result stay inside the
 * store's implementation and are never seen by callers.
 */
interface TimeTableStore : Store<TimeTableStore.Intent, TimeTableStore.State, TimeTableStore.Label> {

    sealed interface Intent {
        data object OnRefresh : Intent
        data object OnRetry : Intent
        data object OnStart : Intent
        data object OnStop : Intent
        data object OnResume : Intent
        data object UpdateIsFavorites : Intent
        data object OnSelectDateClicked : Intent
        data object OnRotateClicked : Intent
        data object OnBackPressed : Intent
        /**
         * The confirmed email travels with this intent, and State.email and Result.UpdateEmail
         * give the store a place to keep it.
         */
        data class OnBackTicketChooseConfirmed(val email: String) : Intent
        data class OnTimeTableTicketClicked(val id: UUID) : Intent
        data class AddFavoriteRoute(val stationInfo: StationInfo) : Intent
        data class OnSearchStationResult(val searchStation: SearchStation) : Intent
        data class OnDateSelected(val date: LocalDate) : Intent
        data class OnToFromClicked(val type: FromToType) : Intent
        data class OnSwitchStateChanged(val isChecked: Boolean) : Intent
        data class OnBuildRouteClicked(val id: UUID) : Intent
        data object OnBuyTicketClicked : Intent
        data object OnDispatchedTrainsClicked : Intent
    }

    /**
     * Only stationInfo has no default, so a State cannot be created without a route. The
     * dispatchDate default calls LocalDate.now() each time a State is built without an explicit
     * date.
     */
    data class State(
        val screenState: LceState = LceState.IS_LOADING,
        val enableSwipeRefresh: Boolean = false,
        val errorEmptyState: EmptyErrorState? = null,
        val stationInfo: StationInfo,
        val timeTableTickets: List<BuyTicket> = listOf(),
        val isFavorite: Boolean = false,
        val dispatchDate: LocalDate = LocalDate.now(),
        val selectedTicket: BuyTicket? = null,
        val favoriteSnackBarState: FavoriteSnackBarState? = null,
        val isBackTicketAvailable: Boolean = false,
        val isBackTicketFlow: Boolean = false,
        val isDispatchedTrainsExpanded: Boolean = false,
        val isDispatchedTrainsAvailable: Boolean = false,
        val isAllTrainsHaveLeft: Boolean = false,
        val toTicketInfo: TicketInfo? = null,
        val toTicketProvider: String? = null,
        val email: String = "",
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                // Each read here mirrors a write in writeToParcel at the same position, so adding,
                // removing or reordering a field on one side shifts every later read.
                override fun createFromParcel(parcel: Parcel) =
                    State(
                        screenState = LceState.valueOf(parcel.readString()!!),
                        enableSwipeRefresh = parcel.readInt() != 0,
                        errorEmptyState = parcel.readParcelable<EmptyErrorState>(
                            State::class.java.classLoader,
                        ),
                        stationInfo = parcelableCreator<StationInfo>().createFromParcel(parcel),
                        timeTableTickets = mutableListOf<BuyTicket>().also { list ->
                            val size = parcel.readInt()
                            // The list is stored as a count followed by that many BuyTicket
                            // records. For example, two tickets are written as the int 2 and then
                            // two ticket records, and this loop reads exactly two.
                            repeat(size) {
                                list.add(BuyTicket.CREATOR.createFromParcel(parcel))
                            }
                        },
                        isFavorite = parcel.readInt() != 0,
                        dispatchDate = parcel.readSerializable()!! as LocalDate,
                        selectedTicket = if (parcel.readInt() != 0) {
                            // A leading int of 1 means a ticket follows, while 0 stands alone for
                            // null, matching the flag written before selectedTicket.
                            BuyTicket.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        },
                        favoriteSnackBarState = if (parcel.readInt() != 0) {
                            // The snackbar state is stored by enum name after its presence flag,
                            // in the same way as screenState.
                            FavoriteSnackBarState.valueOf(parcel.readString()!!)
                        } else {
                            null
                        },
                        isBackTicketAvailable = parcel.readInt() != 0,
                        isBackTicketFlow = parcel.readInt() != 0,
                        isDispatchedTrainsExpanded = parcel.readInt() != 0,
                        isDispatchedTrainsAvailable = parcel.readInt() != 0,
                        isAllTrainsHaveLeft = parcel.readInt() != 0,
                        toTicketInfo = if (parcel.readInt() == 0) null else TicketInfo.CREATOR.createFromParcel(parcel),
                        toTicketProvider = parcel.readString(),
                        email = parcel.readString()!!
                    )
                // newArray only allocates an array of nulls of the requested size, as the
                // Parcelable.Creator contract expects.
                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }

        /**
         * Returning 0 reports that the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents() = 0

        /**
         * Booleans are written as 1 or 0 and read back as != 0. Nullable nested objects get a 1/0
         * presence flag first, so the reader knows whether a record follows.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(screenState.name)
                writeInt(if (enableSwipeRefresh) 1 else 0)
                // writeParcelable records the object's class along with its data, or a null
                // marker, which readParcelable undoes using State's class loader.
                writeParcelable(errorEmptyState, flags)
                // stationInfo is never null, so it is written inline with no presence flag and
                // read straight back through StationInfo.CREATOR.
                stationInfo.writeToParcel(this, flags)
                writeInt(timeTableTickets.size)
                timeTableTickets.forEach { it.writeToParcel(parcel, flags) }
                writeInt(if (isFavorite) 1 else 0)
                // LocalDate is Serializable, so it goes through writeSerializable and is cast back
                // to LocalDate when read.
                writeSerializable(dispatchDate)
                if (selectedTicket == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    selectedTicket.writeToParcel(parcel, flags)
                }

                // This uses the same flag-then-value layout as selectedTicket, but the enum's name
                // is written instead of a nested record.
                if (favoriteSnackBarState == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(favoriteSnackBarState.name)
                }
                writeInt(if (isBackTicketAvailable) 1 else 0)
                writeInt(if (isBackTicketFlow) 1 else 0)
                writeInt(if (isDispatchedTrainsExpanded) 1 else 0)
                writeInt(if (isDispatchedTrainsAvailable) 1 else 0)
                writeInt(if (isAllTrainsHaveLeft) 1 else 0)
                // toTicketInfo uses the same 1/0 flag layout; the reader checks the flag against 0
                // before calling TicketInfo.CREATOR.
                if (toTicketInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    toTicketInfo.writeToParcel(parcel, flags)
                }

                // writeString accepts null and readString returns it, so toTicketProvider needs no
                // separate flag. email is non-null and is read back with !!.
                writeString(toTicketProvider)
                writeString(email)
            }
        }
    }

    /**
     * Labels are one-off outputs for the screen to act on, such as navigation, a date picker,
     * popups and dialogs, and they do not change State.
     */
    sealed interface Label {
        data class Logout(val phone: String?) : Label
        data object Back : Label
        data object ShowDatePicker : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data class ShowDialog(val model: DialogMessage) : Label
        data class OpenTrainRoute(val routeInfo: TicketInfo, val provider: String) : Label
        data class OpenAddFavoriteRouteScreen(val stationInfo: StationInfo) : Label
        data class OpenSearchStation(val searchStation: SearchStation) : Label
        /**
         * The back-ticket fields default to null and false, so this label can be sent with only
         * the outbound ticket, its provider and the email.
         */
        data class OpenBuyTicketScreen(
            val toBuyInfo: TicketInfo,
            val backBuyInfo: TicketInfo? = null,
            val isBackTicketAvailable: Boolean = false,
            val email: String,
            val toTicketProvider: String,
            val backTicketProvider: String? = null
        ) : Label
    }

    /**
     * Init is the only action, so every store-internal trigger outside user intents goes through
     * it.
     */
    sealed interface Action {
        data object Init : Action
    }

    /**
     * Each Result carries a single field update. Several Results can be emitted in sequence to
     * change multiple parts of State in response to one intent.
     */
    sealed interface Result {
        data class UpdateScreenState(val state: LceState) : Result
        data class UpdateErrorState(val state: EmptyErrorState) : Result
        data class SelectedTimeTableDataUpdated(val data: BuyTicket?) : Result
        data class IsFavoriteUpdated(val isFavorite: Boolean) : Result
        data class DateSelected(val date: LocalDate) : Result
        data class RouteUpdated(val stationsInfo: StationInfo) : Result
        data class TimeTableTicketsPageLoaded(val data: List<BuyTicket>) : Result
        data class FavoriteSnackBarStateUpdated(val state: FavoriteSnackBarState?) : Result
        data class UpdateBackTicketAvailable(val isAvailable: Boolean) : Result
        data class UpdateBackTicketFlow(val isBackTicketFlow: Boolean) : Result
        data class UpdateToTicketInfo(val toTicketInfo: TicketInfo) : Result
        data class UpdateToTicketProvider(val provider: String) : Result
        data class UpdateEmail(val email: String) : Result
        data class UpdateIsDispatchedTrainsExpanded(val expanded: Boolean? = null) : Result
    }
}
