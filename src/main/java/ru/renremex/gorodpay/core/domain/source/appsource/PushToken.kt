/*
 * Push token tagged with its MobileServices provider; Moshi generates its JSON adapter.
 */
package ru.renremex.gorodpay.core.domain.source.appsource

import com.squareup.moshi.JsonClass
import ru.renremex.gorodpay.core.data.mobileservices.MobileServices

@JsonClass(generateAdapter = true)
data class PushToken(val services: MobileServices, val token: String)
