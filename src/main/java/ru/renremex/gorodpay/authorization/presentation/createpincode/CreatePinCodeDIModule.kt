/*
 * Wraps a Provider of the binder, rather than an instance, so no binder is created when the
 * factory is provided.
 */
package ru.renremex.gorodpay.authorization.presentation.createpincode

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object CreatePinCodeDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<CreatePinCodeBinder>
    ): ViewModelFactory<CreatePinCodeBinder> =
        ViewModelFactory(provider)
}
