/*
 * Supplies the view model factory for the details screen. It takes a Provider, so a binder is
 * created only when the factory asks for one.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails

import com.dravotra.mvi.ViewModelFactory

import dagger.Provides

import javax.inject.Provider

@dagger.Module
internal object QrCodeTicketDetailsDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<QrCodeTicketDetailsBinder>
    ) = ViewModelFactory(provider)

}
