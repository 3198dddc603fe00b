/*
 * Declares the dashboard's MVIKotlin store contract, typed by its Intent, State and Label. Labels
 * are one-shot events that the store publishes for the UI to act on. Most open another screen,
 * link or flow, and each carries only the data its destination needs.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInfo

interface DashboardStore :
  Store<DashboardStore.Intent, DashboardStore.State, DashboardStore.Label> {
  /**
   * Label is sealed, so a `when` over labels in a consumer must handle every case listed here.
   */
  sealed interface Label {
    data object OpenNotifications : Label

    data object OpenRegionSelection : Label

    /**
     * isAutoPlayStory defaults to false, so callers must pass true explicitly to get autoplay.
     */
    data class OpenStories(
      val stories: List<StoryModel>,
      val index: Int,
      val isAutoPlayStory: Boolean = false,
    ) : Label

    // Android intent, not DashboardStore.Intent
    data class OpenInstallerStore(val intent: android.content.Intent) : Label

    data class OpenChooseCardTypeScreen(val municipalityId: Long) : Label

    data class OpenHyperLink(val link: String) : Label

    data object OpenMapScreen : Label

    data class OpenPromoWebView(val url: String) : Label

    /**
     * cardId is nullable, so this label can be sent without any card.
     */
    data class OpenQrCodeTicketHistoryScreen(
      val cardId: String?,
      val qrProvider: QrProvider,
    ) : Label

    data class OpenNfcWriterScreen(val invoiceData: UnwrittenPayment) : Label

    data class OpenEcartaReplenishFlow(val card: TransportCard) : Label

    data class OpenQrCodeScannerScreen(
      val isManualInputEnabled: Boolean,
      val qrProvider: QrProvider,
    ) : Label

    data class OpenQrcodeTicketDetails(val id: QrCodeTransactionId) : Label

    data class OpenQrCodeBuyTicket(
      val tidInfo: TidInfo,
    ) : Label
  }
}
