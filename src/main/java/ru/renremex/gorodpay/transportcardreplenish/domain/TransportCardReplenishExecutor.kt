/*
 * Request key and codes; the two codes differ so card-choice results and error-popup results stay
 * distinct.
 * Runs the logic behind the transport card top-up screen as the executor of an MVI store. On the
 * Init action it loads payment types, may check for unwritten NFC payments, and loads or reuses
 * the tariff, in that order, writing each outcome into state with dispatch. Single events such as
 * navigation, dialogs and closing the screen are sent with publish. Every network step is wrapped
 * in runCatching. Failures send analytics, except on authentication errors, and go to processFail
 * with callbacks that rerun a loader. User intents are then handled against the state these
 * loaders filled in.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.cards.data.transportcards.dto.toDomain
import ru.renremex.gorodpay.cards.data.transportcards.dto.toTariffs
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.cards.presentation.createCardActionsDialog
import ru.renremex.gorodpay.cards.presentation.createConfirmDeleteCardDialog
import ru.renremex.gorodpay.cards.presentation.createShowCardRenameDialog
import ru.renremex.gorodpay.core.data.annotation.BaseUrl
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.toDomain
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.isContainsDelayedPaymentException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository
import ru.renremex.gorodpay.transportcardreplenish.data.AnalyticsEvents
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore.Action
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore.Intent
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore.Label
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore.Result
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore.State

const val CHOOSE_CARD_REQUEST_KEY = "choose_card_request_key"

const val CHOOSE_CARD_REQUEST_CODE = 2
const val ERROR_REQUEST_CODE = 1

/**
 * baseUrl is used only when the refill response is turned into tariffs. The analytics manager
 * receives both replenish events and card-settings events.
 */
class TransportCardReplenishExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    @BaseUrl private val baseUrl: String,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val transportCardsService: TransportCardsService,
    private val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository,
    private val paymentMethodsRepository: PaymentMethodsRepository,
    internal val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(
    dispatchersProvider
) {

    /**
     * Init is the only action. Each step is a suspend call run in turn, and each helper reads
     * state again through getState, so later steps see what earlier ones dispatched.
     */
    override suspend fun executeAction(
        action: Action,
        getState: () -> State
    ) {
        when (action) {
            Action.Init -> {
                loadPaymentTypes()
                // The NFC check runs only when the card's replenish setting allows NFC top-up. If
                // it finds a payment, it publishes a close label, but Init still goes on to the
                // tariff step.
                if (getState().transportCard.replenishSetting.isNfcReplenishEnabled) getUnwrittenNfcPayment()
                // A tariff already held in state is reused without a network call. Only its fixed
                // price and start date are pushed into the entered fields.
                val oldTariff = getState().tariff
                if (oldTariff == null) {
                    loadTariff()
                } else oldTariff.apply {
                    if (fixedPrice != null) dispatch(Result.UpdateEnteredSum(fixedPrice!!))
                    if (fixedPeriod && startDate != null) dispatch(Result.UpdateEnteredDate(startDate!!))
                }
                // Both the screen and the payment-cards button become AVAILABLE even when a loader
                // failed, because every failure is caught inside the helpers.
                dispatch(Result.UpdateScreenState(ActionState.AVAILABLE))
                dispatch(Result.UpdatePaymentCardsButtonState(state = ActionState.AVAILABLE))
            }
        }
    }

    /**
     * If no settings entry matches the card's type, the screen is closed instead of showing an
     * empty choice.
     */
    private suspend fun loadPaymentTypes() {
        val cardType = getState().transportCard.type
        runCatching {
            municipalitiesSettingsRepository.getTransportCardsSettings()
        }.onSuccess { cachedCardSettings ->
            val cardSettings = cachedCardSettings.firstOrNull { it.cardType == cardType }
            if (cardSettings != null) {
                val availablePaymentTypes = cardSettings.paymentType.mapNotNull { it.toDomain() }
                // Example: available [X] gives default X. Available [X, Y], or an empty list,
                // gives default Spek.
                val defaultPaymentType =
                    if (availablePaymentTypes.size == 1) availablePaymentTypes.first()
                    else PaymentType.Spek
                dispatch(Result.UpdatePaymentTypes(availablePaymentTypes))
                // The repository picks the last used payment type from the available list and
                // falls back to the computed default. Its result becomes the selected payment
                // data.
                val selectedPaymentInfo = paymentMethodsRepository.getLastPaymentTypeInfo(
                    availablePaymentTypes,
                    defaultPaymentType
                )
                dispatch(Result.UpdatePaymentData(selectedPaymentInfo))
            } else {
                publish(Label.CloseReplenishScreen)
            }
        }.onFailure { error ->
            if (error !is AuthenticationException) {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportReplenishFail1(getState().transportCard.type.value)
                )
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.onTransportCardRefillError(
                        getState().transportCard.cardNumber,
                        getState().transportCard.type.value
                    )
                )
            }
            // A logout error publishes Logout, and any other error a popup that closes the screen.
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                error,
                ioDispatcher,
                transportCardType = getState().transportCard.type.value,
                onLogout = LoadPaymentTypesLogout(this),
                onMessage = LoadPaymentTypesErrorPopup(this)
            )
        }
    }

    private suspend fun getUnwrittenNfcPayment() {
        // Only the last mapped unwritten payment is used. An empty response does nothing, and Init
        // continues.
        runCatching { transportCardsService.getUnwrittenPayments(getState().transportCard.id) }
            .onSuccess { unwrittenPaymentResponse ->
                unwrittenPaymentResponse
                    .map { it.toDomain(getState().transportCard) }
                    .lastOrNull()?.let { invoiceData ->
                        processOnLoadInvoice(invoiceData)
                    }
            }.onFailure { error ->
                if (error !is AuthenticationException) {
                    analyticsManager.sendAnalyticEvent(
                        AnalyticsEvents.OnTransportReplenishFail1(getState().transportCard.type.value)
                    )
                    analyticsManager.sendAnalyticEvent(
                        AnalyticsEvents.onTransportCardRefillError(
                            getState().transportCard.cardNumber,
                            getState().transportCard.type.value
                        )
                    )
                }
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    error,
                    ioDispatcher,
                    transportCardType = getState().transportCard.type.value,
                    onLogout = GetUnwrittenNfcPaymentLogout(this),
                    onMessage = GetUnwrittenNfcPaymentErrorPopup(this)
                )
            }
    }

    /**
     * Asks the service whether the card can be refilled and turns the response into tariffs. On
     * success it prefills the fixed price and start date, then stores the tariff.
     */
    private suspend fun loadTariff() {
        runCatching {
            transportCardsService
                .checkCardForRefill(cardId = getState().transportCard.id)
        }.onSuccess { cardInfoForRefillResponse ->
            val tariffs = cardInfoForRefillResponse.toTariffs(getState().transportCard.type, baseUrl)
            // An empty tariff list counts as a failure. A synthetic IllegalStateException goes to
            // processFail without any analytics event. The return skips TariffLoaded, so the
            // tariff in state stays null.
            if (tariffs.isEmpty()) {
                val messageText = "Empty tariffs for transportCard ${getState().transportCard.type}"
                val error = IllegalStateException(messageText)
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    error,
                    ioDispatcher,
                    transportCardType = getState().transportCard.type.value,
                    onLogout = LoadTariffLogout(this),
                    onMessage = LoadTariffErrorPopup(this)
                )
                return
            }

            // Only the first tariff is used. Any others in the list are dropped.
            val firstTariff = tariffs.first()

            firstTariff.apply {
                if (fixedPrice != null) {
                    dispatch(Result.UpdateEnteredSum(fixedPrice!!))
                }

                if (fixedPeriod && startDate != null) {
                    dispatch(Result.UpdateEnteredDate(startDate!!))
                }
            }
            // TariffLoaded is dispatched after the prefilled sum and date, so the tariff arrives
            // with those fields already set.
            dispatch(Result.TariffLoaded(firstTariff))

        }.onFailure { error ->
            if (error !is AuthenticationException) {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportReplenishFail1(getState().transportCard.type.value)
                )
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.onTransportCardRefillError(
                        getState().transportCard.cardNumber,
                        getState().transportCard.type.value
                    )
                )
            }
            // A delayed-payment error is not shown as a failure. It becomes an unwritten payment
            // with null date and amount, and the screen closes with that result.
            if (error.isContainsDelayedPaymentException) {
                val invoiceData = UnwrittenPayment(
                    card = getState().transportCard,
                    invoiceId = null,
                    sectorNumber = null
                )
                processOnLoadInvoice(invoiceData)
            } else {
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    error,
                    ioDispatcher,
                    transportCardType = getState().transportCard.type.value,
                    onLogout = LoadTariffLogout(this),
                    onMessage = LoadTariffErrorPopup(this)
                )
            }
        }
    }

    /**
     * Both the NFC check and the delayed-payment branch end here. The screen closes and hands the
     * payment back to the caller.
     */
    private suspend fun processOnLoadInvoice(invoiceData: UnwrittenPayment) {
        publish(Label.CloseReplenishScreenWithResult(invoiceData))
    }

    /**
     * Maps each user intent to a state update, a label or a helper. Intents not listed fall into
     * the else branch and are ignored.
     */
    override suspend fun executeIntent(
        intent: Intent,
        getState: () -> State
    ) {
        when (intent) {
            Intent.OnBackPressed -> publish(Label.Back)
            is Intent.OnSumChanged -> dispatch(Result.UpdateEnteredSum(intent.sum))
            is Intent.OnDateChanged -> dispatch(Result.UpdateEnteredDate(intent.date))
            Intent.OnCalendarClicked -> processOnCalendarClicked()
            Intent.OnPaymentChooseButtonClicked -> processOnPaymentChooseCard()
            is Intent.OnCardChosen -> dispatch(Result.UpdatePaymentData(intent.paymentData))
            Intent.OnActionClicked -> processOnActionClicked()
            // Sends the settings-icon analytics event before showing the card actions dialog. The
            // chosen option returns later as OnToolbarActionResult.
            Intent.OnToolbarActionClicked -> {
                analyticsManager.sendAnalyticEvent(ru.renremex.gorodpay.cards.data.AnalyticsEvents.onCardSettingsIconClicked1)
                publish(Label.ShowCardActionsDialog(createCardActionsDialog()))
            }

            is Intent.OnToolbarActionResult -> processCardActionResult(intent.key)
            is Intent.OnRenameCardResult -> processRenameCard(newName = intent.cardName)
            // A cancelled rename reaches processRenameCard as a null name. That path only records
            // analytics.
            Intent.OnRenameCardCanceledResult -> processRenameCard(newName = null)
            Intent.OnToolbarCardInfoClicked -> publish(Label.OpenCardInfoScreen)
            else -> Unit
        }
    }

    /**
     * A non-null name publishes a RenameCard label with the current card. The rename itself is not
     * performed in this executor.
     */
    private suspend fun processRenameCard(newName: String?) {
        if (newName != null) {
            analyticsManager.sendAnalyticEvent(ru.renremex.gorodpay.cards.data.AnalyticsEvents.onCardRenamed)
            publish(Label.RenameCard(getState().transportCard, newName))
        } else {
            analyticsManager.sendAnalyticEvent(ru.renremex.gorodpay.cards.data.AnalyticsEvents.renameCardCanceled)
        }
    }

    private suspend fun processCardActionResult(key: String) {
        // Keys are matched as literal strings. Any other key is silently ignored.
        when (key) {
            "card_actions_rename_key" -> {
                analyticsManager.sendAnalyticEvent(ru.renremex.gorodpay.cards.data.AnalyticsEvents.onRenameCardClicked)
                val model = createShowCardRenameDialog(getState().transportCard.name)
                publish(Label.ShowCardRenameBottomSheet(model))
            }

            "card_actions_delete_key" -> {
                analyticsManager.sendAnalyticEvent(ru.renremex.gorodpay.cards.data.AnalyticsEvents.onDeleteCardClicked)
                publish(
                    Label.ShowDialog(getDeleteCardConfirmDialog())
                )
            }
        }
    }

    private suspend fun getDeleteCardConfirmDialog() =
        createConfirmDeleteCardDialog(DeleteCardConfirmHandler(this))

    /**
     * Opens the payment card picker with the card type and the available payment types. It also
     * passes the chosen card id, which is null when no payment data is set.
     */
    private suspend fun processOnPaymentChooseCard() {
        publish(
            Label.ShowChooseCardBottomDialog(
                getState().transportCard.type,
                getState().availablePaymentTypes,
                getState().paymentData?.paymentCardId,
            )
        )
    }

    private suspend fun processOnActionClicked() {
        // Without payment data the click does nothing, and the button state is not touched.
        val paymentData = getState().paymentData ?: return

        // The button shows IN_PROGRESS while the result model is built. It is set back to
        // AVAILABLE at the end, right after the label is published.
        dispatch(Result.UpdateActionButtonState(ActionState.IN_PROGRESS))
        // State is read once here, so the tariff, sum, card and date all come from the same
        // snapshot.
        val currentState = getState()
        // если у тарифа фиксированная цена, она используется без коррекции
        val finalPrice: Int =
            currentState.tariff!!.run {
                // Throws if no tariff is loaded. Example with no fixed price: enteredSumWithPenny
                // 15000 and unusedBalance 2000 give 13000. With a fixed price of 500, the result
                // is 500.
                fixedPrice ?: (currentState.enteredSumWithPenny - unusedBalance)
            }
        // The tariff, the computed price, the card and the entered date are handed to the
        // confirmation screen together with the payment data.
        val tariffResultModel = ReplenishResultModel(
            tariff = currentState.tariff,
            enteredSum = finalPrice,
            transportCard = currentState.transportCard,
            activationDate = currentState.enteredDate
        )
        publish(
            Label.OpenConfirmReplenish(tariffResultModel, paymentData)
        )
        dispatch(Result.UpdateActionButtonState(ActionState.AVAILABLE))
    }

    private suspend fun processOnCalendarClicked() {
        // Throws if no tariff is loaded. When withPeriod is false, nothing happens. When it is
        // true, startDate and endDate must be non-null, because they bound the date picker.
        val tariff = getState().tariff!!
        if (tariff.withPeriod) {
            val minDate = tariff.startDate!!
            val maxDate = tariff.endDate!!
            publish(Label.OpenDatePicker(minDate, maxDate))
        }
    }
}
