/*
 * Connects the region-choice store to its screen: store states become view models, view events go
 * to the store unchanged as intents, and store labels become navigation or UI labels. Each state
 * is rendered from one of two region lists, picked by whether search text is present. Navigation
 * and logout go to the router and features mediator. Dialog requests are pushed onto labelSubject
 * for the view to consume.
 */
package ru.renremex.gorodpay.features.map.presentation.chooseregion

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore
import ru.renremex.gorodpay.features.map.presentation.view.items.RegionItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class ChooseRegionBinder @Inject constructor(
    @FragmentRouter(ChooseRegionFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: ChooseRegionStore,
    dispatchers: DispatchersProvider
) : BaseBinder<
        ChooseRegionStore.Intent,
        ChooseRegionStore.State,
        ChooseRegionStore.Label,
        ChooseRegionStore.Intent,
        ChooseRegionView.Model,
        ChooseRegionView>(store, dispatchers) {

    /**
     * Carries one-off UI labels to the view; in this class only showDialog pushes to it.
     */
    val labelSubject = UnicastSubject<ChooseRegionView.UiLabel>()

    // Builds the screen model on the default dispatcher
    private val stateToModel: suspend (ChooseRegionStore.State) -> ChooseRegionView.Model =
        { state ->
            withContext(dispatchers.default) {
                ChooseRegionView.Model(
                    ResourceString.Res(R.string.choose_region_search_field_hint),
                    content = state.run {
                        with(state) {
                            // An empty query shows the full list; any typed text, e.g. "ab"
                            // (length 2), switches to the search results state.
                            when (searchRegionText.length) {
                                0 -> toContent(allRegionsState)
                                else -> toContent(searchRegionsState)
                            }
                        }
                    }
                )
            }
        }

    /**
     * mapLatest cancels an unfinished model build when a newer state arrives, so the view only
     * gets the model for the most recent state.
     */
    override fun modelFlow(): Flow<ChooseRegionView.Model> =
        store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<ChooseRegionStore.Label> = store.labels

    /**
     * View events pass straight through because the binder's view intent type is the store's
     * Intent type.
     */
    override fun intentFlow(view: ChooseRegionView): Flow<ChooseRegionStore.Intent> = view.events

    override fun handleLabel(label: ChooseRegionStore.Label) {
        when (label) {
            is ChooseRegionStore.Label.Back -> router.exit()
            is ChooseRegionStore.Label.Logout -> featuresMediator.logout(label.phone)
            is ChooseRegionStore.Label.ShowPopup -> showDialog(label.model)
            is ChooseRegionStore.Label.RegionSelected -> {
                // Leaves this screen before the chosen region is posted to the global router under
                // "RESULT_REGION_SELECTED"; the receiver must listen for the same key.
                router.exit()
                featuresMediator.sendResultToGlobalRouter(
                    "RESULT_REGION_SELECTED", label.region
                )
            }
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A missing request code becomes -1, and the popup screen is only built when the view
        // invokes the lambda.
        labelSubject.onNext(
            ChooseRegionView.UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1
            ) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }

    /**
     * Checks run in order: any regions win even while loading or with an error, then loading, then
     * the store's error, then a default "no results" state. For example, no regions, not loading
     * and no error gives the local-list empty state.
     */
    fun toContent(regionsState: ChooseRegionStore.RegionsState): ChooseRegionView.Content =
        when {
            regionsState.regions.isNotEmpty() ->
                ChooseRegionView.Content
                    .Data(
                        regions = regionsState.regions.mapNotNull { region ->
                            region.id?.let {
                                RegionItem(it, ResourceString.Raw(region.name))
                            }
                        }
                    )
            regionsState.loadingInProgress -> ChooseRegionView.Content.Progress
            regionsState.errorState != null ->
                ChooseRegionView.Content.Empty(
                    regionsState.errorState
                )
            else -> ChooseRegionView.Content.Empty(
                EmptyErrorState(
                    image = R.drawable.ic_empty_state_gpb,
                    imageSize = ImageSize.MEDIUM,
                    text = ResourceString.Res(R.string.choose_region_no_results_message),
                    viewType = EmptyErrorStateType.LOCAL_LIST
                )
            )
        }

}
