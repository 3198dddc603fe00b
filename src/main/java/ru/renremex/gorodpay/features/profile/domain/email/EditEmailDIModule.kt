/*
 * Dagger module exposing the edit-email store built by its factory.
 */
package ru.renremex.gorodpay.features.profile.domain.email

import dagger.Module
import dagger.Provides

@Module
internal object EditEmailDIModule {
    @Provides
    internal fun provideEditEmailStore(factory: EditEmailStoreFactory) = factory.create()
}
