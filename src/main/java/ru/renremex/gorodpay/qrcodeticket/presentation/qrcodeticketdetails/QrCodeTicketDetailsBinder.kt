/*
 * Turns the details store's states into view models, passes view events to the store as intents,
 * and turns store labels into navigation or dialog requests. States go through stateToModel on the
 * default dispatcher. Labels go to handleLabel, which either calls the router and featuresMediator
 * directly or pushes a UiLabel into labelSubject for the view to act on.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler

import javax.inject.Inject

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.coreui.view.button.SmallButtonModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsStore
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsStore.Intent
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsStore.Label
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsStore.State
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.QrCodeTicketDetailsView.Model
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.view.toUiItem

class QrCodeTicketDetailsBinder @Inject constructor(
    @FragmentRouter(QrCodeTicketDetailsFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: QrCodeTicketDetailsStore,
    dispatchers: DispatchersProvider
) : BaseBinder<Intent, State, Label, Intent, Model, QrCodeTicketDetailsView>(store, dispatchers) {

    private var resultListenerHandler: ResultListenerHandler? = null

    /**
     * Carries dialog requests to the view, because the popup screen has to be shown by the view
     * rather than by the router.
     */
    val labelSubject = UnicastSubject<QrCodeTicketDetailsView.UiLabel>()

    /**
     * Runs on the default dispatcher so the conversion to UI items happens off the caller's
     * thread.
     */
    private val stateToModel: suspend (State) -> Model = { state ->
        withContext(dispatchers.default) {
            // Splits the screen state into the full-screen progress flag and the pull-to-refresh
            // flag.
            val (showProgress, showRefreshing) = state.screenState.toLoadingRefreshPair()
            // Falls back to the transaction id while ticket details are still null, so the info
            // list always gets an id.
            val ticketId = state.ticketDetails?.ticketId?.value ?: state.transactionId.value
            // The content is marked visible only when nothing is loading and there is no error.
            // For example, showProgress false with showRefreshing true gives items = false.
            Model(
                ticketItem = state.ticketDetails.toUiItem(ticketId, showProgress),
                isLoading = showProgress,
                isRefreshing = showRefreshing,
                swipeToRefreshEnable = !showProgress && !showRefreshing && state.errorState == null,
                isErrorVisible = state.errorState != null,
                errorState = state.errorState,
                receiptButton = getReceiptButtonModel(state)
            )
        }
    }

    /**
     * mapLatest cancels a conversion that is still running when a newer state arrives, so a stale
     * model is never emitted after a newer one.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: QrCodeTicketDetailsView): Flow<Intent> = view.events

    /**
     * Only the enabled and loading flags come from state. The icon, colours, text and backgrounds
     * are fixed, with separate disabled variants.
     */
    private fun getReceiptButtonModel(state: State): SmallButtonModel = SmallButtonModel(
        isEnabled = state.isReceiptEnabled,
        isLoading = state.isReceiptLoading,
        iconRes = R.drawable.ic_check,
        enabledIconTint = R.color.gpb_elements_primary,
        notEnabledIconTint = R.color.gpb_elements_disabled,
        text = ResourceString.Res(R.string.qr_ticket_details_receipt_button_text),
        enabledTextColor = R.color.gpb_text_primary,
        notEnabledTextColor = R.color.gpb_text_disabled,
        enabledBackgroundColor = R.drawable.background_secondary_12,
        notEnabledBackgroundColor = R.drawable.background_disabled_12
    )

    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> router.exit()
            is Label.BackToDashboard -> backToDashboard()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.ShowPopup -> showDialog(label.model)
            is Label.OpenQrInfoScreen -> openInfoScreen()
            is Label.OpenReceiptScreen -> openReceiptScreen(
                cardId = label.cardId,
                rideDetailsDataExtra = "QrTpsVirtualCard",
                ticketId = label.ticketId
            )
        }
    }

    private fun backToDashboard() {
        featuresMediator.backToDashboard()
        // The result is sent after the dashboard navigation. Its payload is a bare Any(), so
        // listeners on that key get only the signal and no data.
        featuresMediator.sendResultToGlobalRouter(
            "RESULT_BUY_QR_TICKET",
            Any()
        )
    }

    private fun openReceiptScreen(cardId: String, rideDetailsDataExtra: String, ticketId: Long) {
        // rrn and transactionId are passed as null, so the ride details screen is found by cardId
        // and ticketId alone. The extra string is always the fixed value set in handleLabel.
        featuresMediator.navigateToScreen(
            featuresMediator.getRideDetailsScreen(
                aggregationId = null,
                dbsProgram = null,
                cardId = cardId,
                cardType = rideDetailsDataExtra,
                ticketNumber = ticketId,
                isQrRideDetails = true
            )
        )
    }

    private fun openInfoScreen() {
        featuresMediator.navigateToScreen(featuresMediator.getInfoScreen(InfoScreenType.QRCODE_TICKET))
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A null requestCode becomes -1. The popup screen is built lazily in the lambda, only when
        // the view handles the label.
        labelSubject.onNext(
            QrCodeTicketDetailsView.UiLabel.ShowDialog(
                model.requestCode ?: -1
            ) { featuresMediator.getLceStatePopupScreen(model) }
        )
    }


    /**
     * The handler is disposed and cleared before the base class cleans up, so a second call does
     * nothing.
     */
    override fun onCleared() {
        resultListenerHandler?.dispose()
        resultListenerHandler = null
        super.onCleared()
    }

}
