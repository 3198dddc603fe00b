/*
 * Holds the shared key for a selected favorite item result.
 */
@file:JvmName("FavoritesFragmentKt")

package ru.renremex.gorodpay.features.map.presentation.favorites.main

internal const val RESULT_FAVORITE_ITEM_SELECTED = "RESULT_FAVORITE_ITEM_SELECTED"
