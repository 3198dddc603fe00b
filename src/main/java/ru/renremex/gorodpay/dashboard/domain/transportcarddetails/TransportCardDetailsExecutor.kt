/*
 * Constants for the transport card payment receipt: an integer request code, a request key string
 * and an action string.
 * Drives the transport card details screen as an MVI executor: the initial action and user intents
 * come in, service calls run, and results go to the store as Result values while one-off UI events
 * go out as Label values. Payment history is loaded for the date range held in the filter state,
 * and every chip or date-picker change writes a new filter state before it starts a fresh load.
 * Only the newest filter-driven load is kept, in a shared Job field, so a new filter, a reset or a
 * refresh cancels the previous one. Replenishment is routed by the card's flow type, and for the
 * unified flow it first checks for unwritten payments and then asks the service which tariffs are
 * offered. Most intents that change data are ignored while the screen is refreshing, which keeps
 * overlapping loads from racing.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import java.util.Calendar
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.cards.data.AnalyticsEvents
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.cards.data.transportcards.dto.toDomain
import ru.renremex.gorodpay.cards.data.transportcards.dto.toFlowModel
import ru.renremex.gorodpay.cards.data.transportcards.dto.toTariffs
import ru.renremex.gorodpay.cards.domain.MonthSummary
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.TransportCardReplenishSetting
import ru.renremex.gorodpay.cards.domain.transportcards.TransportCardChipType
import ru.renremex.gorodpay.cards.domain.transportcards.TransportCardPaymentsFilterState
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.cards.presentation.createCardActionsDialog
import ru.renremex.gorodpay.cards.presentation.createConfirmDeleteCardDialog
import ru.renremex.gorodpay.cards.presentation.createShowCardRenameDialog
import ru.renremex.gorodpay.cards.presentation.getFilterRidesOrPaymentsEmptyState
import ru.renremex.gorodpay.cards.presentation.getRidesOrPaymentsEmptyState
import ru.renremex.gorodpay.core.data.annotation.BaseUrl
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.error.BusinessException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTumenTransportCard
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.coreui.utils.errorutils.isContainsDelayedPaymentException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents as DashboardAnalyticsEvents

const val TRANSPORT_CARD_PAYMENT_RECEIPT_REQUEST_CODE = 3
const val TRANSPORT_CARD_PAYMENT_OPEN_RECEIPT_REQUEST_KEY = "transport_card_payment_receipt_request_key"

const val TRANSPORT_CARD_ACTION_PAYMENT_RECEIPT = "transport_card_action_payment_receipt"

/**
 * baseUrl is used only when refill info is turned into tariffs in getReplenishInfo.
 */
internal class TransportCardDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    @BaseUrl private val baseUrl: String,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val transportCardsService: TransportCardsService,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<TransportCardDetailsStore.Intent, TransportCardDetailsStore.Action, TransportCardDetailsStore.State, TransportCardDetailsStore.Result, TransportCardDetailsStore.Label>(
    dispatchersProvider = dispatchersProvider
) {
    /**
     * Holds the most recent filter or reset load so that the next filter change, reset or refresh
     * can cancel it before its results reach the state.
     */
    private var loadPaymentsWithFilters: Job? = null

    override suspend fun executeAction(
        action: TransportCardDetailsStore.Action,
        getState: () -> TransportCardDetailsStore.State,
    ) {
        when (action) {
            is TransportCardDetailsStore.Action.GetInitialTransportCardDetailsInfo -> {
                // The screen is put into the loading state before either request starts, and
                // loadPayments moves it back to DATA_LOADED on both success and failure.
                dispatch(
                    TransportCardDetailsStore.Result.ScreenStateUpdated(
                        TransportCardDetailsScreenState.DATA_IS_LOADING
                    )
                )
                // loadRefillInfo runs in its own job through getJob, so the payment load below
                // starts without waiting for the refill check.
                loadRefillInfo()
                loadPayments()
            }
        }
    }

    override suspend fun executeIntent(
        intent: TransportCardDetailsStore.Intent,
        getState: () -> TransportCardDetailsStore.State,
    ) {
        when (intent) {
            is TransportCardDetailsStore.Intent.OnBackPressed -> {
                publish(TransportCardDetailsStore.Label.Back)
            }
            is TransportCardDetailsStore.Intent.OnRefresh -> refresh()
            is TransportCardDetailsStore.Intent.OnPaymentsFilterItemClicked -> {
                processFilterUpdate(intent.id)
            }
            is TransportCardDetailsStore.Intent.OnPaymentsDatesPeriodSelected -> {
                processDatesPeriodSelected(intent.from, intent.to)
            }
            is TransportCardDetailsStore.Intent.ResetPaymentsFilters -> resetAllFilters()
            is TransportCardDetailsStore.Intent.OnReplenishClicked -> processOnReplenishClicked()
            is TransportCardDetailsStore.Intent.OnPaymentItemClicked -> processOnPaymentItemClicked(
                intent.id
            )
            is TransportCardDetailsStore.Intent.OnPaymentActionDialogResult -> processOnPaymentActionDialogResult(
                intent.key
            )
            is TransportCardDetailsStore.Intent.OnCardInfoClicked -> processCardInfoClicked()
            is TransportCardDetailsStore.Intent.OnToolbarActionClicked -> processToolbarActionClicked()
            is TransportCardDetailsStore.Intent.OnToolbarActionResult -> processToolbarActionResult(
                intent.key
            )
            is TransportCardDetailsStore.Intent.RenameCard -> processRenameCard(intent.cardName)
            is TransportCardDetailsStore.Intent.RenameCardCanceled -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.renameCardCanceled)
            }
        }
    }

    //region payments

    /**
     * Обновление состояния экрана и данных
     */
    private suspend fun refresh() {
        // Payments are refreshed first, and the refill description is then requested again in a
        // separate job.
        refreshPayments()
        loadRefillInfo()
    }

    /**
     * Обновление состояния платежей
     */
    private suspend fun refreshPayments() {
        // A refresh that is already running makes this call a no-op, so repeated pull-to-refresh
        // gestures do not start parallel loads.
        if (getState().screenState.isRefreshing()) return
        // Any pending filter load is cancelled, so its older result cannot overwrite the refreshed
        // list.
        loadPaymentsWithFilters?.cancel()
        dispatch(
            TransportCardDetailsStore.Result.ScreenStateUpdated(
                TransportCardDetailsScreenState.DATA_IS_LOADING
            )
        )
        // true is handed on only to the retry action, so a retry after a failed refresh knows
        // where it came from.
        loadPayments(true)
    }

    /**
     * Загрузка платежей
     */
    internal suspend fun loadPayments(isErrorDialogsOnly: Boolean = false) {
        // Failures from the network call are caught here and sent to the onFailure branch instead
        // of being thrown to the caller.
        runCatching {
            withContext(ioDispatcher) {
                // The filter state is read when the request is built, so the date range is the one
                // already dispatched by processNewFiltersForPayments or resetAllFilters.
                val filterState = getState().filterState
                transportCardsService.getPaymentHistory(
                    filterCard = getState().transportCard.id,
                    fromDate = filterState.fromDate.toCustomFormat(),
                    toDate = filterState.toDate.toCustomFormat(),
                )
            }
        }.onSuccess { paymentHistory ->
            val payments = paymentHistory.payments.map { it.toFlowModel() }
            // The list, the current-month summary and the loaded screen state are dispatched in
            // that order, and only after that is the empty or error slot decided.
            dispatch(TransportCardDetailsStore.Result.PaymentsReceived(payments))
            dispatch(
                TransportCardDetailsStore.Result.MonthSummaryUpdated(
                    MonthSummary(
                        paymentHistory.currentMonthPaymentCount,
                        Amount(paymentHistory.currentMonthPaymentSum)
                    )
                )
            )
            dispatch(
                TransportCardDetailsStore.Result.ScreenStateUpdated(
                    TransportCardDetailsScreenState.DATA_LOADED
                )
            )
            // An empty list fills the error slot with an empty-state message, while a non-empty
            // list clears it with null, so an earlier empty state does not stay on screen.
            if (payments.isEmpty()) {
                dispatchPaymentsEmptyState()
            } else {
                // PaymentsLoadingFailed(null) works as a clear signal for the empty or error
                // placeholder here.
                dispatch(TransportCardDetailsStore.Result.PaymentsLoadingFailed(null))
            }
        }.onFailure { throwable ->
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                throwable,
                ioDispatcher,
                getState().transportCard.type.value,
                { loadPaymentsLogout(it) },
                { error, message -> loadPaymentsError(isErrorDialogsOnly, error, message) },
            )
            // This runs after processFail so the loading indicator is turned off even when the
            // request failed.
            dispatch(
                TransportCardDetailsStore.Result.ScreenStateUpdated(
                    TransportCardDetailsScreenState.DATA_LOADED
                )
            )
        }
    }

    /**
     * The message depends on whether a filter chip is selected: with a chip the user is told that
     * the filter has nothing, and without one a general title and subtitle are used.
     */
    private suspend fun dispatchPaymentsEmptyState() {
        val emptyErrorState = when {
            // installedItem is null after a chip is toggled off, so this branch is taken only
            // while a period, month, three-month or six-month chip is active.
            getState().filterState.installedItem != null -> {
                getFilterRidesOrPaymentsEmptyState(
                    ResourceString.Res(
                        R.string.filter_empty_state_title_with_active_filter_transport_card
                    )
                )
            }
            else -> {
                getRidesOrPaymentsEmptyState(
                    ResourceString.Res(
                        R.string.filter_empty_state_title_transport_card
                    ),
                    ResourceString.Res(
                        R.string.filter_empty_state_subtitle_transport_card
                    )
                )
            }
        }
        dispatch(TransportCardDetailsStore.Result.PaymentsLoadingFailed(emptyErrorState))
    }

    /**
     * Загрузка информации о возможности пополнения
     */
    private suspend fun loadRefillInfo() {
        // The check runs in a separate job and is not stored, so refresh or filter changes do not
        // cancel it.
        getJob {
            runCatching {
                transportCardsService.checkCardForRefill(getState().transportCard.id)
            }.onSuccess { refillInfo ->
                refillInfo.systemDescription?.let {
                    dispatch(TransportCardDetailsStore.Result.UpdateDescription(it))
                }
            }.onFailure { throwable ->
                if (throwable is BusinessException) {
                    throwable.cardInfo?.let { description ->
                        if (description.isNotEmpty()) {
                            dispatch(TransportCardDetailsStore.Result.UpdateDescription(description))
                        }
                    }
                }
            }
        }
    }

    /**
     * Обновление состояния фильтров
     * @param id - идентификатор чипа: 0 - период, 1 - месяц, 2 - три месяца, 3 - шесть месяцев
     */
    private suspend fun processFilterUpdate(id: Long) {
        // Chip taps are ignored during a refresh, and ids outside 0..3 match no branch and do
        // nothing.
        if (getState().screenState.isRefreshing()) return
        when (id) {
            0L -> processPeriodFilterUpdate()
            1L -> processMonthFilterUpdate()
            2L -> processThreeMonthFilterUpdate()
            3L -> processSixMonthFilterUpdate()
        }
    }

    private suspend fun processPeriodFilterUpdate() {
        val filterState = getState().filterState
        // Tapping the chip that is already active toggles it off: dates and chip are cleared, and
        // the list reloads without a range.
        if (filterState.installedItem == TransportCardChipType.CUSTOM_PERIOD) {
            processNewFiltersForPayments(filterState.copy(null, null, null))
        } else {
            // When the chip is not active it only opens the picker, and the reload happens later
            // in processDatesPeriodSelected once dates are chosen.
            publish(TransportCardDetailsStore.Label.ShowDatePicker)
        }
    }

    private suspend fun processMonthFilterUpdate() {
        val filterState = getState().filterState
        if (filterState.installedItem == TransportCardChipType.MONTH) {
            processNewFiltersForPayments(filterState.copy(null, null, null))
        } else {
            // getNewPeriod returns (to, from), so the copy below takes period.second as the start
            // date and period.first as the end date.
            val period = getNewPeriod(1)
            processNewFiltersForPayments(
                getState().filterState.copy(
                    period.second,
                    period.first,
                    TransportCardChipType.MONTH
                )
            )
        }
    }

    private suspend fun processThreeMonthFilterUpdate() {
        val filterState = getState().filterState
        if (filterState.installedItem == TransportCardChipType.THREE_MONTHS) {
            processNewFiltersForPayments(filterState.copy(null, null, null))
        } else {
            // For example, on 20 May this gives 1 February 00:00:00 through the current moment.
            val period = getNewPeriod(3)
            processNewFiltersForPayments(
                getState().filterState.copy(
                    period.second,
                    period.first,
                    TransportCardChipType.THREE_MONTHS
                )
            )
        }
    }

    private suspend fun processSixMonthFilterUpdate() {
        val filterState = getState().filterState
        if (filterState.installedItem == TransportCardChipType.SIX_MONTHS) {
            processNewFiltersForPayments(filterState.copy(null, null, null))
        } else {
            // For example, on 10 August the month index goes from 7 to 1, which gives 1 February
            // through now.
            val period = getNewPeriod(6)
            processNewFiltersForPayments(
                getState().filterState.copy(
                    period.second,
                    period.first,
                    TransportCardChipType.SIX_MONTHS
                )
            )
        }
    }

    /**
     * Период от начала месяца, отстоящего на [months] назад, до текущего момента
     * @return пара (дата по, дата с)
     */
    private fun getNewPeriod(months: Int): Pair<Date, Date> {
        // The end is the current instant, taken before the start calendar is changed.
        val calendarTo = Calendar.getInstance()
        val calendarFrom = Calendar.getInstance()
        // months = 1 keeps the current month, so the MONTH chip starts on the 1st of this month.
        if (months > 1) {
            var month = calendarFrom.get(Calendar.MONTH) - months
            // A negative month means the range starts in the previous year: for months = 3 in
            // February (index 1) the index becomes -2, the year goes down by one and the month
            // becomes 10, which gives 1 November of last year.
            if (month < 0) {
                calendarFrom.set(Calendar.YEAR, (calendarFrom.get(Calendar.YEAR) - 1))
                month += 12
            }
            calendarFrom.set(Calendar.MONTH, month)
        }
        // The start is moved to the first day at midnight, after the month is set, so the whole
        // starting month is included.
        calendarFrom.set(Calendar.DAY_OF_MONTH, 1)
        calendarFrom.set(Calendar.HOUR_OF_DAY, 0)
        calendarFrom.set(Calendar.MINUTE, 0)
        calendarFrom.set(Calendar.SECOND, 0)

        val dateTo = Date.from(calendarTo.toInstant())
        val dateFrom = Date.from(calendarFrom.toInstant())

        // Every preset chip sends the filter analytics event from here with the computed range, so
        // callers do not send it again.
        val analyticsFilterType = DashboardAnalyticsEvents.FilterType.Period(dateFrom, dateTo)
        val analyticsEvent = DashboardAnalyticsEvents.OnPaymentsFilterSelected(analyticsFilterType)
        analyticsManager.sendAnalyticEvent(analyticsEvent)

        return Pair(dateTo, dateFrom)
    }

    /**
     * Обновлением списка платежей после выбора даты определённого периода
     * @param from - дата с
     * @param to - дата по
     */
    private suspend fun processDatesPeriodSelected(from: Date, to: Date) {
        // Analytics gets the dates exactly as the picker gave them, before the end date is
        // stretched.
        val analyticsFilterType = DashboardAnalyticsEvents.FilterType.Period(from, to)
        val analyticsEvent = DashboardAnalyticsEvents.OnPaymentsFilterSelected(analyticsFilterType)
        analyticsManager.sendAnalyticEvent(analyticsEvent)
        // The end date is moved to 23:59:59 of the chosen day so that payments made later that day
        // fall inside the range, while from is kept as given.
        val calendarTo = Calendar.getInstance().apply {
            time = to
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        val dateTo = Date.from(calendarTo.toInstant())
        // Choosing a range always marks the custom period chip, even if another chip was active
        // before.
        processNewFiltersForPayments(
            getState().filterState.copy(
                from,
                dateTo,
                TransportCardChipType.CUSTOM_PERIOD
            )
        )
    }

    /**
     * Присвоение нового состояния фильтров и запуск получение списка платежей с новыми фильтрами
     * @param newFilterState - новое состояние фильтров
     */
    private suspend fun processNewFiltersForPayments(newFilterState: TransportCardPaymentsFilterState) {
        // Returns without changing state during a refresh, so the filter state and the loaded list
        // stay matched.
        if (getState().screenState.isRefreshing()) return
        // The new filter is dispatched before the job starts so that the load reads these dates
        // and not the previous ones.
        dispatch(TransportCardDetailsStore.Result.PaymentsFilterStateUpdated(newFilterState))
        // Only the newest filter load is kept: the previous job is cancelled and the field is
        // replaced by the new one.
        loadPaymentsWithFilters?.cancel()
        loadPaymentsWithFilters = getJob { processNewFiltersForPayments() }
    }

    /**
     * Сброс дат фильтров.
     */
    private suspend fun resetAllFilters() {
        val state = getState()
        if (state.screenState.isRefreshing()) return
        // The two date fields and the third field (the selected chip) are all cleared.
        val newFilterState = state.filterState.copy(null, null, null)
        // The empty or error placeholder is cleared first, so it does not stay visible while the
        // unfiltered list is loading.
        dispatch(TransportCardDetailsStore.Result.PaymentsLoadingFailed(null))
        dispatch(TransportCardDetailsStore.Result.PaymentsFilterStateUpdated(newFilterState))
        loadPaymentsWithFilters?.cancel()
        // The reset load uses the same job field as filter loads, so a later filter change can
        // cancel it.
        loadPaymentsWithFilters = getJob { resetFiltersAction() }
    }

    //endregion

    //region replenish

    private suspend fun processOnReplenishClicked() {
        // Two separate analytics events are sent for the same tap, one with the card type and one
        // with the card number and type.
        analyticsManager.sendAnalyticEvent(
            DashboardAnalyticsEvents.OnTransportCardDetailsReplenishButtonClicked1(
                getState().transportCard.type.value
            )
        )
        analyticsManager.sendAnalyticEvent(
            DashboardAnalyticsEvents.onTransportCardRefillClicked(
                getState().transportCard.cardNumber, getState().transportCard.type.value
            )
        )
        dispatch(
            TransportCardDetailsStore.Result.ScreenStateUpdated(
                TransportCardDetailsScreenState.DATA_IS_LOADING
            )
        )
        val transportCard = getState().transportCard
        // The card's replenish setting chooses the path: TROIKA does nothing, ECARTA hands the
        // whole card to its own flow, and UNIFIED checks unwritten payments and then tariffs.
        when (transportCard.replenishSetting.replenishFlowType) {
            TransportCardReplenishSetting.ReplenishFlowType.TROIKA -> Unit
            TransportCardReplenishSetting.ReplenishFlowType.ECARTA ->
                publish(
                    TransportCardDetailsStore.Label.OpenEcartaReplenishFlow(
                        transportCard
                    )
                )
            // проверка неписанных платежей, затем возможности пополнения
            TransportCardReplenishSetting.ReplenishFlowType.UNIFIED -> getUnwrittenCardInfo(
                transportCard
            )
        }
        // For every flow type the screen leaves the loading state once the label is sent or the
        // unified checks finish.
        dispatch(
            TransportCardDetailsStore.Result.ScreenStateUpdated(
                TransportCardDetailsScreenState.DATA_LOADED
            )
        )
    }

    /**
     * Загрузка не записанных платежей
     */
    private suspend fun getUnwrittenCardInfo(card: TransportCard) {
        // The replenish button shows progress until getReplenishInfo sets it back to AVAILABLE.
        dispatch(TransportCardDetailsStore.Result.UpdateReplenishButtonState(ActionState.IN_PROGRESS))
        runCatching { transportCardsService.getUnwrittenPayments(card.id) }.onSuccess { response ->
            val lastPayment = response.map { payment ->
                payment.toDomain(card)
            }.lastOrNull()
            // A pending unwritten payment takes priority over replenishing: the screen is closed
            // with that payment and the refill check is skipped.
            if (lastPayment != null) {
                processOnHasDelayedPayment(lastPayment)
            } else {
                getReplenishInfo(card)
            }
        }.onFailure { throwable ->
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                throwable,
                ioDispatcher,
                getState().transportCard.type.value,
                { unwrittenCardInfoLogout(it) },
                { error, message -> unwrittenCardInfoError(error, message) },
            )
        }
    }

    /**
     * Передача платяжа для его закрытия
     * @param unwrittenPayment - платёж, которым необходимо закрыть
     */
    private suspend fun processOnHasDelayedPayment(unwrittenPayment: UnwrittenPayment) {
        // The label carries the payment so that the receiver can close it.
        publish(TransportCardDetailsStore.Label.CloseScreenWithDelayedPayment(unwrittenPayment))
    }

    /**
     * Получение информации о возможности пополнения.
     * Если есть тарифы, то отправляет событие на открытие пополнения с ними
     */
    private suspend fun getReplenishInfo(card: TransportCard) {
        runCatching {
            // This is the same refill check as loadRefillInfo, but here its response is turned
            // into tariffs instead of a description.
            transportCardsService.checkCardForRefill(card.id)
        }.onSuccess { refillInfoResponse ->
            val tariffs = refillInfoResponse.toTariffs(card.type, baseUrl)
            // No tariffs means no replenish flow is opened; only a Tumen card also gets an error
            // popup, and other cards get no message.
            if (tariffs.isEmpty()) {
                if (card.type.isTumenTransportCard()) {
                    publish(
                        TransportCardDetailsStore.Label.ShowPopup(
                            getErrorRefillTumenCard()
                        )
                    )
                }
            } else {
                publish(
                    TransportCardDetailsStore.Label.OpenUnifiedReplenishFlow(
                        card,
                        tariffs
                    )
                )
            }
        }.onFailure { throwable ->
            if (throwable.isContainsDelayedPaymentException) {
                processOnHasDelayedPayment(
                    UnwrittenPayment(
                        card,
                        null,
                        null
                    )
                )
                // The early return skips the button reset below, since the screen is being closed
                // anyway.
                return
            } else {
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    throwable,
                    ioDispatcher,
                    getState().transportCard.type.value,
                    { replenishInfoLogout(it) },
                    { error, message -> replenishInfoError(error, message) },
                )
            }
        }
        // Reached after success and after a failure handled by processFail, so the button leaves
        // the in-progress state in both cases.
        dispatch(TransportCardDetailsStore.Result.UpdateReplenishButtonState(ActionState.AVAILABLE))
    }

    //endregion

    private suspend fun processOnPaymentItemClicked(paymentId: UUID) {
        // Unknown ids are ignored, and so are payments without a receipt URL, because the action
        // dialog only offers the receipt.
        val payment =
            getState().payments.find { it.id == paymentId } ?: return
        payment.receiptUrl ?: return
        // The payment is stored before the dialog opens, so processOnPaymentActionDialogResult can
        // read its receipt URL once the user picks an action.
        dispatch(TransportCardDetailsStore.Result.SelectedPaymentUpdated(payment))
        publish(TransportCardDetailsStore.Label.ShowPaymentActionsDialog)
    }

    private suspend fun processOnPaymentActionDialogResult(key: String) {
        // Only the receipt key opens anything; any other key only clears the selection.
        if (key == "transport_card_action_payment_receipt") {
            getState().selectedPayment?.receiptUrl?.let {
                publish(TransportCardDetailsStore.Label.ShowPaymentReceipt(it))
            }
        }
        // The selection is always cleared, so a later dialog result cannot act on a stale payment.
        dispatch(TransportCardDetailsStore.Result.SelectedPaymentUpdated(null))
    }

    /**
     * Клик на иконку информации о карте
     */
    private suspend fun processCardInfoClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onCardInfoIconClicked1)
        // The current card from state goes into the label, so the info screen receives the card as
        // it is now, including any new name.
        publish(TransportCardDetailsStore.Label.OpenCardInfoScreen(getState().transportCard))
    }

    private suspend fun processToolbarActionClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onCardSettingsIconClicked1)
        // The chosen action comes back as an OnToolbarActionResult intent with the action key.
        publish(TransportCardDetailsStore.Label.ShowActionDialog(createCardActionsDialog()))
    }

    /**
     * Выполнение определённых действий с картой
     * @param key - действие, которое необходимо выполнить
     */
    private suspend fun processToolbarActionResult(key: String) {
        val state = getState()
        // Card actions are ignored during a refresh, and keys other than rename and delete do
        // nothing.
        if (state.screenState.isRefreshing()) return
        if (key == "card_actions_rename_key") {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRenameCardClicked)
            // The rename sheet is filled with the current card name, and the confirmed name comes
            // back as a RenameCard intent.
            publish(getShowCardRenameDialogLabel(currentCardName = state.transportCard.name))
        } else if (key == "card_actions_delete_key") {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onDeleteCardClicked)
            publish(TransportCardDetailsStore.Label.ShowDialog(getDeleteCardConfirmDialog()))
        }
    }

    /**
     * Wraps the rename dialog model in the bottom-sheet label so it can be published by
     * processToolbarActionResult.
     */
    private fun getShowCardRenameDialogLabel(
        currentCardName: String
    ): TransportCardDetailsStore.Label {
        return TransportCardDetailsStore.Label.ShowCardRenameBottomSheet(
            createShowCardRenameDialog(currentCardName = currentCardName)
        )
    }

    private fun getDeleteCardConfirmDialog(): DialogMessage {
        // The lambda runs when the user answers the dialog: OK starts the delete job through
        // getJob, and any other result is recorded as a decline.
        return createConfirmDeleteCardDialog {
            if (it == MessageResult.OK) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onConfirmDeleteCard)
                // The delete job is started fire-and-forget and is not stored in
                // loadPaymentsWithFilters, so filter changes do not cancel it.
                getJob { deleteCardConfirmDialog() }
            } else {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onDeclineDeleteCard)
            }
        }
    }

    private suspend fun processRenameCard(cardName: String) {
        // The executor makes no service call to rename the card; it hands the current card and the
        // new name on in a label.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onCardRenamed)
        publish(
            TransportCardDetailsStore.Label.RenameCard(
                getState().transportCard, cardName
            )
        )
    }
}
