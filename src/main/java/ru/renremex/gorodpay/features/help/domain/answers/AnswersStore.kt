/*
 * Defines the answers store contract. The view sends only back, and the store answers with a Back
 * label. The question and answer are fixed from the screen model, so the state holds nothing and
 * is a parcelable object the saved-state keeper can store as it is.
 */
package ru.renremex.gorodpay.features.help.domain.answers

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize

interface AnswersStore : Store<AnswersStore.Intent, AnswersStore.State, AnswersStore.Label> {

    sealed interface Intent {
        data object OnBackClicked : Intent
    }

    @Parcelize
    data object State : Parcelable

    sealed interface Label {
        data object Back : Label
    }
}
