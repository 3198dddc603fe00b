/*
 * Registers the advertisement popup with Dagger. The store is built by its factory, and each
 * intent executor is bound into one set that the factory receives.
 */
package ru.renremex.gorodpay.common.domain.advertisementpopupscreen

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * DI Module
 *
 */
@Module
internal object AdvertisementPopupScreenDIModule {

    @Provides
    internal fun provideAdvertisementPopupScreenStore(
        factory: AdvertisementPopupScreenStoreFactory,
    ): AdvertisementPopupScreenStore = factory.create()

    @Module
    internal interface AdvertisementPopupExecutorsBindingsModule {
        @Binds
        @IntoSet
        fun bindCloseClickedDelegate(
            delegate: CloseClickedIntentExecutor
        ): AdvertisementPopupExecutor

        // Each executor bound into this set checks the intent itself and returns early on intents
        // it does not handle.
        @Binds
        @IntoSet
        fun bindButtonClickedDelegate(
            delegate: ButtonClickedIntentExecutor
        ): AdvertisementPopupExecutor
    }
}
