/*
 * Dagger module whose unscoped provider calls factory.create(), so each RegistrationStore request
 * builds a new store.
 */
package ru.renremex.gorodpay.authorization.domain.registration

import dagger.Module
import dagger.Provides

@Module
object RegistrationDIModule {
    @Provides
    internal fun provideRegistrationStore(factory: RegistrationStoreFactory): RegistrationStore {
        return factory.create()
    }
}
