/*
 * Turns tickets-store states into view models and routes store labels to navigation or dialogs.
 * Each state is mapped on the default dispatcher into a model that holds two list sections, active
 * then used, plus loading flags and the selected page index. View events pass straight through as
 * store intents. Labels are handled here: back exits the router, while logout and ticket details
 * go through the features mediator. Popups are pushed to labelSubject for the view to show.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets

import com.lansatec.recycler.BaseListItem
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

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.pagination.PagedLoadingState
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.coreui.view.recycler.ProgressListItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsStore
import ru.renremex.gorodpay.trainticket.presentation.ticketDetailsScreen
import ru.renremex.gorodpay.trainticket.presentation.model.toTicketItem
import ru.renremex.gorodpay.trainticket.presentation.tickets.items.TicketListItem

class TicketsBinder @Inject constructor(
    @FragmentRouter(TicketsFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: TicketsStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<TicketsStore.Intent, TicketsStore.State, TicketsStore.Label, TicketsStore.Intent, TicketsView.Model, TicketsView>(
    store,
    dispatchers,
) {
    /**
     * Carries UI-only labels to the view; only showDialog fills it, not the store's label flow.
     */
    val labelSubject = UnicastSubject<TicketsView.UiLabel>()

    private val stateToModel: suspend (TicketsStore.State) -> TicketsView.Model = { state ->
        withContext(dispatchers.default) {
            // Splits the screen state into a first-load progress flag and a swipe-refresh flag;
            // the progress flag fills two model slots below.
            val (isProgress, isRefresh) = state.screenState.toLoadingRefreshPair()

            TicketsView.Model(
                state.toContentItems(),
                isProgress,
                isRefresh,
                state.enableSwipeRefresh,
                isProgress,
                when (state.currentPageType) {
                    TicketType.Active -> 0
                    TicketType.Used -> 1
                },
            )
        }
    }

    /**
     * mapLatest cancels an unfinished stateToModel call when the store emits again, so the view
     * only receives models built from the newest state.
     */
    override fun modelFlow(): Flow<TicketsView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<TicketsStore.Label> = store.labels

    override fun intentFlow(view: TicketsView): Flow<TicketsStore.Intent> = view.events

    /**
     * Always returns exactly two section items, Active first and Used second, even when both
     * ticket lists are empty; emptiness and errors are carried inside each section instead.
     */
    private fun TicketsStore.State.toContentItems(): List<BaseListItem> {
        val result = mutableListOf<BaseListItem>()

        val ticketItems = mutableListOf<BaseListItem>().apply {
            activeTickets.forEach { ticket ->
                add(
                    ticket.toTicketItem(TicketType.Active),
                )
            }
            // A trailing progress row is appended only while the next page is loading, so three
            // active tickets in PageLoading give four rows.
            if (activePagedLoadingState == PagedLoadingState.PageLoading) {
                add(ProgressListItem)
            }
        }.toList()

        result.add(
            TicketListItem(
                tickets = ticketItems,
                ticketType = TicketType.Active,
                emptyState = activeTicketsEmptyState,
                isNotErrorEmptyState = isNotActiveErrorEmptyState,
            ),
        )

        // Built the same way as the active section, but from the used tickets, their paging state,
        // their empty state and their own error check.
        val usedTicketItems = mutableListOf<BaseListItem>().apply {
            usedTickets.forEach { ticket ->
                add(
                    ticket.toTicketItem(TicketType.Used),
                )
            }
            if (usedPagedLoadingState == PagedLoadingState.PageLoading) {
                add(ProgressListItem)
            }
        }.toList()

        result.add(
            TicketListItem(
                tickets = usedTicketItems,
                ticketType = TicketType.Used,
                emptyState = usedTicketsEmptyState,
                isNotErrorEmptyState = isNotUsedErrorEmptyState,
            ),
        )
        return result.toList()
    }

    /**
     * Every store label ends here; only ShowPopup goes back to the view, via labelSubject, while
     * the others navigate directly.
     */
    override fun handleLabel(label: TicketsStore.Label) {
        when (label) {
            is TicketsStore.Label.Back -> router.exit()

            is TicketsStore.Label.Logout -> {
                featuresMediator.logout(label.phone)
            }

            is TicketsStore.Label.ShowPopup -> {
                showDialog(label.model)
            }

            is TicketsStore.Label.OpenTicketDetails -> {
                navigateToTicketDetailsScreen(label.params)
            }
        }
    }

    private fun navigateToTicketDetailsScreen(params: TicketDetailsParams) {
        featuresMediator.navigateToScreen(ticketDetailsScreen(params))
    }

    /**
     * A null request code becomes -1. The popup screen sits inside a lambda, so the mediator
     * builds it only when the view invokes it.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            TicketsView.UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            },
        )
    }
}
