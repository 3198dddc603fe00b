/*
 * Holds a request key and distinct request codes; TicketDetailsExecutorUtils tags its dialog
 * models with codes 2 and 3.
 * Drives the ticket details screen: it turns the startup action and the user's intents into state
 * results (dispatch) and one-off screen events (publish). The Init action reads the ticket once to
 * decide on an empty-payment popup, a payment-data load and a preselected activation date, and
 * then marks the screen loaded. The buy button runs one of two validators, picked by whether the
 * ticket is a privilege ticket. Each validator calls back into a confirm method that publishes
 * OpenConfirmPurchase. The action button is set to IN_PROGRESS before validation, and every branch
 * returns it to AVAILABLE. All data is read through getState() at each step, so values always
 * reflect the latest dispatched results.
 */
package ru.renremex.gorodpay.rates.domain.ticket

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import java.util.Date
import javax.inject.Inject
import ru.renremex.gorodpay.cards.domain.bankcards.isTypeWithoutActivationDate
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.state.WidgetState
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.data.AnalyticsEvents

const val CHOOSE_PAYMENT_CARD_REQUEST_KEY = "choose_payment_card_request_key"

const val CHOOSE_PAYMENT_CARD_REQUEST_CODE = 1

const val EMPTY_PAYMENT_OPTIONS_WARNING_REQUEST_CODE = 2

const val HELP_BS_REQUEST_CODE = 3

/**
 * The store's executor; analyticsManager is a public property, while the payment repository stays
 * private.
 */
class TicketDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val paymentMethodsRepository: PaymentMethodsRepository,
    val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<TicketDetailsStore.Intent, TicketDetailsStore.Action, TicketDetailsStore.State, TicketDetailsStore.Result, TicketDetailsStore.Label>(
    dispatchersProvider = dispatchersProvider
) {
    /**
     * Handles the single Init action; each result is dispatched in sequence, so the reducer sees
     * payment data and the activation index before the LOADED screen state.
     */
    override suspend fun executeAction(
        action: TicketDetailsStore.Action,
        getState: () -> TicketDetailsStore.State
    ) {
        when (action) {
            is TicketDetailsStore.Action.Init -> {
                val state = getState()
                //отображаем сообщение, если список доступных способов оплаты пуст
                if (state.ticket.availablePaymentTypes.isEmpty() && state.ticket.price != null) {
                    // The popup is only a warning: execution continues, so a priced ticket with no
                    // payment types still reaches the payment-data load below, with an empty list.
                    publish(
                        TicketDetailsStore.Label.ShowPopup(
                            getEmptyPaymentDialogModel()
                        )
                    )
                }
                // isNullOrEmpty treats a null list and an empty list the same, so either one means
                // there is no activation data.
                val isPrivilegeTicketWithActivationData =
                    state.ticket.isPrivilegeTicket && !state.ticket.privilegeActivationData.isNullOrEmpty()

                // payment data is needed for a priced ticket or a privilege ticket with activation data
                val shouldLoadPaymentData =
                    (state.ticket.price != null || isPrivilegeTicketWithActivationData)

                // A when with one branch, equivalent to an if; a ticket with no price and no
                // privilege activation data skips the repository call entirely.
                when {
                    shouldLoadPaymentData -> {
                        // The repository's answer is dispatched as-is, whatever it returns; Spek
                        // is passed as the preferred type and the current bank card id scopes the
                        // lookup.
                        dispatch(
                            TicketDetailsStore.Result.UpdatePaymentData(
                                paymentMethodsRepository.getLastPaymentTypeInfo(
                                    availablePaymentTypes = state.ticket.availablePaymentTypes,
                                    defaultPaymentType = PaymentType.Spek,
                                    cardId = state.bankCard.id
                                )
                            )
                        )
                    }
                }
                // Preselecting index 0 matters: validatePrivilegeTicket fails whenever activation
                // data exists but no date resolves, so without this the buy button would fail
                // until the user tapped a date.
                if (state.ticket.isPrivilegeTicket) {
                    val privilegeActivationData = state.ticket.privilegeActivationData
                    if (!privilegeActivationData.isNullOrEmpty()) {
                        dispatch(
                            TicketDetailsStore.Result.UpdateActivationDate(
                                index = 0
                            )
                        )
                    }
                }
                // Dispatched last, after the possibly suspending repository call, so the screen
                // shows as loaded only once payment data is in state.
                dispatch(
                    TicketDetailsStore.Result.UpdateScreenState(
                        state = LceState.LOADED
                    )
                )
            }
        }
    }

    /**
     * Maps each intent to a label, a result or a helper; the when covers every intent branch
     * shown.
     */
    override suspend fun executeIntent(
        intent: TicketDetailsStore.Intent,
        getState: () -> TicketDetailsStore.State
    ) {
        when (intent) {
            is TicketDetailsStore.Intent.OnBackPressed -> {
                publish(
                    TicketDetailsStore.Label.Back
                )
            }

            is TicketDetailsStore.Intent.OnEmptyPaymentTypesWarningResult -> {
                // Closing the empty-payment-types warning always leads to the help screen,
                // whatever choice the user made.
                publish(
                    TicketDetailsStore.Label.OpenHelpScreen
                )
            }

            is TicketDetailsStore.Intent.OnToolbarInfoIconClicked -> {
                processToolbarInfoClicked()
            }

            is TicketDetailsStore.Intent.OnExpireDateHelpClicked -> {
                processExpireDateHelpClicked()
            }

            is TicketDetailsStore.Intent.OnActivationDateClicked -> {
                // The index is stored unchecked; both validators check it later with getOrNull or
                // a size comparison, so an out-of-range index resolves to no selection.
                dispatch(
                    TicketDetailsStore.Result.UpdateActivationDate(
                        index = intent.index
                    )
                )
            }

            is TicketDetailsStore.Intent.OnPaymentTypeChooseButtonClicked -> {
                processOnPaymentTypeChooseButtonClicked()
            }

            is TicketDetailsStore.Intent.OnPaymentCardChosen -> {
                // A user-picked card replaces the payment data loaded during Init.
                dispatch(
                    TicketDetailsStore.Result.UpdatePaymentData(
                        paymentData = intent.paymentData
                    )
                )
            }

            is TicketDetailsStore.Intent.OnActionButtonClicked -> {
                processActionButtonClicked()
            }
        }
    }

    private suspend fun processToolbarInfoClicked() {
        // Missing name or description fall back to a fixed default name and an empty string, so
        // the info sheet always opens.
        val ticketTypeName = getState().ticket.ticketTypeName ?: "Проездной"
        val description = getState().ticket.description ?: ""
        publish(
            TicketDetailsStore.Label.ShowConfirmBottomSheet(
                model = getTicketInfoDialogModel(
                    name = ticketTypeName,
                    description = description
                )
            )
        )
    }

    private suspend fun processExpireDateHelpClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onExpireDateHelpClicked)
        // The analytics event is sent first; if the expiry date cannot be formatted, the method
        // returns without showing a sheet.
        val expireDateString = getState().ticket.expireDate.toCustomFormat("dd.MM.yy") ?: return
        publish(
            TicketDetailsStore.Label.ShowConfirmBottomSheet(
                model = getTicketActivationInfoDialogModel(
                    date = expireDateString
                )
            )
        )
    }

    private suspend fun processOnPaymentTypeChooseButtonClicked() {
        // chosenPaymentCardId is null while no payment data is in state, so the picker opens with
        // nothing highlighted.
        publish(
            TicketDetailsStore.Label.ShowChoosePaymentCardBottomDialog(
                paymentTypes = getState().ticket.availablePaymentTypes,
                currentPaymentId = getState().paymentData?.paymentCardId
            )
        )
    }

    /**
     * Entry point of the purchase flow; it is also callable from inside the module because it is
     * internal.
     */
    internal suspend fun processActionButtonClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onTicketBuyButtonClicked1)
        // Payment data is required when the ticket has a price or a privilege activation price.
        // Example: price 100.0 with paymentData null shows the snackbar and leaves the button
        // state untouched. With both prices null, the check passes without payment data.
        if ((getState().ticket.price != null && getState().paymentData == null)
            || (getState().privilegeActivationPrice != null && getState().paymentData == null)
        ) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.noValidateDataForBuyTicket)
            publish(
                TicketDetailsStore.Label.ShowTopSnackBar(
                    R.string.ticket_details_fill_in_required_fields,
                    R.drawable.ic_state_error_gpb
                )
            )
        } else {
            // Set before validation; the failure lambdas below and both confirm methods put it
            // back to AVAILABLE.
            dispatch(TicketDetailsStore.Result.UpdateActionButtonState(ActionState.IN_PROGRESS))
            // Privilege tickets resolve a date and price from activation data; ordinary tickets
            // resolve a prepay id from ticketsPrepayIdsAndDates.
            if (getState().ticket.isPrivilegeTicket) validatePrivilegeTicket(
                success = { ordinalTicketId, privilegePrice, privilegeActivationDate ->
                    dispatch(
                        TicketDetailsStore.Result.UpdateWidgetState(
                            activationDateViewState = WidgetState.NORMAL
                        )
                    )
                    processConfirmPrivilegeTicket(ordinalTicketId, privilegePrice, privilegeActivationDate)
                },
                failure = {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.noValidateDataForBuyTicket)
                    dispatch(
                        TicketDetailsStore.Result.UpdateWidgetState(
                            activationDateViewState = WidgetState.ERROR
                        )
                    )
                    dispatch(
                        TicketDetailsStore.Result.UpdateActionButtonState(
                            state = ActionState.AVAILABLE
                        )
                    )
                    publish(
                        TicketDetailsStore.Label.ShowTopSnackBar(
                            R.string.ticket_details_fill_in_required_fields,
                            R.drawable.ic_state_error_gpb
                        )
                    )
                }
            )
            else validateOrdinaryTicket(
                success = { ordinalTicketId ->
                    dispatch(
                        TicketDetailsStore.Result.UpdateWidgetState(
                            activationDateViewState = WidgetState.NORMAL
                        )
                    )
                    processConfirmOrdinalTicket(ordinalTicketId)
                },
                failure = {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.noValidateDataForBuyTicket)
                    dispatch(
                        TicketDetailsStore.Result.UpdateWidgetState(
                            activationDateViewState = WidgetState.ERROR
                        )
                    )
                    dispatch(
                        TicketDetailsStore.Result.UpdateActionButtonState(
                            state = ActionState.AVAILABLE
                        )
                    )
                    publish(
                        TicketDetailsStore.Label.ShowTopSnackBar(
                            R.string.ticket_details_fill_in_required_fields,
                            R.drawable.ic_state_error_gpb
                        )
                    )
                }
            )
        }
    }

    /**
     * Resolves the chosen activation date and its price, then calls success or failure exactly
     * once.
     */
    private suspend fun validatePrivilegeTicket(
        success: suspend (String, Double?, Date?) -> Unit,
        failure: suspend () -> Unit
    ) {
        val selectedActivationDateIndex = getState().selectedActivationDateIndex
        val activationDate = getState().ticket.privilegeActivationData

        // Example: a type without activation date gives (null, ticket.price). Index 1 into a
        // three-entry list whose entry has a null price gives (entry date, ticket.price). A null
        // or out-of-range index gives (null, ticket.price).
        val (selectedActivationDate, price) = if (getState().ticket.activationType.isTypeWithoutActivationDate()) {
            null to getState().ticket.price
        } else {
            selectedActivationDateIndex?.let {
                activationDate?.getOrNull(it)?.let { privilegeActivationData ->
                    (privilegeActivationData.activationDate to
                        (privilegeActivationData.price ?: getState().ticket.price))
                }
            } ?: (null to (getState().ticket.price))
        }
        // The ticket type id is passed to success through toString().
        val privilegeTicketId = getState().ticket.ticketTypeId

        // Fails only when activation data exists but no date was resolved. This also covers a type
        // without activation date that still carries a non-empty list, and a selected entry whose
        // own date is null.
        if (!activationDate.isNullOrEmpty() && selectedActivationDate == null) failure()
        else success(privilegeTicketId.toString(), price, selectedActivationDate)
    }


    /**
     * Picks the prepay ticket id to buy; a null or blank id counts as failure.
     */
    private suspend fun validateOrdinaryTicket(
        success: suspend (String) -> Unit,
        failure: suspend () -> Unit
    ) {
        val selectedActivationDateIndex = getState().selectedActivationDateIndex

        // Example: with two pairs in ticketsPrepayIdsAndDates, index 1 gives the first element of
        // the second pair, while index 2 gives null and leads to failure. A type without
        // activation date ignores the index and uses allPrepayTicketId.
        val ordinalTicketId = when {
            getState().ticket.activationType.isTypeWithoutActivationDate() -> {
                getState().ticket.allPrepayTicketId
            }

            selectedActivationDateIndex != null -> {
                getState().ticketsPrepayIdsAndDates.let {
                    if (it.size > selectedActivationDateIndex) {
                        it[selectedActivationDateIndex].first
                    } else null
                }
            }

            else -> {
                null
            }
        }

        // isNullOrBlank rejects an empty or whitespace-only id as well as null.
        if (!ordinalTicketId.isNullOrBlank()) success(ordinalTicketId)
        else failure()
    }

    /**
     * Sends the purchase analytics event with the ticket and the masked card number, then opens
     * confirmation with the ticket's own price and current payment data. The privilege id and
     * activation date are null, and shouldSendPrivilegePurchase is false.
     */
    internal suspend fun processConfirmOrdinalTicket(ordinalTicketId: String) {
        analyticsManager.sendAnalyticEvent(
            AnalyticsEvents.BuyTicketClicked(
                getState().ticket,
                getState().bankCard.cardInfo.maskedNumber
            )
        )
        val ticketPreviewModelUI = getState().ticket
        val bankCard = getState().bankCard
        val ticketName = ticketPreviewModelUI.ticketTypeName
        val ticketDescription = ticketPreviewModelUI.description
        val timePeriodType = ticketPreviewModelUI.periodType
        val timePeriodQuantity = ticketPreviewModelUI.periodQnt
        val activationType = ticketPreviewModelUI.activationType
        val ticketPrice = ticketPreviewModelUI.price
        val paymentData = getState().paymentData

        publish(
            TicketDetailsStore.Label.OpenConfirmPurchase(
                bankCard = bankCard,
                ordinalTicketId = ordinalTicketId,
                privilegeTicketId = null,
                ticketName = ticketName,
                ticketDescription = ticketDescription,
                ticketPeriodType = timePeriodType,
                ticketPeriodQnt = timePeriodQuantity,
                ticketActivationType = activationType,
                ticketPrice = ticketPrice,
                isPrivilegeTicket = false,
                privilegeActivationDate = null,
                paymentData = paymentData
            )
        )

        // Reset after publishing, so the button is usable again when the user returns from
        // confirmation.
        dispatch(
            TicketDetailsStore.Result.UpdateActionButtonState(
                state = ActionState.AVAILABLE
            )
        )
    }

    /**
     * Privilege counterpart of processConfirmOrdinalTicket: it passes the validated privilege id,
     * price and activation date, and sets shouldSendPrivilegePurchase to true.
     */
    internal suspend fun processConfirmPrivilegeTicket(
        privilegeTicketId: String,
        privilegePrice: Double?,
        privilegeActivationDate: Date?
    ) {
        analyticsManager.sendAnalyticEvent(
            AnalyticsEvents.BuyTicketClicked(
                getState().ticket,
                getState().bankCard.cardInfo.maskedNumber
            )
        )
        val ticketPreviewModelUI = getState().ticket
        val bankCard = getState().bankCard
        val ticketName = ticketPreviewModelUI.ticketTypeName
        val ticketDescription = ticketPreviewModelUI.description
        val timePeriodType = ticketPreviewModelUI.periodType
        val timePeriodQuantity = ticketPreviewModelUI.periodQnt
        val activationType = ticketPreviewModelUI.activationType
        // With a null resolved price, no payment data is forwarded, even if a card was chosen.
        val paymentData = if (privilegePrice == null) null else getState().paymentData

        publish(
            TicketDetailsStore.Label.OpenConfirmPurchase(
                bankCard = bankCard,
                ordinalTicketId = null,
                privilegeTicketId = privilegeTicketId,
                ticketName = ticketName,
                ticketDescription = ticketDescription,
                ticketPeriodType = timePeriodType,
                ticketPeriodQnt = timePeriodQuantity,
                ticketActivationType = activationType,
                ticketPrice = privilegePrice,
                isPrivilegeTicket = true,
                privilegeActivationDate = privilegeActivationDate,
                paymentData = paymentData
            )
        )

        // Same reset as the ordinary path, closing the IN_PROGRESS state set in
        // processActionButtonClicked.
        dispatch(
            TicketDetailsStore.Result.UpdateActionButtonState(
                state = ActionState.AVAILABLE
            )
        )
    }
}
