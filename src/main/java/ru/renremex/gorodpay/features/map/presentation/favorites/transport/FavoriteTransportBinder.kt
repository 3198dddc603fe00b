/*
 * Connects a FavoriteTransportStore to its view. Store states are turned into view models on the
 * default dispatcher, and view events are passed to the store as intents. Store labels are handled
 * here in one of two ways: navigation labels act on the routers, while labels the view must act on
 * are forwarded through labelSubject. The rename flow registers a global result listener before
 * opening the rename screen, and onCleared disposes that listener.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.transport

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalListEmptyErrorState
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteAction
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.dto.getFavoritesRouteBottomSheetModel
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameScreenType
import ru.renremex.gorodpay.features.map.domain.favorites.transport.FavoriteTransportStore
import ru.renremex.gorodpay.features.map.domain.favorites.transport.FavoriteTransportStore.Intent
import ru.renremex.gorodpay.features.map.domain.favorites.transport.FavoriteTransportStore.Label
import ru.renremex.gorodpay.features.map.domain.favorites.transport.FavoriteTransportStore.State
import ru.renremex.gorodpay.features.map.presentation.favoriteRenameScreen
import ru.renremex.gorodpay.features.map.presentation.favorites.transport.FavoriteTransportView.Model
import ru.renremex.gorodpay.features.map.presentation.favorites.transport.FavoriteTransportView.UiLabel
import ru.renremex.gorodpay.features.map.presentation.view.utils.toMapObjectItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class FavoriteTransportBinder @Inject constructor(
    @FragmentRouter(FavoriteTransportFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: FavoriteTransportStore,
    dispatchers: DispatchersProvider
): BaseBinder<Intent, State, Label, Intent, Model, FavoriteTransportView>(store, dispatchers) {

    /**
     * Set by navigateToRenameRoute; onCleared disposes it and sets it back to null.
     */
    private var renameResultListenerHandler: ResultListenerHandler? = null

    /**
     * Carries labels that the view itself must act on: action dialogs, route action requests and
     * list reloads.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * With mapLatest, a new state cancels a mapping that is still running for an older one, so
     * only the newest state reaches the view.
     */
    override fun modelFlow(): Flow<Model> =
        store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> =
        store.labels

    override fun intentFlow(view: FavoriteTransportView): Flow<Intent> {
        return view.events
    }

    /**
     * The when covers every Label subtype, so adding a new store label forces a branch here.
     */
    override fun handleLabel(label: Label) {
        when(label) {
            is Label.Back -> router.exit()
            is Label.ShowOnMapResult -> publishShowOnMapResult(id = label.id)
            is Label.ShowRouteActionsDialog -> showPlaceActionsDialog(id = label.id)
            is Label.RequestRouteAction -> labelSubject.onNext(UiLabel.RequestRouteAction(action = label.action))
            is Label.RequestRenameRouteAction -> navigateToRenameRoute(obj = label.favoriteObject)
            is Label.ReloadRequested -> labelSubject.onNext(UiLabel.ReloadFavoriteList)
        }
    }

    private fun publishShowOnMapResult(id: MapObjectId) {
        // Leaves this screen before sending the result. The map object id then goes to the global
        // router under the selected-item key.
        router.exit()
        featuresMediator.sendResultToGlobalRouter("RESULT_FAVORITE_ITEM_SELECTED", id)
    }

    private fun showPlaceActionsDialog(id: FavoriteObjectId) {
        // The dialog is wrapped in a lambda, so it is only built when the view invokes it.
        labelSubject.onNext(UiLabel.ShowActionDialog {
            featuresMediator.getActionBottomDialog(id.getFavoritesRouteBottomSheetModel())
        })
    }

    private fun navigateToRenameRoute(obj: FavoriteObject) {
        // The listener is registered before navigating, so the rename screen's result is caught. A
        // result that is not a FavoriteObject is ignored. A renamed object goes back out as a
        // RenameObject route action for the view to pass on.
        renameResultListenerHandler = featuresMediator.setResultGlobalRouterListener(key = "RESULT_FAVORITE_ITEM_RENAMED") {
            val obj = it as? FavoriteObject ?: return@setResultGlobalRouterListener
            labelSubject.onNext(
                UiLabel.RequestRouteAction(
                    action = FavoriteAction.RenameObject(renamedObject = obj)
                )
            )
        }
        featuresMediator.navigateToScreen(
            screen = favoriteRenameScreen(favoriteObject = obj, screenType = FavoriteRenameScreenType.Rename)
        )
    }

    /**
     * Disposes the rename listener so its callback cannot fire into a cleared binder.
     */
    override fun onCleared() {
        renameResultListenerHandler?.dispose()
        renameResultListenerHandler = null
        super.onCleared()
    }

    /**
     * Sets which empty/error state is shown, in this order: loading shows none, then an error
     * message, then an empty route list. Example: routes = emptyList(), no error and not in
     * progress gives the empty placeholder, while routes = null gives no placeholder at all.
     */
    private val stateToModel: suspend (State) -> Model = { storeState ->
        withContext(dispatchers.default) {
            Model(
                listItems = storeState.routes?.map { it.toMapObjectItem() },
                actionState = storeState.actionState,
                emptyState = when {
                    storeState.actionState.toIsInProgress() -> null
                    storeState.errorMessage != null -> storeState.errorMessage.toCommonLocalListEmptyErrorState()
                    storeState.routes?.isEmpty() == true -> EmptyErrorState(
                        image = R.drawable.ic_empty_state_gpb,
                        imageSize = ImageSize.MEDIUM,
                        text = ResourceString.Res(resId = R.string.favorite_transport_empty_subtitle),
                        viewType = EmptyErrorStateType.LOCAL_LIST,
                    )
                    else -> null
                },
                loadItemsError = storeState.errorMessage != null,
            )
        }
    }
}
