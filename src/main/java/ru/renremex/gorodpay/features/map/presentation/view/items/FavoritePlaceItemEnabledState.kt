/*
 * Two-valued flag that, together with FavoritePlaceItemState, decides which buttons a favorite
 * place row shows.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

enum class FavoritePlaceItemEnabledState() {
    ENABLED,
    NOT_ENABLED
}
