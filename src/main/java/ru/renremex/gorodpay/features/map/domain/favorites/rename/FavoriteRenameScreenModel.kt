/*
 * Parcelable argument that carries the favorite being edited and whether the screen adds or
 * renames it.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.rename

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject

@Parcelize
data class FavoriteRenameScreenModel(
    val favoriteObject: FavoriteObject,
    val screenType: FavoriteRenameScreenType
) : Parcelable
