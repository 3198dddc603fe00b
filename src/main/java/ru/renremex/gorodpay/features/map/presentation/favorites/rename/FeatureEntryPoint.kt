/*
 * Exposes the screen component's binder provider, which the fragment reads through EntryPoints.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.rename

import javax.inject.Provider

internal interface FeatureEntryPoint {
    val binder: Provider<FavoriteRenameBinder>
}
