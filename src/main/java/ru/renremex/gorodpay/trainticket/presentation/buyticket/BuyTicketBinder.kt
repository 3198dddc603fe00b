/*
 * Turns BuyTicketStore states into models for the ticket purchase screen, and turns store labels
 * into navigation, dialogs and one-shot UI labels. The view's events go straight to the store as
 * intents. Each store state is mapped on the default dispatcher into a BuyTicketView.Model, and
 * each label is dispatched in handleLabel. Labels the view must act on itself are pushed through
 * labelSubject. The web payment path registers a global router result listener, which stays until
 * onCleared disposes it; its outcome goes back into the store as an intent or closes the purchase
 * flow.
 */
package ru.renremex.gorodpay.trainticket.presentation.buyticket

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
import ru.renremex.gorodpay.core.domain.model.webaction.WebActionResultModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.toIsAvailable
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.domain.getPaymentName
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetFragment
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.buyticket.BuyTicketStore
import ru.renremex.gorodpay.trainticket.domain.dto.BuyResult
import ru.renremex.gorodpay.trainticket.domain.dto.BuyResultType
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo
import ru.renremex.gorodpay.trainticket.presentation.model.toBuyTicketInfoModel
import ru.renremex.gorodpay.trainticket.presentation.routeScreen

class BuyTicketBinder @Inject constructor(
    @FragmentRouter(clazz = BuyTicketFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: BuyTicketStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<BuyTicketStore.Intent, BuyTicketStore.State, BuyTicketStore.Label, BuyTicketStore.Intent, BuyTicketView.Model, BuyTicketView>(
    store,
    dispatchers
) {
    /**
     * Used by modelFlow. It derives the button state, title, price text and e-mail error from one
     * state snapshot, so every field of a model comes from the same state.
     */
    private val stateToModel: suspend (BuyTicketStore.State) -> BuyTicketView.Model =
        { state: BuyTicketStore.State ->
            // Модель собирается на диспатчере по умолчанию.
            withContext(dispatchers.default) {
                // Order matters: an IN_PROGRESS or NOT_AVAILABLE value from the store always wins.
                // Otherwise the button is available only when payment data is present and the
                // e-mail is non-empty and valid. For example, AVAILABLE with payment data set but
                // an empty e-mail gives NOT_AVAILABLE.
                val paymentButtonState = when {
                    state.actionButtonState == ActionState.IN_PROGRESS -> state.actionButtonState
                    state.actionButtonState == ActionState.NOT_AVAILABLE -> state.actionButtonState
                    state.paymentData == null -> ActionState.NOT_AVAILABLE
                    state.email.isNullOrEmpty() -> ActionState.NOT_AVAILABLE
                    !state.isEmailValid -> ActionState.NOT_AVAILABLE
                    else -> ActionState.AVAILABLE
                }
                // Кнопка "Выбрать обратный билет" видна, если обратный билет доступен и ещё не выбран
                val chooseBackTicketVisible =
                    state.isBackTicketAvailable && state.backBuyInfo == null
                // In the actions item, status is the computed paymentButtonState above.
                // amountState comes from the separate state.paymentButtonState field, so the two
                // can differ.
                BuyTicketView.Model(
                    toolBarTitle = getToolbarTitle(state),
                    toBuyInfoModel = state.toBuyInfo.toBuyTicketInfoModel(chooseBackTicketVisible),
                    backBuyInfoModel = state.backBuyInfo?.toBuyTicketInfoModel(),
                    isToBackConfirm = chooseBackTicketVisible,
                    isLoadVisible = state.isLoading,
                    isAwaitLoadVisible = state.isAwaitLoading,
                    awaitLoaderModel = getAwaitLoaderModel(),
                    paymentTypeLayoutItem = PaymentTypeLayoutItem(
                        paymentButtonActionState = paymentButtonState,
                        paymentButtonText = getBuyTicketPrice(state),
                        choosePaymentTypeButtonText = state.paymentData?.getPaymentName(),
                        isChoosePaymentTypeButtonEnabled = state.paymentButtonState.toIsAvailable(),
                        isChoosePaymentTypeButtonVisible = true
                    ),
                    emailInputTextError = getEmailInputTextError(state),
                    isSaveEmailCheckBoxVisible = state.isSaveEmailCheckBoxVisible,
                    isSaveEmailCheckBoxChecked = state.isSaveEmailChecked
                )
            }
        }

    /**
     * Set by buyByWebView; onCleared disposes it and resets it to null.
     */
    private var buyTicketResultListenerHandler: ResultListenerHandler? = null

    /**
     * The view reads one-shot labels from this subject, such as the initial e-mail, dialogs and
     * deep links. They are not part of the model.
     */
    val labelSubject = UnicastSubject<BuyTicketView.UiLabel>()

    /**
     * mapLatest cancels the mapping of an older state when a newer one arrives, so a slow mapping
     * never emits a stale model.
     */
    override fun modelFlow(): Flow<BuyTicketView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<BuyTicketStore.Label> = store.labels

    override fun intentFlow(view: BuyTicketView): Flow<BuyTicketStore.Intent> = view.events

    private fun getAwaitLoaderModel() = GpbFullScreenMessageModel(
        iconRes = R.drawable.ic_loading_state_gpb,
        title = ResourceString.Res(R.string.common_loading_title),
        subtitle = ResourceString.Res(R.string.common_loading_subtitle)
    )

    /**
     * Only the forward price is shown when no return ticket can be chosen or none is chosen yet.
     * Once a return ticket is chosen, both prices are added before formatting into the pay string.
     */
    private fun getBuyTicketPrice(state: BuyTicketStore.State): ResourceString {
        val pricePay = if (!state.isBackTicketAvailable || state.backBuyInfo == null) {
            state.toBuyInfo.price.spacedCurrencyValueString
        } else {
            // backBuyInfo is non-null here because the first branch catches null.
            val price = state.toBuyInfo.price.plus(state.backBuyInfo.price)
            price.spacedCurrencyValueString
        }
        return ResourceString.Mask(R.string.buy_train_ticket_ticket_pay_price, pricePay)
    }

    /**
     * The "to" title is shown while a return ticket can still be chosen. In every other case the
     * general title is used.
     */
    private fun getToolbarTitle(state: BuyTicketStore.State): ResourceString {
        return if (state.isBackTicketAvailable && state.backBuyInfo == null)
            ResourceString.Res(R.string.buy_train_ticket_toolbar_title_to)
        else ResourceString.Res(R.string.buy_train_ticket_toolbar_title)
    }

    /**
     * An error is shown only for a non-empty invalid e-mail. An empty field shows no error, but it
     * still keeps the pay button unavailable.
     */
    private fun getEmailInputTextError(state: BuyTicketStore.State): ResourceString? {
        return when {
            state.isEmailValid -> null
            state.email.isNullOrEmpty() -> null
            else -> ResourceString.Res(R.string.common_email_input_error)
        }
    }

    /**
     * Any label not listed falls into the empty else branch and is ignored.
     */
    override fun handleLabel(label: BuyTicketStore.Label) {
        when (label) {
            is BuyTicketStore.Label.Back -> router.exit()
            is BuyTicketStore.Label.Logout -> featuresMediator.logout(label.phone)
            is BuyTicketStore.Label.ShowPopup -> showDialog(label.model)
            is BuyTicketStore.Label.CloseWithResult -> closeBuyFlowWithResult(label.result)
            is BuyTicketStore.Label.SetInitEmail -> {
                // Forwards the stored e-mail so the view can prefill its input.
                labelSubject.onNext(BuyTicketView.UiLabel.SetInitEmail(label.email))
            }
            is BuyTicketStore.Label.ShowPaymentTypeDialog -> showPaymentTypeDialog(label.model)
            is BuyTicketStore.Label.OpenBuyByWebView -> buyByWebView(label.url)
            is BuyTicketStore.Label.OpenBuyBySbp -> buyBySbp(label.qrcPayload)
            is BuyTicketStore.Label.OpenBuyByGazpromPay -> buyByGazpromPay(label.deepLink)
            is BuyTicketStore.Label.OpenTrainRoute -> navigateToTrainRoute(label.routeInfo)
            is BuyTicketStore.Label.ChooseBackTicket -> {
                // This screen is closed first. Then the entered e-mail is sent as the result under
                // RESULT_BUY_CHOOSE_BACK_TICKET.
                router.exit()
                featuresMediator.sendResultToGlobalRouter(
                    key = "RESULT_BUY_CHOOSE_BACK_TICKET",
                    data = label.email
                )
            }
            is BuyTicketStore.Label.OpenAboutScreen -> navigateToAboutScreen()
            else -> {}
        }
    }

    /**
     * Always opens the route in the forward direction.
     */
    private fun navigateToTrainRoute(routeInfo: TicketInfo) {
        routeScreen(routeInfo, isBuyFlow = false)
            .run(featuresMediator::navigateToScreen)
    }

    private fun navigateToAboutScreen() {
        featuresMediator.getAboutScreen().run(featuresMediator::navigateToScreen)
    }

    /**
     * The view gets a factory rather than a fragment. The bottom sheet is created only when the
     * view invokes it, with the model attached as arguments.
     */
    private fun showPaymentTypeDialog(model: PaymentMethodsBottomSheetModel) {
        labelSubject.onNext(
            BuyTicketView.UiLabel.ShowDialog(
                2,
                {
                    PaymentMethodsBottomSheetFragment().apply { setArgs(model) }
                }
            )
        )
    }

    /**
     * The deep link is dispatched by the view, not by the router.
     */
    private fun buyByGazpromPay(deepLink: String) {
        labelSubject.onNext(BuyTicketView.UiLabel.DispatchDeeplink(deepLink))
    }

    /**
     * The same value 3 is passed both as the dialog request code and to getBankListBottomDialog,
     * together with the QR payload.
     */
    private fun buyBySbp(qrcPayload: String) {
        labelSubject.onNext(
            BuyTicketView.UiLabel.ShowDialog(
                3,
                {
                    featuresMediator.getBankListBottomDialog(
                        3,
                        qrcPayload
                    )
                }
            )
        )
    }

    /**
     * The listener is registered before navigating to the web screen, so it is already in place
     * when that screen sends its result. Each call overwrites the stored handle.
     */
    private fun buyByWebView(url: String) {
        buyTicketResultListenerHandler = featuresMediator
            .setResultGlobalRouterListener("RESULT_WEB_ACTION_EXIT") {
                // Any result that is not a WebActionResultModel, including null, becomes null
                // here.
                val result = it as? WebActionResultModel
                // Outcomes: no model means OnBuyTicketResult(true). Success means
                // OnBuyTicketResult with its default argument. Failure with a payload closes the
                // flow with an ERROR result. Failure without a payload means
                // OnBuyTicketResult(true).
                when {
                    result == null -> store.accept(BuyTicketStore.Intent.OnBuyTicketResult(true))
                    result.success -> store.accept(
                        BuyTicketStore.Intent.OnBuyTicketResult()
                    )
                    result.success.not() && result.payload != null -> closeBuyFlowWithResult(
                        BuyResult(BuyResultType.ERROR)
                    )
                    else -> store.accept(BuyTicketStore.Intent.OnBuyTicketResult(true))
                }
            }

        // isExitWithResult is false, so the outcome reaches this binder only through the listener
        // registered above.
        featuresMediator.getWebActionScreen(url, toolbarVisible = false)
            .run(featuresMediator::navigateToScreen)
    }

    private fun closeBuyFlowWithResult(result: BuyResult?) {
        // с результатом — назад к экрану билетов, без результата — на главный экран
        if (result != null) {
            featuresMediator.backToTrainTicketScreen()
            // The result is sent after navigating back, under RESULT_BUY_TRAIN_TICKET. The ERROR
            // outcome from the web payment path also arrives here.
            featuresMediator.sendResultToGlobalRouter(
                key = "RESULT_BUY_TRAIN_TICKET",
                data = result
            )
        } else {
            featuresMediator.backToDashboard()
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A missing request code becomes -1, so ShowDialog always receives an Int.
        val requestCode = model.requestCode ?: -1
        labelSubject.onNext(
            BuyTicketView.UiLabel.ShowDialog(
                requestCode,
                { featuresMediator.getLceStatePopupScreen(model) }
            )
        )
    }

    /**
     * The web-action listener is disposed and the reference dropped before the base cleanup runs.
     */
    override fun onCleared() {
        buyTicketResultListenerHandler?.dispose()
        buyTicketResultListenerHandler = null
        super.onCleared()
    }
}
