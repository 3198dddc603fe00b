/*
 * Declares the Retrofit HTTP API for the train ticket feature: station search and recent stations,
 * favourite routes, train pricing, ticket purchase, invoices, and the user's tickets with their
 * barcodes and blank forms. Retrofit turns each suspend function into a request by joining the
 * annotation path to the base URL of the Retrofit instance that creates it, and it appends each
 * @Query parameter to the query string. Functions without a return type discard the response body.
 * A non-successful HTTP status makes the suspend call throw an HttpException instead of returning.
 */
package ru.renremex.gorodpay.trainticket.data

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.renremex.gorodpay.trainticket.data.buyticket.BuyRequest
import ru.renremex.gorodpay.trainticket.data.buyticket.BuyTicketResponse
import ru.renremex.gorodpay.trainticket.data.buyticket.TicketInvoiceResponse
import ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto.AddFavoriteRouteRequest
import ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto.FavoriteRoutesResponse
import ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto.TrainPriceFavoriteResponse
import ru.renremex.gorodpay.trainticket.data.seacrchstation.dto.AddRecentStationRequest
import ru.renremex.gorodpay.trainticket.data.seacrchstation.dto.RecentStationsResponse
import ru.renremex.gorodpay.trainticket.data.seacrchstation.dto.SearchStationsResponse
import ru.renremex.gorodpay.trainticket.data.tickets.UserTicketResponse
import ru.renremex.gorodpay.trainticket.data.ticketsDetails.dto.TicketBarcodeResponse
import ru.renremex.gorodpay.trainticket.data.timetable.TimeTableResponse

/**
 * The prefixes have no leading slash, so Retrofit resolves them against the path of the base URL
 * rather than the host root.
 */
private const val ROOT_RZD_REF = "mobile-rzd/Ref"

private const val ROOT_RZD_RECENT = "mobile-rzd/Recent"

private const val ROOT_RZD_FAVORITE = "mobile-rzd/FavoriteRoute"

private const val ROOT_RZD_TRAIN_TICKET = "mobile-rzd/TrainTicket"

private const val ROOT_RZD_USER_DATA = "mobile-rzd/UserData"

interface TrainTicketService {
    @GET("${ROOT_RZD_REF}/GetTrainStations")
    suspend fun getTrainStation(
        @Query("SearchString") search: String,
    ): List<SearchStationsResponse>

    @DELETE("${ROOT_RZD_RECENT}/DeleteRecentStations")
    suspend fun deleteRecentStations()

    @GET("${ROOT_RZD_RECENT}/GetRecentStations")
    suspend fun getRecentStations(
        @Query("limit") limit: Int,
    ): List<RecentStationsResponse>

    @GET("${ROOT_RZD_FAVORITE}/GetFavoriteRoutes")
    suspend fun getFavoriteRoutes(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<FavoriteRoutesResponse>

    @POST("${ROOT_RZD_RECENT}/AddRecentStation")
    suspend fun addRecentStation(
        @Body body: AddRecentStationRequest
    )

    @POST("${ROOT_RZD_FAVORITE}/AddFavoriteRoute")
    suspend fun addFavoriteRoute(
        @Body body: AddFavoriteRouteRequest
    )

    @GET("${ROOT_RZD_TRAIN_TICKET}/GetTrainPricing")
    suspend fun getTrainPricing(
        @Query("OriginId") fromStation: String,
        @Query("DestinationId") toStation: String,
        @Query("TripDate") dispatchDate: String
    ): TimeTableResponse

    /**
     * paymentType travels in the query string, and the order details are serialized into the
     * request body by the Retrofit converter.
     */
    @POST("${ROOT_RZD_TRAIN_TICKET}/BuyTicket")
    suspend fun buyTicket(
        @Query("paymentType") paymentType: String,
        @Body body: BuyRequest
    ): BuyTicketResponse

    @DELETE("${ROOT_RZD_FAVORITE}/DeleteFavoriteRoute")
    suspend fun deleteFavoriteRoute(
        @Query("originId") stationFromId: String,
        @Query("destinationId") stationToId: String
    )

    @GET("${ROOT_RZD_USER_DATA}/GetUserTicket")
    suspend fun getUserTicket(
        @Query("invoiceId") invoiceId: String
    ): UserTicketResponse

    /**
     * Query names are sent exactly as written, so Page, PageSize and Status are capitalised here,
     * unlike the lower-case page and pageSize of GetFavoriteRoutes.
     */
    @GET("${ROOT_RZD_USER_DATA}/GetUserTickets")
    suspend fun getUserTickets(
        @Query("Page") page: Int,
        @Query("PageSize") pageSize: Int,
        @Query("Status") status: String
    ): List<UserTicketResponse>

    /**
     * Kotlin resolves the default at the call site, so a caller that omits apiVersion still sends
     * api-version=2.0.
     */
    @GET("${ROOT_RZD_TRAIN_TICKET}/GetTrainPriceFavorite")
    suspend fun getTrainPriceFavorite(
        @Query("originId") stationFromId: String,
        @Query("destinationId") stationToId: String,
        @Query("api-version") apiVersion: String = "2.0"
    ): TrainPriceFavoriteResponse

    /**
     * Retrofit omits a null query parameter, so with the default the request carries only
     * invoiceId.
     */
    @GET("${ROOT_RZD_USER_DATA}/GetTicketBarcode")
    suspend fun getTicketBarcode(
        @Query("invoiceId") invoiceId: String,
        @Query("orderItemId") orderItemId: Int? = null
    ): TicketBarcodeResponse

    /**
     * The raw ResponseBody skips the converters, so the caller reads the bytes itself and must
     * close the body to release the connection.
     */
    @GET("${ROOT_RZD_USER_DATA}/GetBlankReservation")
    suspend fun getBlankReservation(
        @Query("invoiceId") invoiceId: String,
        @Query("orderItemId") orderItemId: Int? = null,
    ): ResponseBody

    @GET("${ROOT_RZD_TRAIN_TICKET}/GetInvoice")
    suspend fun getInvoice(
        @Query("invoiceId") invoiceId: String,
    ): TicketInvoiceResponse
}
