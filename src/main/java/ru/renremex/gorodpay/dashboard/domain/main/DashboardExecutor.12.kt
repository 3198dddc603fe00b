/*
 * Handles dashboard transport-card actions: adding a card, reacting to an added card, opening card
 * details and starting replenishment. Each path sends analytics events first, then reads store
 * state or repository settings, then dispatches a Result to the store or publishes a Label for the
 * UI. The replenish path reads currentAddedTransportCard from state and dispatches
 * UpdateAddedTransportCard(null); this is the same Result that processTransportCardAdded
 * dispatches with the new card.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.TransportCardReplenishSetting.ReplenishFlowType
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.getRegistrationFlowTypes
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository

class DashboardExecutor(
    val analyticsManager: AnalyticsManager,
    private val nfcTagHandler: NfcTagHandler,
    private val appEventsHandler: AppEventsHandler,
    private val appStateSource: AppStateSource,
    private val errorHandler: ErrorHandler,
    val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository,
) : SuspendDelegationExecutor<DashboardStore.Intent, DashboardStore.Action, DashboardStore.State, DashboardStore.Result, DashboardStore.Label>() {

    /**
     * Picks the registration path for a card type. The matching settings entry supplies the
     * allowed registration types, which are filtered by NFC hardware support and isOnlyNfc, and
     * the resulting set decides which Label is published. The flags only select analytics events;
     * if both isFromDashboard and isFromRegistration are true, only the dashboard events are sent.
     */
    private suspend fun processTransportCardAddClicked(
        transportCardType: TransportCardType,
        isFromDashboard: Boolean = false,
        isFromRegistration: Boolean = false,
        isOnlyNfc: Boolean = false,
    ) {
        with(analyticsManager) {
            if (isFromDashboard) {
                sendAnalyticEvent(
                    AnalyticsEvents.onAddTransportCardClicked(transportCardType)
                )
                sendAnalyticEvent(
                    AnalyticsEvents.OnAddTransportCardBannerClicked1(transportCardType)
                )
            } else if (isFromRegistration) {
                sendAnalyticEvent(AnalyticsEvents.onAddCardAfterRegistrationScreenOpened1)
            }
        }

        // Only a failure of the settings fetch reaches onFailure, which hands it to processFail
        // together with the card type. Exceptions thrown inside the onSuccess block are not caught
        // here.
        runCatching {
            municipalitiesSettingsRepository.getTransportCardsSettings()
        }.onSuccess { transportCardSettingsList ->
            val transportCardSettings =
                transportCardSettingsList.firstOrNull { transportCardType == it.cardType }

            // When no settings entry matches the type, the available types are empty, which leads
            // to the error popup below. Converting to a set drops duplicate types before
            // filtering.
            val registrationFlowTypes = transportCardSettings?.availableRegistrationTypes.orEmpty()
                .toSet()
                .getRegistrationFlowTypes(
                    nfcTagHandler.isNfcHardwareSupport(),
                    isOnlyNfc
                )

            // If filtering leaves only NFC, the NFC screen opens directly. If it leaves MANUAL and
            // NFC, the add flow receives both. If nothing remains, the error popup is shown.
            when {
                registrationFlowTypes.isEmpty() -> {
                    publish(
                        DashboardStore.Label.ShowPopup(getErrorAddedTransportCard())
                    )
                }
                registrationFlowTypes.size == 1 && registrationFlowTypes.first() == RegistrationFlowType.MANUAL -> {
                    publish(
                        DashboardStore.Label.OpenTransportCardAddByManual(transportCardType)
                    )
                }
                registrationFlowTypes.size == 1 && registrationFlowTypes.first() == RegistrationFlowType.NFC -> {
                    publish(
                        DashboardStore.Label.OpenTransportCardAddByNfc(transportCardType)
                    )
                }
                else -> {
                    publish(
                        DashboardStore.Label.OpenTransportCardAddFlow(
                            transportCardType,
                            registrationFlowTypes
                        )
                    )
                }
            }
        }.onFailure { error ->
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                error,
                ioDispatcher,
                transportCardType,
                { label -> publish(label) },
                { label, _ -> publish(label) }
            )
        }
    }

    /**
     * Sends two analytics events, calls refreshCards, dispatches the new card in
     * UpdateAddedTransportCard, then publishes the success popup.
     */
    suspend fun processTransportCardAdded(transportCard: TransportCard) {
        with(analyticsManager) {
            sendAnalyticEvent(
                AnalyticsEvents.onTransportCardAdded(
                    transportCard.cardNumber,
                    transportCard.type
                )
            )
            sendAnalyticEvent(
                AnalyticsEvents.OnTransportCardAdded1(transportCard.type)
            )
        }
        refreshCards()
        dispatch(DashboardStore.Result.UpdateAddedTransportCard(transportCard))
        publish(
            DashboardStore.Label.ShowPopup(
                getSuccessAddedTransportCard()
            )
        )
    }

    /**
     * Searches only the TransportCard entries in the current cards list. If the list is null or no
     * id matches, it returns without sending analytics or navigating.
     */
    private suspend fun processTransportCardClicked(transportCardId: String) {
        val transportCard =
            getState().cards?.filterIsInstance<TransportCard>()?.firstOrNull { it.id == transportCardId }
                ?: return

        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportCardClicked1(transportCard.type))

        publish(DashboardStore.Label.OpenTransportCardDetailsScreen(transportCard))
    }

    /**
     * Does nothing when state holds no added card. The barcode flag is cleared whether or not its
     * event was sent, so that event fires at most once each time the flag is set. The added card
     * is cleared before replenish navigation starts.
     */
    suspend fun processTransportCardReplenishClicked() {
        val addedCard = getState().currentAddedTransportCard ?: return

        if (appStateSource.isTransportCardAddByBarcode) {
            analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.OnTransportCardAddedByBarcodeAndReplenishClicked1(
                    addedCard.type
                )
            )
        }
        appStateSource.isTransportCardAddByBarcode = false

        dispatch(DashboardStore.Result.UpdateAddedTransportCard(null))

        processOpenReplenishTransportCardFlow(addedCard)
    }

    private suspend fun processOpenReplenishTransportCardFlow(card: TransportCard) {
        // TROIKA and ECARTA publish their own replenish Labels, and UNIFIED calls
        // getTransportCardUnwrittenCardInfo. Any other flow type publishes nothing.
        when (card.replenishSetting.replenishFlowType) {
            ReplenishFlowType.TROIKA -> {
                publish(DashboardStore.Label.OpenTroikaReplenishFlow(card))
            }
            ReplenishFlowType.ECARTA -> {
                publish(DashboardStore.Label.OpenEcartaReplenishFlow(card))
            }
            ReplenishFlowType.UNIFIED -> {
                getTransportCardUnwrittenCardInfo(card)
            }
            else -> Unit
        }
    }
}
