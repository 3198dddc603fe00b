/*
 * Holds only a private constant of 100, visible within this file alone.
 * Turns user intents from the route-details map screen into store results and outgoing labels.
 * executeIntent routes each intent to one handler. Handlers read the current state through
 * getState, dispatch Results to change that state and publish Labels for the screen outside.
 * Changing the route type also refreshes taxi data from the taxi repository and builds a taxi
 * route from the first car route. Taxi clicks show a dialog whose callbacks send analytics and
 * open the taxi app link.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.data.taxi.YandexTaxiRepository
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.dto.TransportRoute
import ru.renremex.gorodpay.features.map.domain.dto.getEmptyTaxiInfo
import ru.renremex.gorodpay.features.map.domain.dto.getYandexGoDialog
import ru.renremex.gorodpay.features.map.domain.dto.getYandexGoUrl
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore.Intent
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore.Label
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore.Result
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore.State
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.toTaxiRoute

private const val INIT_DELAY = 100L

/**
 * Класс исполнителя для компонента показа деталей маршрута на карте
 */
class RoutingMapDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val yandexTaxiRepository: YandexTaxiRepository,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<Intent, Unit, State, Result, Label>(dispatchersProvider) {

    /**
     * The else branch ignores every other intent, so a new intent does nothing until it gets its
     * own branch here.
     */
    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnBackPressed -> publish(Label.Back)
            is Intent.OnInitFinished -> processInitFinished()
            is Intent.OnPointClicked -> processPointClicked()
            is Intent.OnRouteTypeSelected -> processChangeRouteType(intent.type)
            is Intent.OnRouteItemClicked -> processRouteItemClicked(intent.type, intent.id)
            is Intent.OnDetailsButtonClicked -> processDetailsButtonClicked()
            else -> Unit //Остальные интенты здесь не обрабатываем
        }
    }

    /**
     * Завершение инициализации - показываем Bsh
     */
    private suspend fun processInitFinished() {
        // Добавляем небольшую задержку перед показом Bsh
        delay(INIT_DELAY)
        // The sheet is asked to expand only after a 100 ms pause.
        publish(Label.ChangeBottomSheetState(BottomSheetBehavior.STATE_EXPANDED))
    }

    /**
     * Нажатие на точку - запрашиваем изменение порядка точек
     */
    private suspend fun processPointClicked() {
        // Nothing is dispatched here: only a label goes out, so the reordering itself happens
        // outside this executor.
        publish(Label.OnChangePintsOrdersRequested)
    }

    /**
     * Нажатие на тип маршрута
     */
    private suspend fun processChangeRouteType(type: RouteType) {
        // Picking the type that is already selected returns early, so it makes no taxi request and
        // sends no events.
        if (type == getState().selectedRouteType) return

        // The taxi data is refreshed before the new type is stored, so it runs on every real type
        // change, whatever the target type is.
        updateTaxiInfo() //обновим данные по такси

        //Получим текущий выбранный тип транспорта и проставим для него соответствующий выбранный ид
        when (getState().selectedRouteType) {
            // selectedRouteType still holds the old type at this point, so this resets the type
            // being left to its first route. For example, leaving CAR with car routes of ids 7 and
            // 9 stores CAR with id 7.
            RouteType.PUBLIC_TRANSPORT -> dispatch(
                Result.RouteSelected(RouteType.PUBLIC_TRANSPORT, getFirstId(getState().publicTransportRoutes))
            )
            RouteType.PEDESTRIAN -> dispatch(
                Result.RouteSelected(RouteType.PEDESTRIAN, getFirstId(getState().pedestrianRoutes))
            )
            RouteType.CAR -> dispatch(
                Result.RouteSelected(RouteType.CAR, getFirstId(getState().carRoutes))
            )
            else -> Unit //Для такси ничего не проставляем
        }

        // The label goes out before the state changes, so outside listeners see the old type still
        // in state.
        publish(Label.OnRouteTypeChanged(type)) //Отправляем событие для внешней обработки
        dispatch(Result.RouteTypeChanged(type)) //Отправляем событие для внутренней обработки
    }

    /**
     * Обновляет информацию по такси
     */
    private suspend fun updateTaxiInfo() {
        val routePoints = getState().routePoints

        // Without both a start point and an end point, no taxi data is requested and the taxi
        // route stays as it is.
        val startPoint = routePoints.startPoint?.point ?: return
        val endPoint = routePoints.endPoint?.point ?: return

        val taxiInfo = if (routePoints.intermediatePoints.isNotEmpty()) {
            //Если есть промежуточные точки, то такси не доступно
            getEmptyTaxiInfo(startPoint, endPoint)
        } else {
            // Only a route with no intermediate points queries the repository. With intermediate
            // points, empty taxi info is built from the two end points instead.
            yandexTaxiRepository.getTaxiInfo(startPoint, endPoint)
        }

        taxiInfo?.let {
            // The taxi route is built from the first car route, so if there are no car routes no
            // taxi update is sent even when taxi info exists.
            getState().carRoutes.firstOrNull()?.let { route ->
                val taxiRoute = route.toTaxiRoute(it)
                dispatch(Result.UpdateTaxiRoute(taxiRoute))
                publish(Label.OnTaxiRouteUpdated(taxiRoute))
            }
        }
    }

    /**
     * Обработка нажатия на маршрут пользователем
     */
    private suspend fun processRouteItemClicked(type: RouteType, itemId: Long) {
        val currentRouteType = getState().selectedRouteType

        when (type) {
            // Clicking the item that is already selected in the current type returns early with no
            // result and no label.
            RouteType.PUBLIC_TRANSPORT -> if (type == currentRouteType && itemId == getState().selectedPublicTransportRouteId) return
            RouteType.PEDESTRIAN -> if (type == currentRouteType && itemId == getState().selectedPedestrianRouteId) return
            RouteType.CAR -> if (type == currentRouteType && itemId == getState().selectedCarRouteId) return
            // A taxi click needs existing taxi info. Each click shows the dialog, but taxi becomes
            // the selected route only when it was not selected already.
            RouteType.TAXI -> {
                val taxiInfo = getState().taxiRoute?.info
                taxiInfo ?: return
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onGoToTaxiClickedOnRouteBsh)
                val dialogInfo = getYandexGoDialog(
                    {
                        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onGoToYandexClicked)
                        // The dialog callback is not a suspend function, so publishing is started
                        // as a coroutine in the executor scope.
                        scope.launch {
                            publish(Label.OpenYandexGo(getYandexGoUrl(taxiInfo)))
                        }
                    },
                    {
                        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onGoToYandexCanceled)
                    }
                )
                publish(Label.ShowDialog(dialogInfo))
                if (type == currentRouteType) return
            }
        }

        dispatch(Result.RouteSelected(type, itemId)) //Проставляем текущий выбранный маршрут
        publish(Label.OnRouteChanged(type, itemId))
    }

    /**
     * Нажатие на кнопку детальной информации
     */
    private suspend fun processDetailsButtonClicked() {
        publish(Label.OnRouteDetailsRequested)
    }

    /**
     * Получаем первый ид в списке
     */
    private fun getFirstId(routes: List<TransportRoute>): Long {
        // An empty list gives -1, which is then stored as the selected id.
        return routes.firstOrNull()?.id ?: -1
    }
}
