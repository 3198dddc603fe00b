/*
 * Supplies HelpStore to Dagger; this unscoped provider calls factory.create() on every request.
 */
package ru.renremex.gorodpay.features.help.domain.main

import dagger.Module
import dagger.Provides

@Module
object HelpDIModule {

    @Provides
    internal fun provideHelpStore(factory: HelpStoreFactory): HelpStore {
        return factory.create()
    }
}
