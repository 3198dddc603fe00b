/*
 * Connects ConfirmPurchaseStore to ConfirmPurchaseView. View events go to the store as intents,
 * and store states are mapped on the default dispatcher into view models. Store labels become
 * either direct navigation or UI labels pushed through labelSubject for the view to act on. Before
 * opening the web action screen or the success screen, the binder registers a global router result
 * listener, whose callback feeds intents back to the store or returns to the dashboard. The
 * returned listener handles are kept in fields.
 */
package ru.renremex.gorodpay.rates.presentation.confirmpurchase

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
import ru.renremex.gorodpay.cards.presentation.getShortCardInfoItem
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.webaction.WebActionResultModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.domain.getPaymentName
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.domain.confirmpurchase.ConfirmPurchaseStore
import ru.renremex.gorodpay.rates.presentation.getFormattedPrice
import ru.renremex.gorodpay.rates.presentation.purchaseSuccessScreen
import ru.renremex.gorodpay.rates.presentation.toItemViewTitle
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem

class ConfirmPurchaseBinder @Inject constructor(
    @FragmentRouter(clazz = ConfirmPurchaseFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: ConfirmPurchaseStore,
    dispatchers: DispatchersProvider
) : BaseBinder<ConfirmPurchaseStore.Intent, ConfirmPurchaseStore.State, ConfirmPurchaseStore.Label, ConfirmPurchaseStore.Intent, ConfirmPurchaseView.Model, ConfirmPurchaseView>(
    store,
    dispatchers
) {

    /**
     * Each registration overwrites the reference held here, so only the handle from the latest
     * registration is kept.
     */
    private var paymentResultListenerHandler: ResultListenerHandler? = null
    private var purchaseResultListenerHandler: ResultListenerHandler? = null

    /**
     * Dialogs and deep links are emitted here rather than handled by the binder, because building
     * or dispatching them needs the view.
     */
    val labelSubject = UnicastSubject<ConfirmPurchaseView.UiLabel>()

    /**
     * mapLatest cancels a mapping still in progress when a newer state arrives, so a stale model
     * is never delivered after a fresher one.
     */
    override fun modelFlow(): Flow<ConfirmPurchaseView.Model> = store.states
        .mapLatest(stateToModel)

    override fun labelFlow(): Flow<ConfirmPurchaseStore.Label> = store.labels

    override fun intentFlow(view: ConfirmPurchaseView): Flow<ConfirmPurchaseStore.Intent> =
        view.events

    /**
     * Runs on the default dispatcher. A missing ticket price is shown as 0.0 formatted into the
     * rates_price mask. The payment item's error and add-bill flags both follow whether a price is
     * known, and its loading flag is always false here.
     */
    private val stateToModel: suspend (ConfirmPurchaseStore.State) -> ConfirmPurchaseView.Model =
        { state ->
            withContext(dispatchers.default) {
                ConfirmPurchaseView.Model(
                    state.bankCard.getShortCardInfoItem(),
                    state.ticketName.orEmpty(),
                    ResourceString.Mask(
                        R.string.rates_price,
                        getFormattedPrice(state.ticketPrice ?: 0.0)
                    ),
                    ResourceString.MaskPlural(
                        R.string.ticket_details_plc,
                        state.ticketPeriodType.toItemViewTitle(),
                        state.ticketPeriodQnt,
                        state.ticketPeriodQnt
                    ),
                    state.ticketActivationType.toItemViewTitle(),
                    state.ticketDescription,
                    PaymentTypeLayoutItem(
                        paymentButtonActionState = state.paymentButtonActionState,
                        choosePaymentTypeButtonText = state.paymentData?.getPaymentName(),
                        isChoosePaymentTypeButtonEnabled = false,
                        isChoosePaymentTypeButtonVisible = state.ticketPrice != null,
                        isRecurrentAcceptVisible = state.ticketPrice != null,
                    ),
                    state.invoiceLoading,
                    getAwaitLoaderModel()
                )
            }
        }

    /**
     * Uses only fixed resources, so it yields the same content every time. It is rebuilt for each
     * state.
     */
    private fun getAwaitLoaderModel() = GpbFullScreenMessageModel(
        iconRes = R.drawable.ic_loading_state_gpb,
        title = ResourceString.Res(R.string.common_loading_title),
        subtitle = ResourceString.Res(R.string.confirm_purchase_ticket__check_invoice_subtitle)
    )

    /**
     * Back and CloseRatesFlow leave differently. Back exits only this fragment's router, while
     * CloseRatesFlow returns to the dashboard through the mediator.
     */
    override fun handleLabel(label: ConfirmPurchaseStore.Label) {
        when (label) {
            is ConfirmPurchaseStore.Label.Back -> router.exit()
            is ConfirmPurchaseStore.Label.Logout -> featuresMediator.logout(label.phone)
            is ConfirmPurchaseStore.Label.OpenGazpromPay -> labelSubject.onNext(
                ConfirmPurchaseView.UiLabel.DispatchDeeplink(
                    label.deepLink
                )
            )

            is ConfirmPurchaseStore.Label.OpenPurchaseSuccessScreen -> {
                openPurchaseSuccessScreen(label.ticketName)
            }

            is ConfirmPurchaseStore.Label.OpenAboutScreen -> navigateToAboutScreen()
            is ConfirmPurchaseStore.Label.OpenWebAction -> openWebActionScreen(label.url)
            is ConfirmPurchaseStore.Label.ShowBankListBottomDialog -> {
                openBankListBottomDialog(label.qrcPayload)
            }

            is ConfirmPurchaseStore.Label.ShowPopup -> showDialog(label.model)
            is ConfirmPurchaseStore.Label.ShowPurchaseWarningDialog -> {
                showPurchaseWarningDialog(label.model)
            }

            is ConfirmPurchaseStore.Label.CloseRatesFlow -> {
                featuresMediator.backToDashboard()
            }
        }
    }

    private fun navigateToAboutScreen() {
        val aboutScreen = featuresMediator.getAboutScreen()
        featuresMediator.navigateToScreen(aboutScreen)
    }

    /**
     * A missing request code falls back to -1. The dialog is built inside a lambda, so it is only
     * constructed when the view invokes it.
     */
    private fun showPurchaseWarningDialog(model: GpbConfirmBottomSheetModel) {
        labelSubject.onNext(
            ConfirmPurchaseView.UiLabel.ShowDialog(
                model.requestCode ?: -1
            ) {
                featuresMediator.getGpbConfirmBottomDialog(model)
            }
        )
    }

    /**
     * The same code goes to both the UI label and the dialog factory, so they stay in step.
     */
    private fun openBankListBottomDialog(qrcPayload: String) {
        // Request code 2 identifies the bank list dialog
        labelSubject.onNext(
            ConfirmPurchaseView.UiLabel.ShowDialog(
                2
            ) {
                featuresMediator.getBankListBottomDialog(
                    2,
                    qrcPayload
                )
            }
        )
    }

    /**
     * The listener is registered before navigating, so it is already in place when the web screen
     * posts its result.
     */
    private fun openWebActionScreen(url: String) {
        paymentResultListenerHandler = featuresMediator.setResultGlobalRouterListener(
            "RESULT_WEB_ACTION_EXIT"
        ) {
            val result = it as? WebActionResultModel
            // A result that is missing or not a WebActionResultModel triggers
            // CheckInvoiceStatus(true). Success uses the default argument. A failure with a
            // payload returns to the dashboard. A failure without a payload falls through to
            // CheckInvoiceStatus(true) again.
            when {
                result == null -> store.accept(ConfirmPurchaseStore.Intent.CheckInvoiceStatus(true))
                result.success -> {
                    store.accept(ConfirmPurchaseStore.Intent.CheckInvoiceStatus())
                }

                !result.success && result.payload != null -> {
                    featuresMediator.backToDashboard()
                }

                else -> store.accept(ConfirmPurchaseStore.Intent.CheckInvoiceStatus(true))
            }
        }

        val screen = featuresMediator.getWebActionScreen(url)
        featuresMediator.navigateToScreen(screen)
    }

    /**
     * When the success screen reports RESULT_TICKET_ADDED_SUCCESSFULLY, the flow first returns to
     * the dashboard and then posts RESULT_DASHBOARD_TICKET_BUY_SUCCESS.
     */
    private fun openPurchaseSuccessScreen(ticketName: String?) {
        purchaseResultListenerHandler = featuresMediator.setResultGlobalRouterListener(
            "RESULT_TICKET_ADDED_SUCCESSFULLY",
        ) {
            featuresMediator.backToDashboard()
            // The payload is a bare Any(), so only the result key carries meaning.
            featuresMediator.sendResultToGlobalRouter(
                "RESULT_DASHBOARD_TICKET_BUY_SUCCESS",
                Any()
            )
        }
        val screen = purchaseSuccessScreen(ticketName)
        featuresMediator.navigateToScreen(screen)
    }

    /**
     * This mirrors showPurchaseWarningDialog: a null request code becomes -1, and the popup is
     * built lazily by the lambda.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            ConfirmPurchaseView.UiLabel.ShowDialog(
                model.requestCode ?: -1
            ) { featuresMediator.getLceStatePopupScreen(model) }
        )
    }
}
