/*
 * Turns any AnalyticsParam into the string form that every delegate sends.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data.delagates

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

/**
 * Dates use the device's default time zone, no milliseconds and no offset. A new formatter is
 * built per call, so none is shared between threads. Resource params are resolved against the
 * given context.
 */
fun AnalyticsParam.formatParam(context: Context): String = when (this) {
    is AnalyticsParam.StringParam -> value
    is AnalyticsParam.NumberParam -> value.toString()
    is AnalyticsParam.BooleanParam -> value.toString()
    is AnalyticsParam.DateParam -> SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss",
        Locale.US
    ).format(value)

    is AnalyticsParam.ResourceParam -> value.getString(context.resources)
}
