/*
 * Applies the dashboard store's results to its state. Each result replaces the field it carries;
 * a few also settle a field that depends on it: loaded content clears the screen's error state,
 * loaded stories clear the stories' error state, an added card asks the screen to scroll to the
 * end of the cards, and an expand tap opens or closes that card's group.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.arkivanov.mvikotlin.core.store.Reducer

internal class DashboardReducer : Reducer<DashboardStore.State, DashboardStore.Result> {

    /**
     * The when has no else branch, so a new Result subtype will not compile until a branch is
     * added here.
     */
    override fun DashboardStore.State.reduce(result: DashboardStore.Result): DashboardStore.State {
        return when (result) {
            is DashboardStore.Result.UpdateEmptyState -> copy(emptyState = result.emptyState)
            // The content arrives only after a successful load, so an error left by an earlier
            // load no longer applies.
            is DashboardStore.Result.UpdateContentData -> copy(
                cards = result.cards,
                summary = result.dashboardSummary,
                virtualCardReference = result.virtualCardReference,
                emptyState = null,
            )
            is DashboardStore.Result.TicketsLoaded -> copy(trainTickets = result.tickets)
            is DashboardStore.Result.QrCodeTicketsLoaded -> copy(qrCodeTickets = result.tickets)
            // A second tap on the same card closes its group again.
            is DashboardStore.Result.UpdateExpandedCardGroup -> copy(
                expandedCards = if (result.cardId in expandedCards) {
                    expandedCards - result.cardId
                } else {
                    expandedCards + result.cardId
                }
            )
            is DashboardStore.Result.FinishScrollToEnd -> copy(scrollToEndOfCards = false)
            // A newly added card is shown at the end of the cards, so the screen scrolls there;
            // clearing the card leaves a pending scroll as it is.
            is DashboardStore.Result.UpdateAddedTransportCard -> copy(
                currentAddedTransportCard = result.card,
                scrollToEndOfCards = scrollToEndOfCards || result.card != null,
            )
            is DashboardStore.Result.UpdateMunicipalityQrCodeSettings -> copy(municipalityQrCodeSettings = result.settings)
            is DashboardStore.Result.UpdateBankCardAddInvoice -> copy(currentAddBankCardInvoiceId = result.invoiceId)
            is DashboardStore.Result.UpdateCardsSort -> copy(cards = result.cards)
            is DashboardStore.Result.UpdateCardsLoadingState -> copy(isCardsLoading = result.isLoading)
            is DashboardStore.Result.UpdateCardsStartPage -> copy(cardsStartPage = result.page)
            is DashboardStore.Result.UpdateScreenState -> copy(screenState = result.screenState)
            is DashboardStore.Result.UpdateShimmerVisibility -> copy(isBalanceShimmerVisible = result.isVisible)
            is DashboardStore.Result.UpdateStoreName -> copy(storeName = result.storeName)
            is DashboardStore.Result.UpdateStoriesEmptyState -> copy(storiesEmptyState = result.emptyState)
            // A failed load sends an empty list before its error state, so the error survives it.
            is DashboardStore.Result.UpdateStories -> copy(stories = result.stories, storiesEmptyState = null)
            is DashboardStore.Result.UpdateMunicipalitySettings -> copy(municipalitySettings = result.settings)
            is DashboardStore.Result.UpdateMunicipalityRzdSettings -> copy(municipalityRzdSettings = result.settings)
            is DashboardStore.Result.UpdateMunicipalityTransportCardSettings -> copy(
                municipalityTransportCardSettings = result.settings
            )
            is DashboardStore.Result.UpdateSubscription -> copy(isSubscriptionExist = result.isExist)
            is DashboardStore.Result.UpdateQrCodeCardId -> copy(qrCardId = result.cardId)
            is DashboardStore.Result.UpdateQrCodeStartPage -> copy(qrCodeStartPage = result.page)
            is DashboardStore.Result.UpdateReplenishedTransportCardType -> copy(
                currentReplenishedTransportCardType = result.type
            )
            is DashboardStore.Result.UpdateSubscriptionProgress -> copy(isSubscriptionInProgress = result.inProgress)
            is DashboardStore.Result.UpdateRecordedTransportCard -> copy(isCurrentPaymentWroteOnCard = result.isWrote)
            is DashboardStore.Result.UpdateTroikaCardsRefillInfo -> copy(troikaCardsWithRefillInfo = result.cardsInfo)
            is DashboardStore.Result.UpdateUnreadNotificationsCount -> copy(unreadNotificationsCount = result.count)
            is DashboardStore.Result.UpdateUnrecordedInvoiceData -> copy(currentUnrecordedInvoiceData = result.invoiceData)
            is DashboardStore.Result.UpdateTrackingUrl -> copy(trackingUrl = result.url)
        }
    }
}
