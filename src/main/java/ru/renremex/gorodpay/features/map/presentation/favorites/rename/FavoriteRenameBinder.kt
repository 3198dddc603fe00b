/*
 * Connects the favorite rename/add store to its view. Store states are turned into view models on
 * a background dispatcher, and view events go to the store unchanged as intents. Store labels are
 * turned into navigation or one-shot UI events. Because the model flow uses mapLatest, a newer
 * state cancels a mapping still running for an older one, so only the most recent model is
 * emitted. A label either closes the screen, pushes the initial name to the view through
 * labelSubject, or closes the screen and passes the updated favorite object on as a result.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.rename

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectType
import ru.renremex.gorodpay.features.map.domain.dto.isShowTypeName
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameScreenType
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore
import ru.renremex.gorodpay.features.map.presentation.view.utils.toResId
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject

class FavoriteRenameBinder @Inject constructor(
    @FragmentRouter(FavoriteRenameFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: FavoriteRenameStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<FavoriteRenameStore.Intent, FavoriteRenameStore.State, FavoriteRenameStore.Label, FavoriteRenameStore.Intent, FavoriteRenameView.Model, FavoriteRenameView>(
    store, dispatchers
) {
    /**
     * Channel for view-only labels that do not come from the store as models; SetInitName is the
     * only label forwarded here.
     */
    val labelSubject = UnicastSubject<FavoriteRenameView.UiLabel>()

    /**
     * If a state arrives while the previous one is still being mapped, that earlier mapping is
     * cancelled and only the latest model is emitted.
     */
    override fun modelFlow(): Flow<FavoriteRenameView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<FavoriteRenameStore.Label> = store.labels

    /**
     * The mapping runs on the default dispatcher, so building resource strings stays off the
     * calling thread.
     */
    private val stateToModel: suspend (FavoriteRenameStore.State) -> FavoriteRenameView.Model = {
        withContext(dispatchers.default) {
            FavoriteRenameView.Model(
                title = it.getTitle(),
                name = it.getName(),
                newName = ResourceString.Raw(it.newName),
                buttonState = if (it.newName.isBlank()) {
                    // A blank input disables the action, for example "" or "   ".
                    ActionState.NOT_AVAILABLE
                } else if (it.newName == it.favoriteObject.customName) {
                    // Re-entering the current custom name also disables the action, and the
                    // comparison is exact: with customName "Home", "Home" is NOT_AVAILABLE but
                    // "Home " is AVAILABLE.
                    ActionState.NOT_AVAILABLE
                } else {
                    ActionState.AVAILABLE
                }
            )
        }
    }

    /**
     * This is a when expression with no else branch, so every screen type needs its own branch
     * here.
     */
    private fun FavoriteRenameStore.State.getTitle(): ResourceString = when (screenType) {
        FavoriteRenameScreenType.Rename -> ResourceString.Res(R.string.favorite_rename_title_rename)
        FavoriteRenameScreenType.Add -> ResourceString.Res(R.string.favorite_rename_title_add)
    }

    /**
     * Builds the description line, preferring addressDescription over name. For station-like types
     * it appends a type label after ", ". For example, a METRO_STATION with a null
     * addressDescription and name "Lenina" becomes "Lenina" followed by ", " and the metro station
     * string.
     */
    private fun FavoriteRenameStore.State.getName(): ResourceString = when (favoriteObject.objectType) {
        FavoriteObjectType.PLACE -> {
            favoriteObject.addressDescription?.let {
                ResourceString.Raw(it)
            } ?: ResourceString.Raw(favoriteObject.name)
        }

        FavoriteObjectType.STATION -> {
            ResourceString.Multiple(
                listOf(
                    favoriteObject.addressDescription?.let {
                        ResourceString.Raw(it)
                    } ?: ResourceString.Raw(favoriteObject.name),
                    ResourceString.Res(R.string.map_station)
                ),
                ", "
            )
        }

        FavoriteObjectType.METRO_STATION -> {
            ResourceString.Multiple(
                listOf(
                    favoriteObject.addressDescription?.let {
                        ResourceString.Raw(it)
                    } ?: ResourceString.Raw(favoriteObject.name),
                    ResourceString.Res(R.string.map_metro_station)
                ),
                ", "
            )
        }

        FavoriteObjectType.METRO_STATION_ENTRANCE -> {
            ResourceString.Multiple(
                listOf(
                    favoriteObject.addressDescription?.let {
                        ResourceString.Raw(it)
                    } ?: ResourceString.Raw(favoriteObject.name),
                    ResourceString.Res(R.string.map_metro_station_entrance)
                ),
                ", "
            )
        }

        // A route shows its name, with the transport type label attached when isShowTypeName
        // allows it, then ", " and then "fromStation - toStation".
        FavoriteObjectType.ROUTE -> {
            ResourceString.Multiple(
                listOf(
                    if (favoriteObject.transportType.isShowTypeName()) {
                        ResourceString.Multiple(
                            listOf(
                                ResourceString.Raw(favoriteObject.name),
                                ResourceString.Res(favoriteObject.transportType!!.toResId())
                            )
                        )
                    } else {
                        ResourceString.Raw(favoriteObject.name)
                    },
                    ResourceString.Raw(
                        "${favoriteObject.fromStation} - ${favoriteObject.toStation}"
                    )
                ),
               ", "
            )
        }

        else -> favoriteObject.addressDescription?.let {
            // All other object types fall back to the same address-or-name rule as PLACE, with no
            // type label.
            ResourceString.Raw(it)
        } ?: ResourceString.Raw(favoriteObject.name)
    }

    /**
     * View events are passed to the store as intents without any mapping.
     */
    override fun intentFlow(view: FavoriteRenameView): Flow<FavoriteRenameStore.Intent> = view.events

    override fun handleLabel(label: FavoriteRenameStore.Label) {
        when (label) {
            is FavoriteRenameStore.Label.Back -> {
                router.exit()
            }
            is FavoriteRenameStore.Label.SetInitName -> {
                labelSubject.onNext(FavoriteRenameView.UiLabel.SetInitName(label.name))
            }
            is FavoriteRenameStore.Label.ReturnNewName -> {
                // The screen closes first. The renamed favorite object is then delivered to the
                // global router under the literal key "RESULT_FAVORITE_ITEM_RENAMED", and any
                // receiver must use the same key.
                router.exit()
                featuresMediator.sendResultToGlobalRouter(
                    key = "RESULT_FAVORITE_ITEM_RENAMED",
                    data = label.favoriteObject
                )
            }
        }
    }
}
