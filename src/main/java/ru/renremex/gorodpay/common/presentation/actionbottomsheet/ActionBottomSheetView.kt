/*
 * Declares the view contract, which uses no state of its own and sends ActionBottomSheetStore
 * intents, along with the labels it can receive.
 */
package ru.renremex.gorodpay.common.presentation.actionbottomsheet

import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.common.domain.actionbottomsheet.ActionBottomSheetStore

interface ActionBottomSheetView : BaseView<
        Any,
        ActionBottomSheetStore.Intent
        > {

    // Sealed, so the fragment's when mapping must handle every subclass.
    sealed class UiLabel {
        class ReturnActionKey(val key: String) : UiLabel()
    }
}
