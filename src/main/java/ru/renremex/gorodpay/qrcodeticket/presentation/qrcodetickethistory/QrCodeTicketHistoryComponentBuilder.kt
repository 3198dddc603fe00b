/*
 * Builds the ticket history component. The router, tagged with the same FragmentRouter qualifier
 * the binder injects, and the screen model are bound as instances. Each setter returns the builder
 * so the calls chain before build().
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryComponent
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryScreenModel

interface QrCodeTicketHistoryComponentBuilder {
    fun router(@BindsInstance @FragmentRouter(QrCodeTicketHistoryFragment::class) router: AppRouter): QrCodeTicketHistoryComponentBuilder

    fun model(@BindsInstance model: QrCodeTicketHistoryScreenModel): QrCodeTicketHistoryComponentBuilder

    fun build(): QrCodeTicketHistoryComponent
}
