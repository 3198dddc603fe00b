/*
 * Supplies the OpenID Retrofit API to Dagger as a singleton, generated from the shared Retrofit
 * instance.
 */
package ru.renremex.gorodpay.authorization.data

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import ru.renremex.gorodpay.authorization.data.opedid.OpenIdService

@Module
object OpenIdServiceModule {

    @Singleton
    @Provides
    internal fun provideOpenIdService(retrofit: Retrofit): OpenIdService {
        return retrofit.create(OpenIdService::class.java)
    }
}
