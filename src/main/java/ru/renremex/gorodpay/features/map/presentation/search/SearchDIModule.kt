/*
 * Provides SearchBinder's ViewModelFactory, which obtains binders from the Dagger Provider when
 * the factory needs one.
 */
package ru.renremex.gorodpay.features.map.presentation.search

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object SearchDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<SearchBinder>,
    ): ViewModelFactory<SearchBinder> =
        ViewModelFactory(provider)
}
