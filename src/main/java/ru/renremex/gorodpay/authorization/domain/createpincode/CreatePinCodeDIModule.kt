/*
 * Dagger module that builds the PIN-creation store through its injected factory.
 */
package ru.renremex.gorodpay.authorization.domain.createpincode

import dagger.Module
import dagger.Provides

@Module
object CreatePinCodeDIModule {
    /**
     * Unscoped, so Dagger calls create() for each request.
     */
    @Provides
    internal fun provideCreatePinCodeStore(factory: CreatePinCodeStoreFactory): CreatePinCodeStore = factory.create()
}
