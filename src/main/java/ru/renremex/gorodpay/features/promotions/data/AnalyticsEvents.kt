/*
 * Analytics event builders for the promotions scenario.
 */
package ru.renremex.gorodpay.features.promotions.data

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

object AnalyticsEvents {
    private const val PROMOTION_SCENARIO = "Акции"

    /**
     * The parameters always include the banner link, and they include customer_id only when
     * customerId is not null.
     */
    fun onPromotionBannerClicked1(
        link: String,
        customerId: String?
    ): AnalyticsEvent {
        return mutableMapOf<String, AnalyticsParam>(
            "link" to AnalyticsParam.StringParam(link)
        ).apply {
            // A null customer id leaves the key out instead of sending an empty value.
            customerId?.let {
                put("customer_id", AnalyticsParam.StringParam(it))
            }
        }.let { params ->
            AnalyticsEvent(
                name = "1promotion__go",
                description = "Пользователь тапнул на баннер акции",
                scenario = PROMOTION_SCENARIO,
                params = params
            )
        }
    }
}
