/*
 * Declares the Dagger builder for the ticket-purchase component. The caller binds a
 * fragment-qualified router and the screen model as instances, then calls build.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketComponent
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketScreenModel

interface BuyQrCodeTicketComponentBuilder {
    /**
     * This qualifier matches the one on the binder's router parameter, so the binder receives
     * exactly this router instance.
     */
    fun router(@BindsInstance @FragmentRouter(BuyQrCodeTicketFragment::class) router: AppRouter): BuyQrCodeTicketComponentBuilder

    fun model(@BindsInstance model: BuyQrCodeTicketScreenModel): BuyQrCodeTicketComponentBuilder

    fun build(): BuyQrCodeTicketComponent
}
