/*
 * Declares the MVIKotlin store contract for the web action. Intents come from the screen, and the
 * parcelable state holds the page url, its success and fail prefixes and a payload. Labels carry
 * one-off events back to the screen.
 */
package ru.renremex.gorodpay.webaction.domain

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.webaction.WebActionResultModel

/**
 * Интерфейс стора web-действия
 */
interface WebActionStore :
    Store<WebActionStore.Intent, WebActionStore.State, WebActionStore.Label> {

    /**
     * Модель намерений стора web-действия
     */
    sealed interface Intent {

        data object OnBackPressed : Intent

        /**
         * The url may be null; the executor ignores null and blank values.
         */
        data class OnUrlReceived(val url: String?) : Intent

        data object WebViewError : Intent
    }

    /**
     * Модель состояния стора web-действия
     */
    @Parcelize
    data class State(
        val url: String,
        val successUrl: String,
        val failUrl: String,
        val resultPayload: Parcelable?
    ) : Parcelable

    /**
     * Лейблы стора web-действия
     */
    sealed interface Label {

        /**
         * Carries the outcome returned when the feature closes. The success flag is true only when
         * the success prefix matched.
         */
        data class CloseWithResult(val resultModel: WebActionResultModel) : Label

        /**
         * Asks the screen to show a popup; the executor sends it only for WebViewError.
         */
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
    }
}
