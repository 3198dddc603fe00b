/*
 * Connects the QR ticket history store to its view in an MVI loop. View events go to the store
 * unchanged as intents, and store states are mapped on the default dispatcher into view models.
 * Store labels come back here: leaving the screen, logout and opening other screens are handled
 * directly through the router or the features mediator. Actions that need the view itself, the
 * date picker and dialogs, are pushed onto labelSubject for the view to collect. Dialog labels
 * carry a request code and a lambda that builds the dialog fragment through the mediator.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import me.aartikov.replica.paged.PagedLoadingStatus
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState
import ru.renremex.gorodpay.cards.domain.bankcards.isFilterEnabled
import ru.renremex.gorodpay.cards.presentation.toRideHistoryItems
import ru.renremex.gorodpay.cards.presentation.recycler.getQrMonthModel
import ru.renremex.gorodpay.cards.presentation.recycler.toItems
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceItemModel
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.ticketitem.toQrCodeTicketItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryStore
import ru.renremex.gorodpay.qrcodeticket.presentation.qrCodeTicketDetailsScreen
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

class QrCodeTicketHistoryBinder @Inject constructor(
    @FragmentRouter(QrCodeTicketHistoryFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: QrCodeTicketHistoryStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<
        QrCodeTicketHistoryStore.Intent,
        QrCodeTicketHistoryStore.State,
        QrCodeTicketHistoryStore.Label,
        QrCodeTicketHistoryStore.Intent,
        QrCodeTicketHistoryView.Model,
        QrCodeTicketHistoryView,
        >(store, dispatchers) {

    /**
     * Outgoing channel for labels only the view can act on; handleLabel, showTransportSelection
     * and showDialog are the only writers shown.
     */
    val labelSubject = UnicastSubject<QrCodeTicketHistoryView.UiLabel>()

    /**
     * Store labels pass through unchanged; handleLabel below decides what each one does.
     */
    override fun labelFlow(): Flow<QrCodeTicketHistoryStore.Label> = store.labels

    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so a slow mapping of a
     * stale state never reaches the view.
     */
    override fun modelFlow(): Flow<QrCodeTicketHistoryView.Model> = store.states.mapLatest(stateToModel)

    /**
     * The binder's event type is the store's Intent type, so view events are forwarded without any
     * mapping.
     */
    override fun intentFlow(view: QrCodeTicketHistoryView): Flow<QrCodeTicketHistoryStore.Intent> = view.events

    override fun handleLabel(label: QrCodeTicketHistoryStore.Label) {
        when (label) {
            is QrCodeTicketHistoryStore.Label.Back -> router.exit()
            is QrCodeTicketHistoryStore.Label.Logout -> featuresMediator.logout(label.phone)
            is QrCodeTicketHistoryStore.Label.ShowPopup -> showDialog(label.model)
            is QrCodeTicketHistoryStore.Label.OpenTicketDetailsScreen -> openTicketDetailsScreen(label.transactionId)
            is QrCodeTicketHistoryStore.Label.OpenQrInfoScreen -> openInfoScreen()
            is QrCodeTicketHistoryStore.Label.ShowDatePicker -> {
               // The date picker is owned by the view, so this label is only relayed rather than
               // handled here.
               labelSubject.onNext(QrCodeTicketHistoryView.UiLabel.ShowDatePicker)
            }
            is QrCodeTicketHistoryStore.Label.ShowTransportPicker -> showTransportSelection()
        }
    }

    /**
     * Always passes isNfcPayment = false for tickets opened from this history.
     */
    private fun openTicketDetailsScreen(transactionId: QrCodeTransactionId) {
        val screen = qrCodeTicketDetailsScreen(
            transactionId = transactionId,
            fromBuyQrFlow = false,
        )
        featuresMediator.navigateToScreen(screen)
    }

    private fun openInfoScreen() {
        featuresMediator.navigateToScreen(
            featuresMediator.getInfoScreen(InfoScreenType.QRCODE_TICKET)
        )
    }

    /**
     * Each option's id is the TransportFlowType ordinal as a string, so reordering that enum
     * changes the ids of these choices. Every option passes true as its fourth argument.
     */
    private fun showTransportSelection() {
        val items = listOf(
            MultipleChoiceItemModel(
                ImageSource.Resource(R.drawable.ic_transport_bus_gpb_40),
                ResourceString.Res(R.string.transport_bus),
                TransportFlowType.BUS.ordinal.toString(),
                true
            ),
            MultipleChoiceItemModel(
                ImageSource.Resource(R.drawable.ic_transport_tram_gpb_40),
                ResourceString.Res(R.string.transport_tram),
                TransportFlowType.TRAM.ordinal.toString(),
                true
            ),
            MultipleChoiceItemModel(
                ImageSource.Resource(R.drawable.ic_transport_troll_gpb_40),
                ResourceString.Res(R.string.transport_trolleybus),
                TransportFlowType.TROLLEYBUS.ordinal.toString(),
                true
            )
        )
        // requestCode 1 here must match the 1 given to ShowDialog below, otherwise the dialog and
        // its request code disagree.
        val dialogModel = MultipleChoiceBottomSheetModel(
            title = ResourceString.Res(R.string.card_filter_choose_transport_title),
            items = items,
            requestKey = 1,
            resultDataKey = QR_TRANSPORT_FILTER_KEY
        )
        labelSubject.onNext(
            QrCodeTicketHistoryView.UiLabel.ShowDialog(1) {
                featuresMediator.getMultipleChoiceBottomDialog(dialogModel)
            }
        )
    }

    /**
     * Returns no filter items when there are no rides, even if a filter is active.
     */
    private fun BankCardDetailsFilterState.toFilterItems(
        hasRides: Boolean,
        includeProductFilter: Boolean
    ): List<BaseListItem> {
        return if (hasRides) {
            toItems(includeProductFilter)
        } else {
            emptyList()
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            QrCodeTicketHistoryView.UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }

    /**
     * A suspending lambda with the store state as receiver; withContext moves the mapping onto the
     * default dispatcher, off the collector's thread.
     */
    private val stateToModel: suspend QrCodeTicketHistoryStore.State.() -> QrCodeTicketHistoryView.Model = {
        withContext(dispatchers.default) {
            // The filter stays visible while a filter is active even if it matches no rides.
            // Example: filter on and zero rides gives showFilter = true, but filters is empty
            // because toFilterItems receives rides.isNotEmpty() = false.
            val hasRides = rides.isNotEmpty() || filterState.isFilterEnabled()
            QrCodeTicketHistoryView.Model(
                isRefreshing = isRefreshing,
                isLoading = isLoading,
                activeTicketsErrorState = activeTicketsErrorState,
                activeTicketRecyclerViewIsVisible = activeTickets.isNotEmpty() && activeTicketsErrorState == null,
                activeTickets = activeTickets.map {
                    // transactionId may be null, and then null is passed as the item id.
                    toQrCodeTicketItem(it.transactionId?.value, it.paymentDate, it.routeName, true)
                },
                monthSummary = getQrMonthModel(monthSummary),
                rides = rides.toRideHistoryItems(
                    isLoading = ridesPagedLoadingState == PagedLoadingStatus.LoadingNextPage
                ),
                ridesEmptyErrorState = ridesEmptyErrorState,
                filterItems = filterState.toFilterItems(
                    hasRides = rides.isNotEmpty(),
                    includeProductFilter = false
                ),
                isFiltersVisible = hasRides
            )
        }
    }

    private companion object {
        const val QR_TRANSPORT_FILTER_KEY = "qr_transport_filter_key"
    }
}
