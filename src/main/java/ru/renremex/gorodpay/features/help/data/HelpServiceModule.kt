/*
 * Sets up Dagger for the help data layer: it creates HelpService from the shared Retrofit and
 * binds HelpRepositoryImpl as a singleton.
 */
package ru.renremex.gorodpay.features.help.data

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object HelpServiceModule {

    @Provides
    @Singleton
    internal fun provideHelpApiService(retrofit: Retrofit): HelpService =
        retrofit.create(HelpService::class.java)

    @Module
    internal interface Bindings {
        @Binds
        @Singleton
        fun bindHelpRepository(impl: HelpRepositoryImpl): HelpRepository
    }
}
