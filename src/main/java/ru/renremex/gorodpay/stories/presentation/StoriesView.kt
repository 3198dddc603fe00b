/*
 * Declares the stories view over StoriesStore state and intents, plus one-off UI labels for the
 * host to act on.
 */
package ru.renremex.gorodpay.stories.presentation

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.stories.domain.StoriesStore

interface StoriesView : BaseBackView<StoriesStore.State, StoriesStore.Intent> {

    sealed class UiLabel {
        data class DispatchDeeplink(
            val deeplink: String
        ) : UiLabel()

        /**
         * The dialog is built only when dialogProvider is called.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()
    }
}
