/*
 * Card action set used by createCardActionsScreen. Each entry adds a colour resource that tints
 * both its icon and its label: rename gets the primary text colour and delete gets the error
 * colour.
 */
package ru.renremex.gorodpay.cards.presentation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renremex.gorodpay.cards.R

/** Действия над картой, которые предоставляются пользователю */
enum class NewCardActions(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val colorRes: Int,
) {
    RENAME(
        titleRes = R.string.card_rename_action,
        iconRes = R.drawable.ic_edit_40,
        colorRes = R.color.gpb_text_primary
    ),
    DELETE(
        titleRes = R.string.card_delete_action,
        iconRes = R.drawable.ic_delete_40,
        colorRes = R.color.gpb_text_error_code
    ),
}
