/*
 * Supplies the await-payment store to Dagger by calling create on the injected factory; since the
 * binding is unscoped, each injection calls it again.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment

import dagger.Module
import dagger.Provides

@Module
internal object AwaitPaymentDIModule {

    @Provides
    internal fun provideAwaitPaymentStore(factory: AwaitPaymentStoreFactory): AwaitPaymentStore = factory.create()

}
