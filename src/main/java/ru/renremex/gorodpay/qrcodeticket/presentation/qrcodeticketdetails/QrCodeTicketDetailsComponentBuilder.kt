/*
 * Declares the Dagger builder for the ticket details component. The screen model and the
 * fragment-scoped router must both be bound before build, and the router carries the same
 * FragmentRouter qualifier the binder's constructor asks for.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails

import dagger.BindsInstance

import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsComponent
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsScreenModel

internal interface QrCodeTicketDetailsComponentBuilder {
    fun model(
        @BindsInstance model: QrCodeTicketDetailsScreenModel
    ): QrCodeTicketDetailsComponentBuilder

    fun router(
        @BindsInstance @FragmentRouter(QrCodeTicketDetailsFragment::class) router: AppRouter
    ): QrCodeTicketDetailsComponentBuilder

    fun build(): QrCodeTicketDetailsComponent
}
