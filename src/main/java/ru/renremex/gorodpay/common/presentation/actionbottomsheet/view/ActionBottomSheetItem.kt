/*
 * Row model for one action in the sheet. toActionBottomSheetItem builds it from an ActionModel by
 * copying the key, the title string resource and the icon drawable resource.
 */
package ru.renremex.gorodpay.common.presentation.actionbottomsheet.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionModel

internal data class ActionBottomSheetItem(
    val actionKey: String,
    @StringRes val actionTitleRes: Int,
    @DrawableRes val actionIcon: Int
) : BaseListItem {
    override val type get() = R.layout.action_bottom_sheet_item

    /**
     * Int.hashCode returns the value itself, so the row id equals the title's string resource id.
     */
    override val itemId: Long get() = actionTitleRes.hashCode().toLong()
}

internal fun ActionModel.toActionBottomSheetItem() = ActionBottomSheetItem(
    actionKey = key,
    actionTitleRes = titleTextRes,
    actionIcon = iconRes
)
