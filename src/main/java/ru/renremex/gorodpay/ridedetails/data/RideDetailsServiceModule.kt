/*
 * Dagger module that provides one singleton RideDetailsService, created by the injected Retrofit
 * instance.
 */
package ru.renremex.gorodpay.ridedetails.data

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
internal object RideDetailsServiceModule {

    @Provides
    @Singleton
    internal fun provideRideDetailsApiService(
        retrofit: Retrofit
    ): RideDetailsService {
        return retrofit.create(RideDetailsService::class.java)
    }
}
