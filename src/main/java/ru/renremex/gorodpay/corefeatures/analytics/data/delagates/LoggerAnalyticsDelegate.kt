/*
 * Delegate whose send methods take no action. It holds helpers that render an event, with its
 * parameters and description, as one readable line.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data.delagates

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

class LoggerAnalyticsDelegate @Inject constructor(
    @ApplicationContext private val context: Context,
) : AnalyticsDelegate {

    companion object {
        private const val TAG = "Analytics"
    }

    override fun sendEvent(event: AnalyticsEvent) {
    }

    override fun sendError(error: AnalyticError) {
    }

    /**
     * Null or empty params both give "name. description". Otherwise the params block sits between
     * them, as in "open. Params: {id: 5, ok: true}. desc".
     */
    private fun AnalyticsEvent.formatEvent(): String = params?.let { params ->
        if (params.isNullOrEmpty()) "$name. $description"
        else "$name. Params: ${params.formatParams()} $description"
    } ?: "$name. $description"


    /**
     * Wraps the entries in "{" and "}." and joins them with ", ". Each value goes through
     * formatParam.
     */
    private fun Map<String, AnalyticsParam>.formatParams(): String =
        entries.joinToString(", ", "{", "}.") { (paramName, paramValue) ->
            "$paramName: ${paramValue.formatParam(context)}"
        }
}
