/*
 * Wires the train ticket data layer into Dagger. One provider builds the HTTP service from an
 * injected Retrofit, and a nested bindings module maps each repository interface to its
 * implementation class. Every binding is singleton-scoped, so each repository and the service
 * exist once per component that installs them. The outer @Module lists no includes, so Dagger
 * applies the Bindings entries only where Bindings is itself installed as a module.
 */
package ru.renremex.gorodpay.trainticket.data

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import ru.renremex.gorodpay.trainticket.data.buyticket.BuyTicketRepository
import ru.renremex.gorodpay.trainticket.data.buyticket.BuyTicketRepositoryImpl
import ru.renremex.gorodpay.trainticket.data.favoriteroutes.FavoriteRoutesRepository
import ru.renremex.gorodpay.trainticket.data.favoriteroutes.FavoriteRoutesRepositoryImpl
import ru.renremex.gorodpay.trainticket.data.route.RouteRepository
import ru.renremex.gorodpay.trainticket.data.route.RouteRepositoryImpl
import ru.renremex.gorodpay.trainticket.data.seacrchstation.SearchesStationRepository
import ru.renremex.gorodpay.trainticket.data.seacrchstation.SearchesStationRepositoryImpl
import ru.renremex.gorodpay.trainticket.data.tickets.TicketsRepository
import ru.renremex.gorodpay.trainticket.data.tickets.TicketsRepositoryImpl
import ru.renremex.gorodpay.trainticket.data.ticketsDetails.TicketsDetailsRepository
import ru.renremex.gorodpay.trainticket.data.ticketsDetails.TicketsDetailsRepositoryImpl
import ru.renremex.gorodpay.trainticket.data.timetable.TimeTableRepository
import ru.renremex.gorodpay.trainticket.data.timetable.TimeTableRepositoryImpl

@Module
object TrainTicketDIModule {
    @Provides
    @Singleton
    internal fun provideTrainTicketApiService(retrofit: Retrofit): TrainTicketService =
        retrofit.create(TrainTicketService::class.java)

    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun bindSearchesStationRepository(impl: SearchesStationRepositoryImpl): SearchesStationRepository

        @Binds
        @Singleton
        fun bindsTimeTableRepository(impl: TimeTableRepositoryImpl): TimeTableRepository

        @Binds
        @Singleton
        fun bindsBuyTicketRepository(impl: BuyTicketRepositoryImpl): BuyTicketRepository

        @Binds
        @Singleton
        fun bindsFavoriteRoutesRepository(impl: FavoriteRoutesRepositoryImpl): FavoriteRoutesRepository

        @Binds
        @Singleton
        fun bindsRouteRepository(impl: RouteRepositoryImpl): RouteRepository

        @Binds
        @Singleton
        fun bindsTicketsRepository(impl: TicketsRepositoryImpl): TicketsRepository

        @Binds
        @Singleton
        fun bindsTicketDetailsRepository(impl: TicketsDetailsRepositoryImpl): TicketsDetailsRepository
    }
}
