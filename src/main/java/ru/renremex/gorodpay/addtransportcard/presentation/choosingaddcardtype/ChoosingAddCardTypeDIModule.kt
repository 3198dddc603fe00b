/*
 * Supplies the ViewModelFactory for this screen, built from a binder Provider.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype

import com.dravotra.mvi.ViewModelFactory
import dagger.Provides
import javax.inject.Provider

@dagger.Module
object ChoosingAddCardTypeDIModule {
    /**
     * Passing a Provider defers creating the binder until the factory asks for one.
     */
    @Provides
    internal fun provideVMFactory(
        provider: Provider<ChoosingAddCardTypeBinder>
    ) = ViewModelFactory(provider)
}
