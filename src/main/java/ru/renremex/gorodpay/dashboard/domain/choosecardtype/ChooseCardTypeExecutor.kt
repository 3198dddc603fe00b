/*
 * Drives the card-type selection screen. On the Init action it loads municipality settings and
 * dispatches results that narrow the transport card settings to the current municipality and list
 * the other municipalities offering transport cards. User intents become labels for navigation and
 * popups, or service calls. Bank cards lead either to local-card registration or to a confirmation
 * sheet followed by a card-registration request; transport cards open the add screen with their
 * allowed registration flows. Both network calls send failures through processFail, which
 * publishes either a logout label or an error popup.
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService
import ru.renremex.gorodpay.cards.data.common.CardsService
import ru.renremex.gorodpay.cards.domain.CardType
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.error.NotFoundException
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.getRegistrationFlowTypes
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.utils.errorutils.commonErrorDialog
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository
import ru.renremex.gorodpay.municipalitiessettings.domain.LocalCardRegistrationType

/**
 * Reads screen state only through the getState callback supplied by the base executor, and changes
 * it only by dispatching Result values; labels are one-off events for the view.
 */
internal class ChooseCardTypeExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val cardsService: CardsService,
    private val bankCardsService: BankCardsService,
    private val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository,
    private val analyticsManager: AnalyticsManager,
    private val nfcTagHandler: NfcTagHandler,
) : SuspendDelegationExecutor<ChooseCardTypeStore.Intent, ChooseCardTypeStore.Action, ChooseCardTypeStore.State, ChooseCardTypeStore.Result, ChooseCardTypeStore.Label>(
    dispatchersProvider = dispatchersProvider,
) {
    /**
     * Only Init triggers work here; any other action is ignored.
     */
    override suspend fun executeAction(action: ChooseCardTypeStore.Action, getState: () -> ChooseCardTypeStore.State) {
        if (action is ChooseCardTypeStore.Action.Init) {
            loadMunicipalitiesSettings()
        }
    }

    /**
     * Dispatches three results in order: the full transport settings, the current municipality
     * with its filtered settings, then the other municipalities. The last two are derived from the
     * same response in one pass.
     */
    private suspend fun loadMunicipalitiesSettings() {
        runCatching {
            municipalitiesSettingsRepository.getMunicipalitiesSettings()
        }.onSuccess { municipalitiesSettings ->
            dispatch(
                ChooseCardTypeStore.Result.TransportCardSettingsUpdate(
                    transportCardSettings = municipalitiesSettings.transportCardSettings,
                ),
            )
            // Stays null when no entry's id equals the state's municipalityId; the filters below
            // depend on that null.
            val municipalitySetting = municipalitiesSettings.municipalitiesSettings
                .firstOrNull { it.id == getState().municipalityId }
            // Example: if the municipality lists transport card type ids 1 and 3 and the response
            // has settings 1, 2 and 3, only 1 and 3 remain. With no matched municipality the ==
            // true check fails for every entry, so the list is empty.
            val transportCardsSettings = municipalitiesSettings.transportCardSettings
                .filter {
                    municipalitySetting?.transportCardTypeIds?.contains(it.id) == true
                }
            dispatch(
                ChooseCardTypeStore.Result.MunicipalitySettingsUpdate(
                    municipalitySetting = municipalitySetting,
                    municipalityTransportCardSettings = transportCardsSettings,
                ),
            )
            dispatch(
                ChooseCardTypeStore.Result.OtherMunicipalitiesSettingsUpdate(
                    municipalitiesSettings = municipalitiesSettings.municipalitiesSettings.filter {
                        // Drops the current municipality and any municipality without transport
                        // card types. When no municipality matched, the id is compared with null,
                        // so only the emptiness check filters.
                        it.id != municipalitySetting?.id && it.transportCardTypeIds.isNotEmpty()
                    },
                ),
            )
        }.onFailure { error ->
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = error,
                ioDispatcher = ioDispatcher,
                onLogout = { code ->
                    publish(ChooseCardTypeStore.Label.Logout(phone = code))
                },
                onMessage = { _, message ->
                    publish(
                        ChooseCardTypeStore.Label.ShowPopup(
                            model = message.toCommonPopupError(),
                        ),
                    )
                },
            )
        }
    }

    /**
     * Back and local-card-added only publish labels; the add-card and bank-confirm intents run the
     * flows below.
     */
    override suspend fun executeIntent(intent: ChooseCardTypeStore.Intent, getState: () -> ChooseCardTypeStore.State) {
        when (intent) {
            is ChooseCardTypeStore.Intent.OnBackPressed -> publish(ChooseCardTypeStore.Label.Back)
            is ChooseCardTypeStore.Intent.OnLocalCardAdded -> {
                publish(ChooseCardTypeStore.Label.LocalCardAddedResult)
            }
            is ChooseCardTypeStore.Intent.OnAddCardClicked -> {
                processOnAddCardClicked(type = intent.type)
            }
            is ChooseCardTypeStore.Intent.OnAddBankCardConfirmed -> {
                processAddBankConfirmed()
            }
        }
    }

    private suspend fun processOnAddCardClicked(type: CardType) {
        when (type) {
            is CardType.Bank -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.addBankCardClicked1)
                // Local bank cards skip the confirmation sheet; non-local ones wait for
                // OnAddBankCardConfirmed before any request is made.
                if (type.isLocal) {
                    addLocalCard()
                } else {
                    publish(
                        ChooseCardTypeStore.Label.ShowConfirmBottomSheet(
                            model = getAddBankCardBottomSheetModel(),
                        ),
                    )
                }
            }
            is CardType.Transport -> {
                // A transport card without a type returns silently, before analytics is sent.
                val cardType = type.type ?: return
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnAddTransportCardClicked1(cardType = cardType.value))
                // Without settings for this card type only manual registration is offered
                val availableRegistrationTypes = getState().transportCardsSettings.find {
                    it.cardType == cardType
                }?.availableRegistrationTypes?.toSet() ?: setOf(RegistrationFlowType.MANUAL)
                // An empty set only occurs when a matching setting exists but lists no
                // registration types; that case shows an error popup instead of opening the
                // screen.
                if (availableRegistrationTypes.isEmpty()) {
                    publish(ChooseCardTypeStore.Label.ShowPopup(model = getErrorAddedTransportCard()))
                } else {
                    // The registration flows go through getRegistrationFlowTypes together with the
                    // device's NFC hardware support flag; parentDeviceType is always null from
                    // this screen.
                    publish(
                        ChooseCardTypeStore.Label.OpenAddTransportCardScreen(
                            type = cardType,
                            registrationFlowTypes = getRegistrationFlowTypes(
                                availableRegistrationTypes,
                                isNfcSupport = nfcTagHandler.isNfcHardwareSupport,
                            ),
                        ),
                    )
                }
            }
        }
    }

    private suspend fun addLocalCard() {
        // Does nothing when the state has no municipality or the municipality has no local card
        // options.
        val registrationType = getState().municipalitySetting?.localCardOptions?.registrationType ?: return
        // CardNumber sends the user to enter a number; every other registration type registers
        // immediately.
        if (registrationType == LocalCardRegistrationType.CardNumber) {
            openEnterLocalCardNumber()
        } else {
            registerLocalCard()
        }
    }

    private suspend fun openEnterLocalCardNumber() {
        publish(ChooseCardTypeStore.Label.OpenRegisterLocalCardByNumber)
    }

    private suspend fun registerLocalCard() {
        // Loading is set before the request and cleared after it, whether it succeeds or fails,
        // because runCatching keeps failures from skipping the final dispatch.
        dispatch(ChooseCardTypeStore.Result.AddCardLoadingStateUpdated(state = LceState.IS_LOADING))
        runCatching {
            // An empty result is turned into NotFoundException so it reaches onFailure and shows
            // the error popup rather than the success popup.
            cardsService.registerLocalCards().ifEmpty {
                throw NotFoundException
            }
        }.onSuccess {
            publish(ChooseCardTypeStore.Label.ShowPopup(model = getSuccessAddedLocalCard()))
        }.onFailure {
            publish(ChooseCardTypeStore.Label.ShowPopup(model = getErrorAddedLocalCard()))
        }
        dispatch(ChooseCardTypeStore.Result.AddCardLoadingStateUpdated(state = LceState.LOADED))
    }

    /**
     * Both confirmation events are sent before the registration request starts.
     */
    private suspend fun processAddBankConfirmed() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.addCardConfirmClicked)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.addBankCardConfirmClicked1)
        getAddCardInvoiceInfo()
    }

    private suspend fun getAddCardInvoiceInfo() {
        // Same loading bracket as for local cards: IS_LOADING before the call, LOADED after either
        // outcome.
        dispatch(ChooseCardTypeStore.Result.AddCardLoadingStateUpdated(state = LceState.IS_LOADING))
        runCatching {
            bankCardsService.registerCard()
        }.onSuccess { data ->
            val invoiceId = data.invoiceId
            val registerUrl = data.registerUrl
            // Both invoiceId and registerUrl are needed to open the bank card screen; if either is
            // missing a common error dialog is shown and no navigation happens.
            if (invoiceId == null || registerUrl == null) {
                publish(ChooseCardTypeStore.Label.ShowPopup(model = commonErrorDialog))
            } else {
                publish(
                    ChooseCardTypeStore.Label.OpenAddBankCardScreen(
                        url = registerUrl,
                        invoiceId = invoiceId,
                    ),
                )
            }
        }.onFailure { error ->
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = error,
                ioDispatcher = ioDispatcher,
                onLogout = { code ->
                    publish(ChooseCardTypeStore.Label.Logout(phone = code))
                },
                onMessage = { _, message ->
                    publish(
                        ChooseCardTypeStore.Label.ShowPopup(
                            model = message.toCommonPopupError(),
                        ),
                    )
                },
            )
        }
        // Runs after the success and failure handlers return, so the loading indicator is cleared
        // only after the popup or navigation label has been published.
        dispatch(ChooseCardTypeStore.Result.AddCardLoadingStateUpdated(state = LceState.LOADED))
    }
}
