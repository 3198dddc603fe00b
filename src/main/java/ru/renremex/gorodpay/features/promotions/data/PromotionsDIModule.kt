/*
 * Tells Dagger how to build the promotions data layer as singletons: the Retrofit-backed
 * PromotionsService, and PromotionRepositoryImpl bound as PromotionRepository.
 */
package ru.renremex.gorodpay.features.promotions.data

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object PromotionsDIModule {
    @Provides
    @Singleton
    fun providePromotionsApiService(retrofit: Retrofit): PromotionsService =
        retrofit.create(PromotionsService::class.java)

    @Module
    interface Bindings {

        @Binds
        @Singleton
        fun bindPromotionRepository(impl: PromotionRepositoryImpl): PromotionRepository
    }
}
