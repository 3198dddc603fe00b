/*
 * Contract each analytics backend implements so callers can send events and errors without knowing
 * the destination.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data.delagates

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent

interface AnalyticsDelegate {
    fun sendEvent(event: AnalyticsEvent)

    fun sendError(error: AnalyticError)
}
