/*
 * Declares the contract of an MVIKotlin store for a bottom sheet where several items can be
 * toggled: the UI sends intents, the parcelable state keeps the title and item list, and labels
 * report either the chosen item ids or a cancel.
 */
package ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceItemModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

interface MultipleChoiceBottomSheetStore :
    Store<MultipleChoiceBottomSheetStore.Intent, MultipleChoiceBottomSheetStore.State, MultipleChoiceBottomSheetStore.Label> {

    sealed interface Intent {

        data object OnConfirmClicked : Intent

        data object OnCloseClicked : Intent

        data class OnItemClicked(val itemKey: String) : Intent
    }

    @Parcelize
    data class State(val title: ResourceString, val items: List<MultipleChoiceItemModel>) : Parcelable

    sealed interface Label {

        data class ReturnResult(val selectedItemsIds: List<String>) : Label

        data object ReturnCancel : Label
    }

    sealed interface Result {

        /**
         * The one internal result type: it carries a single item whose selection changed, passed
         * from the executor to the reducer.
         */
        data class ItemStateChanged(val item: MultipleChoiceItemModel) : Result
    }
}
