/*
 * Declares the Retrofit endpoint that loads the whole FAQ in one GET, turned into a FaqResponse.
 */
package ru.renremex.gorodpay.features.help.data

import retrofit2.http.GET
import ru.renremex.gorodpay.features.help.data.dto.FaqResponse

/**
 * This is a relative path, so the GET below resolves against the base URL of the Retrofit
 * instance.
 */
private const val ROOT = "mobile/Faq"

internal interface HelpService {

    @GET("$ROOT/GetFaq")
    suspend fun getFaq(): FaqResponse
}
