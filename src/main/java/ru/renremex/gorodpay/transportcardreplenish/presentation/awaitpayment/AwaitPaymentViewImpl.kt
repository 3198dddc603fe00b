/*
 * Wires the await-payment layout to store intents and draws nothing. Its one action is the primary
 * text button, which dispatches OnDeferredPaymentButtonClicked, and it names OnBackPressed as its
 * back-press intent.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentAwaitPaymentBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment.AwaitPaymentStore

class AwaitPaymentViewImpl(
    binding: () -> FragmentAwaitPaymentBinding,
) : BindingBackView<FragmentAwaitPaymentBinding, AwaitPaymentView.Model, AwaitPaymentStore.Intent>(
    binding
),
    AwaitPaymentView {
    private val viewBinding by unsafeLazy(binding)
    override val onBackPressedEvent = AwaitPaymentStore.Intent.OnBackPressed

    /**
     * Reading viewBinding here runs the binding factory during construction, so that factory must
     * already return a usable binding when this view is created.
     */
    init {
        viewBinding.primaryTextButton.setOnClickListener {
            dispatch(AwaitPaymentStore.Intent.OnDeferredPaymentButtonClicked)
        }
    }

    /**
     * Model carries no state, so there is nothing to apply to the binding.
     */
    override fun render(binding: FragmentAwaitPaymentBinding, model: AwaitPaymentView.Model) = Unit
}
