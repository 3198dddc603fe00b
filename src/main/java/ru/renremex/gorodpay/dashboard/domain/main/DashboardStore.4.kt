/*
 * Defines the dashboard's MVIKotlin store contract, typed by Intent, State and Label. Its labels
 * are one-shot events that the store publishes for the UI to act on, separately from state, and
 * most of them open card, ticket or partner screens, dialogs or popups.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams

public interface DashboardStore :
    Store<DashboardStore.Intent, DashboardStore.State, DashboardStore.Label> {

    /**
     * Sealed, so an exhaustive `when` over Label must handle every subtype, and adding a label
     * breaks such consumers until they cover it.
     */
    sealed interface Label {
        /**
         * Bundles the card with its tariff list, unlike OpenTroikaReplenishFlow, which carries
         * only the card.
         */
        data class OpenUnifiedReplenishFlow(
            val card: TransportCard,
            val tariffs: List<Tariff>
        ) : Label

        data class OpenTroikaReplenishFlow(
            val card: TransportCard,
        ) : Label

        data class OpenTransportCardAddByNfc(
            val type: TransportCardType
        ) : Label

        data class OpenTransportCardAddByManual(
            val type: TransportCardType
        ) : Label

        /**
         * Unlike the NFC and manual labels, this carries the allowed registration flow types as a
         * Set, so duplicate entries collapse.
         */
        data class OpenTransportCardAddFlow(
            val type: TransportCardType,
            val registrationFlowTypes: Set<RegistrationFlowType>
        ) : Label

        /**
         * A data object has no payload, so every emission is equal to every other.
         */
        data object OpenTrainTicketScreen : Label

        data object ShowBankCardAddDialog : Label

        data class OpenVirtualCardDetailsScreen(val url: String) : Label

        data class OpenTransportCardDetailsScreen(val card: TransportCard): Label

        data class OpenTicketDetails(val params: TicketDetailsParams): Label

        data class OpenSubscriptionPartnership(val token: String): Label

        data class ShowDialog(val model: DialogMessage): Label

        /**
         * The list may be empty.
         */
        data class PreloadStoriesImages(val imagesUrl: List<String>): Label
        data class ShowAdvertisementPopup(val model: AdvertisementPopupScreenModel): Label
    }
}
