/*
 * Turns the QR ticket history store into a view model and into screen navigation. Store states go
 * through stateToModel inside modelFlow, and store labels are handled in handleLabel. Some labels
 * are handled here, such as exiting the router, logging out or opening the info screen. Labels
 * that only the view can act on, like dialogs and the date picker, are pushed into labelSubject
 * for the view to consume. View events are passed to the store unchanged as intents.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import me.aartikov.replica.paged.PagedLoadingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState
import ru.renremex.gorodpay.cards.domain.bankcards.isFilterEnabled
import ru.renremex.gorodpay.cards.presentation.toRideHistoryItems
import ru.renremex.gorodpay.cards.presentation.recycler.toItems
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.coreui.view.ticketitem.toQrCodeTicketItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkStore
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkStore.State
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk.QrCodeTicketHistoryNspkView.Model
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk.QrCodeTicketHistoryNspkView.UiLabel
import javax.inject.Inject

class QrCodeTicketHistoryNspkBinder
@Inject
constructor(
    @FragmentRouter(QrCodeTicketHistoryNspkFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: QrCodeTicketHistoryNspkStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<
        QrCodeTicketHistoryNspkStore.Intent,
        QrCodeTicketHistoryNspkStore.State,
        QrCodeTicketHistoryNspkStore.Label,
        QrCodeTicketHistoryNspkStore.Intent,
        QrCodeTicketHistoryNspkView.Model,
        QrCodeTicketHistoryNspkView
        >(store, dispatchers) {

    // Carries view-only effects that handleLabel cannot perform itself, namely dialogs and the
    // date picker.
    val labelSubject = UnicastSubject<QrCodeTicketHistoryNspkView.UiLabel>()

    // Runs on the default dispatcher, so list mapping for rides, tickets and filters happens off
    // the caller's dispatcher.
    private val stateToModel: suspend (State) -> Model = { state ->
        withContext(dispatchers.default) {
            // The filter counts as shown when rides exist or a filter is enabled. For example,
            // with no rides and an enabled filter, hasFilter is true while filterItems is empty,
            // because toFilterItems returns nothing without rides.
            val hasItems = state.rides.isNotEmpty() || state.filterState.isFilterEnabled()
            // Active tickets are shown only when the list is non-empty and there is no error. A
            // null routeName becomes an empty string. The loading-more footer on rides appears
            // only while the paged status is LoadingNextPage.
            Model(
                isRefreshing = state.isRefreshing,
                isLoading = state.isLoading,
                activeTicketsErrorState = state.activeTicketsErrorState,
                activeTicketRecyclerViewIsVisible = state.activeTickets.isNotEmpty() &&
                        state.activeTicketsErrorState == null,
                activeTickets = state.activeTickets.map { item ->
                    toQrCodeTicketItem(
                        item.transactionId?.value,
                        item.paymentDate,
                        item.routeName ?: "",
                        false,
                    )
                },
                rides = state.rides.toRideHistoryItems(
                    isLoading = state.ridesPagedLoadingState == PagedLoadingStatus.LoadingNextPage
                ),
                ridesEmptyErrorState = state.ridesEmptyErrorState,
                filterItems = state.filterState.toFilterItems(
                    hasRides = state.rides.isNotEmpty()
                ),
                isFiltersVisible = hasItems,
            )
        }
    }

    // mapLatest cancels a mapping that is still running when a newer state arrives, so only the
    // most recent state produces a model.
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)
    override fun labelFlow(): Flow<QrCodeTicketHistoryNspkStore.Label> = store.labels
    override fun intentFlow(
        view: QrCodeTicketHistoryNspkView
    ): Flow<QrCodeTicketHistoryNspkStore.Intent> = view.events

    // Every store label is handled exhaustively in this when block. Each branch either navigates
    // or forwards the label to the view.
    override fun handleLabel(label: QrCodeTicketHistoryNspkStore.Label) {
        when (label) {

            is QrCodeTicketHistoryNspkStore.Label.Back -> {
                router.exit()
            }
            is QrCodeTicketHistoryNspkStore.Label.Logout -> {
                featuresMediator.logout(label.phone)
            }
            is QrCodeTicketHistoryNspkStore.Label.ShowPopup -> {
                showDialog(label.model)
            }
            is QrCodeTicketHistoryNspkStore.Label.OpenQrInfoScreen -> {
                openInfoScreen()
            }
            is QrCodeTicketHistoryNspkStore.Label.ShowDatePicker -> {
                labelSubject.onNext(UiLabel.ShowDatePicker)
            }
        }
    }

    // Passes a lambda rather than a fragment, so the popup screen is built only when the view
    // invokes it.
    private fun showDialog(model: LceStatePopupScreenModel) {
        // A model without a requestCode is sent with request key -1.
        val requestKey = model.requestCode ?: -1
        labelSubject.onNext(
            UiLabel.ShowDialog(
                requestCode = requestKey,
                dialogProvider = {
                    featuresMediator.getLceStatePopupScreen(model)
                }
            )
        )
    }

    // Opens the info screen of type QRCODE_TICKET_NSPK through the features mediator.
    private fun openInfoScreen() {
        featuresMediator.navigateToScreen(
            screen = featuresMediator.getInfoScreen(
                InfoScreenType.QRCODE_TICKET_NSPK
            )
        )
    }

    private fun BankCardDetailsFilterState.toFilterItems(
        hasRides: Boolean,
    ): List<BaseListItem> {
        // With no rides, the list is empty whatever the filter state is. Otherwise the items are
        // built with loading and empty-state flags both off.
        return if (!hasRides) emptyList()
        else toItems(
            includeProductFilter = false,
            includeTransportFilter = false,
        )
    }
}
