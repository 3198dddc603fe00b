/*
 * Binds the code-entry layout to EnteringCodeStore. Toolbar navigation, the input's end icon, the
 * continue button and every text edit are turned into intents, and render writes only the button's
 * ActionState back to the layout. All listeners are attached once in init, so the binding provider
 * must already return a usable binding when this view is constructed.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode

import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.LifecycleOwner

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.hideKeyboard
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentEnteringCodeBinding
import ru.renremex.gorodpay.qrcodeticket.domain.enteringcode.EnteringCodeStore

class EnteringCodeViewImpl(
    viewLifecycleOwner: LifecycleOwner,
    binding: () -> FragmentEnteringCodeBinding
) : BindingBackView<FragmentEnteringCodeBinding, EnteringCodeView.Model, EnteringCodeStore.Intent>(binding),
    EnteringCodeView {

    /**
     * Resolved on first access, which is the init block below, from the same provider handed to
     * the base class.
     */
    private val viewBinding: FragmentEnteringCodeBinding by unsafeLazy(binding)

    override val onBackPressedEvent: EnteringCodeStore.Intent.OnBackPressed =
        EnteringCodeStore.Intent.OnBackPressed

    init {
        with(viewBinding) {

            enteringCodeToolbar.setNavigationOnClickListener {
                dispatchBackPressed()
            }

            enteringCodeInputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Sends the whole current text after every edit, so clearing the field sends an
                // empty string rather than nothing.
                override fun afterTextChanged(s: Editable?) {
                    dispatch(EnteringCodeStore.Intent.OnTextUpdate(s.toString()))
                }
            })

            enteringCodeInputLayout.setEndIconOnClickListener {
                dispatch(EnteringCodeStore.Intent.OnQrInputClick)
            }

            with(enteringCodeActionButton) {
                prepareButtons(ResourceString.Res(R.string.common_continue_button)) {
                    // The keyboard is hidden before the intent is dispatched.
                    enteringCodeActionButton.hideKeyboard()
                    dispatch(EnteringCodeStore.Intent.OnActionButtonClick)
                }
                // Ties the keyboard listener to the view lifecycle owner passed in, with the
                // layout root as its target.
                setKeyboardStateListener(viewLifecycleOwner, root)
            }
        }
    }

    override fun render(binding: FragmentEnteringCodeBinding, model: EnteringCodeView.Model) {
        with(binding) {

            enteringCodeActionButton.setState(model.actionButtonState)
        }
    }
}
