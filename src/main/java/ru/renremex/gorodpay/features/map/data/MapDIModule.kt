/*
 * Dagger module for the map feature's data layer. Its @Provides methods build each network service
 * interface once from the shared Retrofit instance and supply the system LocationManager. The
 * nested Bindings module maps repository interfaces to their implementations, so consumers inject
 * only the interfaces. Implementations such as ChooseRegionRepositoryImpl then receive these
 * services through their @Inject constructors, which closes the chain from Retrofit to repository.
 */
package ru.renremex.gorodpay.features.map.data

import android.content.Context
import android.location.LocationManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.create
import ru.renremex.gorodpay.core.data.annotation.DGisApi
import ru.renremex.gorodpay.core.data.annotation.YandexTaxiApi
import ru.renremex.gorodpay.features.map.data.chooseregion.ChooseRegionRepository
import ru.renremex.gorodpay.features.map.data.chooseregion.ChooseRegionRepositoryImpl
import ru.renremex.gorodpay.features.map.data.favorites.FavoritesRepository
import ru.renremex.gorodpay.features.map.data.favorites.FavoritesRepositoryImpl
import ru.renremex.gorodpay.features.map.data.favorites.FavoritesService
import ru.renremex.gorodpay.features.map.data.main.MapService
import ru.renremex.gorodpay.features.map.data.search.RecentSearchesService
import ru.renremex.gorodpay.features.map.data.search.SearchRepository
import ru.renremex.gorodpay.features.map.data.search.SearchRepositoryImpl
import ru.renremex.gorodpay.features.map.data.taxi.YandexTaxiRepository
import ru.renremex.gorodpay.features.map.data.taxi.YandexTaxiRepositoryImpl
import ru.renremex.gorodpay.features.map.data.taxi.YandexTaxiService
import ru.renremex.gorodpay.features.map.data.transportonline.FilteringTransportOnlineRepository
import ru.renremex.gorodpay.features.map.data.transportonline.FilteringTransportOnlineRepositoryImpl
import ru.renremex.gorodpay.features.map.data.transportonline.FilteringTransportOnlineService

@Module
internal object MapDIModule {

    @Provides
    @Singleton
    internal fun provideFilteringTransportOnlineService(retrofit: Retrofit): FilteringTransportOnlineService =
        retrofit.create()

    @Provides
    @Singleton
    internal fun provideRecentSearchesService(retrofit: Retrofit): RecentSearchesService = retrofit.create()

    @Provides
    @Singleton
    internal fun provideFavoritesService(retrofit: Retrofit): FavoritesService = retrofit.create()

    @Provides
    @Singleton
    internal fun provideYandexTaxiService(@YandexTaxiApi retrofit: Retrofit): YandexTaxiService = retrofit.create()

    /**
     * MapService is the service ChooseRegionRepositoryImpl calls for the full region list and for
     * region search.
     */
    @Provides
    @Singleton
    internal fun provideDGisApiService(@DGisApi retrofit: Retrofit): MapService = retrofit.create()

    /**
     * The application context is used so the manager is not tied to an activity's lifetime; the
     * cast fixes the inferred return type to LocationManager.
     */
    @Provides
    @Singleton
    internal fun provideLocationManager(@ApplicationContext context: Context) =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Module
    interface Bindings {

        @Binds
        @Singleton
        fun bindFilteringTransportOnlineRepository(impl: FilteringTransportOnlineRepositoryImpl): FilteringTransportOnlineRepository

        /**
         * Singleton scope means the replicas built in ChooseRegionRepositoryImpl's constructor,
         * and their caches, are created once and shared by every consumer.
         */
        @Binds
        @Singleton
        fun bindChooseRegionRepository(impl: ChooseRegionRepositoryImpl): ChooseRegionRepository

        @Binds
        @Singleton
        fun bindYandexTaxiRepository(impl: YandexTaxiRepositoryImpl): YandexTaxiRepository

        @Binds
        @Singleton
        fun bindSearchRepository(impl: SearchRepositoryImpl): SearchRepository

        @Binds
        @Singleton
        fun bindFavoritesRepository(impl: FavoritesRepositoryImpl): FavoritesRepository
    }
}
