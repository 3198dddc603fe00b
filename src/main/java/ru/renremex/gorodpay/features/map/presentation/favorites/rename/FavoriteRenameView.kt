/*
 * Defines the contract of the rename screen. Its render model is a set of resource strings plus
 * the save button state, and its one-off labels sit beside the store's intents.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.rename

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore

interface FavoriteRenameView : BaseBackView<FavoriteRenameView.Model, FavoriteRenameStore.Intent> {
    data class Model(
        val title: ResourceString,
        val name: ResourceString,
        val newName: ResourceString,
        val buttonState: ActionState
    )

    sealed interface UiLabel {
        /**
         * This one-off label carries plain text, unlike Model, which render applies again on every
         * update.
         */
        data class SetInitName(val name: String) : UiLabel
    }
}
