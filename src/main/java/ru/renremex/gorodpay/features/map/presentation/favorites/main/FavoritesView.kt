/*
 * Defines the favorites screen contract: the model the view renders, the intents it sends to the
 * store and the one-shot labels the fragment handles.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.main

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesStore

interface FavoritesView : BaseBackView<FavoritesView.Model, FavoritesStore.Intent> {

    /**
     * Both null and empty item lists are allowed, and the error message defaults to none.
     */
    data class Model(
        val items: List<FavoriteObject>?,
        val actionState: ActionState,
        val errorMessage: ErrorMessage.InfoErrorMessage? = null,
    )

    sealed interface UiLabel {
        /**
         * The provider builds the dialog only when the fragment handles the label.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel

        /**
         * Tells the view whether the deleted favorite was a place.
         */
        data class ShowDeleteSuccessSnackBar(val objectIsPlace: Boolean) : UiLabel
    }
}
