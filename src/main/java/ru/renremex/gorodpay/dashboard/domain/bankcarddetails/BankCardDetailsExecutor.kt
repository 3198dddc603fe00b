/*
 * Runs the state logic of a bank card details screen as an MVI executor. The Init action marks the
 * screen as loading, publishes a label for any requested start screen, loads card details, prepaid
 * tickets and discounts in parallel, and starts observing the paged ride history. User intents are
 * turned into Results (state changes) and Labels (navigation, dialogs, dashboard updates). The
 * history list is driven by two shared flows, `historyKey` and `isActive`: filter intents rewrite
 * the key, OnStart and OnStop toggle `isActive`, and the replica observer reacts to both. Init
 * must run before anything else so that the history observer exists when filters change.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.aartikov.replica.paged.PagedLoadingStatus
import ru.renremex.gorodpay.cards.data.bankcards.BankCardDetailsHistoryRepository
import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService
import ru.renremex.gorodpay.cards.data.bankcards.dto.HistoryKey
import ru.renremex.gorodpay.cards.data.bankcards.dto.TicketSolvencyCheckStatusResponse
import ru.renremex.gorodpay.cards.data.bankcards.dto.TicketSolvencyUnitResponse
import ru.renremex.gorodpay.cards.data.bankcards.dto.UpdateCardResponse
import ru.renremex.gorodpay.cards.data.bankcards.dto.UpdateLocalCardResponse
import ru.renremex.gorodpay.cards.data.bankcards.dto.toFlowModel
import ru.renremex.gorodpay.cards.data.bankcards.dto.toFlowModelList
import ru.renremex.gorodpay.cards.data.common.CardsRepository
import ru.renremex.gorodpay.cards.data.common.dto.CardsResponse
import ru.renremex.gorodpay.cards.data.common.dto.toCardsDomainList
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowStatus
import ru.renremex.gorodpay.cards.domain.bankcards.Debt
import ru.renremex.gorodpay.cards.domain.bankcards.DiscountStateModel
import ru.renremex.gorodpay.cards.domain.toCardType
import ru.renremex.gorodpay.cards.domain.toShortBankCard
import ru.renremex.gorodpay.cards.presentation.CardActions
import ru.renremex.gorodpay.cards.presentation.getFilterRidesOrPaymentsEmptyState
import ru.renremex.gorodpay.cards.presentation.getRidesOrPaymentsEmptyState
import ru.renremex.gorodpay.cards.presentation.toActionModel
import ru.renremex.gorodpay.core.data.api.transportcard.UpdateCardRequest
import ru.renremex.gorodpay.core.data.api.transportcard.UpdateLocalCardRequest
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TicketDetailsBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.getCardNameInputBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.model.transportmodel.toDataType
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.source.datasource.orEmpty
import ru.renremex.gorodpay.core.domain.source.datasource.validate
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.dashboard.domain.DashboardUpdateReason
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitiesSettings
import timber.log.Timber
import ru.renremex.gorodpay.cards.data.AnalyticsEvents as CardsAnalyticsEvents

/**
 * Every dependency is constructor-injected. `initialModel` supplies both the card that seeds
 * `historyKey` and the optional start screen that is opened on Init.
 */
internal class BankCardDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    internal val appStateSource: AppStateSource,
    internal val appEventsHandler: AppEventsHandler,
    internal val errorHandler: ErrorHandler,
    internal val bankCardsService: BankCardsService,
    internal val cardsRepository: CardsRepository,
    internal val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository,
    private val analyticsManager: AnalyticsManager,
    private val initialModel: BankCardDetailsScreenModel,
    historyRepository: BankCardDetailsHistoryRepository,
) : SuspendDelegationExecutor<BankCardDetailsStore.Intent, BankCardDetailsStore.Action, BankCardDetailsStore.State, BankCardDetailsStore.Result, BankCardDetailsStore.Label>(
        dispatchersProvider
    ) {

    /**
     * Starts false and is switched only by the OnStart and OnStop intents. It is handed to the
     * replica observer as its activity flag, so the history is observed only while the screen is
     * started.
     */
    private val isActive = MutableStateFlow(false)
    /**
     * Describes the history request. It begins with the initial card's id and type and no filters.
     * `processNewFiltersForHistory` copies it with new filter fields, and `refresh`, `retry` and
     * `processGetNextRidesPage` read its current value.
     */
    private val historyKey = MutableStateFlow(
        HistoryKey(
            filterCard = initialModel.bankCard.id,
            cardType = initialModel.bankCard.toCardType(),
        )
    )
    /**
     * The paged history replica is shared by the observer, `refresh`, `retry` and next-page
     * loading, and every one of them calls it with `historyKey.value`.
     */
    private val historyReplica = historyRepository.historyReplica

    /**
     * Handles only the Init action. The steps run in order: loading state, start-screen label,
     * then a full load that suspends until the card, ticket and discount requests finish, and
     * finally the history observer.
     */
    override suspend fun executeAction(
        action: BankCardDetailsStore.Action,
        getState: () -> BankCardDetailsStore.State,
    ) {
        // Any action other than Init is ignored.
        if (action !is BankCardDetailsStore.Action.Init) return

        // The screen is set to DATA_IS_LOADING first, so a start-screen label published next is
        // shown over a screen that is already loading.
        dispatch(BankCardDetailsStore.Result.UpdateScreenState(BankCardDetailsScreenState.DATA_IS_LOADING))

        // Open start screens
        processOpenStartScreen(initialModel)

        // initial loading data
        loadAll(loadBankCardDetails = true)

        // observe filter updaters
        getJob {
            // Runs in its own job because the observer collects a flow and would otherwise keep
            // `executeAction` suspended for as long as that flow runs.
            registerHistoryObserver()
        }
    }

    /**
     * Publishes at most one navigation label, chosen by the type of `startScreen`. A null start
     * screen or any other type publishes nothing.
     */
    private suspend fun processOpenStartScreen(initialModel: BankCardDetailsScreenModel) {
        initialModel.startScreen?.let { startScreen ->
            when (startScreen) {
                is BankCardStartScreen.StopListScreen -> {
                    publish(BankCardDetailsStore.Label.OpenStopList(initialModel.bankCard))
                }

                is BankCardStartScreen.SolvencyCheckScreen -> {
                    publish(BankCardDetailsStore.Label.OpenCheckSolvency(initialModel.bankCard))
                }

                is BankCardStartScreen.TicketDetailsScreen -> {
                    // Ride details are opened from only the ticket id. No ride model is loaded
                    // yet, so `dbsProgram` and `aggregationId` are null and the amount is an empty
                    // `Amount()`.
                    publish(
                        BankCardDetailsStore.Label.OpenRideDetailsScreen(
                            bankCard = initialModel.bankCard,
                            ticketNumber = (initialModel.startScreen as BankCardStartScreen.TicketDetailsScreen).id,
                            dbsProgram = null,
                            originalCost = Amount(),
                            aggregationId = null
                        )
                    )
                }

                else -> {
                    // no action
                }
            }
        }
    }

    /**
     * Empty cards skip all network loading. Instead the history empty state is shown and the
     * screen is marked DATA_LOADED. Init, `refresh` and `retry` all pass true, so the card details
     * request is made on each of those paths.
     */
    private suspend fun loadAll(loadBankCardDetails: Boolean = false) {
        // Reads the card from the current store state, not from `initialModel`, so a card updated
        // earlier is the one checked here.
        if (getState().bankCard.isEmptyCard.not()) {
            loadBankCardDetailsInfo(loadBankCardDetails)
        } else {
            // The empty state depends on the current filters, so an empty card with no filters
            // gets the generic empty message.
            dispatchHistoryEmptyState()
            dispatch(BankCardDetailsStore.Result.UpdateScreenState(BankCardDetailsScreenState.DATA_LOADED))
        }
    }

    /**
     * `coroutineScope` waits for all launched children. Each child catches its own failure with
     * `runCatching`, so one failed request neither cancels the others nor escapes to the caller.
     */
    private suspend fun loadBankCardDetailsInfo(loadBankCardDetails: Boolean) {
        // Because this scope suspends until every request ends, `refresh` and `retry` ask the
        // history replica to refresh only after card info has finished loading.
        coroutineScope {
            // launch jobs
            if (loadBankCardDetails) {
                launch { getBankCardDetails() }
            }
            launch { getAvailablePrepaidTickets() }
            launch { getDiscountsInfo() }
        }
    }

    /**
     * Fetches the card list, the municipality settings and, when allowed, the tickets for the
     * solvency check, all concurrently. It then updates the card, the solvency readiness flag and
     * analytics.
     */
    internal suspend fun getBankCardDetails() {
        val id = getState().bankCard.id
        // Solvency tickets are requested only for non-local cards whose status is not IN_PROCESS.
        // For every other card `tickets` stays null.
        val showTicketsForSolvencyCheck =
            getState().bankCard.isLocalCard.not()
                && getState().bankCard.cardInfo.status != BankCardFlowStatus.IN_PROCESS

        // If any of the parallel calls throws, the whole block fails and nothing is dispatched.
        // The error is only reported to analytics.
        runCatching {
            lateinit var cardsRes: Deferred<CardsResponse>
            lateinit var settings: Deferred<MunicipalitiesSettings>
            var tickets: Deferred<List<TicketSolvencyUnitResponse>>? = null
            // The scope waits for the `async` calls it starts, so the later `await` calls return
            // at once. An exception in any of them fails this scope and lands in `runCatching`.
            coroutineScope {
                cardsRes = async { loadCardsInfo() }
                // Only the last value returned by `getSettings` is used to build the domain cards.
                settings = async { loadMunicipalitiesSettings() }
                if (showTicketsForSolvencyCheck) {
                    tickets = async {
                        loadTicketSolvencyUnits(id)
                    }
                }
            }
            // The third element stays null when solvency tickets were not requested, and that null
            // later means the card is not ready for a solvency check.
            return@runCatching Triple(
                first = cardsRes.await(),
                second = settings.await(),
                third = tickets?.await()
            )
        }
            .onSuccess { (cardsRes, settings, tickets) ->
                val cards = cardsRes.toCardsDomainList(
                    appStateSource = appStateSource,
                    municipalitiesSettings = settings,
                )
                // The card is found by id among the `BankCard` entries only. If it is not found,
                // the card in state is left as it is and the analytics event is skipped, but the
                // readiness flag is still dispatched.
                val bankCard = cards.filterIsInstance<BankCard>().firstOrNull { it.id == id }
                bankCard?.let {
                    dispatch(BankCardDetailsStore.Result.UpdateBankCardDetails(it))
                }
                // For example, null tickets give false, an empty list gives false, a list in which
                // every status is SUCCESS_WAIT_SYNC gives false, and any ticket with another
                // status gives true.
                val isReadyToCheckSolvency =
                    tickets?.any { it.status != TicketSolvencyCheckStatusResponse.SUCCESS_WAIT_SYNC }
                        ?: false

                // Always dispatched on success, even when the matching card was not found.
                dispatch(BankCardDetailsStore.Result.UpdateTicketReadyToCheckSolvency(isReadyToCheckSolvency))
                // Receives the card freshly found in the response, not the card in state, so the
                // event reflects the just-loaded stop-list and debt flags.
                sendSolvencyCheckOrStopListEvent(bankCard, isReadyToCheckSolvency)
            }
            .onFailure {
                // Failures are only reported to analytics. The screen state is not changed here.
                analyticsManager.sendAnalyticError(AnalyticError(it))
            }
    }

    /**
     * Works out whether the card has any prepaid tickets and stores that flag. A failed request
     * leaves the previous flag in place.
     */
    internal suspend fun getAvailablePrepaidTickets() {
        runCatching {
            bankCardsService.getPrepayTickets(
                cardId = getState().bankCard.id,
                cardType = getState().bankCard.toCardType(),
            )
        }.onSuccess { res ->
            if (getState().bankCard.isLocalCard) {
                // For a local card only the privilege tickets count. For example, prepaid `[a]`
                // with null privilege gives false here.
                dispatch(
                    BankCardDetailsStore.Result.UpdateAvailablePrepaidTicketsState(
                        res.privilegePrepaidTickets.isNullOrEmpty().not()
                    )
                )
            } else {
                // For any other card, either list counts. For example, prepaid `[a]` with null
                // privilege gives true, and both lists null or empty gives false.
                dispatch(
                    BankCardDetailsStore.Result.UpdateAvailablePrepaidTicketsState(
                        (res.prepaidTickets.isNullOrEmpty() && res.privilegePrepaidTickets.isNullOrEmpty()).not()
                    )
                )
            }
        }.onFailure {
            analyticsManager.sendAnalyticError(AnalyticError(it))
        }
    }

    internal suspend fun getDiscountsInfo() {
        runCatching {
            // The discount request and its mapping to flow models run on the IO dispatcher.
            withContext(ioDispatcher) {
                bankCardsService.getDiscounts(
                    cardId = getState().bankCard.id,
                    cardType = getState().bankCard.toCardType(),
                ).toFlowModelList()
            }
        }
            .also {
                // `getOrNull` means the discounts are dispatched only on success. A failure falls
                // through to the `onFailure` below.
                it.getOrNull()?.let { discount ->
                    dispatch(BankCardDetailsStore.Result.UpdateDiscounts(discount))
                }
            }
            .onFailure { analyticsManager.sendAnalyticError(AnalyticError(it)) }
    }

    /**
     * Sends at most one analytics event, and only when a card was found.
     */
    private fun sendSolvencyCheckOrStopListEvent(
        bankCard: BankCard?,
        isReadyToCheckSolvency: Boolean,
    ) {
        bankCard?.let {
            // The branches are checked in order and the first match wins. Every matching branch
            // yields the same event. For example, a card with a debt that is not in process
            // matches the fourth branch. A card that is not stop-listed by solvency, has no debt
            // and is not in the stop list matches none, so no event is sent.
            val event = when {
                it.isStopListBySolvency && it.isStopListBySolvencyInProcess.not() && isReadyToCheckSolvency ->
                    AnalyticsEvents.onStopListOtSolvencyCheckAlertWasShown1

                it.isStopListBySolvency && it.debt.isEmpty() ->
                    AnalyticsEvents.onStopListOtSolvencyCheckAlertWasShown1

                it.isStopListBySolvency.not() && it.debt.isEmpty() && it.isInStopList ->
                    AnalyticsEvents.onStopListOtSolvencyCheckAlertWasShown1

                it.debt.isEmpty().not() && it.debt.isInProcess.not() ->
                    AnalyticsEvents.onStopListOtSolvencyCheckAlertWasShown1

                it.debt.isEmpty().not() && it.debt.isInProcess ->
                    AnalyticsEvents.onStopListOtSolvencyCheckAlertWasShown1

                else -> null
            }
            // A null event means no branch matched, and nothing is sent.
            event?.let { analyticsManager.sendAnalyticEvent(event) }
        }
    }

    /**
     * Collects history states for as long as the observer job runs. The replica reloads whenever
     * `historyKey` emits a new key, and `isActive` controls when it observes. `collectLatest`
     * cancels handling of an older state once a newer one arrives.
     */
    internal suspend fun registerHistoryObserver() {
        // Errors do not end the collection. They go to `errorHandler`, which starts `processFail`
        // in a separate job.
        historyReplica.observe(
            observerCoroutineScope = scope,
            observerActive = isActive,
            key = historyKey,
            onError = { loadingError, _ ->
                getJob {
                    registerHistoryObserverLoadingFailure(loadingError)
                }
            }
        ).collectLatest { state ->
            val loadingStatus = when (state.loadingStatus) {
                // Loading states map directly: the first page gives DATA_IS_LOADING, the next page
                // gives NEXT_DATA_IS_LOADING, and any other status, including a finished or failed
                // load, gives DATA_LOADED.
                PagedLoadingStatus.LoadingFirstPage -> BankCardDetailsScreenState.DATA_IS_LOADING
                PagedLoadingStatus.LoadingNextPage -> BankCardDetailsScreenState.NEXT_DATA_IS_LOADING
                else -> BankCardDetailsScreenState.DATA_LOADED
            }
            dispatch(
                BankCardDetailsStore.Result.UpdateScreenState(
                    screenState = loadingStatus
                )
            )

            // While no data has been received, only the screen state is updated. The rides, empty
            // state and filters are left untouched.
            state.data?.let { pagedHistory ->
                dispatch(
                    BankCardDetailsStore.Result.UpdateRides(
                        items = pagedHistory.items
                    )
                )
                // An empty result shows the empty state that matches the active filters, chosen by
                // `dispatchHistoryEmptyState`.
                if (pagedHistory.items.isEmpty()) dispatchHistoryEmptyState()

                // Filter options are taken from the last loaded page, so the options from the
                // newest page replace any earlier ones.
                pagedHistory.pages.lastOrNull()?.filters?.let { filterState ->
                    processFilterInfo(filterState)
                }
            }
        }
    }

    /**
     * Chooses between the generic empty message and the message for active filters, based only on
     * the filter state in the store.
     */
    private suspend fun dispatchHistoryEmptyState() {
        val currentFilterState = getState().filterState

        val isAnyDateFilterApplied =
            currentFilterState.fromDate != null || currentFilterState.toDate != null
        val isAnyTransportFilterApplied =
            currentFilterState.selectedTransportTypes.isNotEmpty()

        // For example, with no product, no dates and no transport types selected, the generic
        // bank-card empty state is used. Setting only `fromDate` is enough to switch to the filter
        // empty state.
        val emptyState =
            if (
                currentFilterState.selectedProduct == null && isAnyDateFilterApplied.not() && isAnyTransportFilterApplied.not()
            ) {
                getRidesOrPaymentsEmptyState(
                    title = ResourceString.Res(R.string.filter_empty_state_title_bank_card),
                    text = ResourceString.Res(R.string.filter_empty_state_subtitle_bank_card),
                )
            } else {
                getFilterRidesOrPaymentsEmptyState(
                    title = ResourceString.Res(
                        R.string.filter_empty_state_title_with_active_filter_bank_card
                    )
                )
            }
        dispatch(
            BankCardDetailsStore.Result.UpdateEmptyErrorState(emptyState)
        )
    }

    /**
     * Merges the filter options from the server with the user's current choices. The selected
     * transport types are kept as they are. The selected product is kept only if the new product
     * list still contains it. Dates come from the server filter, because the copy does not
     * override them.
     */
    private suspend fun processFilterInfo(filter: BankCardDetailsFilterState) {
        // save current selected rides filters
        val currentFilterState = getState().filterState

        // Verify selected product is in filter list
        // If not in filter list remove selected
        val verifiedProductId = filter.products.firstOrNull {
            // For example, with product 5 currently selected, a list with ids `[3, 4]` gives null
            // and a list with ids `[5, 6]` keeps 5. If nothing is selected, the result is null
            // unless a product itself has a null id.
            it.id == currentFilterState.selectedProduct
        }?.id

        // Every field not named here, including the date range, is taken from the server-supplied
        // `filter`.
        val newFilterInfo = filter.copy(
            selectedTransportTypes = currentFilterState.selectedTransportTypes,
            selectedProduct = verifiedProductId
        )
        dispatch(
            BankCardDetailsStore.Result.UpdateFilterState(newFilterInfo)
        )
    }

    /**
     * Maps each intent to a handler. Intents not listed fall into the empty `else` branch. Several
     * handlers return early while the screen state reports loading.
     */
    override suspend fun executeIntent(
        intent: BankCardDetailsStore.Intent,
        getState: () -> BankCardDetailsStore.State,
    ) {
        // OnStart and OnStop only flip `isActive`, which starts and stops history observation
        // through the replica observer.
        when (intent) {
            is BankCardDetailsStore.Intent.OnBackPressed -> {
                publish(BankCardDetailsStore.Label.Back)
            }

            is BankCardDetailsStore.Intent.Refresh -> refresh()

            is BankCardDetailsStore.Intent.Retry -> retry()

            is BankCardDetailsStore.Intent.OnStart ->
                isActive.value = true
            is BankCardDetailsStore.Intent.OnStop ->
                isActive.value = false

            is BankCardDetailsStore.Intent.GetNextRidesPage ->
                processGetNextRidesPage()

            is BankCardDetailsStore.Intent.OnToolbarActionClicked -> processToolbarActionClicked(
                intent.id
            )

            is BankCardDetailsStore.Intent.OnToolbarActionResult -> processToolbarActionResult(
                key = intent.key
            )

            is BankCardDetailsStore.Intent.OnConfirmDeleteCardResult -> processConfirmDeleteCardResult(
                confirm = intent.isConfirm
            )

            is BankCardDetailsStore.Intent.UpdateDashBoard ->
                publish(BankCardDetailsStore.Label.UpdateDashBoard(intent.reason))

            is BankCardDetailsStore.Intent.RenameCard ->
                processRenameCard(cardName = intent.cardName)

            is BankCardDetailsStore.Intent.RenameCardCanceled ->
                analyticsManager.sendAnalyticEvent(CardsAnalyticsEvents.renameCardCanceled)

            is BankCardDetailsStore.Intent.OnWarningHelpIconClicked ->
                processWarningHelpIconClicked()

            is BankCardDetailsStore.Intent.OnStopListClicked ->
                processStopListClicked()

            is BankCardDetailsStore.Intent.OnSolvencyCheckClicked ->
                processSolvencyCheckClicked()

            is BankCardDetailsStore.Intent.OnDiscountStateClicked ->
                getDiscountState(id = intent.id)

            is BankCardDetailsStore.Intent.OnRatesTicketClicked ->
                processRatesTicketClicked(intent.ticketId)

            is BankCardDetailsStore.Intent.OnBuyRatesTicketClicked ->
                processBuyRatesTicketClicked()

            is BankCardDetailsStore.Intent.CloseRatesTicketBottomSheetDialogWithResult ->
                processCloseTicketDialog(intent.status)

            is BankCardDetailsStore.Intent.OnFilterClicked -> processFilterUpdate(intent.id)
            is BankCardDetailsStore.Intent.OnProductSelected -> processProductSelected(intent.id)
            is BankCardDetailsStore.Intent.OnTransportSelected -> processTransportsFilterUpdate(
                intent.ids
            )
            is BankCardDetailsStore.Intent.OnDatesPeriodSelected -> processDatesPeriodSelected(
                intent.from,
                intent.to
            )

            is BankCardDetailsStore.Intent.OnRideItemClicked -> processRideItemClicked(intent.ticketNumber)

            else -> {
                // no action
            }
        }
    }

    /**
     * Pull-to-refresh. It clears any error or empty state, reloads card info, then asks the
     * replica to refresh the history for the current key.
     */
    private suspend fun refresh() {
        // Ignored while the screen is loading, so repeated refresh gestures do not start
        // overlapping loads.
        if (getState().screenState.isLoading()) return

        // DATA_IS_REFRESHING differs from the DATA_IS_LOADING that `retry` sets. After that, the
        // history observer sets the screen state from the replica's loading status.
        dispatch(
            BankCardDetailsStore.Result.UpdateScreenState(
                screenState = BankCardDetailsScreenState.DATA_IS_REFRESHING
            )
        )
        // clear error to show list
        dispatch(BankCardDetailsStore.Result.UpdateEmptyErrorState(emptyState = null))

        // refresh card info
        loadAll(loadBankCardDetails = true)

        // refresh history
        historyReplica.refresh(historyKey.value)
    }

    /**
     * Does the same work as `refresh`, but first puts the screen into DATA_IS_LOADING so the full
     * progress view is shown.
     */
    private suspend fun retry() {
        if (getState().screenState.isLoading()) return

        // update screen
        dispatch(
            BankCardDetailsStore.Result.UpdateScreenState(
                screenState = BankCardDetailsScreenState.DATA_IS_LOADING
            )
        )
        // clear error to show progress
        dispatch(BankCardDetailsStore.Result.UpdateEmptyErrorState(emptyState = null))

        // retry card info
        loadAll(loadBankCardDetails = true)

        // retry history
        historyReplica.refresh(historyKey.value)
    }

    /**
     * Loads the next history page for the current filters. New items reach the store through the
     * history observer.
     */
    private fun processGetNextRidesPage() {
        historyReplica.loadNext(historyKey.value)
    }

    /**
     * The settings toolbar item builds an action sheet. Any other toolbar id opens the card info
     * screen. Both are ignored while loading.
     */
    private suspend fun processToolbarActionClicked(
        id: Int,
    ) {
        val state = getState()
        if (state.screenState.isLoading()) return

        // Empty cards get a sheet with no actions. Other cards always get Rename, and get Delete
        // only when the conditions below hold.
        if (id == R.id.view_action_settings) {
            val bankCard = state.bankCard

            val actions = mutableListOf<ActionModel>()
            if (bankCard.isEmptyCard.not()) {
                actions.add(
                    CardActions.RENAME.toActionModel("card_actions_rename_key")
                )

                // Delete is offered only when the debt equals `Debt.withoutDebt`, the card is in
                // neither stop list, and the card is either non-local or a local card whose
                // `isLocalCardDeletable` is exactly true. A null flag counts as not deletable.
                if (state.debt == Debt.withoutDebt
                    && bankCard.isInStopList.not()
                    && bankCard.isStopListBySolvency.not()
                    && (bankCard.isLocalCard.not() || bankCard.isLocalCardDeletable == true)
                ) {
                    actions.add(
                        CardActions.DELETE.toActionModel("card_actions_delete_key")
                    )
                }
            }

            // The sheet's request key and the action keys are the strings that
            // `processToolbarActionResult` matches on.
            publish(
                BankCardDetailsStore.Label.ShowActionDialog(
                    ActionBottomSheetModel(
                        actions,
                        Int.MAX_VALUE,
                        "card_actions_request_key",
                        ResourceString.Res(R.string.card_action_title),
                        closeButtonVisible = true,
                    )
                )
            )
        } else {
            // Takes the card from the current state, not from the `state` snapshot read above.
            val bankCard = getState().bankCard
            publish(BankCardDetailsStore.Label.OpenBankCardInfoScreen(bankCard))
        }
    }

    /**
     * Matches the keys passed to `toActionModel` when the sheet was built. Unknown keys do
     * nothing.
     */
    private suspend fun processToolbarActionResult(
        key: String,
    ) {
        val state = getState()
        // Rename opens an input sheet prefilled with the current name, or an empty one when the
        // name is null. Delete shows a confirmation dialog.
        when (key) {
            "card_actions_rename_key" -> {
                analyticsManager.sendAnalyticEvent(CardsAnalyticsEvents.onRenameCardClicked)
                publish(getShowCardRenameDialogLabel(state.bankCard.name.orEmpty()))
            }

            "card_actions_delete_key" -> {
                analyticsManager.sendAnalyticEvent(CardsAnalyticsEvents.onDeleteCardClicked)
                publish(BankCardDetailsStore.Label.ShowDialog(getCardDeleteDialog()))
            }
        }
    }

    /**
     * Builds the rename input sheet. Its text key ties the sheet's result to this screen, and the
     * result arrives back as a RenameCard intent.
     */
    private fun getShowCardRenameDialogLabel(currentCardName: String) =
        BankCardDetailsStore.Label.ShowCardRenameBottomSheet(
            getCardNameInputBottomSheetModel(
                RENAME_BANK_CARD_REQUEST_CODE,
                "rename_bank_card_new_text_key",
                ResourceString.Res(R.string.card_rename_confirm_title),
                currentCardName,
            )
        )

    /**
     * The dialog's own callback handles the answer. OK sends the confirm event and starts
     * `deleteCard` in a new job through `getJob`. Any other result only sends the decline event.
     */
    private fun getCardDeleteDialog() =
        DialogMessage.Confirm(
            message = ResourceString.Res(R.string.card_delete_confirm_text),
            onResult = { mode ->
                if (mode == MessageResult.OK) {
                    analyticsManager.sendAnalyticEvent(CardsAnalyticsEvents.onConfirmDeleteCard)
                    // The deletion runs in its own job, so the callback returns without waiting
                    // for the network call.
                    getJob {
                        deleteCard()
                    }
                } else {
                    analyticsManager.sendAnalyticEvent(CardsAnalyticsEvents.onDeclineDeleteCard)
                }
            }
        )

    /**
     * A second path to the same deletion, driven by a confirm result intent instead of the dialog
     * callback. It is ignored while loading.
     */
    private suspend fun processConfirmDeleteCardResult(
        confirm: Boolean,
    ) {
        if (getState().screenState.isLoading()) return

        if (confirm) {
            analyticsManager.sendAnalyticEvent(CardsAnalyticsEvents.onConfirmDeleteCard)
            deleteCard()
        } else {
            analyticsManager.sendAnalyticEvent(CardsAnalyticsEvents.onDeclineDeleteCard)
        }
    }

    /**
     * Deletes the card through the local-card or regular endpoint, chosen by `isLocalCard`. On
     * success it asks the dashboard to update because the card was deleted. On failure it hands
     * the error to `processFail`, whose recovery runs a full `refresh`.
     */
    internal suspend fun deleteCard() {
        runCatching {
            withContext(ioDispatcher) {
                // The card and its id are read from the current state inside the IO context.
                if (getState().bankCard.isLocalCard) {
                    bankCardsService.deleteLocalCard(cardId = getState().bankCard.id)
                } else {
                    bankCardsService.deleteCard(cardId = getState().bankCard.id)
                }
            }
        }
            .onSuccess {
                // Only the dashboard update label is published. The screen itself is not closed
                // here.
                publish(BankCardDetailsStore.Label.UpdateDashBoard(DashboardUpdateReason.CARD_DELETED))
            }
            .onFailure { th ->
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    th,
                    ioDispatcher,
                    onLogout = { deleteCardLogout(it) },
                    onMessage = { throwable, message -> deleteCardError(throwable, message) }
                )
            }
    }

    /**
     * Sends the new name to the local or regular update endpoint. On success the returned name
     * goes into state and the dashboard is told the card was renamed. A null name from a regular
     * card's response becomes an empty string. Failures go through `processFail`, whose recovery
     * runs `refresh`.
     */
    private suspend fun processRenameCard(
        cardName: String,
    ) {
        val state = getState()
        // Returns early when loading, or when `validate`, called on the current name with the new
        // name, returns true. In either case no request or analytics event is sent.
        if (state.screenState.isLoading() || state.bankCard.name.validate(cardName)) return

        analyticsManager.sendAnalyticEvent(CardsAnalyticsEvents.onCardRenamed)
        val bankCard = getState().bankCard
        runCatching {
            if (bankCard.isLocalCard) {
                withContext(ioDispatcher) {
                    bankCardsService.updateLocalCard(
                        request = UpdateLocalCardRequest(
                            name = cardName,
                            id = bankCard.id
                        )
                    )
                }
            } else {
                withContext(ioDispatcher) {
                    bankCardsService.updateCard(
                        request = UpdateCardRequest(
                            id = bankCard.id,
                            name = cardName
                        )
                    )
                }
            }
        }
            .onSuccess { response ->
                when (response) {
                    is UpdateCardResponse ->
                        dispatch(BankCardDetailsStore.Result.UpdateCardName(response.name ?: ""))

                    is UpdateLocalCardResponse ->
                        dispatch(BankCardDetailsStore.Result.UpdateCardName(response.name))
                }
                publish(BankCardDetailsStore.Label.UpdateDashBoard(DashboardUpdateReason.CARD_RENAMED))
            }
            .onFailure { th ->
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    th,
                    ioDispatcher,
                    onLogout = { RenameCardLogout(this)(it) },
                    onMessage = RenameCardErrorHandler(this)::invoke
                )
            }
    }

    /**
     * Shows a help dialog with the `solvencyCheckInfo` message. No state is changed.
     */
    private suspend fun processWarningHelpIconClicked() {
        publish(
            BankCardDetailsStore.Label.ShowWarningHelpDialog(
                model = getSolvencyCheckInfo()
            )
        )
    }

    /**
     * Sends the analytics event before publishing the navigation label for the current card.
     */
    private suspend fun processStopListClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onStopListOtSolvencyCheckButtonClicked1)
        publish(
            BankCardDetailsStore.Label.OpenStopList(
                bankCard = getState().bankCard
            )
        )
    }

    /**
     * Sends two analytics events, then opens the solvency check for the card in the current state.
     */
    private suspend fun processSolvencyCheckClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSolvencyCheckClicked)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onStopListOtSolvencyCheckButtonClicked1)
        publish(
            BankCardDetailsStore.Label.OpenCheckSolvency(
                bankCard = getState().bankCard
            )
        )
    }

    /**
     * Updates the discount state right away before the request: an existing model is copied with
     * IN_PROGRESS, or an empty IN_PROGRESS model is used when there is none for this id. The
     * fetched model then replaces it. A failure marks it NOT_AVAILABLE and passes the error to
     * `processFail`.
     */
    private suspend fun getDiscountState(
        id: Long,
    ) {
        val state = getState()
        // `state` is read once here and reused in the failure branch, so the failure case starts
        // from the model as it was before the IN_PROGRESS update.
        state.discountStates[id]?.let { discountStateModel ->
            val updatedState = discountStateModel.copy(
                actionState = ActionState.IN_PROGRESS
            )
            dispatch(
                BankCardDetailsStore.Result.UpdateDiscountState(
                    id = id,
                    state = updatedState
                )
            )
        } ?: run {
            dispatch(
                BankCardDetailsStore.Result.UpdateDiscountState(
                    id = id,
                    state = DiscountStateModel.getEmptyModel(actionState = ActionState.IN_PROGRESS)
                )
            )
        }

        runCatching {
            bankCardsService.getDiscountState(id = id).toFlowModel()
        }.onSuccess { discountStateModel ->
            dispatch(
                BankCardDetailsStore.Result.UpdateDiscountState(
                    id = id,
                    state = discountStateModel
                )
            )
        }.onFailure { th ->
            val discountStateModel = state.discountStates[id]?.copy(
                actionState = ActionState.NOT_AVAILABLE
            ) ?: DiscountStateModel.getEmptyModel(actionState = ActionState.NOT_AVAILABLE)

            // For example, if no model existed for this id, a failure stores an empty model with
            // NOT_AVAILABLE instead of leaving it IN_PROGRESS.
            dispatch(
                BankCardDetailsStore.Result.UpdateDiscountState(
                    id = id,
                    state = discountStateModel
                )
            )

            // Recovery from this failure runs a full `refresh`, not another discount request.
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                th,
                ioDispatcher,
                onLogout = { publishLogout(it) },
                onMessage = DiscountStateErrorHandler(this)::invoke
            )
        }
    }

    /**
     * Remembers the clicked ticket and opens its details sheet. The sheet's result later comes
     * back as CloseRatesTicketBottomSheetDialogWithResult.
     */
    private suspend fun processRatesTicketClicked(ticketId: Long) {
        val state = getState()

        // Stored so that `processCloseTicketDialog` knows which ticket the returned status belongs
        // to.
        dispatch(BankCardDetailsStore.Result.UpdatePrepaidTicketId(ticketId))

        publish(
            BankCardDetailsStore.Label.ShowRateDetailsDialog(
                TicketDetailsBottomSheetModel(
                    state.bankCard.id,
                    state.bankCard.toCardType(),
                    ticketId,
                    CLOSE_TICKET_BOTTOM_SHEET_DIALOG_REQUEST_CODE,
                    "product_status_key",
                )
            )
        )
    }

    /**
     * Sends two analytics events, then opens the purchase flow with the short form of the current
     * card.
     */
    private suspend fun processBuyRatesTicketClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onBuyTicketClicked)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onBuyTicketButtonClicked1)
        publish(
            BankCardDetailsStore.Label.OpenBuyRatesTicket(
                getState().bankCard.toShortBankCard()
            )
        )
    }

    /**
     * Opens the receipt for the ticket remembered by `processRatesTicketClicked`, with the status
     * returned by the sheet.
     */
    private suspend fun processCloseTicketDialog(
        status: ProductStatus,
    ) {
        // If no ticket id was stored, nothing is published.
        getState().prepaidTicketId?.let { prepaidTicketId ->
            publish(
                BankCardDetailsStore.Label.OpenReceiptScreen(
                    cardId = getState().bankCard.id,
                    cardType = getState().bankCard.toCardType(),
                    prepaidTicketId = prepaidTicketId,
                    productStatus = status
                )
            )
        }
    }

    /**
     * Each filter chip acts as a toggle. When its filter is unset, the matching picker opens. When
     * it is set, the filter is cleared and the history is reloaded. Clicks are ignored while
     * loading.
     */
    private suspend fun processFilterUpdate(id: Long) {
        if (getState().screenState.isLoading()) return

        // 1 - product filter, 0 - period filter, any other - transport filter
        when (id) {
            1L -> processProductFilterUpdate()

            0L -> processPeriodFilterUpdate()

            else -> processOnTransportFilterClicked()
        }
    }

    /**
     * With no product selected this opens the product picker with the current product list.
     * Otherwise it clears the selection and reloads.
     */
    private suspend fun processProductFilterUpdate() {
        val currentFilterState = getState().filterState

        if (currentFilterState.selectedProduct == null) {
            publish(BankCardDetailsStore.Label.ShowProductPicker(currentFilterState.products))
        } else {
            // For reset selected product selectedProductId should be null
            val newFilterState = currentFilterState.copy(selectedProduct = null)
            processNewFiltersForHistory(newFilterState)
        }
    }

    /**
     * The date picker opens only when both bounds are null. If either bound is set, both are
     * cleared.
     */
    private suspend fun processPeriodFilterUpdate() {
        val currentFilterState = getState().filterState

        if (currentFilterState.fromDate == null && currentFilterState.toDate == null) {
            publish(BankCardDetailsStore.Label.ShowDatePicker)
        } else {
            // For reset period date fromDate and toDate should be null
            val newFilterState = currentFilterState.copy(fromDate = null, toDate = null)
            processNewFiltersForHistory(newFilterState)
        }
    }

    /**
     * An empty list and a list of all four types both mean no transport filter. For example, `[]`
     * or `[0, 1, 2, 3]` opens the picker, while `[0, 2]` is cleared to an empty list.
     */
    private suspend fun processOnTransportFilterClicked() {
        val currentFilterState = getState().filterState

        // no transport type or all four transport types selected
        if (currentFilterState.selectedTransportTypes.isEmpty() ||
            currentFilterState.selectedTransportTypes.size == 4
        ) {
            // A null argument opens the picker with no types preselected.
            publish(BankCardDetailsStore.Label.ShowTransportPicker(selectedTransports = null))
        } else {
            // For reset transport list selectedFlowTypes should be empty
            val newFilterState = currentFilterState.copy(selectedTransportTypes = emptyList())
            processNewFiltersForHistory(newFilterState)
        }
    }

    /**
     * Selects a product and reloads the history. The analytics event is sent only if the id is
     * found in the product list, but the id is stored either way.
     */
    private suspend fun processProductSelected(productId: Long) {
        val currentFilterState = getState().filterState

        currentFilterState.products.firstOrNull { it.id == productId }?.let { product ->
            analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.OnRidesFilterSelected(AnalyticsEvents.FilterType.Product(product.name))
            )
        }

        val newFilterState = currentFilterState.copy(selectedProduct = productId)
        processNewFiltersForHistory(newFilterState)
    }

    /**
     * Turns picker results into transport indices and reloads the history, then sends one
     * analytics event per index.
     */
    private suspend fun processTransportsFilterUpdate(transportTypes: List<String>) {
        val currentFilterState = getState().filterState

        try {
            // Each string is parsed as an index into `TransportFlowType.entries`.
            val transportsIds: List<Int> = transportTypes.map { it.toInt() }

            // For example, `["1"]` stores `[1]`, while an empty result or `["0", "1", "2", "3"]`
            // stores an empty list, which means no transport filter.
            val newFilterState =
                if (transportsIds.isNotEmpty() && transportsIds.size != 4) {
                    currentFilterState.copy(selectedTransportTypes = transportsIds)
                } else {
                    currentFilterState.copy(selectedTransportTypes = emptyList())
                }

            processNewFiltersForHistory(newFilterState)

            // Indices beyond the end of `TransportFlowType.entries` are skipped here by
            // `getOrNull`, so no event is sent for them.
            transportsIds.forEach { ind ->
                val flowType = TransportFlowType.entries.getOrNull(ind)
                flowType?.name?.let {
                    analyticsManager.sendAnalyticEvent(
                        AnalyticsEvents.OnRidesFilterSelected(
                            AnalyticsEvents.FilterType.Transport(it)
                        )
                    )
                }
            }
        } catch (ex: ClassCastException) {
            Timber.e(ex)
        }
    }

    /**
     * Stores both dates exactly as given and reloads the history. The order of `from` and `to` is
     * not checked here.
     */
    private suspend fun processDatesPeriodSelected(from: Date, to: Date) {
        val currentFilterState = getState().filterState

        analyticsManager.sendAnalyticEvent(
            AnalyticsEvents.OnRidesFilterSelected(AnalyticsEvents.FilterType.Period(from, to))
        )

        val newFilterState = currentFilterState.copy(
            fromDate = from,
            toDate = to,
        )
        processNewFiltersForHistory(newFilterState)
    }

    /**
     * Applies a filter state in two steps. It stores the state and shows
     * RIDES_FILTERS_IS_APPLYING, then writes a new `historyKey`, which makes the replica observer
     * load history for the new filters.
     */
    private suspend fun processNewFiltersForHistory(
        newFilterState: BankCardDetailsFilterState,
    ) {
        // The filter state is dispatched before the key changes, so the chips already show the new
        // filters while the history reloads. The observer replaces RIDES_FILTERS_IS_APPLYING with
        // a state mapped from the replica's loading status.
        dispatch(BankCardDetailsStore.Result.UpdateFilterState(newFilterState))
        dispatch(
            BankCardDetailsStore.Result.UpdateScreenState(
                screenState = BankCardDetailsScreenState.RIDES_FILTERS_IS_APPLYING
            )
        )

        // The copy keeps the card id and type, and replaces every filter field with the new
        // state's values.
        val currentKey = historyKey.value
        historyKey.value = currentKey.copy(
            fromDate = newFilterState.fromDate,
            toDate = newFilterState.toDate,
            transportTypes = newFilterState.selectedTransportTypes.map {
                // Indices are converted to data-layer transport types with `entries[it]`. For
                // example, index 0 maps to the first `TransportFlowType` entry.
                TransportFlowType.entries[it].toDataType()
            },
            selectedProduct = newFilterState.selectedProduct,
        )
    }

    /**
     * Opens ride details for the clicked ticket, filling extra fields from the matching ride in
     * state when there is one.
     */
    private suspend fun processRideItemClicked(ticketNumber: Long) {
        // If no ride with this id is in the loaded list, the label is still published, with null
        // program and aggregation id and an empty `Amount()`.
        val rideModel = getState().rides.firstOrNull { it.id == ticketNumber }
        val openSource = getState().bankCard
        publish(
            BankCardDetailsStore.Label.OpenRideDetailsScreen(
                bankCard = openSource,
                ticketNumber = ticketNumber,
                dbsProgram = rideModel?.dbsProgram,
                originalCost = rideModel?.ticketOriginalCost ?: Amount(),
                aggregationId = rideModel?.aggregationId
            )
        )
    }
}
