/*
 * Wraps an amount input in a FrameLayout so a wallet row can be filled from a TariffWalletItem,
 * report typed sums and show an input error. The input is looked up lazily on first use. The
 * inflated layout must contain sum_input_layout before any of these methods runs.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.view.input.amountinput.GpbAmountInput
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffWalletItem

class TariffWalletItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val sumInputLayout: GpbAmountInput by unsafeLazy { findViewById(R.id.sum_input_layout) }

    fun populate(item: TariffWalletItem) {
        isVisible = item.isVisible
        sumInputLayout.fill(item.inputItem)
        sumInputLayout.addClearTextButton()
    }

    fun setOnSumChanged(onChanged: (String) -> Unit) {
        sumInputLayout.onAmountChanged = onChanged
    }

    fun setSumInputHintError(errorText: ResourceString?) {
        // A null errorText is passed on as null rather than resolved to a string. A non-null one
        // is resolved against this view's context.
        sumInputLayout.setErrorText(errorText?.getString(context))
    }
}
