/*
 * Defines the contract between the bank-list bottom sheet's view and its store. The view renders a
 * Model and sends store intents, and UiLabel values carry one-off actions: launching an app,
 * showing a dialog or dismissing.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation

import android.os.Parcelable

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore
import ru.renremex.gorodpay.banklistbottomsheet.presentation.recycler.BankAppItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

interface BankListBottomSheetView :
    BaseBackView<BankListBottomSheetView.Model, BankListBottomSheetStore.Intent> {
    data class Model(
        val bankApps: List<BankAppItem>,
        val isLoaderVisible: Boolean,
        val bankListTitle: ResourceString
    )

    sealed interface UiLabel {
        data class LaunchApp(val link: String, val appPackage: String, val schema: String): UiLabel
        /**
         * The dialog is passed as a factory, so a DialogFragment is built only when this label is
         * handled.
         */
        data class ShowDialog(val requestCode: Int, val dialogProvider: () -> DialogFragment): UiLabel
        data class Dismiss(val resultPayload: Parcelable?): UiLabel
    }
}
