/*
 * Milliseconds that processInitFinished waits before publishing the expand label.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails

internal const val INIT_DELAY = 100L
