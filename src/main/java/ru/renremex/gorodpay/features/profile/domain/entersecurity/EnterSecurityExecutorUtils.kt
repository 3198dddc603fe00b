/*
 * Builds the two confirmation bottom sheets for the security settings screen. Each one carries a
 * request code, so the code that receives the user's answer can tell which sheet replied. Both use
 * resource string ids rather than literal text, and both share the secondary-light style for the
 * negative button.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmNegativeButtonStyle
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.profile.R

/**
 * A getter, not a stored value, so each read builds a new model. Its request code is
 * SHOW_PIN_DISABLE_REQUEST_CODE (1), which marks the answer as the PIN-disable confirmation.
 */
internal val pinDisabledDialog
    get() = GpbConfirmBottomSheetModel(
        requestCode = SHOW_PIN_DISABLE_REQUEST_CODE,
        title = ResourceString.Res(resId = R.string.settings_pin_enter_disable_confirm_title),
        subtitle = ResourceString.Res(resId = R.string.settings_pin_enter_disable_confirm_subtitle),
        positiveButtonText = ResourceString.Res(resId = R.string.settings_pin_enter_disable_dialog_positive_text),
        negativeButtonText = ResourceString.Res(resId = R.string.settings_pin_enter_disable_dialog_negative_text),
        negativeButtonStyle = GpbConfirmNegativeButtonStyle.GPB_SECONDARY_LIGHT,
    )

/**
 * Tagged with SHOW_BIOMETRIC_ENROLL_REQUEST_CODE (0). Unlike the PIN sheet, its negative button
 * reuses the common cancel string instead of a dialog-specific one.
 */
internal val biometricEnrollDialog
    get() = GpbConfirmBottomSheetModel(
        requestCode = SHOW_BIOMETRIC_ENROLL_REQUEST_CODE,
        title = ResourceString.Res(resId = R.string.enter_security_biometric_enroll_confirm_title),
        subtitle = ResourceString.Res(resId = R.string.enter_security_biometric_enroll_confirm_subtitle),
        positiveButtonText = ResourceString.Res(resId = R.string.enter_security_biometric_enroll_dialog_positive_text),
        negativeButtonText = ResourceString.Res(resId = R.string.common_cancel_button_secondary),
        negativeButtonStyle = GpbConfirmNegativeButtonStyle.GPB_SECONDARY_LIGHT,
    )
