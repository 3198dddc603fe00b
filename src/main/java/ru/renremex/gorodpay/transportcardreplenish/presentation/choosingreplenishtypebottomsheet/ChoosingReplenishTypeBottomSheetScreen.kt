/*
 * Factory for the bottom sheet dialog. The private constructor leaves newInstance as the only way
 * in, and it stores the screen model as fragment arguments so that the fragment's getArgs can read
 * it back.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet

import androidx.fragment.app.DialogFragment
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetScreenModel

class ChoosingReplenishTypeBottomSheetScreen private constructor() {
    companion object {
        fun newInstance(
            model: ChoosingReplenishTypeBottomSheetScreenModel,
        ): DialogFragment {
            val dialogFragment = ChoosingReplenishTypeBottomSheetFragment()
            // Arguments are set before the fragment is shown, so they are in place when the binder
            // is first created.
            dialogFragment.setArgs(model)
            return dialogFragment
        }
    }
}
