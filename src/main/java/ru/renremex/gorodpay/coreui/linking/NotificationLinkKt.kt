/*
 * Turns a notification link into the home page the app should open with. A hyperlink, or a screen
 * link that lacks the ids its screen needs, falls back to a default page. Each screen type maps to
 * a dashboard, profile or other home section, and only the ScreenLinkData fields that screen uses
 * are read.
 */
@file:JvmName("NotificationLinkKt")

package ru.renremex.gorodpay.coreui.linking

import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.model.settingsmodel.ProfileStartScreen

/**
 * Only screen links choose a page; a HyperLink always yields the default Dashboard.
 */
fun NotificationLink.toHomeStartPage(): HomePage {
    return if (this is NotificationLink.ScreenLink) {
        toStartPage(data, )
    } else {
        HomePage.Dashboard()
    }
}

/**
 * The when is used as an expression with no else branch, so it must cover every ScreenLinkType;
 * adding a new type will not compile until it gets a branch here.
 */
private fun NotificationLink.ScreenLink.toStartPage(
    data: ScreenLinkData?,
): HomePage = when (type) {
    ScreenLinkType.DASHBOARD -> {
        HomePage.Dashboard()
    }

    ScreenLinkType.DASHBOARD_MUNICIPALITY -> {
        HomePage.Dashboard(DashboardStartScreen.CommonStartScreen.Municipality)
    }
    ScreenLinkType.DASHBOARD_NOTIFICATION_CENTER -> {
        HomePage.Dashboard(DashboardStartScreen.CommonStartScreen.NotificationCenter)
    }
    ScreenLinkType.DASHBOARD_RZHD_TRAIN -> {
        HomePage.Dashboard(DashboardStartScreen.CommonStartScreen.RzhdTrain)
    }
    ScreenLinkType.DASHBOARD_RZHD_TRAIN_TICKET -> {
        // Without a ticket id this falls back to the train screen rather than the default
        // dashboard. The smart cast of data.rzhdTrainTicketId works because it is a val of a data
        // class in the same module.
        if (data?.rzhdTrainTicketId != null) {
            HomePage.Dashboard(DashboardStartScreen.CommonStartScreen.RzhdTrainTicket(data.rzhdTrainTicketId))
        } else {
            HomePage.Dashboard(DashboardStartScreen.CommonStartScreen.RzhdTrain)
        }
    }
    ScreenLinkType.DASHBOARD_SHOWCASE -> {
        HomePage.Dashboard(DashboardStartScreen.CommonStartScreen.ShowcaseCards)
    }
    ScreenLinkType.DASHBOARD_QR_TICKET -> {
        // Without a transaction id, the QR ticket link opens the default dashboard.
        if (data?.qrTransactionId != null) {
            HomePage.Dashboard(DashboardStartScreen.CommonStartScreen.QrTicket(data.qrTransactionId))
        } else {
            HomePage.Dashboard()
        }
    }
    ScreenLinkType.DASHBOARD_QR_SCAN -> {
        // The QR scan and history screens belong to the QrCodeWithDopDataStartScreen group and
        // need no data.
        HomePage.Dashboard(DashboardStartScreen.QrCodeWithDopDataStartScreen.QrScan)
    }
    ScreenLinkType.DASHBOARD_QR_HISTORY -> {
        HomePage.Dashboard(DashboardStartScreen.QrCodeWithDopDataStartScreen.QrHistory)
    }
    ScreenLinkType.BANK_CARD_DETAILS -> {
        // Card-specific screens need dashboardCardId; if it is null, the default dashboard opens
        // instead.
        if (data?.dashboardCardId != null) {
            HomePage.Dashboard(DashboardStartScreen.CardsWithDopDataStartScreen.BankCardDetails(data.dashboardCardId))
        } else {
            HomePage.Dashboard()
        }
    }
    ScreenLinkType.BANK_CARD_REGISTER -> {
        HomePage.Dashboard(DashboardStartScreen.CommonStartScreen.BankCardRegister)
    }
    ScreenLinkType.BANK_CARD_TICKET -> {
        // Falls back in stages. For example, card "c1" with ticket 5 gives
        // BankCardTicketDetails("c1", 5), "c1" alone gives BankCardDetails("c1"), and ticket 5
        // without a card gives the default dashboard.
        if (data?.dashboardCardId != null && data.bankCardTicketId != null) {
            HomePage.Dashboard(
                DashboardStartScreen.CardsWithDopDataStartScreen.BankCardTicketDetails(
                    data.dashboardCardId,
                    data.bankCardTicketId,
                )
            )
        } else if (data?.dashboardCardId != null) {
            HomePage.Dashboard(DashboardStartScreen.CardsWithDopDataStartScreen.BankCardDetails(data.dashboardCardId))
        } else {
            HomePage.Dashboard()
        }
    }
    ScreenLinkType.BANK_CARD_SOLVENCY_CHECK -> {
        if (data?.dashboardCardId != null) {
            HomePage.Dashboard(DashboardStartScreen.CardsWithDopDataStartScreen.BankCardSolvencyCheck(data.dashboardCardId))
        } else {
            HomePage.Dashboard()
        }
    }
    ScreenLinkType.BANK_CARD_STOP_LIST -> {
        if (data?.dashboardCardId != null) {
            HomePage.Dashboard(DashboardStartScreen.CardsWithDopDataStartScreen.BankCardStopList(data.dashboardCardId))
        } else {
            HomePage.Dashboard()
        }
    }
    ScreenLinkType.TRANSPORT_CARD_DETAILS -> {
        if (data?.dashboardCardId != null) {
            HomePage.Dashboard(DashboardStartScreen.CardsWithDopDataStartScreen.TransportCardDetails(data.dashboardCardId))
        } else {
            HomePage.Dashboard()
        }
    }
    ScreenLinkType.TRANSPORT_CARD_REGISTER -> {
        // Registration is keyed by transportCardType, not by a card id.
        if (data?.transportCardType != null) {
            HomePage.Dashboard(DashboardStartScreen.CommonStartScreen.TransportCardRegister(data.transportCardType))
        } else {
            HomePage.Dashboard()
        }
    }
    ScreenLinkType.TRANSPORT_CARD_REFILL -> {
        // A refill needs both the card id and the card type; if either is missing, the default
        // dashboard opens with no partial fallback.
        if (data?.dashboardCardId != null && data.transportCardType != null) {
            HomePage.Dashboard(
                DashboardStartScreen.CardsWithDopDataStartScreen.TransportCardRefill(
                    data.dashboardCardId,
                    data.transportCardType,
                )
            )
        } else {
            HomePage.Dashboard()
        }
    }
    // Profile() opens the default profile screen; the branches below choose a specific
    // ProfileStartScreen.
    ScreenLinkType.PROFILE -> {
        HomePage.Profile()
    }
    ScreenLinkType.PROFILE_CREATE_SUBSCRIPTION -> {
        HomePage.Profile(ProfileStartScreen.CREATE_SBP_SUBSCRIPTION)
    }
    ScreenLinkType.PROFILE_EMAIL -> {
        HomePage.Profile(ProfileStartScreen.EMAIL)
    }
    ScreenLinkType.PROFILE_PAYMENT_METHODS -> {
        HomePage.Profile(ProfileStartScreen.PAYMENT_METHODS)
    }
    // Promotions, Help and Map take no arguments, so data is ignored for them.
    ScreenLinkType.PROMOTION -> {
        HomePage.Promotions
    }
    ScreenLinkType.HELP -> {
        HomePage.Help
    }
    ScreenLinkType.TRANSPORT -> {
        HomePage.Map
    }
}
