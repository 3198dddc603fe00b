/*
 * Dagger module that wraps the StoriesBinder provider in a ViewModelFactory.
 */
package ru.renremex.gorodpay.stories.presentation

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object StoriesDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<StoriesBinder>): ViewModelFactory<StoriesBinder> {
        return ViewModelFactory(provider)
    }
}
