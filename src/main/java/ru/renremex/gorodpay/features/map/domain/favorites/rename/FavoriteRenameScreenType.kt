/*
 * Parcelable mode of the rename screen: adding a favorite or renaming one.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.rename

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FavoriteRenameScreenType: Parcelable {
    Add,
    Rename
}
