/*
 * Dagger module that builds PromotionsStore by calling create() on the injected
 * PromotionsStoreFactory. It has no scope annotation, so each injection gets a new store.
 */
package ru.renremex.gorodpay.features.promotions.domain

import dagger.Module
import dagger.Provides

@Module
object PromotionsDIModule {

    @Provides
    fun providePromotionsStore(factory: PromotionsStoreFactory): PromotionsStore = factory.create()

}
