/*
 * A Dagger module that supplies BankCardDetailsStore by delegating to the injected factory.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import dagger.Module
import dagger.Provides

@Module
object BankCardDetailsDIModule {

    /**
     * The binding is unscoped, so Dagger calls create anew for each injection.
     */
    @Provides
    internal fun provideBankCardDetailsStore(factory: BankCardDetailsStoreFactory): BankCardDetailsStore = factory.create()

}
