/*
 * Connects the ticket-purchase store to its view. Store states become view models on the default
 * dispatcher, and view events go to the store unchanged as intents. Store labels become
 * navigation, a result listener for the web payment or one-off UI labels. The UI labels are pushed
 * to labelSubject, and the view side must collect it to show dialogs or dispatch deep links. The
 * web-payment listener handle is kept in a field so onCleared can dispose it.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.core.domain.model.webaction.WebActionResultModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.domain.getPaymentName
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetFragment
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Intent
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Label
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.State
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.BuyQrCodeTicketView.Model
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.BuyQrCodeTicketView.UiLabel
import ru.renremex.gorodpay.qrcodeticket.presentation.qrCodeTicketDetailsScreen
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.view.BuyTicketTariffInfoItem

class BuyQrCodeTicketBinder @Inject constructor(
    @FragmentRouter(BuyQrCodeTicketFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: BuyQrCodeTicketStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<Intent, State, Label, Intent, Model, BuyQrCodeTicketView>(
    store,
    dispatchers,
) {
    /**
     * Holds the listener most recently registered by buyByWebView, and onCleared disposes it.
     */
    private var buyTicketResultListenerHandler: ResultListenerHandler? = null

    /**
     * Carries actions that need the view, such as showing a dialog or dispatching a deep link,
     * because the binder only has routers and the mediator.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * The await and success screens take priority over the error and loading flags, and the main
     * content shows only when await, success and error are all absent. For example, with both
     * errorState and successModel set, isError and isViewVisible are false and isSuccess is true.
     * isLoading can be true while isViewVisible is also true, so loading does not hide the
     * content.
     */
    private val stateToModel: suspend (State) -> Model = { state ->
        withContext(dispatchers.default) {
            Model(
                isErrorViewVisible = state.errorState != null &&
                        state.awaitModel == null &&
                        state.successModel == null,
                errorState = state.errorState,
                isLoadingVisible = state.isLoading &&
                        state.awaitModel == null &&
                        state.successModel == null,
                isToolbarVisible = state.awaitModel == null &&
                        state.successModel == null &&
                        state.errorState == null,
                tariffInfo = getTariffInfo(state),
                carrierInfo = getCarrierInfo(state),
                routeInfo = getRouteInfo(state),
                paymentTypeLayoutItem = PaymentTypeLayoutItem(
                    // Keep in-progress / unavailable button states, otherwise depend on a chosen payment method
                    paymentButtonActionState = when (state.paymentButtonState) {
                        // Worked case: if paymentButtonState is AVAILABLE but paymentData is null,
                        // the button becomes NOT_AVAILABLE. Once a payment method is set, it
                        // becomes AVAILABLE.
                        ActionState.IN_PROGRESS -> state.paymentButtonState
                        ActionState.NOT_AVAILABLE -> state.paymentButtonState
                        else -> if (state.paymentData == null) ActionState.NOT_AVAILABLE else ActionState.AVAILABLE
                    },
                    paymentButtonText = getBuyTicketPrice(state),
                    choosePaymentTypeButtonText = state.paymentData?.getPaymentName(),
                    isChoosePaymentTypeButtonEnabled = true,
                ),
                isAwaitViewVisible = state.awaitModel != null,
                awaitModel = state.awaitModel,
                isSuccessViewVisible = state.successModel != null,
                successModel = state.successModel,
            )
        }
    }

    /**
     * mapLatest cancels a mapping still running when a newer state arrives, so a stale model never
     * reaches the view after a newer one.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: BuyQrCodeTicketView): Flow<Intent> = view.events

    /**
     * Gives null without tripInfo, so no tariff row is built. A null ticketType gives an empty
     * name, not a missing row.
     */
    internal fun getTariffInfo(state: State): BuyTicketTariffInfoItem? {
        val tripInfo = state.tripInfo
        return if (tripInfo != null) {
            BuyTicketTariffInfoItem(
                ticketType = ResourceString.Raw(tripInfo.ticketType.orEmpty()),
                price = ResourceString.Raw(tripInfo.price.spacedCurrencyValueString),
            )
        } else {
            null
        }
    }

    /**
     * Fills the two-argument route template with routeId first and routeName second.
     */
    internal fun getRouteInfo(state: State): ResourceString? {
        val tripInfo = state.tripInfo
        return if (tripInfo != null) {
            ResourceString.DoubleMask(R.string.buy_qr_ticket_route_mask, tripInfo.routeId, tripInfo.routeName)
        } else {
            null
        }
    }

    /**
     * Null when either tripInfo or its carrierName is null.
     */
    internal fun getCarrierInfo(state: State): ResourceString? {
        return state.tripInfo?.carrierName?.let { ResourceString.Mask(R.string.buy_qr_ticket_carrier_mask, it) }
    }

    /**
     * Never null. Without tripInfo the template gets an empty string, so the button still shows
     * its text, only with a blank price.
     */
    internal fun getBuyTicketPrice(state: State): ResourceString {
        val tripPrice = state.tripInfo?.price?.spacedCurrencyValueString.orEmpty()
        return ResourceString.Mask(R.string.buy_qr_ticket_button_mask, tripPrice)
    }

    /**
     * Any label not matched here is ignored. For BackToDashboard, navigation happens first, and
     * then the global router gets a bare Any() under RESULT_BUY_QR_TICKET, so listeners receive
     * only a signal, with no data.
     */
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> router.exit()
            is Label.ShowPopup -> showDialog(label.model)
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.BackToDashboard -> {
                featuresMediator.backToDashboard()
                featuresMediator.sendResultToGlobalRouter("RESULT_BUY_QR_TICKET", Any())
            }

            is Label.ShowChoosePaymentTypeDialog -> showPaymentTypeDialog(label.model)
            is Label.OpenBuyByWebView -> buyByWebView(label.url)
            is Label.OpenBuyByGazpromPay -> buyByGazpromPay(label.deeplink)
            is Label.OpenBuyBySbp -> buyBySbp(label.qrcPayload)
            is Label.OpenQrInfoScreen -> openInfoScreen()
            is Label.OpenTicketDetailsScreen -> openTicketDetailsScreen(label.transactionId)
            is Label.OpenAboutScreen -> navigateToAboutScreen()
            else -> {}
        }
    }

    /**
     * The fragment is created inside the lambda, so it is built only when the label's consumer
     * calls it.
     */
    private fun showPaymentTypeDialog(model: PaymentMethodsBottomSheetModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(model.requestCode) {
                PaymentMethodsBottomSheetFragment().apply { setArgs(model) }
            },
        )
    }

    /**
     * The listener is registered before navigating, so it is in place when the web screen reports
     * back. A successful WebActionResultModel sends OnBuyTicketResult with defaults. A failure
     * that carries a payload returns to the dashboard without telling the store. A failure with no
     * payload, or any result that is not a WebActionResultModel, sends OnBuyTicketResult with
     * isButtonProgress = true.
     */
    private fun buyByWebView(url: String) {
        buyTicketResultListenerHandler = featuresMediator.setResultGlobalRouterListener("RESULT_WEB_ACTION_EXIT") {
            when (val model = it as? WebActionResultModel) {
                null -> store.accept(Intent.OnBuyTicketResult(isCancel = true))
                else -> {
                    when {
                        model.success -> store.accept(Intent.OnBuyTicketResult())
                        !model.success && model.payload != null -> featuresMediator.backToDashboard()
                        else -> store.accept(Intent.OnBuyTicketResult(isCancel = true))
                    }
                }
            }
        }

        // The web screen opens without a toolbar.
        featuresMediator.navigateToScreen(featuresMediator.getWebActionScreen(url, toolbarVisible = false))
    }

    private fun buyByGazpromPay(deepLink: String) {
        labelSubject.onNext(UiLabel.DispatchDeeplink(deepLink))
    }

    /**
     * The dialog's request code and the code passed to getBankListBottomDialog are the same
     * literal, so change both together.
     */
    private fun buyBySbp(qrcPayload: String) {
        labelSubject.onNext(
            UiLabel.ShowDialog(2) {
                featuresMediator.getBankListBottomDialog(2, qrcPayload)
            },
        )
    }

    private fun openInfoScreen() {
        featuresMediator.navigateToScreen(featuresMediator.getInfoScreen(InfoScreenType.QRCODE_TICKET))
    }

    /**
     * The second argument is always true from this screen.
     */
    private fun openTicketDetailsScreen(transactionId: QrCodeTransactionId) {
        featuresMediator.navigateToScreen(qrCodeTicketDetailsScreen(transactionId, true))
    }

    private fun navigateToAboutScreen() {
        featuresMediator.navigateToScreen(featuresMediator.getAboutScreen())
    }

    /**
     * A popup model without a requestCode is shown with -1 instead.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            },
        )
    }

    /**
     * Disposing here stops a late web-action result from calling the store of a cleared binder.
     * The field is then reset so the handle is not reused.
     */
    override fun onCleared() {
        buyTicketResultListenerHandler?.dispose()
        buyTicketResultListenerHandler = null
        super.onCleared()
    }
}
