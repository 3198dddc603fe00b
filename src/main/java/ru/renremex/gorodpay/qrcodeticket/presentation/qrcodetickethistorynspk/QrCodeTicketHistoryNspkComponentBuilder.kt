/*
 * Builds QrCodeTicketHistoryNspkComponent once a router has been supplied. The router is bound
 * with the same FragmentRouter qualifier that the binder's router parameter requires.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkComponent

interface QrCodeTicketHistoryNspkComponentBuilder {

    /**
     * This call must happen before build, so the qualified AppRouter is available for injection.
     */
    fun router(@BindsInstance @FragmentRouter(QrCodeTicketHistoryNspkFragment::class) router: AppRouter): QrCodeTicketHistoryNspkComponentBuilder

    fun build(): QrCodeTicketHistoryNspkComponent
}
