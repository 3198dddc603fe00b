/*
 * Contract of the purchase-success store: two user intents, one Back label for the screen to react
 * to, and a parcelable state holding the nullable ticket name so it can be saved and restored.
 */
package ru.renremex.gorodpay.rates.domain.success

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize

interface PurchaseSuccessStore : Store<PurchaseSuccessStore.Intent, PurchaseSuccessStore.State, PurchaseSuccessStore.Label> {

    sealed interface Intent {
        data object OnBackPressed : Intent
        data object OnFinishClick : Intent
    }

    sealed interface Label {
        data object Back : Label
    }

    @Parcelize
    data class State(
        val ticketName: String?,
    ) : Parcelable
}
