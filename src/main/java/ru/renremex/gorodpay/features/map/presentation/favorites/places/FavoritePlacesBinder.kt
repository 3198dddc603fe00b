/*
 * Connects the favorite places store to its view. Store states become view models on the default
 * dispatcher, and view events become intents. Store labels turn into router exits, global router
 * results or one-off UI labels pushed through labelSubject for the view to act on. Renaming
 * registers a global result listener before opening the rename screen, and the handle to that
 * listener is held until onCleared disposes it.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.places

import com.dravotra.mvi.BaseBinder
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteAction
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.getFavoritesPlaceBottomSheetModel
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesStore
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameScreenType
import ru.renremex.gorodpay.features.map.presentation.favoriteRenameScreen
import ru.renremex.gorodpay.features.map.presentation.view.items.FavoritePlaceItem
import ru.renremex.gorodpay.features.map.presentation.view.utils.toMapObjectItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class FavoritePlacesBinder @Inject constructor(
    @FragmentRouter(FavoritePlacesFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: FavoritePlacesStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<FavoritePlacesStore.Intent, FavoritePlacesStore.State, FavoritePlacesStore.Label, FavoritePlacesStore.Intent, FavoritePlacesView.Model, FavoritePlacesView>(
    store, dispatchers
) {

    /**
     * Carries effects that only the view can perform, namely showing the action dialog and running
     * a place action.
     */
    val labelSubject = UnicastSubject<FavoritePlacesView.UiLabel>()

    /**
     * The list always starts with the home slot and then the work slot, followed by every other
     * place in store order. For example, places [HOME, stop A, WORK] give [home, work, stop A].
     * When places is null, the home and work items are still built from null and nothing else is
     * added. errorMessage is always null here.
     */
    private val stateToModel: suspend (FavoritePlacesStore.State) -> FavoritePlacesView.Model = {
        withContext(dispatchers.default) {
            val transportItems = it.places?.filterNot { place ->
                place.favoriteType == FavoriteType.HOME || place.favoriteType == FavoriteType.WORK
            }
            val items = mutableListOf<BaseListItem>(
                FavoritePlaceItem.getHomePlace(it.places),
                FavoritePlaceItem.getWorkPlace(it.places),
            )
            transportItems?.let { observed ->
                items.addAll(observed.map { item ->
                    item.toMapObjectItem()
                })
            }
            FavoritePlacesView.Model(
                listItems = items.toList(),
                actionState = it.actionState,
                emptyState = null
            )
        }
    }

    override fun modelFlow(): Flow<FavoritePlacesView.Model> {
        // mapLatest cancels a mapping still running when a newer state arrives, so only the newest
        // state reaches the view.
        return store.states.mapLatest(stateToModel)
    }

    override fun labelFlow(): Flow<FavoritePlacesStore.Label> {
        return store.labels
    }

    override fun intentFlow(view: FavoritePlacesView): Flow<FavoritePlacesStore.Intent> {
        return view.events
    }

    override fun handleLabel(label: FavoritePlacesStore.Label) {
        when (label) {
            is FavoritePlacesStore.Label.Back -> {
                router.exit()
            }

            is FavoritePlacesStore.Label.ShowOnMapResult -> {
                publishShowOnMapResult(label.id)
            }

            is FavoritePlacesStore.Label.ShowPlaceActionsDialog -> {
                // The renameEnable flag from the label is passed through to the dialog model
                // unchanged.
                showPlaceActionsDialog(label.id, label.renameEnable)
            }

            is FavoritePlacesStore.Label.RequestPlaceAction -> {
                // The store only decides on the action. The view receives it through the subject
                // and carries it out.
                labelSubject.onNext(FavoritePlacesView.UiLabel.RequestPlaceAction(label.action))
            }

            is FavoritePlacesStore.Label.RequestRenamePlaceAction -> {
                navigateToRenamePlace(label.place)
            }
        }
    }

    private fun navigateToRenamePlace(favoriteObject: FavoriteObject) {
        // The listener is keyed by RESULT_FAVORITE_ITEM_RENAMED. Results that are not a
        // FavoriteObject are ignored, and a renamed object comes back to the view as a
        // RenameObject action.
        renameResultListenerHandler = featuresMediator.setResultGlobalRouterListener("RESULT_FAVORITE_ITEM_RENAMED") { data ->
            val renamedObject = data as? FavoriteObject ?: return@setResultGlobalRouterListener
            labelSubject.onNext(
                FavoritePlacesView.UiLabel.RequestPlaceAction(
                    FavoriteAction.RenameObject(renamedObject)
                )
            )
        }
        // Navigation happens after the listener is registered, so the listener already exists when
        // the rename screen reports back.
        featuresMediator.navigateToScreen(
            screen = favoriteRenameScreen(
                favoriteObject,
                FavoriteRenameScreenType.Rename
            ),
        )
    }

    private fun showPlaceActionsDialog(id: FavoriteObjectId, renameEnable: Boolean) {
        labelSubject.onNext(
            FavoritePlacesView.UiLabel.ShowActionDialog {
                featuresMediator.getActionBottomDialog(
                    id.getFavoritesPlaceBottomSheetModel(renameEnable)
                )
            }
        )
    }

    private fun publishShowOnMapResult(id: MapObjectId) {
        // The screen closes first. The selected id is then sent to the global router under
        // RESULT_FAVORITE_ITEM_SELECTED for whichever listener waits on that key.
        router.exit()
        featuresMediator.sendResultToGlobalRouter("RESULT_FAVORITE_ITEM_SELECTED", id)
    }

    private var renameResultListenerHandler: ResultListenerHandler? = null

    override fun onCleared() {
        // Disposing the handle stops rename results from reaching labelSubject after the binder is
        // cleared. The field is then nulled before the base cleanup runs.
        renameResultListenerHandler?.dispose()
        renameResultListenerHandler = null
        super.onCleared()
    }
}
