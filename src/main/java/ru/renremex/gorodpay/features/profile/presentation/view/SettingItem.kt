/*
 * Describes one plain setting row drawn with item_setting_view; every field except type has a
 * default, so callers pass only what differs.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.dto.SettingType

data class SettingItem(
    val settingType: SettingType,
    val title: ResourceString? = null,
    val dataColor: Int = R.color.gpb_text_primary,
    val subtitle: ResourceString? = null,
    val subtitleColor: Int? = null,
    val isEnabled: Boolean = true,
    val drawableBackground: Int? = R.drawable.background_secondary_rounded_12,
    val isAttentionIconVisible: Boolean = true,
) : BaseListItem {
    override val type: Int = R.layout.item_setting_view
    /**
     * Id is the SettingType ordinal, so two rows of the same type in one list get the same id.
     */
    override val itemId: Long = settingType.ordinal.toLong()
}
