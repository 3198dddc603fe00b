/*
 * Dagger module that supplies the history ViewModelFactory, handing it a binder Provider so
 * binders are created on request rather than at injection.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object QrCodeTicketHistoryDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<QrCodeTicketHistoryBinder>
    ): ViewModelFactory<QrCodeTicketHistoryBinder> = ViewModelFactory(provider)
}
