/*
 * Handles the answer to a card deletion dialog: both outcomes are reported to analytics, and only
 * an OK result leads to a DeleteCard label being published for the card in the current state.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

import ru.renremex.gorodpay.cards.data.AnalyticsEvents
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult

internal class DeleteCardConfirmHandler(
    private val executor: TransportCardReplenishExecutor
) : Function1<MessageResult, Unit> {
    override fun invoke(result: MessageResult) {
        if (result == MessageResult.OK) {
            executor.analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.onConfirmDeleteCard
            )
            // The card is read from state inside this block, so it is the one held when the block
            // runs.
            executor.getJob {
                executor.publish(
                    TransportCardReplenishStore.Label.DeleteCard(
                        executor.getState().transportCard
                    )
                )
            }
        } else {
            // Any result other than OK counts as a decline.
            executor.analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.onDeclineDeleteCard
            )
        }
    }
}
