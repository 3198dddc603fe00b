/*
 * Contract for the code-entry screen: the rendered model holds only the action button's state, and
 * user events go out as EnteringCodeStore intents.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.qrcodeticket.domain.enteringcode.EnteringCodeStore

interface EnteringCodeView : BaseBackView<EnteringCodeView.Model, EnteringCodeStore.Intent> {

    data class Model(val actionButtonState: ActionState)

    interface UiLabel {

        /**
         * The fragment is built by dialogProvider only when the label is handled.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
