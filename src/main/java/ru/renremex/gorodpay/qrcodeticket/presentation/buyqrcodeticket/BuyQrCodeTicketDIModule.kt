/*
 * Gives Dagger a ViewModelFactory that wraps the BuyQrCodeTicketBinder provider, so no binder is
 * created until the factory requests one.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object BuyQrCodeTicketDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<BuyQrCodeTicketBinder>
    ) = ViewModelFactory(provider)
}
