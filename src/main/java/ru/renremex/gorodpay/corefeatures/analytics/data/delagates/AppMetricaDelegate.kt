/*
 * Sends events and errors to AppMetrica. Event parameters are turned into strings with
 * formatParam, and each error is tagged with the current user id.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data.delagates

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

class AppMetricaDelegate @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appStateSource: AppStateSource,
) : AnalyticsDelegate {

    override fun sendEvent(event: AnalyticsEvent) {
        AppMetrica.reportEvent(event.name, createParamsMap(event.params))
    }

    override fun sendError(error: AnalyticError) {
        // A throwable with no stack frames has no class name to report, so the shorter overload is
        // used. The user id falls back to "undefind" when absent.
        if (error.throwable.stackTrace.isEmpty()) {
            AppMetrica.reportError(appStateSource.userId ?: "undefind", error.throwable)
        } else {
            // The class of the top stack frame is passed first, so errors thrown from the same
            // class share that value.
            AppMetrica.reportError(
                error.throwable.stackTrace[0].className,
                appStateSource.userId ?: "undefind",
                error.throwable,
            )
        }

    }

    /**
     * Null or empty params give null rather than an empty map, so AppMetrica gets an event with no
     * attributes. Every value is stored as a String.
     */
    private fun createParamsMap(params: Map<String, AnalyticsParam>?): Map<String, Any>? {
        return if (params.isNullOrEmpty()) {
            null
        } else {
            buildMap {
                params.forEach { (paramName, paramValue) ->
                    put(paramName, paramValue.formatParam(context))
                }
            }
        }
    }
}
