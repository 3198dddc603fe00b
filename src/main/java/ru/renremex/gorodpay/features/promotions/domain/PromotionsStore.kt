/*
 * Declares the MVIKotlin store contract for a promotions screen: the view sends Intents, and the
 * store publishes State and emits Labels. Action and Result are not Store type parameters; they
 * are the internal messages a store implementation passes between its parts.
 */
package ru.renremex.gorodpay.features.promotions.domain

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState

interface PromotionsStore : Store<PromotionsStore.Intent, PromotionsStore.State, PromotionsStore.Label> {

    sealed interface Intent {
        data object OnStart : Intent

        data object OnStop : Intent

        data object OnRefresh : Intent

        data object OnRetry : Intent

        data object OnScrolledToEnd : Intent

        data object OnDeepLinkNotFound : Intent

        data class OnPromotionClicked(val url: String) : Intent
    }

    /**
     * Init is the only Action, so a bootstrapper can dispatch just this start-up signal.
     */
    sealed interface Action {
        data object Init : Action
    }

    /**
     * Each Result variant carries a value of the same type as exactly one State field.
     */
    sealed interface Result {
        data class UpdateScreenState(val state: LceState) : Result
        data class UpdatePromotions(val items: List<Promotion>) : Result
        data class UpdateEmptyErrorState(val state: EmptyErrorState) : Result
        data class UpdateTrackingUrl(val url: String?) : Result
    }

    /**
     * Parcelize makes State Parcelable. Its defaults describe the screen before any data arrives:
     * loading, an empty list, no error and no tracking URL.
     */
    @Parcelize
    data class State(
        val promotions: List<Promotion> = emptyList(),
        val screenState: LceState = LceState.IS_LOADING,
        val emptyErrorState: EmptyErrorState? = null,
        val trackingUrl: String? = null,
    ): Parcelable

    /**
     * Labels are one-off side effects sent to the view and are never kept in State.
     */
    sealed interface Label {
        data class OpenAppByLink(val url: String) : Label
        data class OpenWebView(val url: String) : Label
        data class Logout(val phone: String?) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
    }
}
