/*
 * Retrofit API that POSTs a route query as the request body.
 */
package ru.renremex.gorodpay.features.map.data.transportonline

import retrofit2.http.Body
import retrofit2.http.POST
import ru.renremex.gorodpay.features.map.data.transportonline.dto.FeedMessageResponse

interface FilteringTransportOnlineService {
    /**
     * Suspends until the response body is decoded into a FeedMessageResponse.
     */
    @POST("transportOnline/Coordinates/GetCoordinatesByRoutes")
    suspend fun getTransportOnlineByQuery(
        @Body request: TransportOnlineQueryRequest
    ): FeedMessageResponse
}
