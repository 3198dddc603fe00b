/*
 * Turns favorite transport intents into state results and one-off labels. Model updates are
 * dispatched to the reducer, which replaces routes, action state and error together. Clicks
 * publish labels that ask the host to go back, reload, show the map or a dialog, or run add,
 * delete and rename actions. Handlers that need a route object read it from the current state, so
 * they publish nothing when the route is not listed.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.transport

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteAction
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectType
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType

class FavoriteTransportExecutor @Inject constructor(
  dispatchersProvider: DispatchersProvider
) : SuspendDelegationExecutor<FavoriteTransportStore.Intent, Nothing, FavoriteTransportStore.State, FavoriteTransportStore.Result, FavoriteTransportStore.Label>(
  dispatchersProvider
) {

  /**
   * getState is read at the moment each handler runs, so lookups see the latest reduced routes.
   */
  override suspend fun executeIntent(
    intent: FavoriteTransportStore.Intent,
    getState: () -> FavoriteTransportStore.State
  ) {
    when (intent) {
      is FavoriteTransportStore.Intent.OnModelUpdated -> {
        processOnModelUpdated(
          routes = intent.routes,
          actionState = intent.actionState,
          errorMessage = intent.errorMessage
        )
      }
      is FavoriteTransportStore.Intent.OnAddRouteClicked -> {
        processOnAddRouteRequest()
      }
      is FavoriteTransportStore.Intent.OnRouteClicked -> { processOnRouteClicked(intent.id) }
      is FavoriteTransportStore.Intent.OnRouteActionsClicked -> {
        processOnRouteActionsClicked(intent.id)
      }
      is FavoriteTransportStore.Intent.OnDeleteRouteClicked -> {
        processOnDeleteRouteClicked(intent.id)
      }
      is FavoriteTransportStore.Intent.OnRenameRouteClicked -> {
        processOnRenameRouteClicked(intent.id)
      }
      is FavoriteTransportStore.Intent.OnBackPressed -> {
        publish(FavoriteTransportStore.Label.Back)
      }
      is FavoriteTransportStore.Intent.OnReloadClick -> {
        publish(FavoriteTransportStore.Label.ReloadRequested)
      }
    }
  }

  private suspend fun processOnModelUpdated(
    routes: List<FavoriteObject>?,
    actionState: ActionState,
    errorMessage: ErrorMessage.InfoErrorMessage?
  ) {
    dispatch(FavoriteTransportStore.Result.OnStateUpdated(
      places = routes?.filter { it.objectType == FavoriteObjectType.ROUTE },
      state = actionState,
      errorMessage = errorMessage
    ))
  }

  private suspend fun processOnAddRouteRequest() {
    publish(
      FavoriteTransportStore.Label.RequestRouteAction(
        action = FavoriteAction.AddObject(
          type = FavoriteType.COMMON,
          false
        )
      )
    )
  }

  private suspend fun processOnRouteClicked(id: FavoriteObjectId) {
    // The label carries the route's objectId, not the clicked id. If the lookup or its objectId is
    // null, the click is dropped.
    getState().getRouteById(id)?.objectId?.let {
      publish(
        FavoriteTransportStore.Label.ShowOnMapResult(id = it)
      )
    }
  }

  /**
   * This handler and delete publish for any id, even one that is not in the current routes.
   */
  private suspend fun processOnRouteActionsClicked(id: FavoriteObjectId) {
    publish(
      FavoriteTransportStore.Label.ShowRouteActionsDialog(id = id)
    )
  }

  private suspend fun processOnDeleteRouteClicked(id: FavoriteObjectId) {
    publish(
      FavoriteTransportStore.Label.RequestRouteAction(
        action = FavoriteAction.DeleteObject(
          id = id,
          false
        )
      )
    )
  }

  private suspend fun processOnRenameRouteClicked(id: FavoriteObjectId) {
    // Matches by id against state routes. If routes is null or no route has that id, no rename
    // label is sent. Otherwise the full object is sent.
    getState().routes?.find { place -> place.id == id }?.also { obj ->
      publish(
        FavoriteTransportStore.Label.RequestRenameRouteAction(
          obj
        )
      )
    }
  }
}
