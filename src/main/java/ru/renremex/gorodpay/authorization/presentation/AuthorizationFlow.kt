/*
 * Builds the navigation targets used by the authorization flow. Most functions return a Cicerone
 * FragmentScreen whose lambda creates a new fragment and attaches a Parcelable screen model
 * through setArgs, where the fragment reads it back with getArgs. container() wraps the whole flow
 * in an AuthorizationFlowFragment, and the other factories give the screens inside it. Default
 * parameter values decide what a caller gets when it leaves options out.
 */
package ru.renremex.gorodpay.authorization.presentation

import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.authorization.domain.OperationFlowType
import ru.renremex.gorodpay.authorization.domain.OtpProviderType
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountScreenModel
import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeScreenModel
import ru.renremex.gorodpay.authorization.domain.createpincode.dto.CreatePinCodeStartType
import ru.renremex.gorodpay.authorization.domain.entercode.EnterCodeScreenModel
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeScreenModel
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStartType
import ru.renremex.gorodpay.authorization.domain.login.LoginScreenModel
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationScreenModel
import ru.renremex.gorodpay.authorization.presentation.changepassword.ChangePasswordFragment
import ru.renremex.gorodpay.authorization.presentation.checkaccount.CheckAccountFragment
import ru.renremex.gorodpay.authorization.presentation.createpincode.CreatePinCodeFragment
import ru.renremex.gorodpay.authorization.presentation.entercode.EnterCodeFragment
import ru.renremex.gorodpay.authorization.presentation.enterpincode.EnterPinCodeFragment
import ru.renremex.gorodpay.authorization.presentation.login.LoginFragment
import ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog.PasswordRecoveryBottomSheetDialogFragment
import ru.renremex.gorodpay.authorization.presentation.registration.RegistrationFragment
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs

/**
 * Accepts any Parcelable, but AuthorizationFlowFragment reads its arguments back as an
 * AuthorizationFlowScreenModel. The model passed here therefore has to be one of that model's
 * variants.
 */
fun container(model: Parcelable) = FragmentScreen {
    AuthorizationFlowFragment().apply { setArgs(model) }
}

fun checkAccount(
    phone: String?,
    code: String?,
    state: String?,
    isGidAuth: Boolean
) = FragmentScreen {
    // The fragment is built inside the lambda, so each time the screen is shown it gets a new
    // instance with the same arguments. The phone, code and state values may all be null and are
    // passed on unchanged.
    CheckAccountFragment().apply {
        setArgs(
            CheckAccountScreenModel(
                phone = phone,
                code = code,
                state = state,
                isGidAuth = isGidAuth
            )
        )
    }
}

/**
 * With only type and phone given, the code is requested through OtpProviderType.Sms with no masked
 * email. Ad consent defaults to false and personal-data consent to true.
 */
fun enterCode(
    type: OperationFlowType,
    phone: String,
    maskedEmail: String? = null,
    otpProviderType: OtpProviderType = OtpProviderType.Sms,
    isAdChecked: Boolean = false,
    isPdnChecked: Boolean = true
) = FragmentScreen {
    EnterCodeFragment().apply {
        setArgs(
            EnterCodeScreenModel(
                type = type,
                phone = phone,
                maskedEmail = maskedEmail,
                otpProviderType = otpProviderType,
                isAdChecked = isAdChecked,
                isPdnChecked = isPdnChecked
            )
        )
    }
}

/**
 * Unlike enterCode, the OTP provider may be null and defaults to null, while code and all three
 * consent flags must be given.
 */
fun registration(
    type: OperationFlowType,
    otpProviderType: OtpProviderType? = null,
    phone: String,
    code: String,
    isPdnChecked: Boolean,
    isAdChecked: Boolean,
    isEmailConfirmed: Boolean

) = FragmentScreen {
    RegistrationFragment().apply {
        setArgs(
            RegistrationScreenModel(
                type = type,
                otpProviderType = otpProviderType,
                phone = phone,
                code = code,
                isPdnChecked = isPdnChecked,
                isAdChecked = isAdChecked,
                isEmailConfirmed = isEmailConfirmed
            )
        )
    }
}

/**
 * The defaults match enterCode's consent defaults, with ad agreement false and personal-data
 * transfer true. fromSettings is false unless the caller sets it.
 */
fun login(
    phone: String,
    isEasyPassword: Boolean,
    maskedEmail: String? = null,
    fromSettings: Boolean = false,
    isAdGpbAgree: Boolean = false,
    isPdnTransferGpbAgree: Boolean = true
) = FragmentScreen {
    LoginFragment().apply {
        setArgs(
            LoginScreenModel(
                phone = phone,
                isEasyPassword = isEasyPassword,
                maskedEmail = maskedEmail,
                fromSettings = fromSettings,
                isAdGpbAgree = isAdGpbAgree,
                isPdnTransferGpbAgree = isPdnTransferGpbAgree
            )
        )
    }
}

fun createPinCode(startType: CreatePinCodeStartType) = FragmentScreen {
    CreatePinCodeFragment().apply { setArgs(CreatePinCodeScreenModel(startType)) }
}

/**
 * Called with no argument, this opens PIN entry in LOGIN mode, the same mode the
 * EnterPinCodeForLogin route passes explicitly.
 */
fun enterPinCode(
    startType: EnterPinCodeStartType = EnterPinCodeStartType.LOGIN
) = FragmentScreen {
    EnterPinCodeFragment().apply { setArgs(EnterPinCodeScreenModel(startType = startType)) }
}

fun changePassword() = FragmentScreen {
    ChangePasswordFragment()
}

/**
 * Returns the dialog fragment itself instead of a FragmentScreen, so the caller has to show it.
 * Navigation through the router is not used here.
 */
fun getRecoveryOptionsDialog(isEmailExists: Boolean): DialogFragment = PasswordRecoveryBottomSheetDialogFragment(
    isEmailExists = isEmailExists
)
