/*
 * Contract for the bottom sheet view over the store's State and Intent, with back handling from
 * BaseBackView and UiLabel for one-off events that stay outside State.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet

import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetStore

interface ChoosingReplenishTypeBottomSheetView :
    BaseBackView<ChoosingReplenishTypeBottomSheetStore.State, ChoosingReplenishTypeBottomSheetStore.Intent> {

    sealed interface UiLabel {

        /**
         * The binder emits this for both Back and OpenReplenishScreen, and the fragment answers it
         * by calling dismiss().
         */
        data object Dismiss : UiLabel
    }
}
