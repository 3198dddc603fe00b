/*
 * Two client id and secret pairs for authorization requests, one for the regular client and one
 * for the external client.
 */
package ru.renremex.gorodpay.core.data.api.authorization

internal const val CLIENT_ID = "mobile.client"
internal const val CLIENT_SECRET = "CLIENT_SECRET_PLACEHOLDER"


internal const val EXTERNAL_CLIENT_ID = "external.client"
internal const val EXTERNAL_CLIENT_SECRET = "EXTERNAL_CLIENT_SECRET_PLACEHOLDER"
