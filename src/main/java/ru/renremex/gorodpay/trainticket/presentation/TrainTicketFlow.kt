/*
 * Defines Cicerone FragmentScreen destinations for the train ticket flow. Each lambda builds a new
 * fragment when the router invokes it. Where a screen needs input, the parameters are wrapped in
 * that screen's model and attached with setArgs, so the fragment reads them from its arguments.
 * The values are captured when the builder function is called, not when the fragment is created.
 */
package ru.renremex.gorodpay.trainticket.presentation

import android.os.Parcelable
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteScreenModel
import ru.renremex.gorodpay.trainticket.domain.buyticket.BuyTicketScreenModel
import ru.renremex.gorodpay.trainticket.domain.dto.SearchStation
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo
import ru.renremex.gorodpay.trainticket.domain.route.RouteScreenModel
import ru.renremex.gorodpay.trainticket.domain.searchstation.SearchStationScreenModel
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsScreenModel
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableScreenModel
import ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute.AddFavoriteRouteFragment
import ru.renremex.gorodpay.trainticket.presentation.buyticket.BuyTicketFragment
import ru.renremex.gorodpay.trainticket.presentation.main.TrainTicketFragment
import ru.renremex.gorodpay.trainticket.presentation.route.RouteFragment
import ru.renremex.gorodpay.trainticket.presentation.searchstation.SearchStationFragment
import ru.renremex.gorodpay.trainticket.presentation.ticketdetails.TicketDetailsFragment
import ru.renremex.gorodpay.trainticket.presentation.tickets.TicketsFragment
import ru.renremex.gorodpay.trainticket.presentation.timetable.TimeTableFragment

/**
 * This screen takes no input, so its fragment gets no arguments.
 */
fun trainTicketScreen() = FragmentScreen {
    TrainTicketFragment()
}

/**
 * The Parcelable is handed on unchanged inside TicketDetailsScreenModel.
 */
fun ticketDetailsScreen(params: Parcelable) = FragmentScreen {
    TicketDetailsFragment().apply {
        setArgs(
            TicketDetailsScreenModel(
                _params = params
            )
        )
    }
}

/**
 * When no station is given, the model carries a null stationInfo.
 */
fun addFavoriteRouteScreen(stationInfo: StationInfo? = null) = FragmentScreen {
    AddFavoriteRouteFragment().apply {
        setArgs(
            AddFavoriteRouteScreenModel(
                stationInfo = stationInfo
            )
        )
    }
}

/**
 * Only the outbound ticket and its provider are required. Calling with just those gives a model
 * with no return ticket or provider, isBackTicketAvailable false and an empty email.
 */
fun buyTicketScreen(
    toBuyInfo: TicketInfo,
    backBuyInfo: TicketInfo? = null,
    toTicketProvider: String,
    backTicketProvider: String? = null,
    isBackTicketAvailable: Boolean = false,
    email: String = ""
) = FragmentScreen {
    BuyTicketFragment().apply {
        setArgs(
            BuyTicketScreenModel(
                toBuyInfo = toBuyInfo,
                backBuyInfo = backBuyInfo,
                toTicketProvider = toTicketProvider,
                backTicketProvider = backTicketProvider,
                isBackTicketAvailable = isBackTicketAvailable,
                email = email,
            )
        )
    }
}

/**
 * The provider argument is stored as providerName and may be null. isBuyFlow has no default, so
 * every caller must choose it.
 */
fun routeScreen(routeInfo: TicketInfo, provider: String? = null, isBuyFlow: Boolean) = FragmentScreen {
    RouteFragment().apply {
        setArgs(
            RouteScreenModel(
                routeInfo = routeInfo,
                provider = provider,
                isBuyFlow = isBuyFlow
            )
        )
    }
}

fun searchStationScreen(searchStation: SearchStation) = FragmentScreen {
    SearchStationFragment().apply {
        setArgs(
            SearchStationScreenModel(
                searchStation = searchStation
            )
        )
    }
}

/**
 * Unlike the other builders, this one writes out its return type, and like the main screen it
 * passes no arguments.
 */
fun ticketsScreen(): FragmentScreen = FragmentScreen {
    TicketsFragment()
}

/**
 * TimeTableScreenModel is the type TimeTableStoreFactory takes as its initial model, so this
 * stationInfo becomes the timetable store's starting station.
 */
fun timeTableScreen(stationInfo: StationInfo) = FragmentScreen {
    TimeTableFragment().apply {
        setArgs(
            TimeTableScreenModel(
                stationInfo = stationInfo
            )
        )
    }
}
