/*
 * Defines the main screen's view contract: it sends MainStore intents and has no rendered model.
 * UiLabel lists the one-off events the binder can push to it.
 */
package ru.renremex.gorodpay.presentation.main

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.domain.main.MainStore

interface MainView : BaseView<Any, MainStore.Intent> {

    sealed class UiLabel {

        /**
         * Holds a factory, not a dialog, so each time the label is handled a new DialogFragment is
         * built.
         */
        data class ShowDialog(val dialogProvider: () -> DialogFragment) : UiLabel()
        data object NavigateNotificationLink : UiLabel()
        data class DispatchDeeplink(val deeplink: String) : UiLabel()

    }

}
