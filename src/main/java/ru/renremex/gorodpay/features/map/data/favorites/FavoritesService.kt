/*
 * Declares the Retrofit endpoints for favorites: a GET lists them, a POST adds one, a PUT updates
 * one and a DELETE removes one by the id query parameter. Add and update send a
 * FavoriteObjectRequest body and return the stored FavoriteObjectResponse. Every call sends
 * api-version 2.0 as a query parameter unless the caller passes another value.
 */
package ru.renremex.gorodpay.features.map.data.favorites

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import ru.renremex.gorodpay.features.map.data.favorites.dto.FavoriteObjectRequest
import ru.renremex.gorodpay.features.map.data.favorites.dto.FavoriteObjectResponse

/**
 * Path prefix shared by all four endpoints. It is joined to each relative path in the annotations.
 */
private const val ROOT = "mobile"

/**
 * Сетевой сервис работы с избранными объектами.
 */
internal interface FavoritesService {

    @GET("$ROOT/TransportOnlineUserData/GetFavoritePlace")
    suspend fun getFavorites(@Query("api-version") apiVersion: String = "2.0"): List<FavoriteObjectResponse>

    @POST("$ROOT/TransportOnlineUserData/AddFavoritePlace")
    suspend fun addFavoriteObject(
        @Body request: FavoriteObjectRequest,
        @Query("api-version") apiVersion: String = "2.0"
    ): FavoriteObjectResponse

    @PUT("$ROOT/TransportOnlineUserData/UpdateFavoritePlace")
    suspend fun updateFavoriteObject(
        @Body request: FavoriteObjectRequest,
        @Query("api-version") apiVersion: String = "2.0"
    ): FavoriteObjectResponse

    @DELETE("$ROOT/TransportOnlineUserData/DeleteFavoritePlace")
    suspend fun deleteFavoriteObject(@Query("id") id: String, @Query("api-version") apiVersion: String = "2.0")
}
