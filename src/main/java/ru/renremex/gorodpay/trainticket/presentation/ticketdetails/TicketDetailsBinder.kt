/*
 * Connects the ticket details store to its view in both directions. The view's events go to the
 * store as intents. Each store state is mapped on the default dispatcher into a view Model, which
 * holds the ordered ticket items, the loading and error flags and the receipt button. Store labels
 * are handled here: some navigate, some log out, and popups are sent as UiLabel items through
 * labelSubject for the view to show. Every label first resets the window brightness.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails

import android.view.WindowManager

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
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.activity.ActivityProvider
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.coreui.view.button.SmallButtonModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetails
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetails.Single
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore.State
import ru.renremex.gorodpay.trainticket.presentation.routeScreen
import ru.renremex.gorodpay.trainticket.presentation.ticketdetails.TicketDetailsView.Model
import ru.renremex.gorodpay.trainticket.presentation.ticketdetails.TicketDetailsView.UiLabel
import ru.renremex.gorodpay.trainticket.presentation.ticketdetails.items.TicketDetailsItem

/**
 * The router has the TicketDetailsFragment qualifier, so it must match the router bound in
 * TicketDetailsComponentBuilder.
 */
class TicketDetailsBinder @Inject constructor(
    @FragmentRouter(TicketDetailsFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: TicketDetailsStore,
    dispatchers: DispatchersProvider,
    private val activityProvider: ActivityProvider
) :
    BaseBinder<TicketDetailsStore.Intent, TicketDetailsStore.State, TicketDetailsStore.Label, TicketDetailsStore.Intent, TicketDetailsView.Model, TicketDetailsView>(
        store,
        dispatchers
    ) {

    /**
     * Carries the UI-only labels, currently the dialog requests from showDialog, that the view
     * subscribes to separately from the store labels.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    // Mapping runs on the default dispatcher
    private val stateToModel: suspend (State) -> Model = { state ->
        withContext(dispatchers.default) {
            // Splits the store's screen state into separate loading and refreshing flags for the
            // view.
            val (loading, refreshing) = state.screenState.toLoadingRefreshPair()
            val list = toContentItems(state)
            val enableSwipeRefresh = state.enableSwipeRefresh
            // While a load is in progress, the error is hidden even if errorState is still set.
            // The error shows only once loading ends.
            val showError = state.errorState != null && !loading
            val errorState = state.errorState
            val model = getReceiptButtonModel(state)

            // Arguments without names are matched by position, so they must stay in the Model
            // constructor's order.
            Model(
                ticketsDetails = list,
                isFullscreenLoaderVisible = loading,
                isRefreshing = refreshing,
                enableSwipeRefresh,
                isErrorStateVisible = showError,
                errorState,
                model
            )
        }
    }

    /**
     * With mapLatest, a new state cancels any mapping still running for an older one. Only the
     * newest state reaches the view as a model.
     */
    override fun modelFlow(): Flow<TicketDetailsView.Model> {
        return store.states.mapLatest(stateToModel)
    }

    override fun labelFlow(): Flow<TicketDetailsStore.Label> = store.labels

    /**
     * Each event the view emits is passed to the store unchanged as an intent.
     */
    override fun intentFlow(view: TicketDetailsView): Flow<TicketDetailsStore.Intent> = view.events

    /**
     * Only the enabled and progress flags come from the state. Icon, colours, text and ripples are
     * fixed resources.
     */
    private fun getReceiptButtonModel(state: State): SmallButtonModel =
        SmallButtonModel(
            isEnabled = state.isTicketCheckEnabled,
            isLoading = state.isLoadingTicketCheck,
            iconRes = R.drawable.ic_check,
            enabledIconTint = R.color.gpb_elements_primary,
            notEnabledIconTint = R.color.gpb_elements_disabled,
            text = ResourceString.Res(R.string.ticket_details_receive_check),
            enabledTextColor = R.color.gpb_text_primary,
            notEnabledTextColor = R.color.gpb_text_disabled,
            enabledBackgroundColor = R.drawable.background_secondary_12,
            notEnabledBackgroundColor = R.drawable.background_disabled_12,
        )

    override fun handleLabel(label: TicketDetailsStore.Label) {
        // Runs before every label, whatever its kind, so any screen brightness override is cleared
        // before navigating or showing a dialog.
        setDefaultBright()
        when (label) {
            is TicketDetailsStore.Label.Back -> router.exit()
            is TicketDetailsStore.Label.Logout -> featuresMediator.logout(label.phone)
            is TicketDetailsStore.Label.ShowPopup -> showDialog(label.model)
            is TicketDetailsStore.Label.OpenTrainRoute -> {
                navigateToTrainRouteScreen(label.routeInfo)
            }

            is TicketDetailsStore.Label.InfoScreen -> {
                navigateToInfoScreen()
            }

            is TicketDetailsStore.Label.OpenCheckWebView -> {
                val webActionScreen = featuresMediator.getWebActionScreen(label.url)
                featuresMediator.navigateToScreen(webActionScreen)
            }
        }
    }

    private fun setDefaultBright() {
        // If there is no activity or window, the safe calls skip the whole reset without an error.
        activityProvider.activity?.window?.attributes?.let {
            it.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            // The attributes are assigned back because editing the LayoutParams object alone does
            // not make the window apply the new brightness.
            activityProvider.activity?.window?.attributes = it
        }
    }

    /**
     * Builds the list the view displays. A null ticketsDetails gives an empty list.
     */
    private fun toContentItems(state: State): List<TicketDetailsItem> {
        val list = mutableListOf<TicketDetailsItem>()
        state.ticketsDetails?.let {
            when (it) {
                is TicketDetails.FromTo -> {
                    list.add(toBaseItem(it.ticketFrom))
                    // The from-ticket is always added first. The to-ticket goes in front of it
                    // only when the from-ticket is inactive and the to-ticket is active. For
                    // example, from inactive and to active gives [to, from], while both active
                    // gives [from, to].
                    if (!it.ticketFrom.isActive && it.ticketTo.isActive) {
                        list.add(0, toBaseItem(it.ticketTo))
                    } else {
                        list.add(1, toBaseItem(it.ticketTo))
                    }
                }

                is TicketDetails.Single -> {
                    list.add(toBaseItem(it))
                }
            }
        }
        return list
    }

    /**
     * Keeps the ticket's own isExpanded flag, so the expanded state comes from the store and not
     * from the view.
     */
    private fun toBaseItem(single: Single): TicketDetailsItem =
        TicketDetailsItem(single, isExpanded = single.isExpanded)

    /**
     * This route screen is always opened with isArchive set to false.
     */
    private fun navigateToTrainRouteScreen(routeInfo: TicketInfo) {
        val trainRouteScreen = routeScreen(
            routeInfo = routeInfo,
            isBuyFlow = false
        )
        featuresMediator.navigateToScreen(trainRouteScreen)
    }

    private fun navigateToInfoScreen() {
        val infoScreen =
            featuresMediator.getInfoScreen(type = InfoScreenType.TRAIN_TICKET)
        featuresMediator.navigateToScreen(infoScreen)
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // If the popup model has no request code, -1 is used. The lambda is kept and called later,
        // so the popup screen is only built when the view handles the label.
        val showDialog = UiLabel.ShowDialog(model.requestCode ?: -1) {
            featuresMediator.getLceStatePopupScreen(model)
        }
        labelSubject.onNext(showDialog)
    }
}
