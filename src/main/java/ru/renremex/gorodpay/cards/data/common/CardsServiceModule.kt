/*
 * Dagger wiring: creates one CardsService from the shared Retrofit instance, and the nested
 * Bindings module maps CardsRepository to a singleton CardsRepositoryImpl, which receives that
 * service.
 */
package ru.renremex.gorodpay.cards.data.common

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
internal object CardsServiceModule {

    @Provides
    @Singleton
    internal fun provideCardsApiService(retrofit: Retrofit): CardsService =
        retrofit.create(CardsService::class.java)

    @Module
    interface Bindings {

        @Binds
        @Singleton
        fun bindsCardsRepository(impl: CardsRepositoryImpl): CardsRepository
    }
}
