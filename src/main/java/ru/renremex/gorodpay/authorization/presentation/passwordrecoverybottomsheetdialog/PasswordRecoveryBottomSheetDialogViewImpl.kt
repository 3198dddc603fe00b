/*
 * Binds the sheet's buttons to store intents. The email button is shown only when the fragment
 * reports an existing email, and the email and mobile buttons send RecoveryTypeSelected with the
 * matching type. Back maps to OnBackPressed, while close dismisses directly.
 */
package ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog

import androidx.core.view.isVisible
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.authorization.databinding.FragmentPasswordRecoveryBottomSheetDialogBinding
import ru.renremex.gorodpay.authorization.domain.OtpProviderType
import ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog.PasswordRecoveryBottomSheetDialogStore
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

class PasswordRecoveryBottomSheetDialogViewImpl(
    private val fragment: PasswordRecoveryBottomSheetDialogFragment,
    binding: () -> FragmentPasswordRecoveryBottomSheetDialogBinding
) : BindingBackView<
        FragmentPasswordRecoveryBottomSheetDialogBinding,
        Any,
        PasswordRecoveryBottomSheetDialogStore.Intent
        >(binding = binding), PasswordRecoveryBottomSheetDialogView {
    // Resolves the binding lambda once and reuses the result for viewBinding.
    private val viewBindingLazy = binding.unsafeLazy()

    override val onBackPressedEvent: PasswordRecoveryBottomSheetDialogStore.Intent.OnBackPressed
        get() = PasswordRecoveryBottomSheetDialogStore.Intent.OnBackPressed
    // Nothing depends on the model, so render does nothing and all behaviour comes from the
    // listeners set in init.
    override fun render(
        binding: FragmentPasswordRecoveryBottomSheetDialogBinding,
        model: Any
    ) {
        //no-op
    }

    private val viewBinding: FragmentPasswordRecoveryBottomSheetDialogBinding
        get() = viewBindingLazy.value

    // Runs during construction, so the binding must already be readable when viewFrom creates this
    // object.
    init {
        viewBinding.apply {
            // Without an email the button's visibility is left untouched and it gets no listener.
            if (fragment.isEmailExists) {
                emailAction.isVisible = true
                emailAction.setOnClickListener {
                    dispatchTypeSelected(
                        type = OtpProviderType.Email
                    )
                }
            }

            mobileAction.setOnClickListener {
                dispatchTypeSelected(
                    type = OtpProviderType.Sms
                )
            }

            // Close bypasses the store, so no Back label or router exit happens for it.
            closeAction.setOnClickListener {
                fragment.dismiss()
            }
        }
    }

    private fun dispatchTypeSelected(type: OtpProviderType) {
        dispatch(
            PasswordRecoveryBottomSheetDialogStore.Intent.RecoveryTypeSelected(
                type = type
            )
        )
    }
}
