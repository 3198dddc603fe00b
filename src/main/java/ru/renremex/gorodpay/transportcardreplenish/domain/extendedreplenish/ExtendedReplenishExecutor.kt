/*
 * Runs the extended transport card replenish screen as an MVI executor: it takes actions and
 * intents, dispatches Results to the reducer, and publishes Labels for navigation and dialogs. The
 * Init action loads the payment types allowed for the card's type, then checks for unwritten
 * payments. If one exists, the screen closes with it; otherwise tariffs come from the card refill
 * check. Later intents read the shared store state, so refill and the tariffs sheet depend on data
 * that Init and earlier intents placed there. Each failure goes to processFail with a lambda that
 * repeats the failed step.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import java.math.BigDecimal
import javax.inject.Inject
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.cards.data.transportcards.dto.toDomain
import ru.renremex.gorodpay.cards.data.transportcards.dto.toCurrentTypedTariffs
import ru.renremex.gorodpay.cards.data.transportcards.dto.toMenuTypedTariffs
import ru.renremex.gorodpay.cards.data.transportcards.dto.toTypedTariffs
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.cards.presentation.createCardActionsScreen
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.toDomain
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.isContainsDelayedPaymentException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository
import ru.renremex.gorodpay.transportcardreplenish.data.AnalyticsEvents

class ExtendedReplenishExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val transportCardsService: TransportCardsService,
    private val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository,
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<ExtendedReplenishStore.Intent, ExtendedReplenishStore.Action, ExtendedReplenishStore.State, ExtendedReplenishStore.Result, ExtendedReplenishStore.Label>(
    dispatchersProvider
) {

    /**
     * Init is the only action handled; every other action is ignored.
     */
    override suspend fun executeAction(
        action: ExtendedReplenishStore.Action,
        getState: () -> ExtendedReplenishStore.State
    ) {
        when (action) {
            is ExtendedReplenishStore.Action.Init -> {
                // Payment types are loaded before the unwritten-payment request. The request only
                // starts after loadPaymentTypes returns, and that includes any failure handling it
                // does.
                loadPaymentTypes(getState().card.type)
                val unwrittenPaymentsDto = runCatching {
                    transportCardsService.getUnwrittenPayments(getState().card.id)
                }
                unwrittenPaymentsDto.onSuccess { invoices ->
                    val lastUnwrittenPayment = invoices.map { invoiceDto -> invoiceDto.toDomain(getState().card) }.lastOrNull()
                    if (lastUnwrittenPayment == null) {
                        loadData()
                    } else {
                        processOnLoadInvoice(lastUnwrittenPayment)
                    }
                }
                unwrittenPaymentsDto.onFailure { exception ->
                    if (exception !is AuthenticationException) {
                        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportReplenishFail1(getState().card.type.value))
                    }
                    // The first lambda marks the screen as ERROR. The second repeats the whole
                    // Init action, including loading payment types again.
                    processFail(
                        errorHandler, appStateSource, appEventsHandler, exception, ioDispatcher, getState().card.type.value,
                        { dispatch(ExtendedReplenishStore.Result.ScreenStateUpdated(ActionState.NOT_AVAILABLE)) },
                        { _, _ -> executeAction(action, getState) }
                    )
                }
                // These dispatches and the screen-opened analytics event run after either branch
                // above has finished, whether it succeeded or failed.
                dispatch(ExtendedReplenishStore.Result.ScreenStateUpdated(ActionState.AVAILABLE))
                dispatch(ExtendedReplenishStore.Result.PaymentCardsButtonStateUpdated(ActionState.AVAILABLE))
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTroikaReplenishScreenOpened1)
            }

            else -> { }
        }
    }

    private suspend fun loadPaymentTypes(cardType: TransportCardType) {
        // Failures are captured by runCatching rather than thrown, so Init always goes on to the
        // unwritten-payment request.
        val transportCardsSettings = runCatching { municipalitiesSettingsRepository.getTransportCardsSettings() }
        transportCardsSettings.onSuccess { transportCardsSettings ->
            val cardSettings = transportCardsSettings.firstOrNull { it.cardType == cardType }

            if (cardSettings != null) {
                val paymentTypes = cardSettings.paymentType.mapNotNull { type -> type.toDomain() }
                // A single allowed type becomes the default; with zero or several types the
                // default is PaymentType.Vtb. For example, settings mapping to two types pick Vtb,
                // while settings mapping to one type pick that type.
                val defaultPaymentType = if (paymentTypes.size == 1) {
                    paymentTypes.first()
                } else {
                    PaymentType.Vtb
                }
                dispatch(ExtendedReplenishStore.Result.UpdatePaymentTypes(paymentTypes))
                // The repository receives the allowed list and the fallback and returns the
                // payment data to preselect.
                dispatch(ExtendedReplenishStore.Result.UpdatePaymentData(paymentMethodsRepository.getLastPaymentTypeInfo(paymentTypes, defaultPaymentType)))
            } else publish(ExtendedReplenishStore.Label.CloseReplenishScreen)

        }
        transportCardsSettings.onFailure { throwable ->
            if (throwable !is AuthenticationException) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportReplenishFail1(getState().card.type.value))
            }
            // Nothing is dispatched on failure here; the repeat lambda reloads payment types for
            // the card type current at that moment.
            processFail(
                errorHandler, appStateSource, appEventsHandler, throwable, ioDispatcher, getState().card.type.value,
                { },
                { _, _ -> loadPaymentTypes(getState().card.type) }
            )
        }
    }

    private suspend fun loadData() {
        runCatching {
            // The same response is converted three ways below: all tariffs, current tariffs and
            // menu tariffs, each for the card's type.
            transportCardsService.checkCardForRefill(getState().card.id)
        }.onSuccess { responseDto ->
            dispatch(ExtendedReplenishStore.Result.MenuClickableUpdate(true))
            dispatch(ExtendedReplenishStore.Result.TariffsLoaded(responseDto.toTypedTariffs(getState().card.type)))
            dispatch(ExtendedReplenishStore.Result.CurrentTariffsLoaded(responseDto.toCurrentTypedTariffs(getState().card.type)))
            dispatch(ExtendedReplenishStore.Result.MenuTariffsLoaded(responseDto.toMenuTypedTariffs(getState().card.type)))
            dispatch(ExtendedReplenishStore.Result.UpdateShimmerVisibility(false))
        }.onFailure { throwable ->
            if (throwable !is AuthenticationException) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportReplenishFail1(getState().card.type.value))
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.onTransportCardRefillError(
                        getState().card.cardNumber, getState().card.type.value
                    )
                )
            }
            // A delayed-payment failure is treated like an unwritten payment with both extra
            // fields null, so the screen closes with the card as its result instead of showing an
            // error.
            if (throwable.isContainsDelayedPaymentException) {
                processOnLoadInvoice(UnwrittenPayment(getState().card, null, null))
            } else {
                processFail(
                    errorHandler, appStateSource, appEventsHandler, throwable, ioDispatcher, getState().card.type.value,
                    { },
                    { _, _ -> loadData() }
                )
            }
        }
    }

    private suspend fun processOnLoadInvoice(invoiceData: UnwrittenPayment) {
        // The menu is locked before the close label is published, so settings clicks arriving in
        // between do nothing.
        dispatch(ExtendedReplenishStore.Result.MenuClickableUpdate(false))
        publish(ExtendedReplenishStore.Label.CloseReplenishScreenWithResult(invoiceData))
    }

    override suspend fun executeIntent(
        intent: ExtendedReplenishStore.Intent,
        getState: () -> ExtendedReplenishStore.State
    ) {
        when (intent) {
            is ExtendedReplenishStore.Intent.OnBackPressed -> publish(ExtendedReplenishStore.Label.Back)

            is ExtendedReplenishStore.Intent.OnToolbarCardInfoClicked -> processOnToolbarCardInfoClicked()

            is ExtendedReplenishStore.Intent.OnToolbarActionClicked -> processOnToolbarSettingsClicked()

            is ExtendedReplenishStore.Intent.OnTariffTypeClicked -> dispatch(ExtendedReplenishStore.Result.TariffTypeSelected(intent.type))

            is ExtendedReplenishStore.Intent.OnTariffClicked -> dispatch(ExtendedReplenishStore.Result.OnTariffClicked(intent.tariffId))

            is ExtendedReplenishStore.Intent.OnSumInputChanged -> processOnSumInputChanged(intent)

            is ExtendedReplenishStore.Intent.OnActionClicked -> processOnCardRefill()

            is ExtendedReplenishStore.Intent.OnCardChosen -> dispatch(ExtendedReplenishStore.Result.UpdatePaymentData(intent.paymentData))

            is ExtendedReplenishStore.Intent.OnPaymentChooseButtonClicked -> {
                // The sheet gets the payment types loaded during Init and the currently chosen
                // payment card id, which can be null.
                publish(
                    ExtendedReplenishStore.Label.ShowChoosePaymentCardBottomSheet(
                        2,
                        getState().availablePaymentTypes, getState().paymentData?.paymentCardId
                    )
                )
            }

            is ExtendedReplenishStore.Intent.ShowTariffsClicked -> processTariffsClicked()

        }
    }

    private suspend fun processOnToolbarCardInfoClicked() {
        analyticsManager.sendAnalyticEvent(ru.renremex.gorodpay.cards.data.AnalyticsEvents.onCardInfoIconClicked1)
        publish(ExtendedReplenishStore.Label.OpenCardInfoScreen)
    }

    private suspend fun processOnToolbarSettingsClicked() {
        // This does nothing while tariffs have not loaded or after an invoice closed the screen.
        if (getState().isMenuClickable) {
            analyticsManager.sendAnalyticEvent(ru.renremex.gorodpay.cards.data.AnalyticsEvents.onCardSettingsIconClicked1)
            publish(
                ExtendedReplenishStore.Label.ShowCardActionsDialog(
                    model = createCardActionsScreen(
                        getState().card.name
                    )
                )
            )
        }
    }

    // The entered sum is kept in kopecks
    private suspend fun processOnSumInputChanged(intent: ExtendedReplenishStore.Intent.OnSumInputChanged) {
        // Both separators give kopecks: "12,5" becomes "12.5", then 1250; "7" becomes 700; an
        // empty input gives 0. BigDecimal.toInt drops any fraction left after multiplying, so
        // "0.015" gives 1.
        val sumLong = if (intent.sum.isEmpty()) {
            0
        } else if (intent.sum.contains(",")) {
            intent.sum.replace(",", ".").toBigDecimal().multiply(BigDecimal.valueOf(100)).toInt()
        } else if (intent.sum.contains(".")) {
            intent.sum.toBigDecimal().multiply(BigDecimal.valueOf(100)).toInt()
        } else {
            intent.sum.toInt() * 100
        }
        dispatch(ExtendedReplenishStore.Result.UpdateEnteredSum(sumLong))
    }

    private suspend fun processOnCardRefill() {
        // Without chosen payment data the method returns before the button is set to in progress,
        // so there is nothing to reset.
        val paymentData = getState().paymentData ?: return
        dispatch(ExtendedReplenishStore.Result.UpdateActionButtonState(ActionState.IN_PROGRESS))
        try {
            val state = getState()
            // The wallet tariff is kept separately in state; the other two types look up the
            // selected id among the loaded tariffs. Any other type throws, and the catch below
            // passes it to processFail.
            val selectedTariff = when (state.currentTariffType) {
                TypedTariff.Type.Wallet -> state.getWalletTariff()
                TypedTariff.Type.Unified,
                TypedTariff.Type.Tat -> state.tariffs.firstOrNull { it.tariffId == state.selectedTariffId }

                else -> throw IllegalStateException("Unsupported tariff type ${state.currentTariffType.javaClass.simpleName}")
            }
            if (selectedTariff == null) error("Selected tariff is null")
            // For a wallet, only the difference is charged: an entered sum of 50000 with an unused
            // balance of 20000 gives 30000. Unified and Tat tariffs always charge their
            // minSumRefill. A wallet with no entered sum falls through to the error branch.
            val paymentSumInKopecks = if (selectedTariff.type == TypedTariff.Type.Wallet && state.enteredSum != null) {
                state.enteredSum - selectedTariff.unusedBalance
            } else if (selectedTariff.type == TypedTariff.Type.Unified || selectedTariff.type == TypedTariff.Type.Tat) {
                selectedTariff.minSumRefill
            } else error("Unknown price of tariff ${selectedTariff.javaClass.simpleName}")
            // The analytics event is sent only after a price has been worked out and before the
            // confirm screen opens.
            sendAnalyticsEvent()
            publish(
                ExtendedReplenishStore.Label.OpenConfirmReplenish(
                    ReplenishResultModel(selectedTariff, paymentSumInKopecks, state.card, false, null), paymentData
                )
            )
        } catch (exception: Exception) {
            // The repeat lambda runs the whole refill again, including reading state and choosing
            // the tariff.
            processFail(
                errorHandler, appStateSource, appEventsHandler, exception, ioDispatcher, getState().card.type.value,
                { },
                { _, _ -> processOnCardRefill() }
            )
        }
        // This runs after both success and failure, so the button always returns to available once
        // the try block ends.
        dispatch(ExtendedReplenishStore.Result.UpdateActionButtonState(ActionState.AVAILABLE))
    }

    /**
     * Repeats the tariff lookup from processOnCardRefill but returns quietly instead of throwing
     * when nothing is selected.
     */
    private fun sendAnalyticsEvent() {
        val state = getState()
        val selectedTariff = when (state.currentTariffType) {
            TypedTariff.Type.Wallet -> state.getWalletTariff()
            TypedTariff.Type.Unified,
            TypedTariff.Type.Tat -> state.tariffs.firstOrNull { it.tariffId == state.selectedTariffId }

            else -> null
        } ?: return

        when (selectedTariff.type) {
            TypedTariff.Type.Wallet -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTroikaWalletReplenish1)
            }

            TypedTariff.Type.Unified -> {
                // When the tariff's parsed message has no name, a fixed fallback name is sent, and
                // likewise for Tat below.
                val name = selectedTariff.parsedMessageInfo?.name ?: "Единый"
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTroikaUnifiedReplenish1(name))
            }

            TypedTariff.Type.Tat -> {
                val name = selectedTariff.parsedMessageInfo?.name ?: "Тат"
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTroikaTatReplenish1(name))
            }

            else -> { }
        }
    }

    private suspend fun processTariffsClicked() {
        val selectedTariffType = getState().currentTariffType
        // Menu tariffs are grouped by type so that only the group matching the current tariff type
        // is shown.
        val tariffs = getState().menuTariffs.groupBy { it.type }
        // Wallet and any other type open no sheet.
        val bottomSheetTariffs = when (selectedTariffType) {
            TypedTariff.Type.Unified -> tariffs[TypedTariff.Type.Unified]
            TypedTariff.Type.Tat -> tariffs[TypedTariff.Type.Tat]
            else -> return
        }
        // A missing or empty group also opens nothing and sends no analytics.
        if (bottomSheetTariffs.isNullOrEmpty()) return
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTroikaTransportCardShowTariffsClicked1)
        publish(ExtendedReplenishStore.Label.ShowTariffsBottomSheet(bottomSheetTariffs))
    }
}
