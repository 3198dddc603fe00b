/*
 * Defines the analytics events of the transport map feature as AnalyticsEvent values. Each event
 * carries an event name, a Russian description of the user action, and a scenario name taken from
 * the private constants. Most events are properties built once, when the object is first accessed,
 * and then shared by every caller. The few that need runtime data are functions that build a new
 * event on each call, either attaching a params map or choosing the name with a flag. Nothing here
 * sends or records an event; callers pass these values on.
 */
package ru.renremex.gorodpay.features.map.data

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

object AnalyticsEvents {

    /**
     * Scenario names group related events. Every event below takes one of these seven constants as
     * its scenario, so changing a constant's text moves all the events that use it into a
     * differently named scenario.
     */
    private const val TRANSPORT_MAIN_SCREEN_SCENARIO = "Транспорт_главный экран"
    private const val TRANSPORT_SEARCH_SCENARIO = "Транспорт_Поиск"
    private const val TRANSPORT_ROUTE_SCENARIO = "Транспорт_Маршрут"
    private const val TRANSPORT_LOCATION_PERMISSION_SCENARIO = "Транспорт_разрешение на гео"
    private const val TRANSPORT_ERROR_SCENARIO = "Транспорт_ошибки"
    private const val TRANSPORT_FAVORITES_SCENARIO = "Транспорт_Избранное"
    /**
     * Taxi events use this scenario of their own, even though their event names share the
     * "1transport__" prefix with the route events.
     */
    private const val TAXI_SCENARIO = "Транспорт_Такси"

    /**
     * Positional arguments follow the order eventName, description, scenarioName, as the named
     * form in the permission events below shows. The first two are both string literals, so
     * swapping them would still compile and would silently send the description as the event name.
     */
    val onSearchButtonClicked = AnalyticsEvent(
        "1transport__search",
        "Пользователь нажал на поисковую строку на экране \"Транспорт\"",
        TRANSPORT_SEARCH_SCENARIO
    )

    val onSearchResultSelected = AnalyticsEvent(
        "1transport__search_result",
        "Пользователь нажал на пункт в блоке \"Результаты поиска\" в поиске",
        TRANSPORT_SEARCH_SCENARIO
    )

    val onSearchHistoryCleanClicked = AnalyticsEvent(
        "1transport__search_clear",
        "Пользователь нажал на кнопку \"Очистить историю\" в поиске",
        TRANSPORT_SEARCH_SCENARIO
    )

    /**
     * The three location-permission events use named arguments. They build the same kind of event
     * as the positional ones and differ only in style.
     */
    val onLocationPermissionsDeniedClicked = AnalyticsEvent(
        name = "1transport__access_no",
        description = "Пользователь выбрал  \"не разрешать\" на системном окне \"разрешить доступ к геолокации\"",
        scenario = TRANSPORT_LOCATION_PERMISSION_SCENARIO
    )

    val onOpenLocationSettingsClicked = AnalyticsEvent(
        name = "1transport__access_settings",
        description = "Пользователь нажал на \"перейти в настройки\" на системном окне \"доступ к геопозиции запрещен\"",
        scenario = TRANSPORT_LOCATION_PERMISSION_SCENARIO
    )

    val onEnableLocationClicked = AnalyticsEvent(
        name = "1transport__access_go",
        description = "Пользователь нажал на  кнопку \"включить  позицию\"",
        scenario = TRANSPORT_LOCATION_PERMISSION_SCENARIO
    )

    /**
     * Main-screen events record navigation from the map screen to the route builder and to the
     * region picker.
     */
    val onMainMapBuildRouteClicked = AnalyticsEvent(
        "1transport__route",
        "пользователь нажал на кнопку построения маршрута перешел на страницу построения маршрута",
        TRANSPORT_MAIN_SCREEN_SCENARIO
    )

    val onChooseRegionClicked = AnalyticsEvent(
        "1transport__region",
        "пользователь нажал на кнопку выбора города и попал на страницу выбора города",
        TRANSPORT_MAIN_SCREEN_SCENARIO
    )

    /**
     * This builds a new event on each call so the chosen region travels in the params map under
     * the key "region". For example, onRegionClicked("X") yields event "1transport__region_choose"
     * with params {"region": StringParam("X")}. The event name never changes, so regions can be
     * told apart only through this parameter.
     */
    fun onRegionClicked(regionName: String) = AnalyticsEvent(
        "1transport__region_choose",
        "пользователь выбрал город в окне списка городов",
        TRANSPORT_MAIN_SCREEN_SCENARIO,
        mapOf("region" to AnalyticsParam.StringParam(regionName))
    )

    /**
     * The three error events share TRANSPORT_ERROR_SCENARIO and differ only by name suffix:
     * error_all for the whole section, error_route for a route that cannot be built, and
     * error_transport for an unsuitable transport choice.
     */
    val onTransportGlobalError = AnalyticsEvent(
        "1transport__error_all",
        "пользователь увидел экран \"раздел транспорт временно недоступен\"",
        TRANSPORT_ERROR_SCENARIO
    )

    val onTransportRoutesError = AnalyticsEvent(
        "1transport__error_route",
        "пользователь при построении маршрута  увидел ошибку \"невозможно построить маршрут...\"",
        TRANSPORT_ERROR_SCENARIO
    )

    val onTransportRouteTypeError = AnalyticsEvent(
        "1transport__error_transport",
        "пользователь при построении маршрута  увидел ошибку \"попробуйте выбрать другой транспорт...\"",
        TRANSPORT_ERROR_SCENARIO
    )

    /**
     * A null transportType is replaced with an empty string. As a result, the "transport_type" key
     * is always present in the params map and StringParam always receives a non-null value. Each
     * call returns a new event.
     */
    fun OnFavoriteTransportAdded(transportType: String?) = AnalyticsEvent(
        "1favorites__transport_add",
        "Пользователь добавил транспорт в избранное",
        TRANSPORT_FAVORITES_SCENARIO,
        mapOf("transport_type" to AnalyticsParam.StringParam(transportType ?: ""))
    )

    /**
     * This handles its parameter the same way as OnFavoriteTransportAdded. The two differ only in
     * event name and description, so both land under the same key in reports.
     */
    fun OnFavoriteTransportDeleted(transportType: String?) = AnalyticsEvent(
        "1favorites__transport_delete",
        "Пользователь удалил избранный транспорт из списка на странице \"избранное\"",
        TRANSPORT_FAVORITES_SCENARIO,
        mapOf("transport_type" to AnalyticsParam.StringParam(transportType ?: ""))
    )

    /**
     * Rename events carry no params, so the new name the user typed is not recorded.
     */
    val onFavoritePlaceRenamed = AnalyticsEvent(
        "1favorites__rename_place",
        "пользователь переименовал добавленное в избранное место",
        TRANSPORT_FAVORITES_SCENARIO
    )

    val onFavoriteTransportRenamed = AnalyticsEvent(
        "1favorites__rename_transport",
        "пользователь переименовал добавленный в избранное транспорт",
        TRANSPORT_FAVORITES_SCENARIO
    )


    /**
     * These selection events fire when a search suggestion is picked. The matching "_add" events
     * below fire on the add buttons, so one add flow can produce both.
     */
    val onFavoritePlaceWhileSearchClicked = AnalyticsEvent(
        "1favorites__search_place_choose",
        "пользователь выбрал один из вариантов предложенных в ходе поиска при добавлении места в избранное",
        TRANSPORT_FAVORITES_SCENARIO
    )

    val onFavoriteTransportWhileSearchClicked = AnalyticsEvent(
        "1favorites__search_transport_choose",
        "пользователь выбрал один из вариантов предложенных в ходе поиска при добавлении транспорта в избранное",
        TRANSPORT_FAVORITES_SCENARIO
    )

    val onAddPlaceInFavoritesClicked = AnalyticsEvent(
        "1favorites__search_place_choose_add",
        "пользователь нажал на кнопку \"добавить место\" в блоке места избранное",
        TRANSPORT_FAVORITES_SCENARIO
    )

    val onAddTransportInFavoritesClicked = AnalyticsEvent(
        "1favorites__search_transport_choose_add",
        "пользователь нажал на кнопку \"добавить транспорт\" в блоке транспорт избранное",
        TRANSPORT_FAVORITES_SCENARIO
    )

    /**
     * "Bsh" events come from the object's bottom-sheet card on the map. They are kept apart from
     * the favorites-list button events by the "bottomsheet" part of the name.
     */
    val onAddInFavoriteInPlaceDetailsBshClicked = AnalyticsEvent(
        "1favorites__bottomsheet_place_choose_add",
        "пользователь нажал на кнопку \"добавить в избранное\" в боттомшите-карточке объекта с местом при его отражении на карте",
        TRANSPORT_FAVORITES_SCENARIO
    )

    val onAddInFavoriteInTransportDetailsBshClicked = AnalyticsEvent(
        "1favorites__bottomsheet_transport_choose_add",
        "пользователь нажал на кнопку \"добавить в избранное\" в боттомшите-карточке объекта  с транспортом при его отражении на карте",
        TRANSPORT_FAVORITES_SCENARIO
    )

    /**
     * The flag picks the event name and the description together. add = true yields
     * "1favorites__bookmark_place_choose_add"; add = false yields
     * "1favorites__bookmark_place_choose_delete". The scenario stays the same and no params are
     * attached in either case.
     */
    fun onInFavoriteBookmarkInPlaceDetailsBshClicked(add: Boolean) = AnalyticsEvent(
        if (add) "1favorites__bookmark_place_choose_add" else "1favorites__bookmark_place_choose_delete",
        if (add) "\"пользователь нажал на букмарк на боттомшите-карточке объекта, активировал его добавил объект в избранное\""
        else "пользователь нажал на букмарк на боттомшите-карточке объекта, деактивировал его удалил объект из избранного",
        TRANSPORT_FAVORITES_SCENARIO
    )

    /**
     * Address add and delete events are fixed values without params, so they do not say which
     * address changed.
     */
    val onFavoriteAddressAdded = AnalyticsEvent(
        "1favorites__address_add",
        "Пользователь добавил адрес в избранные",
        TRANSPORT_FAVORITES_SCENARIO

    )

    val onFavoriteAddressDeleted = AnalyticsEvent(
        "1favorites__address_delete",
        "Пользователь удалил избранное место из списка на странице \"избранное\"",
        TRANSPORT_FAVORITES_SCENARIO

    )

     /**
      * Home and work addresses get their own event names rather than a parameter on
      * onFavoriteAddressAdded, which keeps each countable by name alone.
      */
     val onFavoriteHomeAddressAdded = AnalyticsEvent(
        "1favorites__home_add",
        "Пользователь нажал на кнопку \"указать адрес\" и успешно добавил адрес дома на страницу избранное, места",
        TRANSPORT_FAVORITES_SCENARIO

    )

    val onFavoriteWorkAddressAdded = AnalyticsEvent(
        "1favorites__work_add",
        "Пользователь нажал на кнопку \"указать адрес\" и успешно добавил адрес работы на страницу избранное, места",
        TRANSPORT_FAVORITES_SCENARIO

    )

    val onFavoritesButtonClicked = AnalyticsEvent(
        "1favorites__list",
        "Пользователь нажал на кнопку \"Избранное\" на экране карты",
        TRANSPORT_FAVORITES_SCENARIO

    )

    /**
     * Although its name starts with "1favorites__", this event is filed under the route scenario.
     * The name prefix and the scenario are set independently for every event here.
     */
    val onRouteToHereClicked = AnalyticsEvent(
        "1favorites__route",
        "Пользовател нажал на кнопку \"построить маршрут\" в настройках избранного места (блок избранное,три точки) и перешел на страницу построения маршрута",
        TRANSPORT_ROUTE_SCENARIO

    )

    val onBuildRouteBshClicked = AnalyticsEvent(
        "1transport__route_card",
        "Пользовател нажал на кнопку \"построить маршурт\" на боттомшите-карточке объекта и перешел на страницу построения маршрута",
        TRANSPORT_ROUTE_SCENARIO

    )

    /**
     * Route-point events tell apart how a point was added: with the add button, from favorites, or
     * from search history.
     */
    val onAddNewRoutePointClicked = AnalyticsEvent(
        "1transport__route_add_point",
        "пользователь нажал на кнопку \"добавить точку\" на странице построить маршрут",
        TRANSPORT_ROUTE_SCENARIO

    )

    val onAddFavoritesPointToRouteClicked = AnalyticsEvent(
        "1transport__route_add_favoritespoint",
        "пользователь тапнул на адрес из блока избранное на странице \"построить маршрут\" и добавил его  в одну из точек маршрута",
        TRANSPORT_ROUTE_SCENARIO

    )

    val onAddRecentPointToRouteClicked = AnalyticsEvent(
        "1transport__route_add_searchpoint",
        "пользователь тапнул на адрес из истории поиска на странице \"построить маршрут\" и добавил его  в одну из точек маршрута",
        TRANSPORT_ROUTE_SCENARIO

    )

    /**
     * This is the final step of the route-building page, sent when the user confirms and moves to
     * the map with the built route.
     */
    val onBuildRouteClicked = AnalyticsEvent(
        "1transport__route_go",
        "Пользовател нажал на кнопку \"построить маршурт\" на странице построить маршрут и перешел на карту с построенным маршрутом",
        TRANSPORT_ROUTE_SCENARIO

    )


    /**
     * This event and onRoutePointOnMapChosen bracket picking a point on the map: the first fires
     * on entering the map, the second on confirming with "done". A gap between their counts shows
     * abandoned picks.
     */
    val onChooseRoutePointOnMapClicked = AnalyticsEvent(
        "1transport__map_place_choose",
        "пользователь нажал на кнопку \"указать на карте\" при поиске одной из точек маршрута и попал на карту",
        TRANSPORT_ROUTE_SCENARIO

    )

    val onRoutePointOnMapChosen = AnalyticsEvent(
        "1transport__map_place_choose_add",
        "пользователь нажал на кнопку \"готово\" при добалении точки на карте при построении маршрута и вернулся на страницу построения маршрута",
        TRANSPORT_ROUTE_SCENARIO

    )

    /**
     * Its name starts with "1transport__search", but it belongs to the route scenario, not
     * TRANSPORT_SEARCH_SCENARIO like the main search events.
     */
    val onSearchRoutePointChosen = AnalyticsEvent(
        "1transport__search_place_choose",
        "пользователь тапнул на один из предложенных вариантов поиска при поиске одной из точек маршрута и увидел ее на экране построения маршрута",
        TRANSPORT_ROUTE_SCENARIO

    )

    /**
     * Details events come from the route bottom sheet: one for the details button, one for swiping
     * the sheet fully open.
     */
    val onRouteDetailsClicked = AnalyticsEvent(
        "1transport__route_details",
        "пользователь нажал на кнопку \"детали\" на боттомшите с маршрутом",
        TRANSPORT_ROUTE_SCENARIO

    )

    val onRouteDetailsBshExpanded = AnalyticsEvent(
        "1transport__route_details_uproll",
        "пользователь свайпнул боттомшит вверх и полностью ракрыл его",
        TRANSPORT_ROUTE_SCENARIO

    )

    /**
     * Mode selection is recorded twice over. These four events on the route page use the
     * "1route__" prefix, while the four "OnBsh" events below, from the route bottom sheet, use
     * "1transport__route_…_go" names. This lets the two places be counted separately.
     */
    val onTransportRouteCarSelected = AnalyticsEvent(
        "1route__car",
        "Пользователь выбрал маршрут на автомобиле  на странице построить маршрут",
        TRANSPORT_ROUTE_SCENARIO

    )

    val onTransportRoutePedestrianSelected = AnalyticsEvent(
        "1route__foot",
        "Пользователь выбрал пеший маршрут на странице построить маршрут",
        TRANSPORT_ROUTE_SCENARIO

    )

    val onTransportRoutePublicSelected = AnalyticsEvent(
        "1route__public",
        "Пользователь выбрал маршрут общественным транспортом  на странице построить маршрут",
        TRANSPORT_ROUTE_SCENARIO

    )

    /**
     * Taxi selection counts under TAXI_SCENARIO, unlike the other three modes, so taxi totals are
     * not included in the route scenario.
     */
    val onTransportRouteTaxiSelected = AnalyticsEvent(
        "1transport__taxi_route",
        "пользователь выбрал такси на странице построить маршрут",
        TAXI_SCENARIO

    )

    /**
     * These bottom-sheet counterparts keep the route scenario and the order car, walk, public
     * transport, taxi used on the route page.
     */
    val onTransportRouteCarSelectedOnBsh = AnalyticsEvent(
        "1transport__route_car_go",
        "Пользователь выбрал маршрут на автомобиле в боттомшите с маршрутом",
        TRANSPORT_ROUTE_SCENARIO

    )

    val onTransportRoutePedestrianSelectedOnBsh = AnalyticsEvent(
        "1transport__route_walk_go",
        "Пользователь выбрал пеший маршрут в боттомшите с маршрутом",
        TRANSPORT_ROUTE_SCENARIO

    )

    val onTransportRoutePublicSelectedOnBsh = AnalyticsEvent(
        "1transport__route_transport_go",
        "Пользователь выбрал маршрут общественным транспортом в боттомшите с маршрутом",
        TRANSPORT_ROUTE_SCENARIO

    )

    val onTransportRouteTaxiSelectedOnBsh = AnalyticsEvent(
        "1transport__taxi",
        "пользователь выбрал такси на боттомшите маршрута",
        TAXI_SCENARIO

    )

    /**
     * The two "call" events separate a taxi request from the route sheet from one from an object
     * card. They share TAXI_SCENARIO.
     */
    val onGoToTaxiClickedOnRouteBsh = AnalyticsEvent(
        "1transport__taxi_go_route",
        "пользователь тапнул на кнопку \"вызвать\" на боттомшите маршрута",
        TAXI_SCENARIO

    )

    val onGoToTaxiClickedOnObjectBsh = AnalyticsEvent(
        "1transport__taxi_go_point",
        "пользователь тапнул на кнопку \"вызвать\"на карточке объекта",
        TAXI_SCENARIO

    )

    /**
     * This event and onGoToYandexCanceled record the user's answer in the system dialog that
     * offers to open another app. One records opening and one records cancelling, both under the
     * taxi scenario.
     */
    val onGoToYandexClicked = AnalyticsEvent(
        "1transport__taxi_go_yandex",
        "пользователь нажал на кнопку открыть на системном окне \"приложение gorodpay открыть  яндекс...\"",
        TAXI_SCENARIO

    )

    val onGoToYandexCanceled = AnalyticsEvent(
        "1transport__taxi_go_yandex_cancel",
        "пользователь нажал на кнопку отменить на системном окне \"приложение gorodpay открыть  яндекс...\"",
        TAXI_SCENARIO

    )
}
