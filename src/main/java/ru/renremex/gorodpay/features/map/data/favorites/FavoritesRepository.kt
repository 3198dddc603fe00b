/*
 * Declares the data-layer contract for the user's favorite places: it exposes the list through a
 * replica, and its suspend calls add a favorite built from a map object or a recent search with a
 * chosen FavoriteType, update an existing favorite, or delete one by its id string.
 */
package ru.renremex.gorodpay.features.map.data.favorites

import me.aartikov.replica.single.Replica
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject

/**
 * Репозиторий для работы с избранными объектами.
 */
interface FavoritesRepository {

    /**
     * The Replica from the Replica library keeps the loaded list cached and shares it between
     * observers.
     */
    val replica: Replica<List<FavoriteObject>>

    suspend fun addFavoriteObject(mapObject: MapObject, type: FavoriteType)

    suspend fun addFavoriteObject(recentSearch: RecentSearch, type: FavoriteType)

    suspend fun updateFavoriteObject(favoriteObject: FavoriteObject)

    @Suppress("SpellCheckingInspection")
    suspend fun updateFavoriteObject(mapObject: MapObject, place: FavoriteObject)

    @Suppress("SpellCheckingInspection")
    suspend fun updateFavoriteObject(recentSearch: RecentSearch, place: FavoriteObject)

    suspend fun deleteFavoriteObject(id: FavoriteObjectId)
}
