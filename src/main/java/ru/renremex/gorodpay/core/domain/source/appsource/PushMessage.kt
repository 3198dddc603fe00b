/*
 * Push payload: an optional display notification plus string key-value data.
 */
package ru.renremex.gorodpay.core.domain.source.appsource

data class PushMessage(val notification: PushNotification?, val data: Map<String, String>)
