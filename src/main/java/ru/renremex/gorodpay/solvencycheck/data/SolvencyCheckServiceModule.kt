/*
 * Dagger module that gives each component one SolvencyCheckService, created from the injected
 * Retrofit instance.
 */
package ru.renremex.gorodpay.solvencycheck.data

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
internal object SolvencyCheckServiceModule {
    @Singleton
    @Provides
    internal fun provideStopListApiService(retrofit: Retrofit): SolvencyCheckService =
        retrofit.create(SolvencyCheckService::class.java)
}
