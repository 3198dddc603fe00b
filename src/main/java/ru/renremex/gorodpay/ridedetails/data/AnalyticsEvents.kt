/*
 * Defines analytics event descriptors for three scenarios: ride history, card stop-list debt
 * payment, and ride aggregation help. The fixed events are single shared instances. The
 * debt-payment event is built on each call from a RideInfo.
 */
package ru.renremex.gorodpay.ridedetails.data

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam
import ru.renremex.gorodpay.ridedetails.domain.details.dto.RideInfo

object AnalyticsEvents {
    private const val RIDE_HISTORY_SCENARIO = "История поездок"
    private const val STOP_LIST_SCENARIO = "Вывод карты из стоп-листа"
    private const val AGGREGATION_SCENARIO = "Агрегация поездок"

    val onReceiveReceiptClicked = AnalyticsEvent(
        name = "ride_history__receive_cheque",
        description = "Пользователь нажал на кнопку «Получить кассовый чек» в меню поездки",
        scenario = RIDE_HISTORY_SCENARIO,
    )

    /**
     * Builds a new event each time, so its parameters reflect the given ride.
     */
    fun OnPayDebtFromRideItemClicked(rideInfo: RideInfo): AnalyticsEvent {
        return AnalyticsEvent(
            name = "debts__pay_way_2",
            description = "Пользователь нажал \"Погасить задолженность\"",
            scenario = STOP_LIST_SCENARIO,
            params = buildMap<String, AnalyticsParam> {
                // The cost is sent as text, so a value of 150 becomes the string "150".
                put("price", AnalyticsParam.StringParam(rideInfo.cost.value.toString()))
                // ride_date is added only when tripDate is known, so the map holds one or two
                // entries.
                rideInfo.tripDate?.let {
                    put("ride_date", AnalyticsParam.DateParam(it))
                }
            }
        )
    }

    val onAggregationHelpClicked: AnalyticsEvent = AnalyticsEvent(
        name = "aggregation__notice",
        description = "Пользователь тапнул по иконке вопроса в меню агрегации",
        scenario = AGGREGATION_SCENARIO,
    )

    val onAggregationHelpConfirmed: AnalyticsEvent = AnalyticsEvent(
        name = "aggregation__notice_accept",
        description = "Пользователь нажал кнопку \"Понятно\" на экране подсказки об агрегации",
        scenario = AGGREGATION_SCENARIO,
    )
}
