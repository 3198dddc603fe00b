/*
 * Dagger builds EnteringCodeStore by calling create() on the injected factory, with no scope, on
 * every request.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.enteringcode

import dagger.Module
import dagger.Provides

@Module
internal object EnteringCodeDIModule {
    @Provides
    internal fun provideEnteringCodeStore(factory: EnteringCodeStoreFactory): EnteringCodeStore = factory.create()
}
