/*
 * Text-button actions on the settings screen, each with its title resource.
 */
package ru.renremex.gorodpay.features.profile.domain.dto

import androidx.annotation.StringRes
import ru.renremex.gorodpay.features.profile.R

enum class SettingTextButtonType(
    @StringRes val titleRes: Int
) {
    DELETE_ACCOUNT(titleRes = R.string.settings_delete_account_title)
}
