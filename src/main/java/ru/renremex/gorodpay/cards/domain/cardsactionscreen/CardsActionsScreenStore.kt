/*
 * Declares the MVI contract for a card actions screen. Three intents come in, and one fieldless
 * state is held. Four labels go out as one-off effects: going back, showing a rename bottom sheet
 * or a dialog, or handing back an action result under a request key.
 */
package ru.renremex.gorodpay.cards.domain.cardsactionscreen

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel

interface CardsActionsScreenStore : Store<CardsActionsScreenStore.Intent, CardsActionsScreenStore.State, CardsActionsScreenStore.Label> {

    sealed interface Intent {
        data object OnBackPressed : Intent
        data class ActionClicked(val key: String) : Intent
        data class OnRenameCardResult(val cardName: String?) : Intent
    }

    /**
     * State has no fields, so it never changes. It is Parcelable only so the factory can save and
     * restore it.
     */
    @Parcelize
    data object State : Parcelable

    /**
     * The store has no bootstrapper and its executor dispatches nothing, so no action or message
     * of these types is ever sent.
     */
    sealed interface Action

    sealed interface Message

    sealed interface Label {
        data object Back : Label
        data class ShowCardRenameBottomSheet(val model: TextInputBottomSheetModel) : Label
        data class ShowDialog(val model: DialogMessage) : Label
        data class ReturnActionKey(val requestKey: String, val result: CardActionResultModel) : Label
    }
}
