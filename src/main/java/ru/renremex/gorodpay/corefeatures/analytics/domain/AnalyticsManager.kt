/*
 * Entry point the rest of the app uses to report analytics events and errors.
 */
package ru.renremex.gorodpay.corefeatures.analytics.domain

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent

interface AnalyticsManager {
    fun sendAnalyticEvent(event: AnalyticsEvent)

    fun sendAnalyticError(error: AnalyticError)
}
