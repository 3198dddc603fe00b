/*
 * Connects the edit-email layout to EditEmailStore. Toolbar back, save clicks, text edits and
 * attention-button clicks become store intents through dispatch, and render applies each Model to
 * the widgets. setInitEmail and setEmail write text into the field outside the Model. Because the
 * field's TextWatcher also sees those writes, they send OnEmailChanged to the store as well.
 */
package ru.renremex.gorodpay.features.profile.presentation.email

import android.text.Editable
import android.text.TextWatcher

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.utils.viewutils.showKeyboard
import ru.renremex.gorodpay.coreui.view.input.TextInputLayoutState
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.databinding.FragmentEditEmailBinding
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailStore

class EditEmailViewImpl(
    val lifecycleOwner: LifecycleOwner,
    binding: () -> FragmentEditEmailBinding
) : BindingBackView<FragmentEditEmailBinding, EditEmailView.Model, EditEmailStore.Intent>(binding),
    EditEmailView {

    /**
     * Built from the binding provider on first access. The init block reads it right away, so the
     * provider must already return a binding when this class is constructed.
     */
    private val viewBinding: FragmentEditEmailBinding by unsafeLazy(binding)
    override val onBackPressedEvent = EditEmailStore.Intent.OnBackClicked

    init {
        with(viewBinding) {
            editEmailToolbar.setNavigationOnClickListener {
                dispatchBackPressed()
            }

            // Labels the save button with the common save string and turns its clicks into
            // SaveButtonClicked.
            editEmailSaveButton.prepareButtons(
                ResourceString.Res(R.string.common_save_button)
            ) {
                dispatch(EditEmailStore.Intent.SaveButtonClicked)
            }
            editEmailSaveButton.setKeyboardStateListener(lifecycleOwner, root)

            editEmailEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Only the final text is used. This runs for user typing and for setText calls in
                // setEmail and setInitEmail alike, so every change reaches the store as
                // OnEmailChanged.
                override fun afterTextChanged(s: Editable?) {
                    dispatch(EditEmailStore.Intent.OnEmailChanged(s.toString()))
                }
            })

            editEmailAttentionContainer.editEmailAttentionTextButton.setThrottleClickListener {
                dispatch(EditEmailStore.Intent.SendEmailConfirmClicked)
            }
        }
    }

    override fun render(binding: FragmentEditEmailBinding, model: EditEmailView.Model) {
        with(binding) {
            editEmailTitle.text = model.title.getString(context)
            editEmailSaveButton.setState(model.saveButtonState)

            editEmailAttentionContainer.root.isVisible = model.isAttentionVisible
            editEmailAttentionContainer.editEmailAttentionTextButton.isEnabled =
                model.isAttentionEnabled

            editEmailTextInputLayout.isEnabled = model.isEmailEnabled

            // Valid input uses default styling. The helper text is blanked while the attention
            // block is shown, so the two messages never appear together. For example,
            // isAttentionVisible set to true gives an empty helper line.
            if (model.isEmailValid) {
                editEmailTextInputLayout.setState(TextInputLayoutState.DEFAULT)
                editEmailTextInputLayout.setHelperText(
                    if (model.isAttentionVisible) ""
                    else model.emailHelperText.getString(editEmailTextInputLayout.context)
                )
            } else {
                // Invalid input switches the layout to error styling and shows emailErrorText in
                // place of helper text.
                editEmailTextInputLayout.setState(TextInputLayoutState.ERROR)
                editEmailTextInputLayout.setError(
                    model.emailErrorText.getString(editEmailTextInputLayout.context)
                )
            }
        }
    }

    /**
     * Set initial email to input field
     * @param email current user email
     */
    fun setInitEmail(email: String) {
        // The text is written first, then the keyboard is requested and the input layout is made
        // visible. The setText here also dispatches OnEmailChanged through the watcher.
        viewBinding.editEmailEditText.setText(email)
        viewBinding.editEmailEditText.showKeyboard()
        viewBinding.editEmailTextInputLayout.isVisible = true
    }

    /**
     * Sets email to input field
     * @param email current user email
     */
    fun setEmail(email: String) {
        // Replaces the field text without touching the keyboard or visibility. The watcher still
        // reports the new value to the store.
        viewBinding.editEmailEditText.setText(email)
    }
}
