/*
 * Private timing and retry constants for NSPK requests.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk

/**
 * Multiplying seconds by 1000 gives milliseconds, e.g. 30 × 1000 = 30000.
 */
private const val MILLISECONDS_IN_SECOND = 1000L
private const val DEFAULT_DELAY_BETWEEN_REQUEST = 30000L
private const val DEFAULT_MAX_REQUEST_COUNT = 3
