/*
 * Maps each favorite place type to the drawable and string resource ids that
 * FavoritePlaceItemView.populate puts into its icon and title views.
 */
@file:JvmName("FavoritePlaceItemKt")

package ru.renremex.gorodpay.features.map.presentation.view.items

import ru.renremex.gorodpay.features.map.R

/**
 * The when has no else branch, so a new enum constant will not compile until it is mapped here.
 */
fun FavoritePlaceItemType.getIcon(): Int = when (this) {
    FavoritePlaceItemType.HOME -> R.drawable.ic_route_home
    FavoritePlaceItemType.WORK -> R.drawable.ic_work
}

fun FavoritePlaceItemType.getTitle(): Int = when (this) {
    FavoritePlaceItemType.HOME -> R.string.favorite_place_home
    FavoritePlaceItemType.WORK -> R.string.favorite_place_work
}
