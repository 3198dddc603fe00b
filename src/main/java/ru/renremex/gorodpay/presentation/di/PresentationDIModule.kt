/*
 * Provides the app-wide navigation and map-SDK singletons. The router factory feeds the
 * FlowCicerone, and the 2GIS context is set up once from the application context, the log options
 * and an asset key.
 */
package ru.renremex.gorodpay.presentation.di

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import ru.dgis.sdk.DGis
import ru.dgis.sdk.platform.KeyFromAsset
import ru.dgis.sdk.platform.KeySource
import ru.dgis.sdk.platform.LogOptions
import ru.renremex.gorodpay.navigation.AppFlowRouterFactory
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone

@Module
object PresentationDIModule {

    @Singleton
    @Provides
    internal fun provideCicerone(
        appFlowRouterFactory: AppFlowRouterFactory
    ): FlowCicerone<AppRouter> = FlowCicerone(appFlowRouterFactory)


    @Singleton
    @Provides
    internal fun provideDGis(
        @ApplicationContext appContext: android.content.Context,
        logOptions: LogOptions
    ): ru.dgis.sdk.Context = DGis.initialize(
        appContext,
        logOptions = logOptions,
        keySource = KeySource(KeyFromAsset("dgissdk.key"))
    )

    @Singleton
    @Provides
    internal fun provideLogOptions(): LogOptions = LogOptions()


    @Singleton
    @Provides
    internal fun provideFlowRouterFactory(): AppFlowRouterFactory = AppFlowRouterFactory {
        AppRouter()
    }

}
