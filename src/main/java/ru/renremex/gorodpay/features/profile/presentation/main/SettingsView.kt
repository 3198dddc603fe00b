/*
 * Declares the settings screen's contract: the state model it renders, the store intents it emits,
 * and one-off labels handled by the host fragment.
 */
package ru.renremex.gorodpay.features.profile.presentation.main

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.features.profile.domain.main.SettingsStore

interface SettingsView : BaseView<SettingsView.Model, SettingsStore.Intent> {

    data class Model(
        val settingItems: List<BaseListItem>,
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val emptyState: EmptyErrorState?,
    )

    sealed interface UiLabel {
        /**
         * dialogProvider builds the dialog only when the fragment handles the label, and
         * requestCode becomes that dialog's target request code.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel

        data object NavigateGidLogout : UiLabel
    }
}
