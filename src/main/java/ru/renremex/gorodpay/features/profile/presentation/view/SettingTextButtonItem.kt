/*
 * Describes a list row with a text button for one SettingTextButtonType, plus a refreshing flag
 * that the row view uses to show progress instead of the text.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.dto.SettingTextButtonType

internal data class SettingTextButtonItem(
    @get:JvmName("getType_2")
    val settingType: SettingTextButtonType,
    val isRefreshing: Boolean
) : BaseListItem {

    override val type: Int = R.layout.item_setting_view_text_button

    /**
     * Because the id is the enum ordinal, two items of the same type share an id.
     */
    override val itemId: Long = settingType.ordinal.toLong()

    override fun toString(): String =
        "SettingTextButtonItem(type=$settingType, isRefreshing=$isRefreshing)"
}
