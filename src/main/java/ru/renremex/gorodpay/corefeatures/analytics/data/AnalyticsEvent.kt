/*
 * Describes a named analytics event with its scenario and optional typed parameters.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data

data class AnalyticsEvent(
    val name: String,
    val description: String,
    val scenario: String,
    val params: Map<String, AnalyticsParam>? = null
)
