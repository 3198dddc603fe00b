/*
 * Dagger module that wraps the injected binder provider into a ViewModel factory.
 */
package ru.renremex.gorodpay.dashboard.presentation.info

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object InfoDIModule {

    /**
     * Passing the Provider defers creating the binder to the factory.
     */
    @Provides
    internal fun provideVMFactory(provider: Provider<InfoBinder>): ViewModelFactory<InfoBinder> = ViewModelFactory(provider)
}
