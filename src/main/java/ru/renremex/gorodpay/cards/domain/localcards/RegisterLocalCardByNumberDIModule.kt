/*
 * Supplies the registration store to dependency injection by asking its factory to create one on
 * each unscoped request.
 */
package ru.renremex.gorodpay.cards.domain.localcards

import dagger.Module
import dagger.Provides

@Module
object RegisterLocalCardByNumberDIModule {

    @Provides
    internal fun provideRegisterLocalCardByNumberStore(
        factory: RegisterLocalCardByNumberStoreFactory
    ): RegisterLocalCardByNumberStore = factory.create()
}
