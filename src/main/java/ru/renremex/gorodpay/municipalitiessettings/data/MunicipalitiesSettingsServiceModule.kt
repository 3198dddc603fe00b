/*
 * Wires the settings feature into Dagger by building the Retrofit service and binding the
 * repository interface to its implementation.
 */
package ru.renremex.gorodpay.municipalitiessettings.data

import dagger.Binds
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
object MunicipalitiesSettingsServiceModule {

    @Provides
    @Singleton
    internal fun provideMunicipalitiesSettingsApiService(retrofit: Retrofit): MunicipalitiesSettingsService {
        return retrofit.create(MunicipalitiesSettingsService::class.java)
    }

    @dagger.Module
    interface Bindings {
        /**
         * Callers that inject the interface receive the single scoped implementation instance.
         */
        @Binds
        @Singleton
        fun bindsMunicipalitiesSettingsRepository(impl: MunicipalitiesSettingsRepositoryImpl): MunicipalitiesSettingsRepository
    }
}
