/*
 * Hosts the password recovery choice as a non-fullscreen bottom sheet. A component is built with
 * this fragment's router, and the binder is fetched through the entry point and kept in the
 * ViewModelStore. The view is built over the layout binding. When the binder emits a chosen type,
 * the fragment passes it to the parent FragmentManager as a result and dismisses itself.
 */
package ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseBottomSheetFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.databinding.FragmentPasswordRecoveryBottomSheetDialogBinding
import ru.renremex.gorodpay.navigation.router

/**
 * isEmailExists only decides whether the view offers the email option; its default of false leaves
 * SMS as the only choice.
 */
@AndroidEntryPoint(BaseBottomSheetFragment::class)
class PasswordRecoveryBottomSheetDialogFragment(
    isEmailExists: Boolean = false
) : Hilt_PasswordRecoveryBottomSheetDialogFragment<PasswordRecoveryBottomSheetDialogView>(
    R.layout.fragment_password_recovery_bottom_sheet_dialog
) {
    init {
        arguments = bundleOf(IS_EMAIL_EXISTS_KEY to isEmailExists)
    }

    val isEmailExists: Boolean
        get() = arguments?.getBoolean(IS_EMAIL_EXISTS_KEY, false) ?: false

    @Inject
    internal lateinit var componentBuilder: PasswordRecoveryBottomSheetDialogComponentBuilder

    override fun isFullScreen(): Boolean = false

    private val binding by viewBinding(FragmentPasswordRecoveryBottomSheetDialogBinding::bind)

    override val viewImpl by viewFrom {
        PasswordRecoveryBottomSheetDialogViewImpl(
            fragment = this,
            binding = ::binding,
        )
    }

    /**
     * ViewModelLazy creates this on first access and keeps it in viewModelStore. The factory, and
     * so a new component, is only used when no binder is stored yet.
     */
    override val binder: PasswordRecoveryBottomSheetDialogBinder by ViewModelLazy(
        PasswordRecoveryBottomSheetDialogBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each RecoveryTypeChosen is sent under RECOVERY_TYPE_REQUEST_KEY with the type in
        // RECOVERY_TYPE_DATA_KEY, and the result is set before the sheet is dismissed.
        observe(binder.labelSubject) { label ->
            when (label) {
                is PasswordRecoveryBottomSheetDialogView.UiLabel.RecoveryTypeChosen -> {
                    parentFragmentManager.setFragmentResult(
                        RECOVERY_TYPE_REQUEST_KEY,
                        bundleOf(RECOVERY_TYPE_DATA_KEY to label.type)
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * Applies the shared informative bottom sheet style from the core UI module.
     */
    override fun getTheme(): Int = ru.renremex.gorodpay.coreui.R.style.InformativeBottomSheetTheme

    private companion object {
        const val IS_EMAIL_EXISTS_KEY = "is_email_exists"
    }
}
