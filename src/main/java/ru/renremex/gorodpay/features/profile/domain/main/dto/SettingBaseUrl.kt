/*
 * Pairs a base URL type with whether it is currently checked.
 */
package ru.renremex.gorodpay.features.profile.domain.main.dto

import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType

data class SettingBaseUrl(
    val type: BaseUrlType,
    val isChecked: Boolean
)
