/*
 * Dagger module supplying the pin-code store. It is unscoped, so each request calls the factory's
 * create anew.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode

import dagger.Module
import dagger.Provides

@Module
object EnterPinCodeDIModule {

    @Provides
    internal fun provideEnterPinCodeStore(
        factory: EnterPinCodeStoreFactory
    ): EnterPinCodeStore {
        return factory.create()
    }
}
