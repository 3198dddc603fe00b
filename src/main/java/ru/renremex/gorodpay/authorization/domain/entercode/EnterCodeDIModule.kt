/*
 * Dagger module that provides the enter-code store. It is unscoped, so each request calls the
 * factory again.
 */
package ru.renremex.gorodpay.authorization.domain.entercode

import dagger.Module
import dagger.Provides

@Module
internal object EnterCodeDIModule {

    @Provides
    internal fun provideCheckAccountStore(factory: EnterCodeStoreFactory): EnterCodeStore = factory.create()
}
