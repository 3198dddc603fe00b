/*
 * Creates the bank list sheet only through newInstance, which stores the model as fragment
 * arguments for the fragment to read back.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation

import androidx.fragment.app.DialogFragment
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs

class BankListBottomSheetScreen private constructor() {
    companion object {
        fun newInstance(model: BankListBottomSheetScreenModel): DialogFragment =
            BankListBottomSheetFragment().apply { setArgs(model) }
    }
}
