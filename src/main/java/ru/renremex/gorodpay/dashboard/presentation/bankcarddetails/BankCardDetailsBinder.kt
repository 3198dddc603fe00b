/*
 * Turns the card-details store's state stream into a screen model and routes the store's one-shot
 * labels to navigation, message dialogs or UI labels for the view. modelFlow sends each state
 * through stateToModel, which builds three things: the toolbar section (warnings, buy/refill
 * action, ticket summary, discounts), the ride history list and the filter items. handleLabel
 * sends each store label one of two ways. Screen changes go to the router or features mediator.
 * Dialogs are pushed into labelSubject as a ShowDialog label that carries a number and a lambda
 * that builds the dialog. View events reach the store unchanged through intentFlow.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails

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
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.ShortBankCard
import ru.renremex.gorodpay.cards.domain.toCardType
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowStatus
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel
import ru.renremex.gorodpay.cards.domain.bankcards.isFilterEnabled
import ru.renremex.gorodpay.cards.presentation.recycler.getBankCardMonthModel
import ru.renremex.gorodpay.cards.presentation.recycler.toItems
import ru.renremex.gorodpay.cards.presentation.toRideHistoryItems
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceItemModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SingleChoiceBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TicketDetailsBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.Product
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.toSingleChoiceModel
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.dashboard.domain.DashboardUpdateReason
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardDetailsStore
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.CLOSE_TICKET_BOTTOM_SHEET_DIALOG_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.PRODUCT_FILTER_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.RENAME_BANK_CARD_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.TRANSPORT_FILTER_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.isFiltersApplying
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.isLoading
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.isNextPageLoading
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.isRefreshing
import ru.renremex.gorodpay.dashboard.presentation.cardWarningsByBankCardAndDebt
import ru.renremex.gorodpay.dashboard.presentation.infoScreen
import ru.renremex.gorodpay.dashboard.presentation.toDiscountItem
import ru.renremex.gorodpay.dashboard.presentation.toSummaryItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.toActionBuyRefillItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.ActionBuyRefillListItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.DiscountsGroupListItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.TicketsGroupListItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.toCardInfoHeaderModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckScreenModel
import ru.renremex.gorodpay.solvencycheck.presentation.solvencyCheckScreen
import ru.renremex.gorodpay.stoplist.domain.StopListScreenModel
import ru.renremex.gorodpay.stoplist.presentation.stopListScreen
import javax.inject.Inject

/**
 * The router is the one bound to BankCardDetailsFragment, so exit() in handleLabel and
 * updateDashboard leaves this screen. Store and dispatchers go only to BaseBinder and are reached
 * afterwards through its members.
 */
internal class BankCardDetailsBinder @Inject constructor(
    @FragmentRouter(clazz = BankCardDetailsFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    private val messageService: MessageService,
    store: BankCardDetailsStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<BankCardDetailsStore.Intent, BankCardDetailsStore.State, BankCardDetailsStore.Label, BankCardDetailsStore.Intent, BankCardDetailsView.Model, BankCardDetailsView>(
    store,
    dispatchers
) {

    /**
     * Receives the UI labels the binder cannot act on alone: the date picker signal and every
     * bottom-sheet or popup ShowDialog. It is internal rather than private so other code in the
     * module can read it. Only handleLabel and the show/get helpers below push into it.
     */
    internal val labelSubject = UnicastSubject<BankCardDetailsView.UiLabel>()

    // The view model is built off the main thread on the default dispatcher
    private val stateToModel: suspend (BankCardDetailsStore.State) -> BankCardDetailsView.Model =
        { state ->
            withContext(dispatchers.default) {
                // The toolbar spinner covers only filter application and the initial load.
                // Next-page loading goes to the ride history builder, and pull-to-refresh is
                // reported separately through isRefreshing.
                val isLoading =
                    state.screenState.isFiltersApplying() || state.screenState.isLoading()

                // The two flags differ on purpose. With a filter on and no rides, the filter is
                // not offered but search and toolbar stay visible, so the user can still change
                // the filter. With no filter and rides present, both are true. With no filter and
                // no rides, both are false. The empty-rides message and the history title share
                // one string resource.
                val toolbarModel = BankCardDetailsView.BankCardToolbarModel(
                    cardInfoHeaderModel = state.bankCard.toCardInfoHeaderModel(),
                    bankCardToolbarTitle = ResourceString.Res(R.string.bank_card_details_rides_title),
                    contentItems = createContentList(state),
                    summary = getBankCardMonthModel(state.monthSummary),
                    isSummaryVisible = !state.filterState.isFilterEnabled()
                            && state.rides.isNotEmpty(),
                    ridesTitle = ResourceString.Res(R.string.bank_card_details_rides_title),
                    isRidesTitleVisible = state.filterState.isFilterEnabled()
                            || state.rides.isNotEmpty()
                )

                // The binder does not check the ride list here. The empty state shows exactly when
                // the store supplies a model for it, even if rides are present.
                val emptyStateModel = state.ridesEmptyState
                val isEmptyStateVisible = state.ridesEmptyState != null

                // The next-page flag is passed to the history list builder rather than folded into
                // the toolbar spinner.
                val rideHistory = getRideHistoryItems(
                    rides = state.rides,
                    isLoading = state.screenState.isNextPageLoading()
                )

                // isFilterEnabled is computed from the same filter state passed alongside it. The
                // two arguments therefore always agree when called from here.
                val filterState = getFilterItems(
                    state = state.filterState,
                    hasRides = state.rides.isNotEmpty(),
                    isFilterEnabled = state.filterState.isFilterEnabled()
                )

                BankCardDetailsView.Model(
                    toolbarModel = toolbarModel,
                    filterItems = filterState,
                    rideItems = rideHistory,
                    ridesEmptyErrorState = emptyStateModel,
                    isRidesEmptyErrorVisible = isEmptyStateVisible,
                    isRefreshing = state.screenState.isRefreshing(),
                    isLoading = isLoading
                )
            }
        }

    /**
     * mapLatest cancels a model build that is still running when a newer state arrives. Because
     * stateToModel does its work inside withContext, a stale build stops and only the newest
     * state's model is emitted.
     */
    override fun modelFlow(): Flow<BankCardDetailsView.Model> {
        return store.states.mapLatest(stateToModel)
    }

    override fun labelFlow(): Flow<BankCardDetailsStore.Label> {
        return store.labels
    }

    /**
     * View events already have the store's Intent type, so no mapping step is needed.
     */
    override fun intentFlow(view: BankCardDetailsView): Flow<BankCardDetailsStore.Intent> {
        return view.events
    }

    private fun createContentList(
        state: BankCardDetailsStore.State
    ): List<BaseListItem> {
        // Items are appended in a fixed order (warnings, buy/refill action, ticket group,
        // discounts group), and the returned list keeps that order.
        val result = mutableListOf<BaseListItem>()

        // Warnings come from the card, its debt and the solvency-check flag. An empty result
        // simply adds nothing.
        val warnings = cardWarningsByBankCardAndDebt(
            state.bankCard,
            state.debt,
            state.isTicketReadyToCheckSolvency
        )
        result.addAll(warnings)

        // A card whose status is IN_PROCESS gets neither the buy/refill action nor the ticket
        // group, even when prepaid tickets are available or summaries exist. Discounts below do
        // not check the status. For example, an IN_PROCESS card with two discounts yields only the
        // warnings plus one discounts group.
        if (state.isPrepaidTicketsAvailable &&
            state.bankCard.cardInfo.status != BankCardFlowStatus.IN_PROCESS
        ) {
            val buyRefillItem = state.bankCard.toActionBuyRefillItem()
            result.add(ActionBuyRefillListItem(buyRefillItem))
        }

        if (state.ticketSummary.isNotEmpty() &&
            state.bankCard.cardInfo.status != BankCardFlowStatus.IN_PROCESS
        ) {
            // All ticket summaries are wrapped in a single group item rather than added one by
            // one.
            val summaryItems = state.ticketSummary.map { it.toSummaryItem() }
            result.add(TicketsGroupListItem(summaryItems))
        }

        if (state.discounts.isNotEmpty()) {
            // Each discount's state is looked up by its id. An id missing from discountStates
            // passes null to toDiscountItem.
            val items = state.discounts.map { discount ->
                discount.toDiscountItem(state.discountStates[discount.id])
            }
            result.add(DiscountsGroupListItem(items))
        }

        return result
    }

    private fun getRideHistoryItems(
        rides: List<RideModel>,
        isLoading: Boolean
    ): List<BaseListItem> {
        return rides.toRideHistoryItems(
            isLoading
        )
    }

    private fun getFilterItems(
        state: BankCardDetailsFilterState,
        hasRides: Boolean,
        isFilterEnabled: Boolean
    ): List<BaseListItem> {
        // Returns no items only when there is neither an enabled filter nor any ride. This is the
        // same case in which isSearchAndToolbarVisible is false, so the filter row and the toolbar
        // hide together.
        return if (!isFilterEnabled && !hasRides) {
            emptyList()
        } else {
            // isBankCard is always true here, because this screen only shows bank cards.
            state.toItems(
                includeProductFilter = true
            )
        }
    }

    /**
     * Each label is either handled directly (router exit, logout, message dialog, screen
     * navigation) or turned into a UI label and pushed into labelSubject for the view side to
     * show.
     */
    override fun handleLabel(label: BankCardDetailsStore.Label) {
        when (label) {
            is BankCardDetailsStore.Label.Back -> {
                router.exit()
            }

            is BankCardDetailsStore.Label.Logout -> {
                // Logout is handed to the features mediator with the phone carried by the label.
                // The router is not touched here.
                featuresMediator.logout(label.phone)
            }

            is BankCardDetailsStore.Label.ShowDialog -> {
                messageService.showDialog(label.model)
            }

            is BankCardDetailsStore.Label.ShowProductPicker -> {
                showProductSelection(label.products)
            }

            is BankCardDetailsStore.Label.ShowDatePicker -> {
                // The date picker label carries no data. It only signals the view to open its own
                // picker.
                labelSubject.onNext(BankCardDetailsView.UiLabel.ShowDatePicker)
            }

            is BankCardDetailsStore.Label.ShowTransportPicker -> {
                showTransportSelection()
            }

            is BankCardDetailsStore.Label.OpenBankCardInfoScreen -> {
                navigateToBankCardInfoScreen(label.bankCard)
            }

            is BankCardDetailsStore.Label.ShowPopup -> {
                showDialog(label.model)
            }

            is BankCardDetailsStore.Label.ShowActionDialog -> {
                labelSubject.onNext(showActionDialog(label.model))
            }

            is BankCardDetailsStore.Label.ShowCardRenameBottomSheet -> {
                showCardRenameDialog(label.model)
            }

            is BankCardDetailsStore.Label.UpdateDashBoard -> {
                // The dashboard update both leaves this screen and reports a result. See
                // updateDashboard for the order.
                updateDashboard(label.reason)
            }

            is BankCardDetailsStore.Label.ShowWarningHelpDialog -> {
                labelSubject.onNext(getGpbConfirmDialog(label.model))
            }

            is BankCardDetailsStore.Label.ShowRateDetailsDialog -> {
                labelSubject.onNext(getTicketDetailsDialog(label.model))
            }

            is BankCardDetailsStore.Label.OpenStopList -> {
                navigateToPayDebt(label.bankCard)
            }

            is BankCardDetailsStore.Label.OpenCheckSolvency -> {
                navigateToCheckSolvency(label.bankCard)
            }

            is BankCardDetailsStore.Label.OpenBuyRatesTicket -> {
                navigateToBuyTicket(label.bankCard)
            }

            is BankCardDetailsStore.Label.OpenReceiptScreen -> {
                navigateToReceiptScreen(
                    cardId = label.cardId,
                    cardType = label.cardType,
                    prepaidTicketId = label.prepaidTicketId,
                    productStatus = label.productStatus
                )
            }

            is BankCardDetailsStore.Label.OpenRideDetailsScreen -> {
                navigateToRideDetailsScreen(label)
            }
        }
    }

    private fun showActionDialog(model: ActionBottomSheetModel): BankCardDetailsView.UiLabel.ShowDialog {
        // The dialog is not created here. featuresMediator builds it only when the lambda runs.
        // The same pattern is used by every ShowDialog label below.
        return BankCardDetailsView.UiLabel.ShowDialog(Int.MAX_VALUE) {
            featuresMediator.getActionBottomDialog(model)
        }
    }

    private fun navigateToBankCardInfoScreen(bankCard: BankCard) {
        val screen = infoScreen(
            infoScreenType = InfoScreenType.BANK_CARD,
            card = bankCard
        )
        featuresMediator.navigateToScreen(screen)
    }

    private fun showCardRenameDialog(model: TextInputBottomSheetModel) {
        val uiLabel = BankCardDetailsView.UiLabel.ShowDialog(RENAME_BANK_CARD_REQUEST_CODE) {
            featuresMediator.getTextInputBottomDialog(model)
        }
        labelSubject.onNext(uiLabel)
    }

    private fun updateDashboard(reason: DashboardUpdateReason) {
        // Result key picked up by the dashboard through the global router
        val key = when (reason) {
            DashboardUpdateReason.CARD_DELETED -> "RESULT_DELETE_CARD_SUCCESS"
            DashboardUpdateReason.CARD_RENAMED -> "RESULT_RENAME_CARD_SUCCESS"
        }
        // The screen is exited first and the result sent afterwards. The card id is read from
        // store.state when the label is handled, so it is the id of the card this screen was
        // showing.
        router.exit()
        featuresMediator.sendResultToGlobalRouter(
            key = key,
            data = store.state.bankCard.id
        )
    }

    private fun getGpbConfirmDialog(model: GpbConfirmBottomSheetModel): BankCardDetailsView.UiLabel.ShowDialog {
        // A model without a request code falls back to 0 as the ShowDialog number. The LCE popup
        // in showDialog falls back to -1 instead.
        return BankCardDetailsView.UiLabel.ShowDialog(model.requestCode ?: 0) {
            featuresMediator.getGpbConfirmBottomDialog(model)
        }
    }

    private fun navigateToPayDebt(bankCard: BankCard) {
        // The stop list screen gets the card id and its masked number, not the whole BankCard.
        // navigateToCheckSolvency builds its screen model the same way.
        val screenModel = StopListScreenModel(bankCard.id, bankCard.cardInfo.maskedNumber)
        featuresMediator.navigateToScreen(stopListScreen(screenModel))
    }

    private fun navigateToCheckSolvency(bankCard: BankCard) {
        val screenModel = SolvencyCheckScreenModel(bankCard.id, bankCard.cardInfo.maskedNumber)
        featuresMediator.navigateToScreen(solvencyCheckScreen(screenModel))
    }

    private fun getTicketDetailsDialog(model: TicketDetailsBottomSheetModel): BankCardDetailsView.UiLabel.ShowDialog {
        return BankCardDetailsView.UiLabel.ShowDialog(CLOSE_TICKET_BOTTOM_SHEET_DIALOG_REQUEST_CODE) {
            featuresMediator.getTicketDetailsBottomDialog(model)
        }
    }

    /**
     * Unlike the other navigation helpers, this one takes a ShortBankCard, as the
     * OpenBuyRatesTicket label supplies it.
     */
    private fun navigateToBuyTicket(bankCard: ShortBankCard) {
        val screen = featuresMediator.getRatesScreen(
            bankCard = bankCard,
        )
        featuresMediator.navigateToScreen(screen)
    }

    private fun navigateToReceiptScreen(
        cardId: String,
        cardType: String,
        prepaidTicketId: Long,
        productStatus: ProductStatus
    ) {
        // The receipt screen is always opened with an opaque background from this screen.
        val screen = featuresMediator.getReceiptScreen(
            cardId = cardId,
            cardType = cardType,
            prepaidTicketId = prepaidTicketId,
            productStatus = productStatus,
            isRideReceipt = false
        )
        featuresMediator.navigateToScreen(screen)
    }

    private fun showProductSelection(products: List<Product>) {
        // PRODUCT_FILTER_REQUEST_CODE is both the model's first argument and the ShowDialog number
        // below. The key string is fixed to "product_filter_key".
        val singleChoiceModel = SingleChoiceBottomSheetModel(
            PRODUCT_FILTER_REQUEST_CODE,
            "product_filter_key",
            ResourceString.Res(R.string.card_filter_choose_ticket_title),
            null,
            products.map { it.toSingleChoiceModel() },
        )
        labelSubject.onNext(
            BankCardDetailsView.UiLabel.ShowDialog(PRODUCT_FILTER_REQUEST_CODE) {
                featuresMediator.getSingleChoiceBottomDialog(singleChoiceModel)
            }
        )
    }

    private fun showTransportSelection() {
        // All four transport types are listed and preselected every time the picker opens. The
        // picker does not restore the current filter selection. Each key is the TransportFlowType
        // ordinal as a string, so reordering that enum changes the keys this picker produces.
        val transportItems = listOf(
            MultipleChoiceItemModel(
                icon = ImageSource.Resource(res = R.drawable.ic_transport_bus_gpb_40),
                title = ResourceString.Res(R.string.transport_bus),
                itemKey = TransportFlowType.BUS.ordinal.toString(),
                isSelected = true
            ),
            MultipleChoiceItemModel(
                icon = ImageSource.Resource(res = R.drawable.ic_transport_metro_gpb_40),
                title = ResourceString.Res(R.string.transport_subway),
                itemKey = TransportFlowType.METRO.ordinal.toString(),
                isSelected = true
            ),
            MultipleChoiceItemModel(
                icon = ImageSource.Resource(res = R.drawable.ic_transport_tram_gpb_40),
                title = ResourceString.Res(R.string.transport_tram),
                itemKey = TransportFlowType.TRAM.ordinal.toString(),
                isSelected = true
            ),
            MultipleChoiceItemModel(
                icon = ImageSource.Resource(res = R.drawable.ic_transport_troll_gpb_40),
                title = ResourceString.Res(R.string.transport_trolleybus),
                itemKey = TransportFlowType.TROLLEYBUS.ordinal.toString(),
                isSelected = true
            )
        )

        // TRANSPORT_FILTER_REQUEST_CODE is both the requestKey and the ShowDialog number below, as
        // PRODUCT_FILTER_REQUEST_CODE is in showProductSelection.
        val multipleChoiceModel = MultipleChoiceBottomSheetModel(
            title = ResourceString.Res(R.string.card_filter_choose_transport_title),
            items = transportItems,
            requestKey = TRANSPORT_FILTER_REQUEST_CODE,
            resultDataKey = "transport_filter_key"
        )

        labelSubject.onNext(
            BankCardDetailsView.UiLabel.ShowDialog(TRANSPORT_FILTER_REQUEST_CODE) {
                featuresMediator.getMultipleChoiceBottomDialog(multipleChoiceModel)
            }
        )
    }

    /**
     * The card id and card type come from the label's bank card. The ticket number, aggregation id
     * and program are taken from the label as given.
     */
    private fun navigateToRideDetailsScreen(screen: BankCardDetailsStore.Label.OpenRideDetailsScreen) {
        val rideDetailsScreen = featuresMediator.getRideDetailsScreen(
            cardId = screen.bankCard.id,
            cardType = screen.bankCard.toCardType(),
            ticketNumber = screen.ticketNumber,
            aggregationId = screen.aggregationId,
            dbsProgram = screen.dbsProgram
        )
        featuresMediator.navigateToScreen(rideDetailsScreen)
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            BankCardDetailsView.UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            })
    }
}
