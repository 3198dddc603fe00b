/*
 * Retrofit API for personal content filtered to promotions, with page-based paging and a
 * municipality filter.
 */
package ru.renremex.gorodpay.features.promotions.data

import retrofit2.http.GET
import retrofit2.http.Query
import ru.renremex.gorodpay.features.promotions.data.dto.PromotionResponse

private const val ROOT = "contentManagement/MobileContent"

private const val PROMOTION_QUERY = "Promotion"

interface PromotionsService {
    /**
     * Sends contentType=Promotion by default, so callers pass only the municipality, page and
     * pageSize.
     */
    @GET("$ROOT/GetPersonalContent")
    suspend fun getRawPersonalContent(
        @Query("municipality") municipality: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("contentType") contentType: String = PROMOTION_QUERY
    ): List<PromotionResponse>
}
