/*
 * Dagger module whose only binding builds the store by calling the injected factory's create on
 * each provision.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus

import dagger.Module
import dagger.Provides

@Module
object EcartaRefillStatusDIModule {
    @Provides
    internal fun provideEcartaRefillStatusStore(
        factory: EcartaRefillStatusStoreFactory
    ): EcartaRefillStatusStore = factory.create()
}
