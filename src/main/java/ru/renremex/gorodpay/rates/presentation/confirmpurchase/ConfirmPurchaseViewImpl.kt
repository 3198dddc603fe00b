/*
 * Binds the purchase confirmation layout to the screen contract. Listeners attached once at
 * construction turn toolbar navigation, the payment button and recurrent-payment acceptance into
 * store intents. render copies each Model onto the views. The await loader and the main content
 * are shown one at a time, and optional rows are hidden together with their titles when their
 * value is absent.
 */
package ru.renremex.gorodpay.rates.presentation.confirmpurchase

import androidx.core.view.isVisible

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.rates.databinding.FragmentConfirmPurchaseBinding
import ru.renremex.gorodpay.rates.domain.confirmpurchase.ConfirmPurchaseStore

class ConfirmPurchaseViewImpl(
    binding: () -> FragmentConfirmPurchaseBinding
) : BindingBackView<FragmentConfirmPurchaseBinding, ConfirmPurchaseView.Model, ConfirmPurchaseStore.Intent>(
    binding
), ConfirmPurchaseView {

    override val onBackPressedEvent: ConfirmPurchaseStore.Intent.OnBackPressed =
        ConfirmPurchaseStore.Intent.OnBackPressed

    /**
     * Resolved on first access, which happens in the init block, so the binding provider must
     * already return a usable binding when this object is constructed.
     */
    private val viewBinding: FragmentConfirmPurchaseBinding by unsafeLazy(binding)

    init {
        viewBinding.ratesConfirmToolbarLayout.setNavigationOnClickListener {
            // Toolbar navigation sends the same intent used for back presses.
            dispatch(onBackPressedEvent)
        }
        viewBinding.ratesConfirmPaymentLayout.setPaymentButtonClickListener {
            dispatch(ConfirmPurchaseStore.Intent.OnActionButtonClicked)
        }
        viewBinding.ratesConfirmPaymentLayout.showConfirmRecurrentPaymentAccept {
            dispatch(ConfirmPurchaseStore.Intent.OnRecurrentAcceptClicked)
        }
    }

    override fun render(
        binding: FragmentConfirmPurchaseBinding, model: ConfirmPurchaseView.Model
    ) = with(binding) {
        // Exactly one of the content and the loader is visible for any model.
        ratesConfirmContentContainer.isVisible = !model.isAwaitLoadVisible
        ratesConfirmAwaitLoaderContainer.isVisible = model.isAwaitLoadVisible
        ratesConfirmAwaitLoaderContainer.setModel(model.awaitLoaderModel)

        ratesConfirmCardInfoGpbLayout.root.populate(model.cardInfo)
        ratesConfirmTicketType.text = model.ticketType
        ratesConfirmPaymentSum.text = model.price.getString(context)
        ratesConfirmActivation.text = model.period?.getString(context)
        ratesConfirmActivation.isVisible = model.period != null
        ratesConfirmActivationTitle.isVisible = model.period != null
        // Text is set only when a resource is present. With null, the old text stays, but the next
        // line hides the view.
        model.activationTypeRes?.let { ratesConfirmActivationType.text = context.getString(it) }
        ratesConfirmActivationType.isVisible = model.activationTypeRes != null
        ratesConfirmActivationTypeTitle.isVisible = model.activationTypeRes != null
        ratesConfirmTicketDescription.text = model.description
        ratesConfirmTicketDescription.isVisible = !model.description.isNullOrEmpty()
        ratesConfirmDescriptionTitle.isVisible = !model.description.isNullOrEmpty()
        ratesConfirmPaymentLayout.populate(model.paymentTypeLayoutItem)
    }
}
