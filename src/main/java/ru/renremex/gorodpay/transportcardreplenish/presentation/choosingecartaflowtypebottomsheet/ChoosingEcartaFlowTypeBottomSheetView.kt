/*
 * Defines the contract between the binder and the fragment. The view renders Store State and emits
 * Store Intents, with back-press handling from BaseBackView. UiLabel carries one-off commands for
 * the fragment, and MenuType lists the two flow choices.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetStore

interface ChoosingEcartaFlowTypeBottomSheetView :
    BaseBackView<ChoosingEcartaFlowTypeBottomSheetStore.State, ChoosingEcartaFlowTypeBottomSheetStore.Intent> {

    sealed interface UiLabel {

        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel

        data object Dismiss : UiLabel
    }

    enum class MenuType {
        DELAYED,
        VIA_NFC;
    }
}
