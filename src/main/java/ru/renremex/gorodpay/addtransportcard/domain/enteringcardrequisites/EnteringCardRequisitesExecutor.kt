/*
 * Declares a public top-level integer constant, ERROR_CLOSE_CODE, with the value 1.
 * Drives the screen where a transport card number is typed or pre-filled and then registered. On
 * Init it loads the municipality card settings, stores the entry for the current card type, and
 * publishes that entry's input masks. If a number is already in state it tries registration
 * straight away. Typing updates the number, the button state and the field error. A button press
 * or an automatic attempt goes through processRegisterCard, which may validate, and then
 * registerCard, which sends the request and always restores the button and screen state
 * afterwards.
 */
package ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.addtransportcard.R
import ru.renremex.gorodpay.addtransportcard.data.AddTransportCardService
import ru.renremex.gorodpay.addtransportcard.data.AnalyticsEvents
import ru.renremex.gorodpay.addtransportcard.data.RegisterCardRequest
import ru.renremex.gorodpay.addtransportcard.data.toCardNameRequest
import ru.renremex.gorodpay.addtransportcard.data.toRegistrationTypeRequest
import ru.renremex.gorodpay.addtransportcard.data.toTransportCard
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.state.toAvailableActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository
import ru.renremex.gorodpay.municipalitiessettings.domain.NumberValidation

const val ERROR_CLOSE_CODE = 1

/**
 * Holds no fields of its own beyond its injected collaborators, so every step reads state again
 * through getState, which reflects each Result dispatched before it.
 */
class EnteringCardRequisitesExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val service: AddTransportCardService,
    private val errorHandler: ErrorHandler,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val analyticsManager: AnalyticsManager,
    private val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository
) : SuspendDelegationExecutor<
        EnteringCardRequisitesStore.Intent,
        EnteringCardRequisitesStore.Action,
        EnteringCardRequisitesStore.State,
        EnteringCardRequisitesStore.Result,
        EnteringCardRequisitesStore.Label
        >(dispatchersProvider) {

    // Back and dismiss only publish labels; the action-button intent always runs the full format
    // check before registering.
    override suspend fun executeIntent(
        intent: EnteringCardRequisitesStore.Intent,
        getState: () -> EnteringCardRequisitesStore.State
    ) {
        when (intent) {
            is EnteringCardRequisitesStore.Intent.OnBackPressed ->
                publish(EnteringCardRequisitesStore.Label.Back)
            is EnteringCardRequisitesStore.Intent.OnDismiss ->
                publish(EnteringCardRequisitesStore.Label.Dismiss)
            is EnteringCardRequisitesStore.Intent.OnCardNumberChanged ->
                processCardNumberChanged(cardNumber = intent.cardNumber)
            is EnteringCardRequisitesStore.Intent.OnActionButtonClicked -> {
                // отправка события ручного добавления транспортной карты
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportCardByManualAddClicked1(
                        cardType = getState().cardType
                    )
                )

                processRegisterCard()
            }
        }
    }

    // Init is the only action; the settings load runs inside getJob.
    override suspend fun executeAction(
        action: EnteringCardRequisitesStore.Action,
        getState: () -> EnteringCardRequisitesStore.State
    ) {
        when (action) {
            EnteringCardRequisitesStore.Action.Init -> {
                getJob { loadMunicipalityNumberValidation() }
            }
        }
    }

    // The new number is dispatched first, so later reads of state and the validator see it, while
    // the length check uses the parameter directly.
    private suspend fun processCardNumberChanged(cardNumber: String) {
        dispatch(EnteringCardRequisitesStore.Result.CardNumberChanged(cardNumber))

        val currentState = getState()

        // This is only the length check, which enables or disables the button; the full format
        // check waits until the button is pressed.
        val buttonState = currentState
            .cardNumberValidator
            .lengthValid(cardNumber)
            .toAvailableActionState()
        dispatch(EnteringCardRequisitesStore.Result.ActionButtonStateUpdated(buttonState))
        // Any earlier format error is cleared as soon as the user edits the number.
        dispatch(EnteringCardRequisitesStore.Result.InputFieldErrorUpdated(null))
    }

    // Both failure paths are handled here: a repository exception goes to processFail, and a
    // missing setting simply returns.
    private suspend fun loadMunicipalityNumberValidation() {
        val transportCardSettings = runCatching {
            municipalitiesSettingsRepository.getTransportCardsSettings()
        }

        transportCardSettings.onSuccess {
            dispatch(EnteringCardRequisitesStore.Result.MunicipalitiesSettingsUpdated(it))
            // This lookup reuses the outer name. The return inside the inline onSuccess lambda
            // exits the whole function, so with no settings entry for the card type no masks are
            // published and no registration is attempted.
            val transportCardSettings =
                it.firstOrNull { transportCardSettingsItem -> transportCardSettingsItem.cardType == getState().cardType }
                    ?: return

            val validationOptions = transportCardSettings.validation

            // Both null and an empty list stop here, so the validation options, masks and
            // auto-registration are applied only when at least one rule exists.
            if (validationOptions.isNullOrEmpty()) return

            dispatch(
                EnteringCardRequisitesStore.Result.ValidationOptionsUpdated(
                    options = validationOptions
                )
            )

            // For example, two validation rules produce two masks, in the same order as the rules.
            val masks = getMasks(validationOptions)

            publish(EnteringCardRequisitesStore.Label.SetMaskWatcher(masks))

            // A number already in state at load time is registered without user input. It is put
            // into the field after that attempt, so the request carries the number and flow type
            // as they were handed in.
            if (getState().cardNumber.isNotEmpty()) {
                tryRegisterCard()
            }
            setInitCardNumber()
        }

        // processFail sorts the error into either a logout label or a popup label carrying the
        // error message.
        transportCardSettings.onFailure { throwable ->
            processFail(
                throwable = throwable,
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                ioDispatcher = ioDispatcher,
                appEventsHandler = appEventsHandler,
                transportCardType = getState().cardType.value,
                onLogout = { errMsg ->
                    publish(EnteringCardRequisitesStore.Label.Logout(errMsg))
                },
                onMessage = { _, errMsg ->
                    publish(
                        EnteringCardRequisitesStore.Label.ShowPopup(
                            model = errMsg.toCommonPopupError(1)
                        )
                    )
                }
            )
        }
    }

    // It publishes the number to the input only when the state holds one; an empty number
    // publishes nothing.
    private suspend fun setInitCardNumber() {
        val cardNumber = getState().cardNumber

        if (cardNumber.isNotEmpty()) {
            publish(EnteringCardRequisitesStore.Label.SetInitCardNumber(cardNumber))
        }
    }

    // It copies each rule's cardNumberMask into a new list, one entry per rule.
    private fun getMasks(validations: List<NumberValidation>): List<String> =
        mutableListOf<String>().apply {
            validations.forEach { validation ->
                add(validation.cardNumberMask)
            }
        }

    // The default true applies the full validator; tryRegisterCard passes false for numbers that
    // came from a scan.
    private suspend fun processRegisterCard(isNeedValidCheck: Boolean = true) {
        val cardNumber = getState().cardNumber
        val validator = getState().cardNumberValidator

        if (isNeedValidCheck) {
            val validationResult = validator.validate(cardNumber)

            // When the format is invalid, the field error is shown and the button is disabled, and
            // it returns before any loading state is set or any request is sent.
            if (validationResult.not()) {
                dispatch(
                    EnteringCardRequisitesStore.Result.InputFieldErrorUpdated(
                        error = ResourceString.Res(resId = R.string.entering_card_requisites_invalid_format_input_field_error)
                    )
                )
                dispatch(EnteringCardRequisitesStore.Result.ActionButtonStateUpdated(ActionState.NOT_AVAILABLE))

                return
            }
        }

        // The button is marked in progress and the screen as loading before the network call;
        // registerCard resets both.
        dispatch(EnteringCardRequisitesStore.Result.ActionButtonStateUpdated(ActionState.IN_PROGRESS))
        dispatch(EnteringCardRequisitesStore.Result.ScreenStateUpdated(LceState.IS_LOADING))

        registerCard()
    }

    private suspend fun registerCard() {
        val currentCardNumber = getState().cardNumber
        val currentCardType = getState().cardType
        val currentFlowType = getState().registrationFlowType

        // отредактированный номер регистрируется как ручной ввод
        val registrationFlowType = (if (getState().isEdited) RegistrationFlowType.MANUAL else currentFlowType)
            .toRegistrationTypeRequest()

        // The name is derived from the card type and the settings stored during Init, so it
        // depends on that load having succeeded.
        val cardName = currentCardType.toCardNameRequest(
            transportCardSettings = getState().transportCardSettings
        )

        val registerCardRequest = RegisterCardRequest(
            cardName = cardName,
            cardNumber = currentCardNumber,
            cardType = currentCardType.value,
            registrationType = registrationFlowType
        )

        val registerCard = runCatching {
            service.registerCard(registerCardRequest)
        }

        registerCard.onSuccess {
            // The response is converted using the same stored settings that supplied the card
            // name.
            val transportCard = it.toTransportCard(transportCardSettings = getState().transportCardSettings)

            // отправка события регистрации транспортной карты через NFC
            if (currentFlowType == RegistrationFlowType.NFC) {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportCardAddedByNfc1(
                        cardType = transportCard.type
                    )
                )
            }

            // On success the flow ends and the new card is handed on through this label.
            publish(EnteringCardRequisitesStore.Label.ExitFromRegisterFlow(transportCard))
        }

        registerCard.onFailure { throwable ->
            processFail(
                throwable = throwable,
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                ioDispatcher = ioDispatcher,
                appEventsHandler = appEventsHandler,
                transportCardType = getState().cardType.value,
                onLogout = { errMsg ->
                    publish(EnteringCardRequisitesStore.Label.Logout(errMsg))
                },
                onMessage = { _, errMsg ->
                    publish(
                        EnteringCardRequisitesStore.Label.ShowPopup(
                            model = errMsg.toCommonPopupError(1)
                        )
                    )
                }
            )
        }

        // These resets run after both success and failure, so the button becomes available again
        // even if the screen stays open with a popup.
        dispatch(EnteringCardRequisitesStore.Result.ActionButtonStateUpdated(ActionState.AVAILABLE))
        dispatch(EnteringCardRequisitesStore.Result.ScreenStateUpdated(LceState.LOADED))
    }

    // The loading state is set here as well because the validation path in processRegisterCard can
    // return before it sets loading itself.
    private suspend fun tryRegisterCard() {
        dispatch(EnteringCardRequisitesStore.Result.ScreenStateUpdated(LceState.IS_LOADING))

        when (getState().registrationFlowType) {
            // Numbers read by NFC, QR code or barcode skip the format validator; every other flow
            // type is validated first.
            RegistrationFlowType.NFC,
            RegistrationFlowType.QRCODE,
            RegistrationFlowType.BARCODE -> processRegisterCard(isNeedValidCheck = false)
            else -> processRegisterCard()
        }

        // This final LOADED covers the early return for invalid input, which would otherwise leave
        // the screen loading.
        dispatch(EnteringCardRequisitesStore.Result.ScreenStateUpdated(LceState.LOADED))
    }
}
