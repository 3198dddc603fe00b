/*
 * Retrofit interface for the user's recent searches on the server: fetch the list, update it with
 * PUT, or delete it. Every call sends the api-version query parameter, which defaults to "2.0".
 */
package ru.renremex.gorodpay.features.map.data.search

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

import ru.renremex.gorodpay.features.map.data.search.dto.RecentSearchRequest
import ru.renremex.gorodpay.features.map.data.search.dto.RecentSearchResponse

internal interface RecentSearchesService {

    @GET("mobile/TransportOnlineUserData/GetRecentSearches")
    suspend fun getRecentSearches(
        @Query(value = "api-version") apiVersion: String = "2.0"
    ): List<RecentSearchResponse>

    /**
     * This call returns Unit, so only HTTP failures reach the caller, as exceptions thrown from
     * the suspend call.
     */
    @PUT("mobile/TransportOnlineUserData/UpdateRecentSearches")
    suspend fun updateRecentSearches(
        @Body request: RecentSearchRequest,
        @Query(value = "api-version") apiVersion: String = "2.0"
    )

    /**
     * Sends no body and no identifier, only the version parameter.
     */
    @DELETE("mobile/TransportOnlineUserData/DeleteRecentSearches")
    suspend fun deleteRecentSearches(
        @Query(value = "api-version") apiVersion: String = "2.0"
    )
}
