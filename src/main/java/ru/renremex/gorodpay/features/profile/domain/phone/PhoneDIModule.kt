/*
 * Dagger module that provides the phone store through PhoneStoreFactory.create; unscoped, so each
 * provision builds a new store.
 */
package ru.renremex.gorodpay.features.profile.domain.phone

import dagger.Module
import dagger.Provides

@Module
object PhoneDIModule {

    @Provides
    internal fun providePhoneStore(factory: PhoneStoreFactory): PhoneStore =
        factory.create()
}
