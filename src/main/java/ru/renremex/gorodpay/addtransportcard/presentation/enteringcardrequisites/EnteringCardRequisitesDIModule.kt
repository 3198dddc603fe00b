/*
 * Supplies a ViewModelFactory backed by a binder provider, so each creation asks Dagger for a
 * binder.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object EnteringCardRequisitesDIModule {
    @Provides
    internal fun provideVMFactory(provider: Provider<EnteringCardRequisitesBinder>) =
        ViewModelFactory(provider)
}
