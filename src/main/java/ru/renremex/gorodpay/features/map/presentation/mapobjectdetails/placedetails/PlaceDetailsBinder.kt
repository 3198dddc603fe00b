/*
 * Connects the place details store to its view. Store states become view models, view events
 * become store intents, and store labels become navigation, dialogs or UI labels. Each state
 * passes through stateToModel, whose private State extensions derive the name, opening status and
 * schedule from the place and the selected day. handleLabel deals with back and dialog labels
 * itself and forwards the others to labelSubject.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import javax.inject.Inject

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails.PlaceDetailsStore
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.view.PlaceDetailsScheduleItem
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.view.toItem
import ru.renremex.gorodpay.features.map.presentation.view.mapToActionButtonsModel
import ru.renremex.gorodpay.features.map.presentation.view.items.toTaxiItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

class PlaceDetailsBinder @Inject constructor(
    @FragmentRouter(PlaceDetailsFragment::class) private val router: AppRouter,
    private val messageService: MessageService,
    store: PlaceDetailsStore,
    dispatchers: DispatchersProvider
) : BaseBinder<
    PlaceDetailsStore.Intent,
    PlaceDetailsStore.State,
    PlaceDetailsStore.Label,
    PlaceDetailsStore.Intent,
    PlaceDetailsView.Model,
    PlaceDetailsView
>(store, dispatchers) {

    // Carries the UI labels that handleLabel forwards for the view to act on, such as route
    // building or favorite updates.
    val labelSubject = UnicastSubject<PlaceDetailsView.UiLabel>()

    // The work-now status is resolved on the caller's context, the model itself is built on the default dispatcher
    private val stateToModel: suspend PlaceDetailsStore.State.() -> PlaceDetailsView.Model = {
        val (workText, workColor) = getWorkNowTextAndColor()
        withContext(dispatchers.default) {
            PlaceDetailsView.Model(
                name = getName(),
                collapsedNameMaxLines = if (place.schedule != null) 2 else Int.MAX_VALUE,
                address = getAddress(),
                caption = getCaption(),
                point = place.point.run {
                    ResourceString.Raw("$latitude, $longitude")
                },
                workNow = workText,
                workNowColor = workColor,
                scheduleItems = getScheduleItems(),
                currentSchedule = getCurrentSchedule(),
                actionButtonsModel = place.mapToActionButtonsModel(
                    isFavorite,
                    isFromAddFavoriteOnMap,
                    isFromChoosePointOnMap
                ),
                taxiItem = place.toTaxiItem()
            )
        }
    }

    // mapLatest cancels an unfinished model build when a newer state arrives, so only the latest
    // state reaches the view.
    override fun modelFlow(): Flow<PlaceDetailsView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<PlaceDetailsStore.Label> = store.labels

    override fun intentFlow(view: PlaceDetailsView): Flow<PlaceDetailsStore.Intent> = view.events

    // Falls back to a fixed placeholder text when the place has no name.
    private fun PlaceDetailsStore.State.getName(): ResourceString =
        ResourceString.Raw(
            place.name ?: "Место на карте"
        )

    private fun PlaceDetailsStore.State.getAddress(): ResourceString? = place.address
        ?.let { ResourceString.Raw(it) }

    private fun PlaceDetailsStore.State.getCaption(): ResourceString? = place.caption
        ?.let { ResourceString.Raw(it) }

    // Returns the opening status text paired with its color resource, or both null when
    // isWorkingNow is unknown. For example, a place that is open and closes today at 21:00 gives
    // the masked working-now text with "21:00" and the success color.
    private fun PlaceDetailsStore.State.getWorkNowTextAndColor(): Pair<ResourceString?, Int?> {
        val isWorkNow = place.isWorkingNow()
        // The closing time is the end of today's schedule formatted as hours and minutes; it stays
        // null if the schedule, today's entry or its end is missing.
        val closeAt = place.schedule?.todaySchedule?.to
            ?.let {
                it.toCustomFormat("HH:mm")
            }

        return when {
            isWorkNow == true && closeAt != null -> ResourceString.Mask(
                R.string.place_details_working_now_with_time,
                closeAt
            ) to R.color.gpb_text_success

            isWorkNow == true ->
                ResourceString.Res(R.string.place_details_working_now) to
                    R.color.gpb_text_success

            isWorkNow == false -> ResourceString.Res(R.string.place_details_closed) to
                R.color.gpb_text_error_code

            else -> null to null
        }
    }

    // Builds one item per day key of the schedule, in the map's iteration order, and flags the key
    // equal to the selected day. The list is empty when the schedule, its days or any selected day
    // is absent.
    private fun PlaceDetailsStore.State.getScheduleItems(): List<PlaceDetailsScheduleItem> {
        val schedule = place.schedule ?: return listOf()
        val days = schedule.days ?: return listOf()
        // A day the user picked takes precedence over today's day of week.
        val dayOfWeekSelected = currentDayOfWeek ?: todayDayOfWeek ?: return listOf()

        return days
            .keys
            .map {
                it.toItem(dayOfWeekSelected == it)
            }
    }

    // Formats the selected day's hours as from–to, for example "09:00–18:00". A missing day entry
    // yields the closed text, and a bound that fails to format makes the whole result null.
    private fun PlaceDetailsStore.State.getCurrentSchedule(): ResourceString? {
        val dayOfWeekSelected = currentDayOfWeek ?: todayDayOfWeek ?: return null
        val day = (place as? Place)?.schedule?.getScheduleByDayOfWeek(dayOfWeekSelected)

        return if (day != null) {
            ResourceString.Raw(
                "${day.from.toCustomFormat("HH:mm") ?: return null}" +
                        "–${day.to.toCustomFormat("HH:mm") ?: return null}"
            )
        } else {
            ResourceString.Res(R.string.place_details_schedule_closed)
        }
    }

    // Back exits through the router and dialogs go to the message service; every other label is
    // translated one-to-one into a UI label on labelSubject.
    override fun handleLabel(label: PlaceDetailsStore.Label) {
        when (label) {
            is PlaceDetailsStore.Label.Back -> router.exit()

            is PlaceDetailsStore.Label.ShowDialog -> {
                messageService.showDialog(label.model)
            }

            is PlaceDetailsStore.Label.RequestBuildRoute -> {
                labelSubject.onNext(PlaceDetailsView.UiLabel.RequestBuildRoute)
            }

            is PlaceDetailsStore.Label.RequestUpdateIsFavorite -> {
                labelSubject.onNext(
                    PlaceDetailsView.UiLabel.RequestMapObjectFavorite(
                        label.id, label.isFavorite
                    )
                )
            }

            is PlaceDetailsStore.Label.RequestChoosePoint -> {
                labelSubject.onNext(PlaceDetailsView.UiLabel.RequestChoosePoint(label.routePoint))
            }

            is PlaceDetailsStore.Label.OpenYandexGo -> {
                labelSubject.onNext(PlaceDetailsView.UiLabel.OpenYandexGo(label.url))
            }
        }
    }
}
