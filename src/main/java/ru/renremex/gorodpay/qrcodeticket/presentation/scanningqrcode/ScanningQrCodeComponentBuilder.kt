/*
 * Dagger component builder for the scanning screen. Callers bind the fragment-qualified router and
 * the screen model as instances, then call build.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeComponent
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeScreenModel

interface ScanningQrCodeComponentBuilder {
    fun build(): ScanningQrCodeComponent

    /**
     * Uses the same qualifier the binder's router injection expects.
     */
    fun router(@BindsInstance @FragmentRouter(ScanningQrCodeFragment::class) appRouter: AppRouter): ScanningQrCodeComponentBuilder

    fun model(@BindsInstance screenModel: ScanningQrCodeScreenModel): ScanningQrCodeComponentBuilder
}
