/*
 * Fetches municipality settings from the repository and turns each successful response into a
 * store Result; any failure is only logged through Timber and leaves state unchanged. The RZD and
 * QR responses also set private state flows that record whether each ticket replica is active and
 * which key it uses, and then refresh that replica. QR settings for the Tps provider chain into a
 * card id fetch, which may consume a start page waiting in state. Transport card filtering reads
 * municipalitySettings from the current state, so if that is still null every card is filtered
 * out.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.common.SuspendDelegationExecutor
import kotlinx.coroutines.flow.MutableStateFlow
import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.keyed_paged.KeyedPagedReplica
import ru.renremex.gorodpay.core.domain.model.settingsmodel.Municipality
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository
import ru.renremex.gorodpay.municipalitiessettings.domain.QrCodeMunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.QrCodeTicketHistoryRepository
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket
import ru.renremex.gorodpay.qrcodeticket.domain.dto.Tid
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInfo
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInputType
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType
import timber.log.Timber

// Loads the municipality transport card, RZD and QR code settings and the TPS card id,
// then updates the store and the ticket replicas accordingly.
class DashboardExecutor(
  private val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository,
  private val qrCodeTicketHistoryRepository: QrCodeTicketHistoryRepository,
  private val analyticsManager: AnalyticsManager,
  private val ticketsReplica: KeyedPagedReplica<TicketType, List<Ticket>>,
  private val qrCodeTicketsReplica: KeyedReplica<QrProvider, List<QrCodeTicket>>,
) :
  SuspendDelegationExecutor<DashboardStore.State, DashboardStore.Command, DashboardStore.Label>() {

  /**
   * Mirrors the RZD enabled flag; ticketsReplicaActiveKey holds the key that gets refreshed, PAPER
   * unless changed.
   */
  private val isActiveTrainTicketsReplica = MutableStateFlow(false)
  private val ticketsReplicaActiveKey = MutableStateFlow(TicketType.PAPER)

  /**
   * Set to true only when QR tickets are enabled and bought by provider; nothing here sets it back
   * to false.
   */
  private val isActiveQrCodeTicketsReplica = MutableStateFlow(false)
  private val qrProviderStateFlow = MutableStateFlow(QrProvider.Tps)


  private suspend fun getMunicipalityTransportCardSettings() {
    runCatching {
      val transportCardsSettings = municipalitiesSettingsRepository.getTransportCardsSettings()
      transportCardsSettings
    }.onSuccess { settings ->
      val availableTransportCards = getState().municipalitySettings?.transportCardTypeIds
      // Keeps only the settings whose id appears in transportCardTypeIds; for example, ids [1, 3]
      // against settings 1, 2 and 3 keep 1 and 3, and a null list keeps none.
      val settingsFilteredByEnabled = settings.filter { it.id in (availableTransportCards ?: emptyList()) }
      dispatch(DashboardStore.Result.UpdateMunicipalityTransportCardSettings(settingsFilteredByEnabled))
    }.onFailure {
      Timber.e(it)
    }
  }

  private suspend fun getMunicipalityRzdSettings(municipalityId: Long, refresh: Boolean = false) {
    runCatching {
      val ticketsSettings = municipalitiesSettingsRepository.getRzdMunicipalitiesSettings(
        municipalityId,
        refresh
      )
      ticketsSettings
    }.onSuccess { ticketsSettings ->
      dispatch(DashboardStore.Result.UpdateMunicipalityRzdSettings(ticketsSettings))
      // Written on every successful load, so a disabled response turns the train replica flag off
      // again.
      isActiveTrainTicketsReplica.value = ticketsSettings.enabled
      if (ticketsSettings.enabled) {
        // Only the currently active key is refreshed, and the analytics event fires only on this
        // enabled path.
        ticketsReplica.refresh(ticketsReplicaActiveKey.value)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.buyTicketBlockWasShown1)
      }

    }.onFailure {
      Timber.e(it)
    }
  }

  private suspend fun getMunicipalityQrCodeSettings(municipality: Municipality, tid: String? = null, refresh: Boolean = false) {
    runCatching {
      val qrSettings = municipalitiesSettingsRepository.getQrCodeMunicipalitiesSettings(
        municipality.id,
        refresh
      )
      qrSettings
    }.onSuccess { qrCodeSettings ->
      dispatch(DashboardStore.Result.UpdateMunicipalityQrCodeSettings(qrCodeSettings))

      // The card id fetch is suspended to completion before the replica refresh below, so its
      // Result is dispatched first.
      if (qrCodeSettings.enabled && qrCodeSettings.isQrBoughtByProvider && qrCodeSettings.qrProvider == QrProvider.Tps) {
        getQrTpsCardId(qrCodeSettings)
      }

      if (qrCodeSettings.enabled && qrCodeSettings.isQrBoughtByProvider) {
        isActiveQrCodeTicketsReplica.value = true
        qrProviderStateFlow.value = qrCodeSettings.qrProvider
        // The refresh reads the provider that was just stored, which keeps the replica key in step
        // with the flow.
        qrCodeTicketsReplica.refresh(qrProviderStateFlow.value)
        analyticsManager.sendAnalyticEvent(
          AnalyticsEvents.OnBuyQrTicketBannerSeen(municipality.name)
        )
      }

      // A passed tid opens the buy screen for Tps even when tickets are not bought by provider;
      // the raw string is wrapped as RawQr input.
      if (tid != null && qrCodeSettings.enabled && qrCodeSettings.qrProvider == QrProvider.Tps) {
        val tidInfo = TidInfo(Tid(tid), TidInputType.RawQr)
        publish(DashboardStore.Label.OpenQrCodeBuyTicket(tidInfo))
      }

    }.onFailure {
      Timber.e(it)
    }
  }

  private suspend fun getQrTpsCardId(qrCodeMunicipalitiesSettings: QrCodeMunicipalitiesSettings) {
    runCatching {
      val cardId = qrCodeTicketHistoryRepository.getCardId(true)
      cardId
    }.onSuccess { cardId ->
      dispatch(DashboardStore.Result.UpdateQrCodeCardId(cardId))
      // A waiting start page is opened with the settings and card id, then cleared to null so a
      // later load does not reopen it.
      getState().qrCodeStartPage?.let {
        processOpenQrCodeStartScreen(
          qrData = Pair(qrCodeMunicipalitiesSettings, cardId),
          startScreen = it
        )
        dispatch(DashboardStore.Result.UpdateQrCodeStartPage(null))
      }
    }.onFailure {
      Timber.e(it)
    }
  }

}
