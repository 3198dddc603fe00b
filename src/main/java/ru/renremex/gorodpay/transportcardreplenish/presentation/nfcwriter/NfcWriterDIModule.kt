/*
 * Supplies a ViewModelFactory that wraps the binder Provider, so binders are obtained through the
 * provider instead of being created up front.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
object NfcWriterDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<NfcWriterBinder>) = ViewModelFactory(provider)
}
