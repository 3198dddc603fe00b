/*
 * Kinds of favorite place, each mapped to its own icon and title resource.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

enum class FavoritePlaceItemType {
    HOME,
    WORK
}
