/*
 * Connects the transport card replenishment confirmation screen's widgets to ConfirmReplenishStore
 * and redraws them from ConfirmReplenishView.Model. User actions (toolbar back, the save-email
 * checkbox, email edits, and the payment and recurrent-accept buttons) are sent to the store
 * through dispatch. Each new model comes back through render, which sets visibility, texts and the
 * error state on the same widgets. setInitEmail is called separately to fill the email field, and
 * a lifecycle-bound collector scrolls to that field whenever the keyboard opens.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravotra.mvi.backpress.BindingBackView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.KeyboardState
import ru.renremex.gorodpay.coreui.state.keyboardState
import ru.renremex.gorodpay.coreui.utils.viewutils.hideKeyboard
import ru.renremex.gorodpay.coreui.utils.viewutils.showKeyboard
import ru.renremex.gorodpay.coreui.view.input.TextInputLayoutState
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentConfirmReplenishBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishStore

internal class ConfirmReplenishViewImpl(
    private val viewLifecycleOwner: LifecycleOwner,
    binding: () -> FragmentConfirmReplenishBinding
) : BindingBackView<FragmentConfirmReplenishBinding, ConfirmReplenishView.Model, ConfirmReplenishStore.Intent>(binding), ConfirmReplenishView {

    override val onBackPressedEvent: ConfirmReplenishStore.Intent.OnBackPressed = ConfirmReplenishStore.Intent.OnBackPressed

    private val viewBinding: FragmentConfirmReplenishBinding by unsafeLazy(binding)

    init {

        with(viewBinding) {
            toolbarLayout.setNavigationOnClickListener { dispatchBackPressed() }
            // This also fires when render changes isChecked, so a model-driven change sends its
            // own OnSaveEmailCheckChanged intent.
            saveEmailCheckBox.setOnCheckedChangeListener { _, checked ->
                dispatch(ConfirmReplenishStore.Intent.OnSaveEmailCheckChanged(checked))
            }
            // This fires on every edit, including the setText call in setInitEmail, so the store
            // also receives the prefilled email.
            emailEditText.doAfterTextChanged { text ->
                dispatch(ConfirmReplenishStore.Intent.OnEmailChanged(text.toString()))
            }
            paymentLayout.setPaymentButtonClickListener {
                dispatch(ConfirmReplenishStore.Intent.OnActionButtonClicked)
            }

            paymentLayout.showConfirmRecurrentPaymentAccept(onClick = {
                dispatch(ConfirmReplenishStore.Intent.OnRecurrentAcceptClicked)
            })
        }

        // прокручивает к полю email при открытии клавиатуры
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and starts again each time
            // the view returns to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished handler when a newer keyboard state arrives,
                // and only Opened leads to a scroll.
                viewBinding.root.keyboardState.collectLatest { keyboardState ->
                    if(keyboardState == KeyboardState.Opened) {
                        scrollToEmailViewTop()
                    }
                }
            }
        }
    }

    override fun render(binding: FragmentConfirmReplenishBinding, model: ConfirmReplenishView.Model) {
        with(binding) {
            // The content and the await loader are mutually exclusive because both depend on
            // isAwaitLoadVisible.
            contentLayout.isVisible = !model.isAwaitLoadVisible
            awaitLoaderContainer.isVisible = model.isAwaitLoadVisible
            awaitLoaderContainer.setModel(model.awaitLoaderModel)
            loaderContainer.isVisible = model.isLoadVisible
            cardInfoReplenishItemLayout.root.populate(model.cardInfoReplenish)
            paymentSum.text = model.paymentSum.getString(context)
            paymentLayout.populate(model.paymentTypeLayoutItem)
            emailTitle.isVisible = model.isEmailLayoutVisible
            emailInputLayout.isVisible = model.isEmailLayoutVisible
            // The keyboard is closed whenever the email input is hidden, so it does not stay open
            // for a field that is gone.
            if(!model.isEmailLayoutVisible) {
                binding.root.hideKeyboard()
            }
            saveEmailCheckBox.isVisible = model.isSaveEmailCheckBoxVisible
            saveEmailCheckBox.isChecked = model.isSaveEmailCheckBoxChecked

            // When the error is null, only the state is reset to DEFAULT, and setError is not
            // called.
            if (model.emailInputTextError != null) {
                emailInputLayout.setState(TextInputLayoutState.ERROR)
                emailInputLayout.setError(model.emailInputTextError.getString(context))
            } else {
                emailInputLayout.setState(TextInputLayoutState.DEFAULT)
            }
        }
    }

    fun setInitEmail(email: String) {
        viewBinding.emailEditText.setText(email)
        viewBinding.emailEditText.setSelection(email.length)
        // An empty value means the user has to type an address, so the keyboard is opened, and the
        // keyboardState collector then scrolls to the field.
        if (email.isEmpty()) {
            viewBinding.emailEditText.showKeyboard()
        }
    }

    private fun scrollToEmailViewTop() {
        // The target y is the scroll view's own top plus the input layout's top offset, for
        // example 0 + 480 = 480, and x stays 0.
        viewBinding.scrollContentLayout.smoothScrollTo(0, viewBinding.scrollContentLayout.top + viewBinding.emailInputLayout.top)

    }
}
