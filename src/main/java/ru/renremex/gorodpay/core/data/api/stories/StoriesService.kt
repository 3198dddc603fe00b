/*
 * Retrofit endpoint for one page of stories; a null municipalityId leaves that query parameter out
 * of the URL.
 */
package ru.renremex.gorodpay.core.data.api.stories

import retrofit2.http.GET
import retrofit2.http.Query

private const val ROOT = "mobile"

interface StoriesService {
    @GET("$ROOT/Story/GetStories")
    suspend fun getStories(
        @Query("municipalityId") municipalityId: Long?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("api-version") apiVersion: String
    ): List<StoryResponse>
}
