/*
 * Turns store results into the next promotions state. Each result replaces its own field through
 * copy and leaves the rest unchanged, so the new state depends only on the old state and the
 * result.
 */
package ru.renremex.gorodpay.features.promotions.domain

import com.arkivanov.mvikotlin.core.store.Reducer

class PromotionsReducer : Reducer<PromotionsStore.State, PromotionsStore.Result> {
    /**
     * The when has no else branch, so it must cover every Result type, and each new Result subtype
     * needs a branch here. New items also set emptyErrorState back to null, so an earlier empty or
     * error state does not stay on screen.
     */
    override fun PromotionsStore.State.reduce(result: PromotionsStore.Result): PromotionsStore.State =
        when (result) {
            is PromotionsStore.Result.UpdatePromotions -> copy(
                promotions = result.items,
                emptyErrorState = null
            )
            is PromotionsStore.Result.UpdateScreenState -> copy(
                screenState = result.state
            )
            is PromotionsStore.Result.UpdateEmptyErrorState -> copy(
                emptyErrorState = result.state
            )
            is PromotionsStore.Result.UpdateTrackingUrl -> copy(
                trackingUrl = result.url
            )
        }
}
