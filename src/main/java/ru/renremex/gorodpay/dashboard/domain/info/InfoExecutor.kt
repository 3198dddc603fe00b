/*
 * Runs the info screen's side effects and turns user intents into navigation Labels. On Init it
 * reports NFC hardware support and, for a transport card, loads municipality card settings,
 * dispatching Results that InfoReducer copies into State. For the two QR ticket screen types,
 * opening the screen and the OK and help clicks are also sent to analytics. The private click
 * handlers read the current state through the executor's getState, so they take no parameters.
 */
package ru.renremex.gorodpay.dashboard.domain.info

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository

internal class InfoExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val nfcTagHandler: NfcTagHandler,
    private val appStateSource: AppStateSource,
    private val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<InfoStore.Intent, InfoStore.Action, InfoStore.State, InfoStore.Result, InfoStore.Label>(
    dispatchersProvider
) {
    override suspend fun executeAction(action: InfoStore.Action, getState: () -> InfoStore.State) {
        when (action) {
            is InfoStore.Action.Init -> {
                (getState().card as? TransportCard)?.let { transportCard ->
                    getJob {
                        loadMunicipalityNumberValidation(transportCard)
                    }
                }
                // This is dispatched for every card type, so hasSupport is set on every Init.
                dispatch(InfoStore.Result.NfcSupportUpdated(nfcTagHandler.isNfcHardwareSupport))
                if (getState().infoScreenType == InfoScreenType.QRCODE_TICKET ||
                    getState().infoScreenType == InfoScreenType.QRCODE_TICKET_NSPK
                ) {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnInformerScreenOpened())
                }
            }
        }
    }

    private suspend fun loadMunicipalityNumberValidation(card: TransportCard) {
        runCatching {
            municipalitiesSettingsRepository.getTransportCardsSettings()
        }.apply {
            // Picks the first setting whose cardType equals the card's type; a setting with a null
            // cardType never matches. If nothing matches, no Result is dispatched.
            onSuccess { settingList ->
                val settings = settingList.firstOrNull { setting ->
                    setting.cardType?.let {
                        it == card.type
                    } ?: false
                }
                settings?.let {
                    dispatch(InfoStore.Result.TransportCardSettingsUpdated(it))
                }
            }
            // On failure the error goes only to analytics and no Result is dispatched, so the
            // state keeps its previous settings.
            exceptionOrNull()?.let { onError ->
                analyticsManager.sendAnalyticError(AnalyticError(onError))
            }
        }

    }

    override suspend fun executeIntent(
        intent: InfoStore.Intent,
        getState: () -> InfoStore.State
    ) {
        when (intent) {
            is InfoStore.Intent.OnBackPressed -> publish(InfoStore.Label.Back)
            is InfoStore.Intent.OnMainButtonClick -> processOnMainButtonClick()
            is InfoStore.Intent.OnHelpClicked -> processOnHelpClicked()
            is InfoStore.Intent.OnAddCardClick -> {
                // The municipality id is read from app state at the moment of the click.
                publish(InfoStore.Label.OpenChooseCardType(appStateSource.municipalityId))
            }

            is InfoStore.Intent.OnRefillClicked -> {
                publish(InfoStore.Label.OpenReplenish(intent.type))
            }

            is InfoStore.Intent.OnAboutClicked -> {
                publish(InfoStore.Label.OpenAboutScreen)
            }

            is InfoStore.Intent.OnCreateSubscriptionClicked -> {
                // The analytics event is sent before the label is published.
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSbpSubscriptionInInformerClicked1)
                publish(InfoStore.Label.CreateSubscription)
            }
        }
    }

    private suspend fun processOnMainButtonClick() {
        // Back is published for every screen type, while the analytics event fires only for the
        // two QR ticket types.
        if (getState().infoScreenType == InfoScreenType.QRCODE_TICKET ||
            getState().infoScreenType == InfoScreenType.QRCODE_TICKET_NSPK
        ) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnOkClicked())
        }
        publish(InfoStore.Label.Back)
    }

    private suspend fun processOnHelpClicked() {
        // This follows the same rule as the main button: help always opens, and analytics fire
        // only on QR ticket screens.
        if (getState().infoScreenType == InfoScreenType.QRCODE_TICKET ||
            getState().infoScreenType == InfoScreenType.QRCODE_TICKET_NSPK
        ) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnGoToHelpClicked())
        }
        publish(InfoStore.Label.OpenHelp)
    }
}
