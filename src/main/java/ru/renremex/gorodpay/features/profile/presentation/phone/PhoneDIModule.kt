/*
 * Wraps the PhoneBinder provider in a ViewModelFactory so the binder can be created and retained
 * as a ViewModel.
 */
package ru.renremex.gorodpay.features.profile.presentation.phone

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object PhoneDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<PhoneBinder>): ViewModelFactory<PhoneBinder> {
        return ViewModelFactory(provider)
    }

}
