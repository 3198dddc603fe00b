/*
 * Carries the list of base URL options for one settings row drawn with the
 * item_setting_view_base_url layout.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.main.dto.SettingBaseUrl

internal data class SettingBaseUrlItem(val urls: List<SettingBaseUrl>): BaseListItem {
    override val type: Int
        get() = R.layout.item_setting_view_base_url
}
