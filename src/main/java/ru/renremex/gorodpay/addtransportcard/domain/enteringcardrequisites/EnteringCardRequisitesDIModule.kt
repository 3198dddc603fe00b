/*
 * Lets Dagger inject the store. The @Provides method is unscoped, so each request for the store
 * calls factory.create().
 */
package ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites

import dagger.Module
import dagger.Provides

@Module
internal object EnteringCardRequisitesDIModule {

    @Provides
    internal fun provideEnteringCardRequisitesStore(factory: EnteringCardRequisitesStoreFactory): EnteringCardRequisitesStore {
        return factory.create()
    }
}
