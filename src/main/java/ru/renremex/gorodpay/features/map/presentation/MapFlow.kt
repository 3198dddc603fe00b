/*
 * Builds the navigation destinations of the map feature, one factory function per screen. Each
 * factory returns a Cicerone FragmentScreen whose lambda creates a new fragment. Where the
 * destination needs input, the lambda attaches a screen model built from the factory's parameters
 * through setArgs, so callers pass these screens to a router instead of building fragments
 * themselves. The four map-object detail screens share one argument shape: the object, whether it
 * is a favorite, and two flags that default to false. The routing screens pass the same
 * RoutePoints down the chain, from route planning to the details for each travel mode.
 */
package ru.renremex.gorodpay.features.map.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData
import ru.renremex.gorodpay.features.map.domain.dto.SearchType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapScreenModel
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesScreenModel
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameScreenModel
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameScreenType
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails.MetroStationDetailsScreenModel
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails.PlaceDetailsScreenModel
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails.RouteDetailsScreenModel
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsScreenModel
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingScreenModel
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapScreenModel
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsScreenModel
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.CarRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsScreenModel
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsScreenModel
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.PedestrianRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsScreenModel
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.PublicTransportRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsScreenModel
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.Routes
import ru.renremex.gorodpay.features.map.domain.search.SearchScreenModel
import ru.renremex.gorodpay.features.map.presentation.chooseregion.ChooseRegionFragment
import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteOnMapFragment
import ru.renremex.gorodpay.features.map.presentation.favorites.main.FavoritesFragment
import ru.renremex.gorodpay.features.map.presentation.favorites.rename.FavoriteRenameFragment
import ru.renremex.gorodpay.features.map.presentation.main.MainMapFragment
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.MetroStationDetailsFragment
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.PlaceDetailsFragment
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.RouteDetailsFragment
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.StationDetailsFragment
import ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapFragment
import ru.renremex.gorodpay.features.map.presentation.routing.main.RoutingFragment
import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapFragment
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails.RoutingCarDetailsFragment
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints.ChangeRoutePointsFragment
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsFragment
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsFragment
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails.RoutingMapDetailsFragment
import ru.renremex.gorodpay.features.map.presentation.search.SearchFragment

/**
 * Takes no arguments. MapTabFragment passes this screen to backToOrNewRootChain when its view is
 * created, so the main map is the root of the map flow.
 */
fun mainMapScreen() = FragmentScreen {
    MainMapFragment()
}

/**
 * Both origin flags default to false, so metroStationDetailsScreen(station, isFavorite = true)
 * opens the plain details view, and only callers coming from the add-favorite or choose-point
 * flows set a flag. The values go to the model by position, so their order here must match the
 * order of the model constructor's parameters.
 */
fun metroStationDetailsScreen(
    metroStation: MetroStation,
    isFavorite: Boolean,
    isFromAddFavoriteOnMap: Boolean = false,
    isFromChoosePointOnMap: Boolean = false
) = FragmentScreen {
    // The fragment is built inside the lambda, not when the factory is called. Each time the
    // router opens this screen, it gets a new instance carrying the values captured at the factory
    // call.
    MetroStationDetailsFragment().apply {
        setArgs(
            MetroStationDetailsScreenModel(
                metroStation,
                isFavorite,
                isFromAddFavoriteOnMap,
                isFromChoosePointOnMap
            )
        )
    }
}

/**
 * Same contract and argument order as metroStationDetailsScreen, applied to a Place and its
 * PlaceDetailsScreenModel.
 */
fun placeDetailsScreen(
    place: Place,
    isFavorite: Boolean,
    isFromAddFavoriteOnMap: Boolean = false,
    isFromChoosePointOnMap: Boolean = false
) = FragmentScreen {
    PlaceDetailsFragment().apply {
        setArgs(
            PlaceDetailsScreenModel(
                place,
                isFavorite,
                isFromAddFavoriteOnMap,
                isFromChoosePointOnMap
            )
        )
    }
}

/**
 * Same contract as the other detail screens, for a Route. The two flags again default to false.
 */
fun routeDetailsScreen(
    route: Route,
    isFavorite: Boolean,
    isFromAddFavoriteOnMap: Boolean = false,
    isFromChoosePointOnMap: Boolean = false
) = FragmentScreen {
    RouteDetailsFragment().apply {
        setArgs(
            RouteDetailsScreenModel(
                route,
                isFavorite,
                isFromAddFavoriteOnMap,
                isFromChoosePointOnMap
            )
        )
    }
}

/**
 * Same contract as the other detail screens, for a Station and its StationDetailsScreenModel.
 */
fun stationDetailsScreen(
    station: Station,
    isFavorite: Boolean,
    isFromAddFavoriteOnMap: Boolean = false,
    isFromChoosePointOnMap: Boolean = false
) = FragmentScreen {
    StationDetailsFragment().apply {
        setArgs(
            StationDetailsScreenModel(
                station,
                isFavorite,
                isFromAddFavoriteOnMap,
                isFromChoosePointOnMap
            )
        )
    }
}

/**
 * Takes no arguments, so the fragment must find its region data without a screen model.
 */
fun chooseRegionScreen() = FragmentScreen {
    ChooseRegionFragment()
}

/**
 * regionId is a non-null String here, while the routing screens accept a nullable one. A caller
 * must therefore have a region before opening favorites.
 */
fun favoritesScreen(
    regionId: String
) = FragmentScreen {
    FavoritesFragment().apply {
        setArgs(
            FavoritesScreenModel(regionId)
        )
    }
}

/**
 * The only input is the FavoriteType being added, which the model carries to the fragment.
 */
fun addFavoriteOnMapScreen(
    favoriteType: FavoriteType
) = FragmentScreen {
    AddFavoriteOnMapFragment().apply {
        setArgs(
            AddFavoriteOnMapScreenModel(favoriteType)
        )
    }
}

/**
 * Bundles the favorite being renamed with the screen type, so one fragment serves every rename
 * variant that FavoriteRenameScreenType defines.
 */
fun favoriteRenameScreen(
    favoriteObject: FavoriteObject,
    screenType: FavoriteRenameScreenType
) = FragmentScreen {
    FavoriteRenameFragment().apply {
        setArgs(
            FavoriteRenameScreenModel(
                favoriteObject,
                screenType
            )
        )
    }
}

/**
 * Takes no arguments. The detail screens above carry an isFromChoosePointOnMap flag for the case
 * where they are opened from this flow.
 */
fun choosePointOnMapScreen() = FragmentScreen {
    ChoosePointOnMapFragment()
}

/**
 * searchResult is nullable and is passed through unchanged, so a null reaches SearchScreenModel as
 * null.
 */
fun searchScreen(
    searchType: SearchType,
    searchStrategy: SearchStrategyData,
    searchResult: SearchResult?
) = FragmentScreen {
    SearchFragment().apply {
        setArgs(
            SearchScreenModel(
                searchType,
                searchStrategy,
                searchResult
            )
        )
    }
}

/**
 * Starts the routing chain. regionId may be null and is forwarded as is.
 */
fun routingScreen(
    routePoints: RoutePoints,
    regionId: String?
) = FragmentScreen {
    RoutingFragment().apply {
        setArgs(
            RoutingScreenModel(
                routePoints,
                regionId
            )
        )
    }
}

/**
 * Like routingScreen, but it also fixes which RouteType is selected when the map opens.
 */
fun routingMapScreen(
    routePoints: RoutePoints,
    selectedRouteType: RouteType,
    regionId: String?
) = FragmentScreen {
    RoutingMapFragment().apply { setArgs(RoutingMapScreenModel(routePoints, selectedRouteType, regionId)) }
}

/**
 * Takes the already computed Routes together with the selected type and no region, so nothing in
 * this model asks the screen to compute routes again.
 */
fun routingMapDetailsScreen(
    routePoints: RoutePoints,
    routes: Routes,
    selectedRouteType: RouteType
) = FragmentScreen {
    RoutingMapDetailsFragment().apply {
        setArgs(RoutingMapDetailsScreenModel(
            routePoints,
            routes,
            selectedRouteType
        ))
    }
}

/**
 * Each per-mode details screen takes the route type of its own mode (CarRoute here). The type
 * system therefore stops a caller from pairing a route with the wrong details fragment.
 */
fun routingCarDetailsScreen(
    routePoints: RoutePoints,
    route: CarRoute
) = FragmentScreen {
    RoutingCarDetailsFragment().apply {
        setArgs(RoutingCarDetailsScreenModel(
            routePoints,
            route
        ))
    }
}

/**
 * Pedestrian counterpart of routingCarDetailsScreen, taking a PedestrianRoute.
 */
fun routingPedestrianDetailsScreen(
    routePoints: RoutePoints,
    route: PedestrianRoute
) = FragmentScreen {
    RoutingPedestrianDetailsFragment().apply {
        setArgs(RoutingPedestrianDetailsScreenModel(
            routePoints,
            route
        ))
    }
}

/**
 * Public-transport counterpart, taking a PublicTransportRoute together with the shared
 * RoutePoints.
 */
fun routingPublicTransportDetailsScreen(
    routePoints: RoutePoints,
    route: PublicTransportRoute
) = FragmentScreen {
    RoutingPublicTransportDetailsFragment().apply {
        setArgs(RoutingPublicTransportDetailsScreenModel(
            routePoints,
            route
        ))
    }
}

/**
 * Takes the same two values as routingScreen, the current points and an optional region, so edits
 * start from the route already shown.
 */
fun changeRoutePointsScreen(
    routePoints: RoutePoints,
    regionId: String?
) = FragmentScreen {
    ChangeRoutePointsFragment().apply {
        setArgs(ChangeRoutePointsScreenModel(
            routePoints,
            regionId
        ))
    }
}
