/*
 * Defines the personality store contract: screen intents, results reduced into a parcelable state,
 * and labels emitted as one-off events.
 */
package ru.renremex.gorodpay.features.profile.domain.personality

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel

interface PersonalityStore :
    Store<PersonalityStore.Intent, PersonalityStore.State, PersonalityStore.Label> {

    /**
     * Parcelable so it can be saved and restored; currentName may stay null when no starting name
     * is given.
     */
    @Parcelize
    data class State(
        val currentName: String? = null,
    ) : Parcelable

    interface Label {
        data object Back : Label
        data object PersonalityChanged : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data class Logout(val phone: String?) : Label
    }

    sealed interface Intent {
        data object OnBackClicked : Intent

        data class OnNameChanged(val name: String) : Intent

        data object SaveButtonClicked : Intent
    }

    /**
     * Only NameChanged exists, so the reducer handles just this one case.
     */
    sealed interface Result {
        data class NameChanged(val name: String) : Result
    }
}
