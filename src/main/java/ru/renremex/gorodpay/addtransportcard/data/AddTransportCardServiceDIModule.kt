/*
 * Gives Dagger one shared AddTransportCardService, which Retrofit builds from the injected
 * Retrofit client.
 */
package ru.renremex.gorodpay.addtransportcard.data

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object AddTransportCardServiceDIModule {
    @Provides
    @Singleton
    internal fun provideAddTransportCardService(retrofit: Retrofit): AddTransportCardService {
        return retrofit.create(AddTransportCardService::class.java)
    }
}
