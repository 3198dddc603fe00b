/*
 * Supplies one shared ActivityProvider instance to the Dagger graph, built through its no-argument
 * constructor.
 */
package ru.renremex.gorodpay.coreui.activity

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ActivityProviderDIModule {

    @Singleton
    @Provides
    fun provideActivityProvider(): ActivityProvider {
        return ActivityProvider()
    }
}
