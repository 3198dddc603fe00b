/*
 * Dagger builder for the NSPK QR ticket component: the screen model and the router are bound as
 * instances, then build() creates the component.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk

import dagger.BindsInstance

import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk.BuyQrCodeTicketNspkComponent
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk.BuyQrCodeTicketNspkScreenModel

internal interface BuyQrCodeTicketNspkComponentBuilder {
    fun model(@BindsInstance model: BuyQrCodeTicketNspkScreenModel): BuyQrCodeTicketNspkComponentBuilder

    /**
     * The FragmentRouter qualifier must match the one on the binder's injected router for Dagger
     * to connect them.
     */
    fun router(
        @BindsInstance @FragmentRouter(BuyQrCodeTicketNspkFragment::class) router: AppRouter
    ): BuyQrCodeTicketNspkComponentBuilder

    fun build(): BuyQrCodeTicketNspkComponent
}
