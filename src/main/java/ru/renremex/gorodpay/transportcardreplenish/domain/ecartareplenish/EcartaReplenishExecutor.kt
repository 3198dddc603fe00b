/*
 * Request codes and a request key, with the two codes kept as distinct integers.
 * Drives the e-carta replenish screen's store: it turns actions and user intents into state
 * results (dispatch) and one-off screen labels (publish). On Init it loads the payment types
 * allowed for the card's type from municipality settings and picks the last-used payment method.
 * Most intents either update state directly or publish a label that opens a dialog, bottom sheet
 * or next screen. Card-settings intents run through a menu, then rename/delete sub-flows. The main
 * action builds the payment step from the chosen tariff type, wallet or ticket. Load and ticket
 * failures share one error path through processFail.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.cards.data.AnalyticsEvents as AnalyticsEventsCards
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.cards.presentation.createCardActionsDialog
import ru.renremex.gorodpay.cards.presentation.createConfirmDeleteCardDialog
import ru.renremex.gorodpay.cards.presentation.createShowCardRenameDialog
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.toDomain
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository
import ru.renremex.gorodpay.transportcardreplenish.data.AnalyticsEvents
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore.Action
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore.Intent
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore.Label
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore.Result
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore.State

internal const val ERROR_REQUEST_CODE = 1
internal const val CHOOSE_PAYMENT_CARD_REQUEST_CODE = 2
internal const val CHOOSE_PAYMENT_CARD_REQUEST_KEY = "choose_payment_card_request_key"

/**
 * Store executor for the replenish screen; every handler reads the current snapshot through
 * getState() rather than caching it, so each read sees results dispatched earlier in the same
 * call.
 */
class EcartaReplenishExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository,
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<
        Intent,
        Action,
        State,
        Result,
        Label>(dispatchersProvider) {

    /**
     * Init loads payment types first and then marks the payment-type button available. It does so
     * even when loading failed or the screen-close label was published, because loadPaymentTypes
     * returns normally in those cases.
     */
    override suspend fun executeAction(action: Action, getState: () -> State) = when (action) {
        Action.Init -> {
            with(getState()) {
                loadPaymentTypes(transportCard.type)
                dispatch(Result.UpdatePaymentTypeButtonState(state = ActionState.AVAILABLE))
            }
        }
    }

    /**
     * The explicit Unit return type keeps the exhaustive when usable as an expression body,
     * although branches return different things.
     */
    override suspend fun executeIntent(intent: Intent, getState: () -> State): Unit = when (intent) {
        Intent.OnBackPressed -> {
            publish(Label.Back)
        }
        Intent.OnClose ->  {
            publish(Label.CloseReplenishScreen)
        }
        is Intent.OnTariffTypeClicked -> {
            dispatch(Result.UpdateSelectedTariffType(intent.type))
        }
        is Intent.OnSumInputChanged -> {
            processOnSumInputChanged(intent)
        }
        is Intent.OnTicketClicked -> {
            processOnTicketClicked(intent.tariffId)
        }
        Intent.OnPaymentTypeButtonClicked -> {
            processOnPaymentTypeButtonClicked()
        }
        is Intent.OnPaymentCardSelected -> {
            dispatch(Result.UpdatePaymentData(paymentData = intent.paymentData))
        }
        Intent.OnActionClicked -> {
            processOnActionClicked()
        }
        Intent.OnToolbarActionClicked -> {
            // The analytics event is sent before the actions dialog is published; the chosen menu
            // key comes back later as OnToolbarActionResult.
            analyticsManager.sendAnalyticEvent(AnalyticsEventsCards.onCardSettingsIconClicked1)
            publish(Label.ShowCardActionsDialog(createCardActionsDialog()))
        }
        is Intent.OnToolbarActionResult -> {
            processCardActionResult(intent.key)
        }
        is Intent.OnRenameCardResult -> {
            processRenameCard(intent.cardName)
        }
        Intent.OnRenameCardCanceledResult -> {
            // Cancelling the rename sheet reuses the rename handler with null, which only records
            // the cancel event.
            processRenameCard(null)
        }
        Intent.OnToolbarCardInfoClicked -> {
            publish(Label.OpenCardInfoScreen)
        }
    }

    /**
     * A non-null name publishes a RenameCard label for the current card; null is treated as a
     * cancel, and no state is changed either way.
     */
    private suspend fun processRenameCard(cardName: String?) {
        if (cardName != null) {
            analyticsManager.sendAnalyticEvent(AnalyticsEventsCards.onCardRenamed)
            publish(Label.RenameCard(getState().transportCard, cardName))
        } else {
            analyticsManager.sendAnalyticEvent(AnalyticsEventsCards.renameCardCanceled)
        }
    }

    /**
     * Only the two menu keys below are handled; any other key is silently ignored.
     */
    private suspend fun processCardActionResult(key: String) {
        when (key) {
            "card_actions_rename_key" -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEventsCards.onRenameCardClicked)
                val model = createShowCardRenameDialog(getState().transportCard.name)
                publish(Label.ShowCardRenameBottomSheet(model))
            }

            "card_actions_delete_key" -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEventsCards.onDeleteCardClicked)
                val model = getDeleteCardConfirmDialog()
                publish(Label.ShowDialog(model))
            }
        }
    }

    /**
     * Builds the delete confirmation whose callback runs when a button is chosen. OK sends the
     * confirm event and publishes DeleteCard for the card in state at that moment; any other
     * result only sends the decline event.
     */
    private suspend fun getDeleteCardConfirmDialog(): DialogMessage = createConfirmDeleteCardDialog { buttonType ->
        if (buttonType == MessageResult.OK) {
            analyticsManager.sendAnalyticEvent(AnalyticsEventsCards.onConfirmDeleteCard)

            // The DeleteCard label is published inside getJob from the dialog callback, and the
            // card is read from state at click time rather than when the dialog was built.
            getJob { publish(Label.DeleteCard(getState().transportCard)) }
        } else {
            analyticsManager.sendAnalyticEvent(AnalyticsEventsCards.onDeclineDeleteCard)
        }
    }

    private suspend fun loadPaymentTypes(cardType: TransportCardType): Unit = runCatching {
        municipalitiesSettingsRepository.getTransportCardsSettings()
    }.fold(
        onSuccess = {
            val paymentTypes = it.firstOrNull { cardsSettings ->
                cardsSettings.cardType == cardType
            }?.paymentType?.mapNotNull { paymentTypeModel ->
                paymentTypeModel.toDomain()
            } ?: run {
                publish(Label.CloseReplenishScreen)
                return
            }
            val defaultPaymentType = if (paymentTypes.size == 1) {
                paymentTypes.first()
            } else {
                PaymentType.Spek
            }

            dispatch(Result.UpdatePaymentTypes(paymentTypes = paymentTypes))

            val paymentCardInfo = paymentMethodsRepository.getLastPaymentTypeInfo(
                paymentTypes, defaultPaymentType
            )
            dispatch(Result.UpdatePaymentData(paymentData = paymentCardInfo))
        }, onFailure = {
            if (it !is AuthenticationException) {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportReplenishFail1(getState().transportCard.type.value)
                )
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.onTransportCardRefillError(
                        getState().transportCard.cardNumber, getState().transportCard.type.value
                    )
                )
            }
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = it,
                ioDispatcher = ioDispatcher,
                transportCardType = getState().transportCard.type.value,
                onLogout = {
                    publish(Label.Logout(it))
                },
                onMessage = { _, errorMessage ->
                    publish(Label.ShowPopup(errorMessage.toCommonPopupError(1)))
                },
            )
        }
    )

    /**
     * Converts whole-unit text to hundredths: "150" gives 15000. Empty text, decimals such as
     * "1.5" or non-digits give null, which clears the entered sum.
     */
    private suspend fun processOnSumInputChanged(intent: Intent.OnSumInputChanged) {
        val sum = intent.sum.toIntOrNull()?.times(100)
        dispatch(Result.UpdateEnteredSum(sum))
    }

    /**
     * An id missing from ticketTariffs dispatches null and clears the current ticket selection.
     */
    private suspend fun processOnTicketClicked(tariffId: String) {
        val tariff = getState().ticketTariffs.firstOrNull { it.tariffId == tariffId }
        dispatch(Result.UpdateSelectedTicketTariff(tariff))
    }

    /**
     * lastSelectedPaymentCardId is null when no payment data has been chosen yet.
     */
    private suspend fun processOnPaymentTypeButtonClicked() {
        val chooseCardBottomSheet = Label.ShowChoosePaymentCardBottomSheet(
            cardType = getState().transportCard.type,
            requestCode = 2,
            paymentTypes = getState().availablePaymentTypes,
            currentPaymentId = getState().paymentData?.paymentCardId
        )
        publish(chooseCardBottomSheet)
    }

    /**
     * Without payment data the click does nothing, and the in-progress flag is never set.
     */
    private suspend fun processOnActionClicked() {
        val paymentData = getState().paymentData ?: return
        dispatch(Result.UpdateRefillInProgress(true))
        when (getState().selectedTariffType) {
            EcartaTariffType.Wallet -> {
                val walletTariff: Tariff
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnEcartaWalletReplenish1)
                val state = getState()
                // With no wallet tariff in state the in-progress flag is reset and the method
                // returns here.
                walletTariff = state.walletTariff ?: run {
                    dispatch(Result.UpdateRefillInProgress(false))
                    return
                }
                // Amount to pay is the entered sum minus the card's unused balance, for example
                // 50000 - 12000 = 38000. With no entered sum this gives the negated balance.
                val sum = (state.enteredSum ?: 0) - walletTariff.unusedBalance
                val replenishResultModel = ReplenishResultModel(
                    tariff = walletTariff, enteredSum = sum, transportCard = state.transportCard
                )
                publish(Label.OpenConfirmReplenish(replenishResultModel, paymentData))
            }

            EcartaTariffType.Ticket -> {
                try {
                    // A missing ticket throws IllegalStateException through error(), which the
                    // catch below routes to processFail like any other failure.
                    val ticket = getState().selectedTicketTariff ?: error("Selected tariff is null")
                    analyticsManager.sendAnalyticEvent(
                        AnalyticsEvents.OnEcartaTicketReplenish1(ticket.message ?: "")
                    )
                    publish(
                        Label.OpenTransportCardReplenishScreen(
                            card = getState().transportCard,
                            tariff = ticket,
                            paymentData = paymentData
                        )
                    )
                } catch (error: Exception) {
                    processFail(
                        errorHandler = errorHandler,
                        appStateSource = appStateSource,
                        appEventsHandler = appEventsHandler,
                        throwable = error,
                        ioDispatcher = ioDispatcher,
                        transportCardType = getState().transportCard.type.value,
                        onLogout = {
                            publish(Label.Logout(it))
                        },
                        onMessage = { _, errorMessage ->
                            publish(Label.ShowPopup(errorMessage.toCommonPopupError(1)))
                        },
                    )
                }
            }
            else -> {
            }
        }
        // The in-progress flag is cleared right after the label is published, so it stays set only
        // while this handler runs, not while the next screen is open.
        dispatch(Result.UpdateRefillInProgress(false))
    }
}
