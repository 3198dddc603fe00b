/*
 * A Dagger module that gives the screen a ViewModelFactory built over a lazily invoked binder
 * provider.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object QrCodeTicketHistoryNspkDIModule {

    /**
     * The factory receives the Provider rather than a binder instance.
     */
    @Provides
    internal fun provideVMFactory(
        provider: Provider<QrCodeTicketHistoryNspkBinder>,
    ): ViewModelFactory<QrCodeTicketHistoryNspkBinder> = ViewModelFactory(provider)
}
