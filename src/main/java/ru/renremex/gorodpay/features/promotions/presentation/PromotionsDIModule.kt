/*
 * Dagger module that supplies a ViewModelFactory for PromotionsBinder. It passes a Provider rather
 * than an instance, so no binder is created when the factory itself is provided.
 */
package ru.renremex.gorodpay.features.promotions.presentation

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object PromotionsDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<PromotionsBinder>): ViewModelFactory<PromotionsBinder> {
        return ViewModelFactory<PromotionsBinder>(
            provider
        )
    }
}
