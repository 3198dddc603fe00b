/*
 * Pairs a setting group type with its child list items, so one row can hold a nested list drawn
 * with the group layout.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.dto.SettingGroupType

data class SettingGroupItem(
    val groupType: SettingGroupType,
    val items: List<BaseListItem>
) : BaseListItem {

    override val type: Int
        get() = R.layout.item_setting_view_group

    /**
     * The enum ordinal gives each group type its own id, e.g. the first constant gets 0;
     * reordering the enum changes the ids.
     */
    override val itemId: Long
        get() = groupType.ordinal.toLong()

    override fun toString(): String = "SettingGroupItem(type=$groupType, items=$items)"
}
