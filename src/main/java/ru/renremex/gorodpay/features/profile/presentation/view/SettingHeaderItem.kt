/*
 * Header list entry for a setting group, using the header layout as its view type.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.dto.SettingGroupType

data class SettingHeaderItem(
    val groupType: SettingGroupType
) : BaseListItem {
    override val type: Int = R.layout.item_setting_view_header
    /**
     * Id is the group type's ordinal, so equal group types share one id.
     */
    override val itemId: Long = groupType.ordinal.toLong()
}
