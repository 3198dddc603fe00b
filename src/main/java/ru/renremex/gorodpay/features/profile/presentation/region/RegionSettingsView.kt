/*
 * Defines the contract between the region settings screen and its store: the view renders a Model
 * and emits RegionSettingsStore intents, with back handling inherited from BaseBackView.
 */
package ru.renremex.gorodpay.features.profile.presentation.region

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsStore

internal interface RegionSettingsView : BaseBackView<RegionSettingsView.Model, RegionSettingsStore.Intent> {
    sealed interface UiLabel {
        /**
         * Holds a factory instead of a built dialog, so a DialogFragment is created only when the
         * provider is invoked.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }

    data class Model(
        val regions: List<BaseListItem>,
        val isLoading: Boolean,
        val isEmptyStateInvisible: Boolean,
        val emptyState: EmptyErrorState?,
        val isToolbarVisible: Boolean
    )
}
