/*
 * Defines the contract for the card-type screen. It renders a model made of a loading flag and a
 * list of items, and it dispatches store intents, with back handling from BaseBackView.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeStore
import ru.renremex.gorodpay.dashboard.presentation.view.items.ChooseCardTypeItem

internal interface ChooseCardTypeView : BaseBackView<ChooseCardTypeView.Model, ChooseCardTypeStore.Intent> {

    sealed interface UiLabel {
        /**
         * The dialog is built lazily, only when the fragment handles the label. requestCode later
         * routes the dialog's result.
         */
        data class ShowDialog(val requestCode: Int, val dialogProvider: () -> DialogFragment) : UiLabel
    }

    data class Model(
        val isLoading: Boolean,
        val items: List<ChooseCardTypeItem>
    )
}
