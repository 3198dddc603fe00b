/*
 * Holds one debug row: the label to show and the action reported on tap, with the row layout id as
 * its type.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.main.dto.SettingDebugDataAction

internal data class SettingDebugChangeDataNameItem(
    val name: String,
    val action: SettingDebugDataAction
) : BaseListItem {
    override val type: Int
        get() = R.layout.item_setting_view_debug_change_data_name
}
