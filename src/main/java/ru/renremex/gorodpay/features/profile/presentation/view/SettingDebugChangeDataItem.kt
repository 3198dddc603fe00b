/*
 * Holds the debug data actions, each a label paired with an action, for the
 * item_setting_view_debug_change_data row.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.features.profile.R

internal data class SettingDebugChangeDataItem(val namesWithAction: List<SettingDebugChangeDataNameItem>): BaseListItem {

    override val type: Int
        get() = R.layout.item_setting_view_debug_change_data
}
