/*
 * Turns dashboard start-screen requests into navigation labels and store results. Requests that
 * need nothing else go through processOpenStartScreen. Requests that also need the card list or QR
 * settings go through processOpenCardsStartScreen and processOpenQrCodeStartScreen; these look up
 * a matching card or check the settings, and publish nothing when the lookup or check fails. When
 * no common start screen is given, a pending notification link is handled instead. Separately,
 * observeQrCodeActiveTickets passes the ticket replica the two private state flows and dispatches
 * every mapped result to the store.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.common.SuspendDelegationExecutor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import me.aartikov.replica.keyed.KeyedReplica
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.coreui.linking.NotificationLink
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource
import ru.renremex.gorodpay.coreui.linking.getDeepLink
import ru.renremex.gorodpay.coreui.linking.isTrackingLink
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardStartScreen
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Label
import ru.renremex.gorodpay.municipalitiessettings.domain.QrCodeMunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId
import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams

class DashboardExecutor(
    private val nfcTagHandler: NfcTagHandler,
    private val notificationLinkSource: NotificationLinkSource,
    private val qrCodeTicketsReplica: KeyedReplica<QrProvider, List<QrCodeTicket>>,
) : SuspendDelegationExecutor<DashboardStore.Intent, DashboardStore.Action, DashboardStore.State, DashboardStore.Result, Label>() {

    /**
     * Given to observe together with the provider flow; it starts as false, and nothing in this
     * class changes it.
     */
    private val isActiveQrCodeTicketsReplica = MutableStateFlow(false)
    /**
     * Provider input for the ticket replica; it starts as null and is copied into each
     * QrCodeTicketsUpdated result next to the ticket list.
     */
    private val qrProviderStateFlow = MutableStateFlow<QrProvider?>(null)

    /**
     * Suspends for as long as the flow is collected, so a caller has to launch it rather than wait
     * for it to return. collectLatest cancels work on an older result when a newer one arrives.
     */
    private suspend fun observeQrCodeActiveTickets() {
        qrCodeTicketsReplica
            .observe(
                scope,
                isActiveQrCodeTicketsReplica,
                qrProviderStateFlow
            ) { tickets, qrProvider ->
                DashboardStore.Result.QrCodeTicketsUpdated(
                    result = tickets,
                    qrProvider = qrProvider
                )
            }
            .collectLatest { result ->
                dispatch(result)
            }
    }

    /**
     * Пришел запрос на открытие стартового экрана
     */
    private suspend fun processOpenStartScreen(startScreen: DashboardStartScreen?) {
        // Only CommonStartScreen subtypes are handled from the request itself. Any other value,
        // null included, falls through to the notification-link branch.
        when (startScreen) {
            is DashboardStartScreen.CommonStartScreen -> {
                when (startScreen) {
                    is DashboardStartScreen.CommonStartScreen.RzhdTrain -> {
                        publish(Label.OpenTrainTicketScreen)
                    }

                    is DashboardStartScreen.CommonStartScreen.RzhdTrainTicket -> {
                        publish(
                            Label.OpenTicketDetails(
                                ticketDetailsParams = TicketDetailsParams(
                                    invoiceId = InvoiceId(startScreen.ticketId)
                                )
                            )
                        )
                    }

                    is DashboardStartScreen.CommonStartScreen.QrTicket -> {
                        publish(
                            Label.OpenQrcodeTicketDetails(
                                qrCodeTransactionId = QrCodeTransactionId(startScreen.transactionId),
                                openingTargetScreen = null
                            )
                        )
                    }

                    is DashboardStartScreen.CommonStartScreen.BankCardRegister -> {
                        processBankCardAddClicked()
                    }

                    is DashboardStartScreen.CommonStartScreen.Municipality -> {
                        publish(Label.OpenRegionSelection)
                    }

                    is DashboardStartScreen.CommonStartScreen.ShowcaseCards -> {
                        // The municipality id comes from the current state. When the state has no
                        // municipality settings or no id, the request is dropped without a label.
                        getState().municipalitySettings?.id?.let { municipalityId ->
                            publish(Label.OpenChooseCardTypeScreen(municipalityId = municipalityId))
                        }
                    }

                    is DashboardStartScreen.CommonStartScreen.NotificationCenter -> {
                        publish(Label.OpenNotifications)
                    }

                    is DashboardStartScreen.CommonStartScreen.TransportCardRegister -> {
                        // The card type string from the request is wrapped as it is, without any
                        // check against known types.
                        processTransportCardAddClicked(cardType = TransportCardType(startScreen.cardType))
                    }

                    is DashboardStartScreen.CommonStartScreen.RegisterTroikaByNfc -> {
                        // On a device without NFC hardware the request ends here, and no label or
                        // fallback is published.
                        if (!nfcTagHandler.isNfcHardwareSupport()) return

                        // Reading by NFC always uses a fixed card type and sets both extra flags,
                        // unlike the plain register case above, which keeps the defaults.
                        processTransportCardAddClicked(
                            cardType = TransportCardType("Troika"),
                            linkTroikaCardAfterNfcReadingErrors = true,
                            setOnlineCurrentMunicipality = true
                        )
                    }
                }
            }

            else -> {
                // Ссылка из уведомления
                val link = notificationLinkSource.getLink() ?: return
                // Only hyperlinks are consumed here. Any other link kind is left in the source as
                // it was.
                when (link) {
                    is NotificationLink.HyperLink -> {
                        // The link is cleared before it is handled, so a later call with no start
                        // screen will not open it a second time.
                        notificationLinkSource.clearLink()
                        // Tracking links are opened inside the app. Any other hyperlink is
                        // published as an external hyperlink.
                        when (link.link.isTrackingLink()) {
                            true -> {
                                val deepLink = link.link.getDeepLink()
                                // If a deep link can be extracted, the original tracking URL is
                                // stored in state before the deep link is opened. If not, the
                                // tracking link itself is opened in the app.
                                when (deepLink != null) {
                                    true -> {
                                        dispatch(DashboardStore.Result.UpdateTrackingUrl(link.link))
                                        publish(Label.OpenAppByLink(deepLink))
                                    }

                                    else -> {
                                        publish(Label.OpenAppByLink(link.link))
                                    }
                                }
                            }

                            else -> publish(Label.OpenHyperLink(link.link))
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    private suspend fun processOpenCardsStartScreen(
        startScreen: DashboardStartScreen.CardsWithDopDataStartScreen?,
        cards: List<Card>
    ) {
        // The cards are split by subtype once, so each branch searches only its own kind. An id
        // that belongs to a card of the other kind is never matched.
        val transportCards: List<TransportCard> = cards.filterIsInstance<TransportCard>()
        val bankCards: List<BankCard> = cards.filterIsInstance<BankCard>()

        when (startScreen) {
            is DashboardStartScreen.CardsWithDopDataStartScreen.TransportCardDetails -> {
                // The first card with a matching id is used. When there is no match, no label is
                // published.
                val card = transportCards
                    .find { startScreen.cardId == it.id }

                if (card != null) {
                    publish(Label.OpenTransportCardDetailsScreen(card))
                }
            }

            is DashboardStartScreen.CardsWithDopDataStartScreen.TransportCardRefill -> {
                // A refill also requires the card's type value to match the request. For example,
                // a matching id with a different type string gives no refill.
                val card = transportCards
                    .find { startScreen.cardId == it.id && startScreen.cardType == it.type.value }

                if (card != null) {
                    processOpenReplenishTransportCardFlow(card)
                }
            }

            is DashboardStartScreen.CardsWithDopDataStartScreen.BankCardStopList -> {
                // The bank-card branches differ only in the start screen they pass.
                // BankCardDetails leaves that argument out.
                val card = bankCards.find { it.id == startScreen.cardId }
                if (card != null) {
                    publish(Label.OpenBankCardDetailsScreen(card, BankCardStartScreen.StopListScreen))
                }
            }

            is DashboardStartScreen.CardsWithDopDataStartScreen.BankCardSolvencyCheck -> {
                val card = bankCards.find { it.id == startScreen.cardId }
                if (card != null) {
                    publish(
                        Label.OpenBankCardDetailsScreen(
                            card,
                            BankCardStartScreen.SolvencyCheckScreen
                        )
                    )
                }
            }

            is DashboardStartScreen.CardsWithDopDataStartScreen.BankCardDetails -> {
                val card = bankCards.find { it.id == startScreen.cardId }
                if (card != null) {
                    publish(Label.OpenBankCardDetailsScreen(card))
                }
            }

            is DashboardStartScreen.CardsWithDopDataStartScreen.BankCardTicketDetails -> {
                val card = bankCards.find { it.id == startScreen.cardId }
                if (card != null) {
                    publish(
                        Label.OpenBankCardDetailsScreen(
                            card = card,
                            startScreen = BankCardStartScreen.TicketDetailsScreen(startScreen.ticketId)
                        )
                    )
                }
            }

            // A null request does nothing, and listing it keeps the when exhaustive without an
            // else branch.
            null -> Unit
        }
    }

    /**
     * qrData pairs the municipality QR settings (first) with the municipality id (second). Either
     * of them may be null.
     */
    private suspend fun processOpenQrCodeStartScreen(
        startScreen: DashboardStartScreen.QrCodeWithDopDataStartScreen?,
        qrData: Pair<QrCodeMunicipalitiesSettings?, String?>
    ) {
        when (startScreen) {
            is DashboardStartScreen.QrCodeWithDopDataStartScreen.QrScan -> {
                val qrCodeSettings = qrData.first
                // The scanner opens only when settings exist and are enabled. Both the
                // manual-input flag and the provider are taken from those settings.
                if (qrCodeSettings != null && qrCodeSettings.enabled) {
                    publish(
                        Label.OpenQrCodeScannerScreen(
                            isInputTransactionIdAvailable = qrCodeSettings.isManualInputEnabled,
                            qrProvider = qrCodeSettings.qrProvider
                        )
                    )
                }
            }

            is DashboardStartScreen.QrCodeWithDopDataStartScreen.QrHistory -> {
                val municipalityId = qrData.second
                val municipalitySettings = qrData.first
                // History needs all three conditions: settings present, settings enabled and an id
                // present. For example, enabled settings with a null id publish nothing.
                if (municipalitySettings != null && municipalitySettings.enabled && municipalityId != null) {
                    publish(
                        Label.OpenQrCodeTicketHistoryScreen(
                            municipalityId = municipalityId,
                            qrProvider = municipalitySettings.qrProvider
                        )
                    )
                }
            }

            // A null request is ignored here as well, which keeps the when exhaustive.
            null -> Unit
        }
    }
}
