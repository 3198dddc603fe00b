/*
 * Turns route details store states into view models, and sends store labels either to navigation
 * or on to the view. States flow through modelFlow, where stateToModel builds, on the default
 * dispatcher, the route title, a collapsed summary of the route ends and the full ordered platform
 * list. Labels go through handleLabel: Back exits the fragment router, and every other label is
 * re-emitted as a UI label on labelSubject. View events are passed to the store unchanged as
 * intents.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceColor
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.dto.isShowTypeName
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails.RouteDetailsStore
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.PlatformFooterItem
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.PlatformHeaderItem
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.PlatformItem
import ru.renremex.gorodpay.features.map.presentation.view.mapToActionButtonsModel
import ru.renremex.gorodpay.features.map.presentation.view.utils.toResId
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject

class RouteDetailsBinder @Inject constructor(
    @FragmentRouter(RouteDetailsFragment::class)
    private val router: AppRouter,
    store: RouteDetailsStore,
    dispatchers: DispatchersProvider
) : BaseBinder<RouteDetailsStore.Intent, RouteDetailsStore.State, RouteDetailsStore.Label, RouteDetailsStore.Intent, RouteDetailsView.Model, RouteDetailsView>(
    store,
    dispatchers
) {

    /**
     * mapLatest cancels a model build still running for an older state when a newer state arrives,
     * so only the latest state reaches the view.
     */
    override fun modelFlow() =
        store.states.mapLatest(stateToModel)

    override fun labelFlow() =
        store.labels

    /**
     * View events already have the store's Intent type, so they are sent on with no mapping.
     */
    override fun intentFlow(view: RouteDetailsView) =
        view.events

    /**
     * Only Back is handled here; the other labels carry their id and favorite flag into UI label
     * counterparts for the view to act on.
     */
    override fun handleLabel(label: RouteDetailsStore.Label) = when (label) {
        is RouteDetailsStore.Label.Back -> router.exit()
        is RouteDetailsStore.Label.ChangeBottomSheetStateToExpanded -> labelSubject.onNext(
            RouteDetailsView.UiLabel.ChangeBottomSheetStateToExpanded
        )

        is RouteDetailsStore.Label.RequestMapObject ->
            labelSubject.onNext(
                RouteDetailsView.UiLabel.RequestMapObject(
                    label.id
                )
            )

        is RouteDetailsStore.Label.RequestUpdateIsFavorite -> labelSubject.onNext(
            RouteDetailsView.UiLabel.RequestMapObjectFavorite(
                label.id,
                label.isFavorite
            )
        )
    }

    /**
     * Receives the UI labels emitted by handleLabel.
     */
    val labelSubject = UnicastSubject<RouteDetailsView.UiLabel>()

    private val stateToModel: suspend (RouteDetailsStore.State) -> RouteDetailsView.Model = { state ->
        withContext(dispatchers.default) {

            // When isShowTypeName is true, the title joins the raw route name with the transport
            // type's string resource; otherwise it is the raw name alone.
            val name = when (state.route.transportType.isShowTypeName()) {
                    true ->
                        ResourceString.Multiple(
                            listOf(
                                ResourceString.Raw(state.route.name),
                                ResourceString.Res(state.route.transportType.toResId())
                            )
                        )

                    else -> ResourceString.Raw(state.route.name)
                }

            val isLowFloor = state.route.isLowFloor
            val hasConditioner = state.route.hasConditioner
            val transportType = state.route.transportType
            val color = state.route.color

            // Collapsed route summary: the start station, an optional platform count and the end
            // station, all drawn in the route color.
            val windowSubHeader = mutableListOf<BaseListItem>()

            // The positional int argument is the item's place in the route line: 2 - first, 3 - middle, 4 - last
            windowSubHeader.add(
                PlatformItem(
                    id = state.currentShowingPlatforms.firstOrNull()?.id,
                    name = ResourceString.Raw(state.route.fromStationName.orEmpty()),
                    nameColor = ResourceColor.Res(R.color.gpb_text_primary),
                    transitionColors = emptyList(),
                    2,
                    dotsColor = state.route.color,
                    isInfoOfStationCount = false
                )
            )
            // The count row appears only with two or more platforms and counts every platform,
            // both ends included, so 5 platforms give a quantity of 5. Its id is null, and it is
            // the only summary row that shows an action.
            if (state.currentShowingPlatforms.size >= 2) {
                windowSubHeader.add(
                    PlatformItem(
                        id = null,
                        name =
                        if (state.route.transportType == TransportType.TRAIN ||
                            state.route.transportType == TransportType.METRO
                        ) {
                            // Trains and metro count stations; every other transport type counts
                            // stops.
                            ResourceString.Quantity(
                                R.plurals.map_station_plurals,
                                state.currentShowingPlatforms.size
                            )
                        } else
                            ResourceString.Quantity(
                                R.plurals.map_stop_plurals,
                                state.currentShowingPlatforms.size
                            ),
                        nameColor = ResourceColor.Res(R.color.gpb_text_accent),
                        transitionColors = emptyList(),
                        3,
                        dotsColor = state.route.color,
                        isInfoOfStationCount = true
                    )
                )
            }
            // With an empty platform list both end rows still appear, with null ids, and a null
            // station name becomes an empty string.
            windowSubHeader.add(
                PlatformItem(
                    id = state.currentShowingPlatforms.lastOrNull()?.id,
                    name = ResourceString.Raw(state.route.toStationName.orEmpty()),
                    nameColor = ResourceColor.Res(R.color.gpb_text_primary),
                    transitionColors = emptyList(),
                    4,
                    dotsColor = state.route.color,
                    isInfoOfStationCount = false
                )
            )
            // A read-only copy, so the model does not expose the mutable builder list.
            val windowSubHeader2 = windowSubHeader.toList()
            // Full platform list: the first platform becomes a header, the last a footer, and the
            // rest become middle items that also show transition colors.
            val items = state.currentShowingPlatforms.mapIndexed { index, platform ->
                val name = ResourceString.Raw(platform.name)
                val id = platform.id
                when (index) {
                    // With a single platform, index 0 is also the last index; the first matching
                    // branch wins, so it becomes a header only, with no footer.
                    0 -> PlatformHeaderItem(
                        id = id,
                        name = name,
                        2,
                        dotsColor = state.route.color
                    )

                    state.currentShowingPlatforms.size - 1 ->
                        PlatformFooterItem(
                            id = id, name = name,
                            4,
                            dotsColor = state.route.color
                        )

                    else -> PlatformItem(
                        id = id, name = name,
                        nameColor = ResourceColor.Res(R.color.gpb_text_primary),
                        transitionColors = platform.transitionsColor,
                        3,
                        dotsColor = state.route.color,
                        isInfoOfStationCount = false
                    )
                }
            }
            // Action buttons depend on the route plus the isFavorite, isFromAddFavoriteOnMap and
            // isFromChoosePointOnMap flags from the state.
            RouteDetailsView.Model(
                title = name,
                directionItems = items,
                routeEndPointsItems = windowSubHeader2,
                transportType = transportType,
                iconColor = color,
                isInvalidIconVisible = isLowFloor,
                isConditionerIconVisible = hasConditioner,
                actionButtonsModel = state.route.mapToActionButtonsModel(
                    state.isFavorite,
                    state.isFromAddFavoriteOnMap,
                    state.isFromChoosePointOnMap
                ),
            )
        }
    }
}
