/*
 * Creates the sheet from outside this package. The private constructor blocks instances of this
 * class, and newInstance stores the model as fragment arguments, which the fragment reads back
 * later.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet

import androidx.fragment.app.DialogFragment
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetScreenModel

internal class ChoosingEcartaFlowTypeBottomSheetScreen private constructor() {

    companion object {

        fun newInstance(
            model: ChoosingEcartaFlowTypeBottomSheetScreenModel
        ): DialogFragment =
            ChoosingEcartaFlowTypeBottomSheetFragment().apply { setArgs(model) }
    }
}
