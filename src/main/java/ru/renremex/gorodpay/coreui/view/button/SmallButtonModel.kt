/*
 * Holds the full SmallButton state: two flags, plus separate enabled and disabled values for icon
 * tint, text color and background, chosen by isEnabled.
 */
package ru.renremex.gorodpay.coreui.view.button

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

class SmallButtonModel(
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val iconRes: Int,
    val enabledIconTint: Int,
    val notEnabledIconTint: Int,
    val text: ResourceString,
    val enabledTextColor: Int,
    val notEnabledTextColor: Int,
    val enabledBackgroundColor: Int,
    val notEnabledBackgroundColor: Int
)
