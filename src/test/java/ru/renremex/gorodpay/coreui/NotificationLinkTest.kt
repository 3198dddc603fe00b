/*
 * Where a notification link opens the app: the screen link's type picks the home page, and a link
 * that lacks the ids its screen needs falls back step by step; tracking links give up the deep link
 * name they carry.
 */
package ru.renremex.gorodpay.coreui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen.CardsWithDopDataStartScreen
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen.CommonStartScreen
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.model.settingsmodel.ProfileStartScreen
import ru.renremex.gorodpay.coreui.linking.NotificationLink
import ru.renremex.gorodpay.coreui.linking.ScreenLinkData
import ru.renremex.gorodpay.coreui.linking.ScreenLinkType
import ru.renremex.gorodpay.coreui.linking.addOffJavaScriptRedirect
import ru.renremex.gorodpay.coreui.linking.getDeepLink
import ru.renremex.gorodpay.coreui.linking.isTrackingLink
import ru.renremex.gorodpay.coreui.linking.toHomeStartPage

/**
 * Needs no Robolectric runner, because the linking functions run as plain JVM code.
 */
class NotificationLinkTest {

    /**
     * Wraps a link type and optional ids into a ScreenLink and maps it to a HomePage. The data
     * defaults to null, to check links that carry no ids.
     */
    private fun page(type: ScreenLinkType, data: ScreenLinkData? = null) =
        NotificationLink.ScreenLink(type, data).toHomeStartPage()

    @Test
    fun cardLinksFallBackWhenTheirIdsAreMissing() {
        // With both ids the ticket screen receives the card id and the ticket id.
        assertEquals(
            HomePage.Dashboard(CardsWithDopDataStartScreen.BankCardTicketDetails("c1", 5)),
            page(ScreenLinkType.BANK_CARD_TICKET, ScreenLinkData(dashboardCardId = "c1", bankCardTicketId = 5))
        )
        // Without the ticket id the link falls back one step, to the details of the same card.
        assertEquals(
            HomePage.Dashboard(CardsWithDopDataStartScreen.BankCardDetails("c1")),
            page(ScreenLinkType.BANK_CARD_TICKET, ScreenLinkData(dashboardCardId = "c1"))
        )
        // Without the card id even a ticket id is not enough, and the dashboard opens on its
        // default start screen.
        assertEquals(HomePage.Dashboard(), page(ScreenLinkType.BANK_CARD_TICKET, ScreenLinkData(bankCardTicketId = 5)))

        assertEquals(
            HomePage.Dashboard(CardsWithDopDataStartScreen.TransportCardRefill("t1", "Troika")),
            page(ScreenLinkType.TRANSPORT_CARD_REFILL, ScreenLinkData(dashboardCardId = "t1", transportCardType = "Troika"))
        )
        // The refill link has no middle step: without the card type it falls straight to the
        // default dashboard.
        assertEquals(HomePage.Dashboard(), page(ScreenLinkType.TRANSPORT_CARD_REFILL, ScreenLinkData(dashboardCardId = "t1")))

        // a train ticket link without its ticket still opens the train screen
        assertEquals(HomePage.Dashboard(CommonStartScreen.RzhdTrain), page(ScreenLinkType.DASHBOARD_RZHD_TRAIN_TICKET))
    }

    @Test
    fun otherLinksOpenTheirSectionAndHyperlinksTheDashboard() {
        assertEquals(HomePage.Profile(ProfileStartScreen.EMAIL), page(ScreenLinkType.PROFILE_EMAIL))
        // TRANSPORT opens the Map page, which takes no start screen.
        assertEquals(HomePage.Map, page(ScreenLinkType.TRANSPORT))
        // A HyperLink opens the default dashboard, whatever address it holds.
        assertEquals(HomePage.Dashboard(), NotificationLink.HyperLink("https://example.org").toHomeStartPage())
    }

    @Test
    fun trackingLinksGiveTheirDeepLinkName() {
        val link = "https://appmetrica.yandex.com/serve/1?deeplink_name=cards&a=1"
        assertTrue(link.isTrackingLink())
        // The same query parameter on another host is not a tracking link, so the host decides,
        // not the parameter.
        assertFalse("https://example.org/?deeplink_name=cards".isTrackingLink())
        // Returns the value of deeplink_name and ignores the other parameters.
        assertEquals("cards", link.getDeepLink())
        // A link without deeplink_name gives null.
        assertNull("https://example.org/?a=1".getDeepLink())
        // The link already has a query, so the flag is appended with & and set to 0.
        assertEquals("$link&appmetrica_js_redirect=0", link.addOffJavaScriptRedirect())
    }
}
