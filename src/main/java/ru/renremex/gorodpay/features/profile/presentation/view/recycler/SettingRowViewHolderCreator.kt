/*
 * Builds recycler rows for groups of settings, bound to the item_setting_view_group layout. The
 * row callbacks are wired once, when each holder is created, and forward a setting type or a
 * setting type with a flag to the lambdas passed to the constructor. Binding then only pushes the
 * SettingGroupItem into the view, so recycled rows keep their callbacks without rewiring them.
 */
package ru.renremex.gorodpay.features.profile.presentation.view.recycler

import android.view.View
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolder
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.dto.SettingType
import ru.renremex.gorodpay.features.profile.presentation.view.SettingGroupItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingGroupItemView

class SettingRowViewHolderCreator(
    val onSettingClick: (SettingType) -> Unit,
    val onSwitchClick: (SettingType, Boolean) -> Unit
) : RowViewHolderCreator<SettingGroupItemView, SettingGroupItem, BaseViewHolderActionListener>(
    R.layout.item_setting_view_group
) {

    /**
     * The inflated root must be a SettingGroupItemView, otherwise the cast throws.
     */
    override fun createInstance(itemView: View): RowViewHolder<SettingGroupItemView, SettingGroupItem, BaseViewHolderActionListener> {
        return super.createInstance(itemView).also {
            (itemView as SettingGroupItemView).apply {
                setItemDecoration()
                onSettingClicked { setting ->
                    onSettingClick.invoke(setting)
                }

                onSwitchClicked { setting, isEnabled ->
                    onSwitchClick.invoke(setting, isEnabled)
                }
            }
        }
    }

    override fun populate(
        view: SettingGroupItemView,
        item: SettingGroupItem,
        listener: BaseViewHolderActionListener?
    ) {
        // The action listener is ignored, because clicks go through the constructor lambdas.
        view.populate(item)
    }
}
