/*
 * Defines the notification-center analytics events using two scenario names. Events with fixed
 * content are built once and exposed through getters. The open-push event is built on each call
 * because its parameters vary.
 */
package ru.renremex.gorodpay.notifications.data

import java.util.Date
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

object AnalyticsEvents {
    private const val NOTIFICATIONS_SCENARIO = "Центр Уведомлений"
    private const val NOTIFICATIONS_SCENARIO_1 = "Уведомления"

    private val OnMarkAllReadClicked = AnalyticsEvent(
        name = "notification_center__read_all",
        description = "Пользователь нажал \"прочитать все\"",
        scenario = NOTIFICATIONS_SCENARIO
    )

    /**
     * Null arguments are left out of the parameter map rather than sent empty, so the map holds
     * between one and four entries.
     */
    fun OnNotificationsClicked(contactId: String?, link: String?, senderSystem: String?): AnalyticsEvent =
        AnalyticsEvent(
            name = "notification_center__open_push",
            description = "Пользователь открыл пуш в центре уведомлений",
            scenario = NOTIFICATIONS_SCENARIO,
            buildMap<String, AnalyticsParam> {
                contactId?.let { put("contact_id", AnalyticsParam.StringParam(it)) }
                link?.let { put("click_link", AnalyticsParam.StringParam(it)) }
                // start_time is stamped with the current time on each call, so every call yields a
                // new event instance.
                put("start_time", AnalyticsParam.DateParam(Date()))
                senderSystem?.let { put("senderSystem", AnalyticsParam.StringParam(it)) }
            }
        )
    /**
     * Returns the same stored instance on every access.
     */
    val onMarkAllReadClicked get() = OnMarkAllReadClicked


    /**
     * This event and OnMarkAllReadClicked1 use the second scenario name, separate from the first
     * scenario's events above.
     */
    private val OnNotificationClicked1 = AnalyticsEvent(
        name = "1notification_center__go",
        description = "Пользователь перешел по ссылке из уведомления",
        scenario = NOTIFICATIONS_SCENARIO_1
    )

    val onNotificationClicked1 get() = OnNotificationClicked1


    private val OnMarkAllReadClicked1 = AnalyticsEvent(
        name = "1notification_center__read_all",
        description = "Пользователь нажал на кнопку \"Отметить все как прочитанные\" на экране \"Уведомления\"",
        scenario = NOTIFICATIONS_SCENARIO_1
    )

    val onMarkAllReadClicked1 get() = OnMarkAllReadClicked1


}
