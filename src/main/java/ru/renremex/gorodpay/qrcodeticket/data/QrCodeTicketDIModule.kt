/*
 * Wires the QR ticket data layer into Dagger: one Retrofit-built service and three repository
 * interfaces bound to their implementations, all as singletons. The object provides the service
 * from an injected Retrofit instance. The nested interface holds only abstract @Binds methods, and
 * the object does not include it, so a component must list it as its own module for the
 * repositories to resolve.
 */
package ru.renremex.gorodpay.qrcodeticket.data

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket.BuyQrCodeTicketRepository
import ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket.BuyQrCodeTicketRepositoryImpl
import ru.renremex.gorodpay.qrcodeticket.data.qrcodeticketdetails.QrCodeTicketDetailsRepository
import ru.renremex.gorodpay.qrcodeticket.data.qrcodeticketdetails.QrCodeTicketDetailsRepositoryImpl
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.QrCodeTicketHistoryRepository
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.QrCodeTicketHistoryRepositoryImpl

@Module
object QrCodeTicketDIModule {

    @Provides
    @Singleton
    internal fun provideTrainTicketApiService(retrofit: Retrofit): QrCodeTicketService {
        // Retrofit builds a proxy from the interface's annotations, and @Singleton means the whole
        // component shares that one instance.
        return retrofit.create(QrCodeTicketService::class.java)
    }

    @Module
    interface Bindings {

        @Binds
        @Singleton
        fun bindBuyQrCodeTicketRepository(impl: BuyQrCodeTicketRepositoryImpl): BuyQrCodeTicketRepository

        @Binds
        @Singleton
        fun bindQrCodeTicketDetailsRepository(impl: QrCodeTicketDetailsRepositoryImpl): QrCodeTicketDetailsRepository

        @Binds
        @Singleton
        fun bindQrCodeTicketHistoryRepository(impl: QrCodeTicketHistoryRepositoryImpl): QrCodeTicketHistoryRepository
    }
}
