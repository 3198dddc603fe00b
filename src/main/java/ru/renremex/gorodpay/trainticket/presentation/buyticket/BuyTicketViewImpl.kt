/*
 * Connects the train-ticket purchase screen to an MVI store. Listeners set up in init turn taps,
 * e-mail edits, focus loss and checkbox changes into Intent values sent through dispatch, and
 * render writes each Model back into the layout. All view access goes through the lazily resolved
 * viewBinding. A coroutine bound to the view lifecycle watches the keyboard while the view is
 * STARTED and scrolls to the e-mail field when the keyboard opens. setInitEmail pre-fills the
 * field and opens the keyboard only when no e-mail is known.
 */
package ru.renremex.gorodpay.trainticket.presentation.buyticket

import android.text.Editable
import android.text.TextWatcher

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.dravotra.mvi.backpress.BindingBackView

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.KeyboardState
import ru.renremex.gorodpay.coreui.state.keyboardState
import ru.renremex.gorodpay.coreui.utils.viewutils.hideKeyboard
import ru.renremex.gorodpay.coreui.utils.viewutils.showKeyboard
import ru.renremex.gorodpay.coreui.view.input.TextInputLayoutState
import ru.renremex.gorodpay.trainticket.databinding.FragmentBuyTicketBinding
import ru.renremex.gorodpay.trainticket.domain.buyticket.BuyTicketStore.Intent
import ru.renremex.gorodpay.trainticket.presentation.buyticket.BuyTicketView.Model

class BuyTicketViewImpl(
    private val viewLifecycleOwner: LifecycleOwner,
    binding: () -> FragmentBuyTicketBinding
) : BindingBackView<FragmentBuyTicketBinding, Model, Intent>(binding), BuyTicketView {

    override val onBackPressedEvent: Intent.OnBackClicked = Intent.OnBackClicked

    /**
     * The binding lambda runs on first access, and init uses it at once, so the lambda must
     * already return a binding when this object is constructed.
     */
    val viewBinding: FragmentBuyTicketBinding by unsafeLazy { binding() }

    init {
        viewBinding.toolbar.setNavigationOnClickListener { dispatchBackPressed() }

        // The keyboard is hidden before the intent is sent; while STARTED, this also reaches the
        // Closed branch below, which makes the field unfocusable.
        viewBinding.paymentLayout.setPaymentButtonClickListener {
            viewBinding.emailEditText.hideKeyboard()
            dispatch(Intent.OnActionButtonClicked)
        }
        viewBinding.paymentLayout.sePaymentChooseTypeButtonClickListener {
            dispatch(Intent.OnPaymentChooseButtonClicked)
        }
        viewBinding.onlyToButton.setOnClickAction { dispatch(Intent.OnBuyOnlyToTicketClicked) }
        viewBinding.toBackButton.setOnClickAction { dispatch(Intent.OnBuyToBackTicketClicked) }
        viewBinding.toBuyInfo.setOnRouteClicked { dispatch(Intent.OnToTicketTrainRouteClicked) }
        viewBinding.fromBuyInfo.setOnRouteClicked { dispatch(Intent.OnBackTicketTrainRouteClicked) }

        // The e-mail field becomes focusable on tap and loses it again once the keyboard closes
        viewBinding.emailEditText.setOnClickListener { it.isFocusableInTouchMode = true }
        viewBinding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every edit sends the full current text, including the programmatic setText in
            // setInitEmail, so the initial e-mail also reaches the store.
            override fun afterTextChanged(s: Editable?) =
                dispatch(Intent.OnEmailChanged(s.toString()))

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Making the field unfocusable on keyboard close can clear its focus, so closing the
        // keyboard can also produce this intent.
        viewBinding.emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) dispatch(Intent.OnEmailNotFocused)
        }

        // setChecked in render fires this listener when the value changes, so a model update
        // echoes back as the same intent.
        viewBinding.saveEmailCheckBox.setOnCheckedChangeListener { _, isChecked ->
            dispatch(Intent.OnSaveEmailCheckChanged(isChecked))
        }

        viewBinding.paymentLayout.showConfirmRecurrentPaymentAccept {
              dispatch(Intent.OnRecurrentAcceptClicked)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below; collectLatest abandons handling of an older state once a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewBinding.root.keyboardState.collectLatest {
                    when (it) {
                        KeyboardState.Opened -> scrollToEmailViewTop()
                        KeyboardState.Closed -> viewBinding.emailEditText.setFocusable(false)
                        else -> {}
                    }
                }
            }
        }
    }

    fun scrollToEmailViewTop() {
        // emailInputLayout.top is relative to its parent, so the content layout's top is added;
        // with tops of 100 and 640 the scroll target is 740.
        val scrollTo = viewBinding.ticketContentLayout.top + viewBinding.emailInputLayout.top
        viewBinding.ticketContentLayout.smoothScrollTo(0, scrollTo)
    }

    fun setInitEmail(email: String) {
        viewBinding.emailEditText.setText(email)
        viewBinding.emailEditText.setSelection(email.length)
        // Opening the keyboard here leads the keyboard collector to scroll the field into view.
        if (email.isEmpty()) viewBinding.emailEditText.showKeyboard()
    }

    override fun render(binding: FragmentBuyTicketBinding, model: Model) {
        binding.toolbarTitle.text = model.toolBarTitle.getString(context)

        binding.confirmToBackPayLayout.isVisible = model.isToBackConfirm
        // The content and the await loader are always shown in turn, never together;
        // loaderContainer is controlled separately.
        binding.contentLayout.isVisible = !model.isAwaitLoadVisible
        binding.awaitLoaderContainer.isVisible = model.isAwaitLoadVisible
        binding.awaitLoaderContainer.setModel(model.awaitLoaderModel)
        binding.loaderContainer.isVisible = model.isLoadVisible

        binding.paymentLayout.isVisible = !model.isToBackConfirm
        binding.paymentLayout.populate(model.paymentTypeLayoutItem)

        binding.emailTitle.isVisible = !model.isToBackConfirm
        binding.emailInputLayout.isVisible = !model.isToBackConfirm
        // While the e-mail block is hidden its error state is left unchanged and keeps its last
        // value.
        if (!model.isToBackConfirm) {
            if (model.emailInputTextError != null) {
                binding.emailInputLayout.setState(TextInputLayoutState.ERROR)
                binding.emailInputLayout.setError(model.emailInputTextError?.getString(context))
            } else {
                binding.emailInputLayout.setState(TextInputLayoutState.DEFAULT)
            }
        }
        binding.saveEmailCheckBox.isVisible = model.isSaveEmailCheckBoxVisible
        binding.saveEmailCheckBox.isChecked = model.isSaveEmailCheckBoxChecked

        binding.toBuyInfo.populate(model.toBuyInfoModel)
        binding.fromBuyInfo.isVisible = model.backBuyInfoModel != null
        // When backBuyInfoModel is null the view is only hidden and keeps its previously populated
        // content.
        model.backBuyInfoModel?.let { binding.fromBuyInfo.populate(it) }
    }
}
