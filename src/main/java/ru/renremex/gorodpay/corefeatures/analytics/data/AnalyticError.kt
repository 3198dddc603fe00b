/*
 * Wraps a throwable so it can be reported through the analytics delegates.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data

data class AnalyticError(
    val throwable: Throwable
)
