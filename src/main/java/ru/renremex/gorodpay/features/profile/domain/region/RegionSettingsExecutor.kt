/*
 * Holds file-private defaults: a municipality id of zero and a 500 ms request timeout.
 */
package ru.renremex.gorodpay.features.profile.domain.region

private const val DEFAULT_MUNICIPALITY_ID = 0L
private const val DEFAULT_REQUEST_TIMEOUT_MS = 500L
