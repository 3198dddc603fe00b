/*
 * Supplies a ViewModelFactory built from a Provider of the scanning binder, so the factory obtains
 * binders from Dagger.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object ScanningQrCodeDIModule {

    @Provides
    internal fun provideVMFactory(
        binderProvider: Provider<ScanningQrCodeBinder>
    ): ViewModelFactory<ScanningQrCodeBinder> = ViewModelFactory(
        binderProvider
    )
}
