/*
 * Connects MetroStationDetailsStore to its view through BaseBinder. View events are passed to the
 * store as intents. Each store state is turned into a MetroStationDetailsView.Model on the default
 * dispatcher. Store labels are handled in one of two ways: back and dialog labels act through the
 * router and message service, and the rest are re-emitted as UI labels on labelSubject for an
 * outside observer. The model holds a fixed-order list of info items built from the station data.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails

import com.lansatec.recycler.BaseListItem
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
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceColor
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails.MetroStationDetailsStore
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view.MetroLineBadgeInfoItem
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view.MetroLineBadgeItem
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view.TextInfoItem
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view.toMetroLineBadgeItem
import ru.renremex.gorodpay.features.map.presentation.view.mapToActionButtonsModel
import ru.renremex.gorodpay.features.map.presentation.view.items.toTaxiItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

/**
 * The router carries the FragmentRouter qualifier for MetroStationDetailsFragment, so it must be
 * bound with that same qualifier. The store and dispatchers are handed to BaseBinder, which
 * exposes the store as store.
 */
class MetroStationDetailsBinder @Inject constructor(
    @FragmentRouter(MetroStationDetailsFragment::class) private val router: AppRouter,
    private val messageService: MessageService,
    store: MetroStationDetailsStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<MetroStationDetailsStore.Intent, MetroStationDetailsStore.State, MetroStationDetailsStore.Label, MetroStationDetailsStore.Intent, MetroStationDetailsView.Model, MetroStationDetailsView>(
    store = store,
    dispatchers = dispatchers,
) {
    /**
     * handleLabel pushes UI labels here when the store asks for work this binder does not do
     * itself, such as building a route, opening another object or updating favorites.
     */
    val labelSubject = UnicastSubject<MetroStationDetailsView.UiLabel>()

    // Maps the store state to the view model on the default dispatcher
    private val stateToModel: suspend (MetroStationDetailsStore.State) -> MetroStationDetailsView.Model = { state ->
        val schedule = state.metroStation.schedule?.todaySchedule
        withContext(dispatchers.default) {
            // isWorkingNow is nullable. If it is true, the text says working now and the colour is
            // success. If it is false, the text says closed and the colour is the error colour. If
            // it is null, the text is an empty raw string, and the colour still falls to the error
            // colour because only true passes the == true check.
            val isWorkingNow = state.metroStation.isWorkingNow
            MetroStationDetailsView.Model(
                metroStation = state.metroStation,
                dayScheduleText = ResourceString.Res(
                    R.string.day_schedule_plc,
                    listOf(
                        schedule?.from?.toCustomFormat("HH:mm") ?: "",
                        schedule?.to?.toCustomFormat("HH:mm") ?: ""
                    ),
                ),
                isWorkingNowText = when (isWorkingNow) {
                    true -> ResourceString.Res(R.string.metro_station_details_working_now)
                    false -> ResourceString.Res(R.string.metro_station_details_closed)
                    else -> ResourceString.Raw("")
                },
                isWorkingNowColor = if (isWorkingNow == true)
                    R.color.gpb_text_success
                else
                    R.color.gpb_text_error_code,
                infoItems = buildInfoItemsList(state),
                taxiItem = state.metroStation.toTaxiItem(),
                actionButtonsModel = state.metroStation.mapToActionButtonsModel(
                    state.isFavorite,
                    state.isFromAddFavoriteOnMap,
                    state.isFromChoosePointOnMap,
                ),
            )
        }
    }

    /**
     * mapLatest cancels a mapping that is still running when a newer state arrives, so only the
     * most recent state produces a model.
     */
    override fun modelFlow(): Flow<MetroStationDetailsView.Model> =
        store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<MetroStationDetailsStore.Label> =
        store.labels

    /**
     * Events and intents share one type, so view events go to the store unchanged.
     */
    override fun intentFlow(view: MetroStationDetailsView): Flow<MetroStationDetailsStore.Intent> =
        view.events

    /**
     * The items are built in a fixed order. The current line badge always comes first. It is
     * followed by transitions, the schedule and the exit name, each added only when present.
     */
    private fun buildInfoItemsList(state: MetroStationDetailsStore.State): List<BaseListItem> = buildList {
        add(
            MetroLineBadgeItem(
                title = ResourceString.Res(R.string.metro_station_details_line_title),
                infoItems = listOf(
                    MetroLineBadgeInfoItem(
                        id = state.metroStation.lineId,
                        header = ResourceString.Raw(state.metroStation.lineName),
                        caption = ResourceString.Quantity(
                            R.plurals.map_station_plurals,
                            state.metroStation.lineStationsCount
                        ),
                        captionColor = ResourceColor.Res(R.color.gpb_text_accent),
                        iconColor = state.metroStation.color,
                    )
                ),
            )
        )
        // With no transition stations, no transition badge row is added at all.
        if (state.metroStation.transitionStations.isNotEmpty()) {
            add(
                state.metroStation.transitionStations.toMetroLineBadgeItem(
                    title = ResourceString.Res(
                        R.string.metro_station_details_transition_title,
                    )
                )
            )
        }
        // This item is added whenever schedule is non-null, even if todaySchedule is null. In that
        // case both times are empty strings. Otherwise the times are formatted as HH:mm, for
        // example 05:35 and 01:00.
        state.metroStation.schedule?.apply {
            add(
                TextInfoItem(
                    title = ResourceString.Res(R.string.metro_station_details_schedule_title),
                    caption = ResourceString.Res(
                        resId = R.string.metro_station_details_schedule_plc,
                        args = listOf(
                            this.todaySchedule?.from?.toCustomFormat("HH:mm") ?: "",
                            this.todaySchedule?.to?.toCustomFormat("HH:mm") ?: "",
                        ),
                    )
                )
            )
        }
        // The exit row appears only for a non-null exitName, and its text is shown raw without a
        // resource lookup.
        if (state.metroStation.exitName != null) {
            add(
                TextInfoItem(
                    title = ResourceString.Res(R.string.metro_station_details_exit_name_title),
                    caption = ResourceString.Raw(state.metroStation.exitName)
                )
            )
        }
    }

    /**
     * Back and ShowDialog are handled directly here. Every other label becomes a UiLabel on
     * labelSubject, and nothing happens for it unless labelSubject is observed.
     */
    override fun handleLabel(label: MetroStationDetailsStore.Label) {
        when (label) {

            is MetroStationDetailsStore.Label.Back -> {
                router.exit()
            }

            is MetroStationDetailsStore.Label.ShowDialog -> {
                messageService.showDialog(label.model)
            }

            is MetroStationDetailsStore.Label.RequestBuildRoute -> {
                labelSubject.onNext(MetroStationDetailsView.UiLabel.RequestBuildRoute)
            }

            is MetroStationDetailsStore.Label.RequestMapObjectDetails -> {
                // parkingSpacesTypeId is always null for requests sent from this screen.
                labelSubject.onNext(
                    MetroStationDetailsView.UiLabel.RequestMapObjectDetails(
                        id = label.id
                    )
                )
            }

            is MetroStationDetailsStore.Label.RequestUpdateIsFavorite -> {
                // typeId is always null here, and the favourite flag from the store label is
                // passed on unchanged.
                labelSubject.onNext(
                    MetroStationDetailsView.UiLabel.RequestMapObjectFavorite(
                        id = label.id,
                        isFavorite = label.isFavorite
                    )
                )
            }

            is MetroStationDetailsStore.Label.RequestChoosePoint -> {
                labelSubject.onNext(MetroStationDetailsView.UiLabel.RequestChoosePoint(label.routePoint))
            }

            is MetroStationDetailsStore.Label.OpenYandexGo -> {
                // The url from the store label is forwarded as is, and this binder never opens it
                // itself.
                labelSubject.onNext(MetroStationDetailsView.UiLabel.OpenYandexGo(label.url))
            }

        }
    }
}
