/*
 * Settings-screen rows, each pairing an icon drawable with an optional title string resource.
 */
package ru.renremex.gorodpay.features.profile.domain.dto

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renremex.gorodpay.features.profile.R

/**
 * A nullable titleRes lets a row have no fixed title resource, so its caption must come from
 * elsewhere.
 */
enum class SettingType(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int?
) {
    NAME(R.drawable.ic_setting_user, R.string.settings_name_title),
    /**
     * REGION and PHONE are the only rows without a title resource.
     */
    REGION(R.drawable.ic_map_marker, null),
    EMAIL(R.drawable.ic_setting_letterbox, R.string.settings_email_title),
    PHONE(R.drawable.ic_setting_phone, null),
    PUSH(R.drawable.ic_bell, R.string.settings_push_title),
    ENTER_SECURITY(R.drawable.ic_setting_protection, R.string.settings_enter_security_title),
    PAYMENT_CARDS(R.drawable.ic_setting_card, R.string.settings_payment_method_title),
    PASSWORD(R.drawable.ic_setting_password, R.string.settings_password_setting_title),
    PIN_CHANGE(R.drawable.ic_setting_pin_edit, R.string.settings_pin_setting_title),
    PIN(R.drawable.ic_setting_pin, R.string.settings_pin_edit_setting_title),
    BIOMETRY_CHANGE(R.drawable.ic_setting_biometry, R.string.settings_biometry_title),
    ABOUT(R.drawable.ic_setting_info, R.string.settings_about_title),
    LOGOUT(R.drawable.ic_setting_logout, R.string.settings_logout_title)
}
