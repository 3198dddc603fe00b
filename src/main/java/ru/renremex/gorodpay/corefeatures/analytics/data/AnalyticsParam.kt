/*
 * Closed set of typed parameter values an AnalyticsEvent can carry, so a when over AnalyticsParam
 * can be exhaustive.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data

import java.util.Date

import kotlin.jvm.JvmInline

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

sealed interface AnalyticsParam {

    @JvmInline
    value class DateParam(val value: Date) : AnalyticsParam

    @JvmInline
    value class StringParam(val value: String) : AnalyticsParam

    @JvmInline
    value class ResourceParam(val value: ResourceString) : AnalyticsParam

    @JvmInline
    value class BooleanParam(val value: Boolean) : AnalyticsParam

    /**
     * Accepts any Number subtype, such as Int, Long or Double, in one variant.
     */
    @JvmInline
    value class NumberParam(val value: Number) : AnalyticsParam
}
