/*
 * Runs the dashboard store's side effects for bank cards, virtual card opening and municipality
 * settings. Service calls are wrapped in runCatching: results become state changes through
 * dispatch, and one-off UI events go out through publish. Failures go to processFail with a retry
 * callback that reruns the card refresh or the virtual-card load. Bank-card handling can read the
 * pending add-invoice id from the current state and clears it afterwards. Analytics events are
 * sent before the card actions they relate to.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.dashboard.data.DashboardService
import ru.renremex.gorodpay.dashboard.data.toFlowModel
import ru.renremex.gorodpay.dashboard.domain.VirtualCardAuthenticateFlowStatus
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository
import timber.log.Timber

internal class DashboardExecutor(
    private val appEventsHandler: AppEventsHandler,
    private val appStateSource: AppStateSource,
    private val errorHandler: ErrorHandler,
    private val bankCardsService: BankCardsService,
    private val dashboardService: DashboardService,
    private val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<DashboardStore.Intent, DashboardStore.Action, DashboardStore.State, DashboardStore.Result, DashboardStore.Label>() {

    /**
     * Uses the passed invoice id, or the one kept in state; if both are null it returns before any
     * service call or state change.
     */
    private suspend fun processBankCardAdded(invoiceId: String?) {
        val id = invoiceId ?: (getState() as DashboardStore.State).currentAddBankCardInvoiceId

        id ?: return

        runCatching {
            bankCardsService.getInvoiceInfo(id)
        }.onSuccess {
            val isDuplicatedForCurrentUser = it.isDuplicatedForCurrentUser
            // An invoice that is still only created ends the handling without resetting the state
            if (it.status == "Created") {
                return
            } else if (isDuplicatedForCurrentUser == true) {
                // A card already added by this user only shows a popup, so the appended set and
                // the card list stay as they are.
                publish(DashboardStore.Label.ShowPopup(getErrorAddedBankCard()))
            } else {
                // Builds a new mutable set from the stored one, adds the card id only when
                // present, then assigns the whole set back.
                val currSet = appStateSource.appendedBankCardsSet.toMutableSet()
                it.cardId?.let { id -> currSet.add(id) }
                appStateSource.appendedBankCardsSet = currSet
                refreshCards()
            }
        }.onFailure {
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                it,
                ioDispatcher,
                showPopup = { popup -> publish(DashboardStore.Label.ShowPopup(popup)) },
                onRetry = { _, _ -> refreshCards() }
            )
        }
        // Reached after failures and after every success except a "Created" invoice, which returns
        // early from the function. Clearing the id means a later call without an id stops at the
        // null check.
        dispatch(DashboardStore.Result.UpdateBankCardAddInvoice(null))
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(false))
    }

    private fun processBankCardAddedPopupClosed() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.addBankCardToDashboardButtonClicked1)
    }

    private suspend fun processBankCardClicked(cardId: String) {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnCardClicked(cardId))
        // Looks only at BankCard entries in the state's cards and matches on id. Null cards or no
        // match return after the analytics event has already been sent.
        val card = (getState() as DashboardStore.State).cards?.firstOrNull {
            (it as? BankCard)?.id == cardId
        } as? BankCard ?: return
        if (card.isVirtualCard) {
            processLoadVirtualCardUrl()
        } else {
            publish(DashboardStore.Label.OpenBankCardDetailsScreen(card))
        }
    }

    private suspend fun processLoadVirtualCardUrl() {
        // The screen shows loading until the LOADED dispatch at the end, which runs after both
        // success and failure.
        dispatch(DashboardStore.Result.UpdateScreenState(LceState.IS_LOADING))
        runCatching {
            dashboardService.authenticate().toFlowModel()
        }.onSuccess {
            val url = it.viewUrl
            // An ERROR status and a null or blank url both show the same popup. For example, a
            // non-error status with viewUrl "" still shows the popup, so only a non-blank url
            // opens the details screen.
            when {
                it.status == VirtualCardAuthenticateFlowStatus.ERROR -> publish(
                    DashboardStore.Label.ShowPopup(
                        getErrorVirtualCard()
                    )
                )
                url.isNullOrBlank() -> publish(
                    DashboardStore.Label.ShowPopup(
                        getErrorVirtualCard()
                    )
                )
                else -> {
                    publish(
                        DashboardStore.Label.OpenVirtualCardDetailsScreen(
                            it.viewUrl
                        )
                    )
                }
            }
        }.onFailure {
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                it,
                ioDispatcher,
                showPopup = { popup -> publish(DashboardStore.Label.ShowPopup(popup)) },
                onRetry = { _, _ -> processLoadVirtualCardUrl() }
            )
        }
        dispatch(DashboardStore.Result.UpdateScreenState(LceState.LOADED))
    }

    private suspend fun processBankCardTicketBought() {
        // The event carries the customer id from app state, and the cards are then refreshed to
        // include the bought ticket.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTicketBoughtSuccess1(appStateSource.customerId))
        refreshCards()
    }

    suspend fun getMunicipalitySettings(municipalityId: Long) {
        runCatching {
            municipalitiesSettingsRepository.getMunicipalitySettings(municipalityId)
        }.onSuccess {
            // Null settings open region selection, yet null is still dispatched into state.
            // Failures are only logged and leave the state unchanged.
            if (it == null) {
                publish(DashboardStore.Label.OpenRegionSelection)
            }
            dispatch(DashboardStore.Result.UpdateMunicipalitySettings(it))
        }.onFailure { Timber.e(it) }
    }
}
