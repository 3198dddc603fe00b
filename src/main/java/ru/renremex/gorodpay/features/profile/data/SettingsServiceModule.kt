/*
 * Dagger module in which Retrofit creates SettingsService once per singleton component. The nested
 * Bindings interface maps RegionRepository to RegionRepositoryImpl.
 */
package ru.renremex.gorodpay.features.profile.data

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import ru.renremex.gorodpay.features.profile.data.region.RegionRepository
import ru.renremex.gorodpay.features.profile.data.region.RegionRepositoryImpl

@Module
object SettingsServiceModule {

    @Singleton
    @Provides
    internal fun provideSettingsApiService(retrofit: Retrofit): SettingsService {
        return retrofit.create(SettingsService::class.java)
    }

    @Module
    interface Bindings {

        @Singleton
        @Binds
        fun bindStoriesRepository(impl: RegionRepositoryImpl): RegionRepository
    }

}
