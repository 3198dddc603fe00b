/*
 * Dagger module that provides TransportCardsService by letting the injected Retrofit instance
 * build its proxy, so it uses that instance's base URL and converters.
 */
package ru.renremex.gorodpay.cards.data.transportcards

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
internal object TransportCardsServiceDIModule {

    /**
     * Singleton scoping means the proxy is created once per component.
     */
    @Provides
    @Singleton
    internal fun provideTransportCardsService(retrofit: Retrofit): TransportCardsService {
        return retrofit.create(TransportCardsService::class.java)
    }

}
