/*
 * Dagger module supplying the ViewModelFactory that creates BuyQrCodeTicketNspkBinder.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal object BuyQrCodeTicketNspkDIModule {
    @Provides
    internal fun provideVMFactory(
        provider: Provider<BuyQrCodeTicketNspkBinder>
    ): ViewModelFactory<BuyQrCodeTicketNspkBinder> {
        // Passing the Provider rather than a binder defers creating the binder until the factory
        // asks for it.
        return ViewModelFactory(provider)
    }
}
