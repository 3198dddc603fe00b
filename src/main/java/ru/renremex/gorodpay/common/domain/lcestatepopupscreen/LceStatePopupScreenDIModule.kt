/*
 * Supplies the popup store to Dagger; the unscoped provider calls the factory's create on every
 * injection request.
 */
package ru.renremex.gorodpay.common.domain.lcestatepopupscreen

import dagger.Module
import dagger.Provides

@Module
object LceStatePopupScreenDIModule {
    @Provides
    internal fun provideLceStatePopupScreenStore(factory: LceStatePopupScreenStoreFactory): LceStatePopupScreenStore =
        factory.create()
}
