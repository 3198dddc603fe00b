/*
 * Declares the personality screen contract: a model holding only a nullable name, and one-off
 * labels that either request a lazily built dialog with a request code or ask for the keyboard to
 * be hidden.
 */
package ru.renremex.gorodpay.features.profile.presentation.personality

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.features.profile.domain.personality.PersonalityStore

interface PersonalityView : BaseBackView<PersonalityView.Model, PersonalityStore.Intent> {

    data class Model(val name: String?)

    sealed interface UiLabel {
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel

        data object HideKeyboard : UiLabel
    }
}
