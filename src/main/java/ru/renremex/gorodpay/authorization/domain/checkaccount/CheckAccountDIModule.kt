/*
 * Supplies the store to Dagger by calling the factory's create each time it is requested, since
 * the provider is unscoped.
 */
package ru.renremex.gorodpay.authorization.domain.checkaccount

import dagger.Module
import dagger.Provides

@Module
object CheckAccountDIModule {

    @Provides
    internal fun provideCheckAccountStore(factory: CheckAccountStoreFactory): CheckAccountStore =
        factory.create()

}
