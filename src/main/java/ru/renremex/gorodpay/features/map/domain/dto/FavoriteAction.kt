/*
 * Closed set of favorite actions: most name an existing object by id, rename carries the renamed
 * object, add carries only a type, and delete and add flag whether it is a place.
 */
package ru.renremex.gorodpay.features.map.domain.dto

/**
 * Favorite object action
 */
sealed interface FavoriteAction {
    data class CreateRouteToObject(val id: FavoriteObjectId) : FavoriteAction

    data class EditObject(val id: FavoriteObjectId) : FavoriteAction

    data class RenameObject(
        val renamedObject: FavoriteObject
    ) : FavoriteAction

    data class DeleteObject(
        val id: FavoriteObjectId,
        val objectIsPlace: Boolean
    ) : FavoriteAction

    data class AddObject(
        val type: FavoriteType,
        val objectIsPlace: Boolean
    ) : FavoriteAction
}
