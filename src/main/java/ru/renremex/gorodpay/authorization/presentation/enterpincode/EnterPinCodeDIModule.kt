/*
 * Supplies the binder's ViewModelFactory. The factory is given a Provider rather than a ready
 * binder, which leaves it to the factory to decide when a binder instance is obtained.
 */
package ru.renremex.gorodpay.authorization.presentation.enterpincode

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object EnterPinCodeDIModule {
    @Provides
    internal fun provideVMFactory(provider: Provider<EnterPinCodeBinder>): ViewModelFactory<EnterPinCodeBinder> {
        return ViewModelFactory(provider)
    }
}
