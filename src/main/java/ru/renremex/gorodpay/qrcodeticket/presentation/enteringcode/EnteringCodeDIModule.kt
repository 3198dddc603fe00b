/*
 * Dagger module providing a ViewModelFactory that wraps a Provider of EnteringCodeBinder, so
 * binders are obtained through the provider on demand.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object EnteringCodeDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<EnteringCodeBinder>): ViewModelFactory<EnteringCodeBinder> =
        ViewModelFactory(provider)
}
