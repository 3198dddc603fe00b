/*
 * Dagger module providing a ViewModelFactory that obtains StopListBinder instances through their
 * Provider.
 */
package ru.renremex.gorodpay.stoplist.presentation

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object StopListDIModule {

    @Provides
    internal fun provideVMFactory(
        stopListBinderProvider: Provider<StopListBinder>,
    ): ViewModelFactory<StopListBinder> = ViewModelFactory(stopListBinderProvider)
}
