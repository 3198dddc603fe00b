/*
 * Dagger module giving the screen a ViewModelFactory built from a binder provider rather than a
 * ready binder instance.
 */
package ru.renremex.gorodpay.authorization.presentation.entercode

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal object EnterCodeDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<EnterCodeBinder>): ViewModelFactory<EnterCodeBinder> {
        return ViewModelFactory(provider)
    }
}
