/*
 * Turns user intents on the route-point editing screen into list updates and navigation labels.
 * Edits such as delete, drag reorder and replacing a point each copy the current routePointsList,
 * change the copy and dispatch it as UpdatePoints, which the reducer stores as the new list. Taps,
 * back presses and saving publish labels instead and leave the state untouched. Placeholder
 * entries of type NewPoint share the list with real points, and new placeholders are only added
 * while the list stays at eight entries or fewer.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints

import android.content.Context
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Collections
import java.util.UUID
import javax.inject.Inject
import ru.renremex.gorodpay.features.map.domain.dto.PlaceRoutingPosition
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListData
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListType
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData
import ru.renremex.gorodpay.features.map.domain.dto.toRoutePoints

class ChangeRoutePointsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    @ApplicationContext val context: Context,
) : SuspendDelegationExecutor<ChangeRoutePointsStore.Intent, Unit, ChangeRoutePointsStore.State, ChangeRoutePointsStore.Result, ChangeRoutePointsStore.Label>(
    dispatchersProvider = dispatchersProvider
) {
    /**
     * Routes each intent to one handler; any intent not listed falls to the else branch and has no
     * effect.
     */
    override suspend fun executeIntent(
        intent: ChangeRoutePointsStore.Intent,
        getState: () -> ChangeRoutePointsStore.State
    ) {
        when (intent) {
            is ChangeRoutePointsStore.Intent.OnBackPressed -> {
                publish(ChangeRoutePointsStore.Label.Back)
            }

            is ChangeRoutePointsStore.Intent.OnPointClicked -> processPointItemClicked(
                intent.id,
                intent.isNewPoint
            )

            is ChangeRoutePointsStore.Intent.OnDeletePointClicked -> processDeletePointClicked(intent.id)
            is ChangeRoutePointsStore.Intent.OnPointMoved -> processPointMoved(
                oldPosition = intent.oldPosition,
                newPosition = intent.newPosition,
            )

            is ChangeRoutePointsStore.Intent.OnPointUpdateRequest -> processUpdatePointRequest(
                newPoint = intent.point, position = intent.position,
                isFromNewPoint= intent.isFromNewPoint
            )
            is ChangeRoutePointsStore.Intent.OnSaveOrderPointClicked -> processSaveButtonClicked()
            else -> Unit
        }
    }

    /**
     * Passes the whole list, including any NewPoint placeholders, to toRoutePoints and hands the
     * result out as a label; the state is not changed.
     */
    private suspend fun processSaveButtonClicked() {
        val points = getState().routePointsList.toRoutePoints()
        publish(ChangeRoutePointsStore.Label.OnChangePointsRequest(points))
    }

    private suspend fun processPointItemClicked(
        id: UUID,
        isNewPoint: Boolean
    ) {
        if (isNewPoint) {
            processNewPointClicked(id)
        } else {
            processPointClicked(id)
        }
    }

    private suspend fun processNewPointClicked(id: UUID) {
        val points = getState().routePointsList
        val data = points.firstOrNull {
            it.id == id
        } ?: return
        // The index counts placeholders, so for [A, B, placeholder] a tap on the placeholder gives
        // position 2; the place here is always Default.
        val index = points.indexOf(data)
        publish(
            ChangeRoutePointsStore.Label.OpenSearchPoint(
                position = index,
                isFromNewPoint = true,
                searchStrategy = SearchStrategyData.ForChooseRoutingPointOnMap(name = null),
                searchHintType = PlaceRoutingPosition.Default,
                regionId = getState().regionId,
            )
        )
    }

    private suspend fun processPointClicked(id: UUID) {
        // Placeholders are dropped before indexing, so the From/To choice counts only real
        // points: for [A, placeholder, B] a tap on B gives index 1, the last real point.
        val points = getState().routePointsList.filterNot { it.type == RoutePointListType.NewPoint }
        val data = points.firstOrNull {
            it.id == id
        } ?: return
        val index = points.indexOf(data)
        // Null when the point has no route data or name; search then opens with a null textSearch.
        val textSearchBar = data.routeData?.name?.getString(context = context)
        // The current-location point opens the search without prefilled text
        val searchStrategy = if (textSearchBar == "Мое местоположение") {
            SearchStrategyData.ForChooseRoutingPointOnMap(name = null)
        } else {
            SearchStrategyData.ForChooseRoutingPointOnMap(name = textSearchBar)
        }

        // The first match wins, so with a single real point, index 0 gives From rather than To.
        val place = when (index) {
            0 -> PlaceRoutingPosition.From
            points.size - 1 -> PlaceRoutingPosition.To
            else -> PlaceRoutingPosition.Default
        }

        publish(
            ChangeRoutePointsStore.Label.OpenSearchPoint(
                position = getState().routePointsList.indexOf(data),
                isFromNewPoint = false,
                searchStrategy = searchStrategy,
                searchHintType = place,
                regionId = getState().regionId,
            )
        )
    }

    /**
     * Removes the entry with the given id. If the list held exactly 8 entries and none was a
     * placeholder, a new NewPoint placeholder is appended so a point can be added again; otherwise
     * the list is only filtered.
     */
    private suspend fun processDeletePointClicked(id: UUID) {
        val state = getState()
        val points = state.routePointsList

        val containsNewPointItem = points.any {
            it.type == RoutePointListType.NewPoint
        }
        val newPoints = points.filter { it.id != id }.toMutableList()
        if(points.size == 8) {
            if(!containsNewPointItem) {
                newPoints.add(RoutePointListData(
                    id = UUID.randomUUID(),
                    type = RoutePointListType.NewPoint
                ))
            }
        }
        dispatch(
            ChangeRoutePointsStore.Result.UpdatePoints(newPoints)
        )
    }

    /**
     * Moves the entry at oldPosition to newPosition by adjacent swaps, shifting the entries in
     * between by one. For example, [A, B, C, D] moved from 0 to 2 becomes [B, C, A, D], and from 3
     * to 1 becomes [A, D, B, C]. Equal positions make no swaps, and both positions must be valid
     * indices.
     */
    private suspend fun processPointMoved(oldPosition: Int, newPosition: Int) {
        val firstPosition: Int
        val lastPosition: Int

        val routePoints = getState().routePointsList.toMutableList()

        if (oldPosition < newPosition) {
            firstPosition = oldPosition
            lastPosition = newPosition

            for (i in firstPosition until lastPosition) {
                Collections.swap(routePoints, i, i + 1)
            }
        } else {
            firstPosition = newPosition
            lastPosition = oldPosition

            for (i in lastPosition downTo firstPosition + 1) {
                Collections.swap(routePoints, i, i - 1)
            }
        }

        dispatch(
            ChangeRoutePointsStore.Result.UpdatePoints(
                newList = routePoints,
            )
        )
    }

    /**
     * Replaces the entry at position, then re-reads the state after that dispatch. Only when the
     * point came from a placeholder and fewer than 8 entries remain is a new placeholder inserted
     * right after it: [A, P] at position 1 becomes [A, P, placeholder].
     */
    private suspend fun processUpdatePointRequest(newPoint: RoutePoint, position: Int, isFromNewPoint: Boolean) {
        updatePoint(position, newPoint)
        val points = getState().routePointsList.toMutableList()
        if(!isFromNewPoint || points.size >= 8) return

        val id = UUID.randomUUID()
        points.add(position + 1, RoutePointListData(id = id, type = RoutePointListType.NewPoint))

        dispatch(
            ChangeRoutePointsStore.Result.UpdatePoints(
                newList = points,
            )
        )
    }

    /**
     * Puts a RoutePoint-type entry with a fresh id in place of the one at position and keeps the
     * order of the others, so the old entry's id no longer matches anything in the list.
     */
    private suspend fun updatePoint(position: Int, newPoint: RoutePoint) {
        val id = UUID.randomUUID()
        val newPoints: MutableList<RoutePointListData> =
            getState().routePointsList.toMutableList()
        val pointData = RoutePointListData(
            id = id,
            routeData = newPoint,
            type = RoutePointListType.RoutePoint,
        )

        newPoints.removeAt(position)
        newPoints.add(position, pointData)
        dispatch(
            ChangeRoutePointsStore.Result.UpdatePoints(newList = newPoints)
        )
    }
}
