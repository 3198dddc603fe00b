/*
 * Dagger module that supplies DashboardStore by delegating to DashboardStoreFactory.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import dagger.Module
import dagger.Provides

@Module
object DashboardDIModule {

    /**
     * This binding is unscoped, so every DashboardStore injection calls factory.create() again.
     */
    @Provides
    internal fun provideDashboardStore(
        factory: DashboardStoreFactory
    ): DashboardStore = factory.create()

}
