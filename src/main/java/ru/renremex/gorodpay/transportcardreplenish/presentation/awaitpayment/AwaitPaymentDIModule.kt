/*
 * Supplies a ViewModelFactory for AwaitPaymentBinder that defers binder creation to the injected
 * Provider.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object AwaitPaymentDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<AwaitPaymentBinder>
    ): ViewModelFactory<AwaitPaymentBinder> = ViewModelFactory(provider)
}
