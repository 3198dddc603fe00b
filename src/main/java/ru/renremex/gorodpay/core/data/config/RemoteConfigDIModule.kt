/*
 * Dagger module binding RemoteConfigRepositoryImpl to both the repository and loader interfaces,
 * so both resolve to one @Singleton-scoped implementation.
 */
package ru.renremex.gorodpay.core.data.config

import dagger.Binds
import dagger.Module

@Module
object RemoteConfigDIModule {

    @Module
    internal interface Bindings {
        @Binds
        fun bindsRemoteConfigRepository(impl: RemoteConfigRepositoryImpl): RemoteConfigRepository

        @Binds
        fun bindsRemoteConfigLoader(impl: RemoteConfigRepositoryImpl): RemoteConfigLoader
    }
}
