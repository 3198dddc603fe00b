/*
 * Fans out analytics events and errors to every injected delegate in turn.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data

import java.util.concurrent.CancellationException

import javax.inject.Inject

import ru.renremex.gorodpay.corefeatures.analytics.data.delagates.AnalyticsDelegate
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager

internal class AnalyticsManagerImpl @Inject constructor(
    private val delegates: Set<@JvmSuppressWildcards AnalyticsDelegate>
) : AnalyticsManager {

    override fun sendAnalyticEvent(event: AnalyticsEvent) {
        // An exception thrown by one delegate stops the delegates after it from receiving the
        // event.
        delegates.forEach {
            it.sendEvent(event)
        }
    }

    override fun sendAnalyticError(error: AnalyticError) {
        // Cancellation is skipped entirely; coroutine cancellation exceptions on the JVM extend
        // this class, so they are filtered too.
        if (error.throwable !is CancellationException) {
            delegates.forEach {
                it.sendError(error)
            }
        }
    }
}
