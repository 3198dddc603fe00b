/*
 * Supplies SolvencyCheckStore to Dagger from SolvencyCheckStoreFactory.create(); being unscoped,
 * each injection calls create() anew.
 */
package ru.renremex.gorodpay.solvencycheck.domain

import dagger.Module
import dagger.Provides

@Module
object SolvencyCheckDIModule {
    @Provides
    internal fun provideSolvencyCheckStore(factory: SolvencyCheckStoreFactory): SolvencyCheckStore {
        return factory.create()
    }
}
