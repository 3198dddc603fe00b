/*
 * Builds analytics events for push-notification opens, a VPN notice and a personal-data consent
 * popup, each an AnalyticsEvent with an event code, a readable description, a scenario name and,
 * where needed, a parameter map. Functions build a fresh event on every call so they can capture
 * their arguments and the current time. Properties hold fixed events, created once when the object
 * is first used. Nullable arguments are left out of the map rather than stored as empty values.
 */
package ru.renremex.gorodpay.data

import java.util.Date

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

object AnalyticsEvents {
    private const val PUSH_SCENARIO = "Push-уведомления"
    /**
     * Only non-null arguments become parameters, but start_time is always added, so a call with
     * all nulls still yields a map with exactly one entry.
     */
    fun PushClicked(
        link: String?,
        customerId: String?,
        contactId: String?,
        senderSystem: String?,
    ) =
        AnalyticsEvent(
            "push__open",
            "Пользователь нажал на пуш (открыл)",
            PUSH_SCENARIO,
            buildMap {
                if (contactId != null) {
                    put("contact_id", AnalyticsParam.StringParam(contactId))
                }
                if (link != null) {
                    put("click_link", AnalyticsParam.StringParam(link))
                }
                if (customerId != null) {
                    put("customer_id", AnalyticsParam.StringParam(customerId))
                }
                if (senderSystem != null) {
                    put("senderSystem", AnalyticsParam.StringParam(senderSystem))
                }
                // The timestamp is the moment this function is called.
                put("start_time", AnalyticsParam.DateParam(Date()))
            }
        )

    private const val PUSH_SCENARIO_1 = "Пуш-уведомление"
    /**
     * Unlike PushClicked, the link goes under the key link rather than click_link, a title can be
     * included, and no start_time is added.
     */
    fun PushClicked1(
        contactId: String?,
        link: String?,
        title: String?,
        customerId: String?,
        senderSystem: String?,
    ) =
        AnalyticsEvent(
            "1push__open",
            "Пользователь открыл пуш-уведомение",
            PUSH_SCENARIO_1,
            buildMap {
                if (contactId != null) {
                    put("contact_id", AnalyticsParam.StringParam(contactId))
                }
                if (link != null) {
                    put("link", AnalyticsParam.StringParam(link))
                }
                if (title != null) {
                    put("title", AnalyticsParam.StringParam(title))
                }
                if (customerId != null) {
                    put("customer_id", AnalyticsParam.StringParam(customerId))
                }
                if (senderSystem != null) {
                    put("senderSystem", AnalyticsParam.StringParam(senderSystem))
                }
            }
        )

    /**
     * Created once and shared by every caller, since it takes no arguments and passes no parameter
     * map.
     */
    val VpnUnderstandButtonClicked1 =
        AnalyticsEvent(
            "1vpn",
            "Пользователь нажал \"понятно\"",
            "VPN"
        )

    private const val NEW_DOCUMENTS_SCENARIO_1 = "персданные"
    val newDocumentsPopupWasShown1 =
        AnalyticsEvent(
            "1persdata__see",
            "пользователь увидел поп-ап с уведомлением об изменениях в согласии (пд и реклама)",
            NEW_DOCUMENTS_SCENARIO_1
        )

    /**
     * With a null customerId the event is still built, but with an empty parameter map.
     */
    fun newDocumentsPopupButtonClicked1(customerId: String?) =
        AnalyticsEvent(
            "1persdata__see_ok",
            "пользователь нажал на кнопку \"ознакомлен\"в поп-апе с уведомлением об изменениях в согласии (пд и реклама)",
            NEW_DOCUMENTS_SCENARIO_1,
            buildMap {
                if (customerId != null) {
                    put("customer_id", AnalyticsParam.StringParam(customerId))
                }
            }
        )
}
