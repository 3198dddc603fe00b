/*
 * Describes a switch row for one SettingType, carrying checked and enabled state. It also holds an
 * optional background drawable that defaults to a rounded secondary background.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.dto.SettingType

data class SwitchSettingItem(
    @get:JvmName("getType_2")
    val settingType: SettingType,
    val isChecked: Boolean = false,
    val isEnabled: Boolean = true,
    val drawableBackground:Int? = R.drawable.background_secondary_rounded_12
) : BaseListItem {

    override val type: Int = R.layout.item_setting_view_switch

    /**
     * Using the ordinal keeps the id the same for a given type when isChecked or isEnabled change.
     */
    override val itemId: Long = settingType.ordinal.toLong()

    override fun toString(): String =
        "SwitchSettingItem(type=$settingType, isChecked=$isChecked, isEnabled=$isEnabled" +
            ", drawableBackground=$drawableBackground)"
}
