/*
 * Decides whether a favorite place row shows its description and action button, or its
 * choose-address button.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

enum class FavoritePlaceItemState {
    EMPTY,
    CONTENT
}
