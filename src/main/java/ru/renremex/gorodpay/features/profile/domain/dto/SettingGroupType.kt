/*
 * Groups of the settings screen; a null titleRes means the group shows no header.
 */
package ru.renremex.gorodpay.features.profile.domain.dto

import androidx.annotation.StringRes
import ru.renremex.gorodpay.features.profile.R

enum class SettingGroupType(
    @StringRes val titleRes: Int?
) {
    PROFILE(null),
    OTHER(R.string.settings_another_header_title),
    PIN(null),
    PASSWORD(null),
    LOGOUT(null),
    SETTINGS(R.string.settings_enter_setting_title)
}
