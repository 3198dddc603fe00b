/*
 * Renders the success message into the fragment's binding and turns the finish-button click and
 * the back press into store intents.
 */
package ru.renremex.gorodpay.rates.presentation.success

import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.rates.databinding.FragmentPurchaseSuccessBinding
import ru.renremex.gorodpay.rates.domain.success.PurchaseSuccessStore.Intent
import ru.renremex.gorodpay.rates.presentation.success.PurchaseSuccessView.Model

class PurchaseSuccessViewImpl(
    binding: () -> FragmentPurchaseSuccessBinding,
) : BindingBackView<FragmentPurchaseSuccessBinding, Model, Intent>(binding), PurchaseSuccessView {

    override val onBackPressedEvent = Intent.OnBackPressed

    private val viewBinding: FragmentPurchaseSuccessBinding by binding.unsafeLazy()

    /**
     * This runs at construction, so the binding must already exist when viewFrom creates this
     * view.
     */
    init {
        viewBinding.ratesSuccessFinishButton.setClickListener {
            dispatch(Intent.OnFinishClick)
        }
    }

    override fun render(binding: FragmentPurchaseSuccessBinding, model: Model) {
        with(viewBinding) {
            // The Model holds only the message, so render just forwards it to the message view.
            ratesSuccessMessage.setModel(model.model)
        }
    }
}
