/*
 * The screen the dashboard opens on its own when it starts, as asked by a notification link or by
 * another screen. Common start screens need nothing but the dashboard itself; the cards and QR
 * groups wait for the card list or the municipality's QR settings, so the dashboard keeps them in
 * its state until that data has come. Each case is Parcelable so that HomePage.Dashboard can carry
 * it in a fragment's arguments.
 */
package ru.renremex.gorodpay.core.domain.model.dashboardmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface DashboardStartScreen : Parcelable {

    sealed interface CommonStartScreen : DashboardStartScreen {

        @Parcelize
        data object RzhdTrain : CommonStartScreen

        @Parcelize
        data class RzhdTrainTicket(val ticketId: String) : CommonStartScreen

        @Parcelize
        data class QrTicket(val transactionId: Long) : CommonStartScreen

        @Parcelize
        data object BankCardRegister : CommonStartScreen

        @Parcelize
        data object Municipality : CommonStartScreen

        @Parcelize
        data object ShowcaseCards : CommonStartScreen

        @Parcelize
        data object NotificationCenter : CommonStartScreen

        /**
         * cardType is the transport card type's value, for example "Troika".
         */
        @Parcelize
        data class TransportCardRegister(val cardType: String) : CommonStartScreen

        @Parcelize
        data object RegisterTroikaByNfc : CommonStartScreen
    }

    sealed interface CardsWithDopDataStartScreen : DashboardStartScreen {

        @Parcelize
        data class TransportCardDetails(val cardId: String) : CardsWithDopDataStartScreen

        @Parcelize
        data class TransportCardRefill(val cardId: String, val cardType: String) : CardsWithDopDataStartScreen

        @Parcelize
        data class BankCardStopList(val cardId: String) : CardsWithDopDataStartScreen

        @Parcelize
        data class BankCardSolvencyCheck(val cardId: String) : CardsWithDopDataStartScreen

        @Parcelize
        data class BankCardDetails(val cardId: String) : CardsWithDopDataStartScreen

        @Parcelize
        data class BankCardTicketDetails(val cardId: String, val ticketId: Long) : CardsWithDopDataStartScreen
    }

    sealed interface QrCodeWithDopDataStartScreen : DashboardStartScreen {

        @Parcelize
        data object QrScan : QrCodeWithDopDataStartScreen

        @Parcelize
        data object QrHistory : QrCodeWithDopDataStartScreen
    }
}
