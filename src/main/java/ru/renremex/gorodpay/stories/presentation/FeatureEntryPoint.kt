/*
 * Hilt entry point in StoriesComponent that exposes a StoriesBinder provider to code outside
 * injection.
 */
package ru.renremex.gorodpay.stories.presentation

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import javax.inject.Provider
import ru.renremex.gorodpay.stories.domain.StoriesComponent

@EntryPoint
@InstallIn(StoriesComponent::class)
interface FeatureEntryPoint {
    val binder: Provider<StoriesBinder>
}
