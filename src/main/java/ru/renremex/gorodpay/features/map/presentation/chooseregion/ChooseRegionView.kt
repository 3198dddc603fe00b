/*
 * Defines the contract between the fragment and ChooseRegionStore. Model pairs a hint with one of
 * three content states: loading, a region list, or an empty state. UiLabel carries one-off dialog
 * requests.
 */
package ru.renremex.gorodpay.features.map.presentation.chooseregion

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore
import ru.renremex.gorodpay.features.map.presentation.view.items.RegionItem

interface ChooseRegionView :
    BaseBackView<ChooseRegionView.Model, ChooseRegionStore.Intent> {

    data class Model(
        val hint: ResourceString,
        val content: Content
    )

    sealed interface Content {

        data object Progress : Content

        data class Data(
            val regions: List<RegionItem>
        ) : Content {

            /**
             * Builds a new list on every read, copying the regions as BaseListItem. For example,
             * three regions give three items.
             */
            val items: List<BaseListItem>
                get() = ArrayList<BaseListItem>().apply { addAll(regions) }
        }

        data class Empty(
            val emptyState: EmptyErrorState
        ) : Content
    }

    sealed interface UiLabel {
        /**
         * Holds a factory, not a dialog, so the dialog is only created when the fragment handles
         * the label.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
