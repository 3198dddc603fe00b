/*
 * Dagger module that builds one StopListService for the singleton scope, created by calling create
 * on the injected Retrofit instance.
 */
package ru.renremex.gorodpay.stoplist.data

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
internal object StopListServiceModule {

    @Singleton
    @Provides
    internal fun provideStopListApiService(retrofit: Retrofit) = retrofit.create(StopListService::class.java)
}
