/*
 * Pairs each card action with its title string and icon resource. createCardActionsDialog maps
 * RENAME and DELETE, in that order, into action models for the bottom sheet.
 */
package ru.renremex.gorodpay.cards.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renremex.gorodpay.cards.R

/** Действия над картой, которые предоставляются пользователю */
enum class CardActions(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
) {
    RENAME(titleRes = R.string.card_rename_action, iconRes = R.drawable.ic_edit_20),
    DELETE(titleRes = R.string.card_delete_action, iconRes = R.drawable.ic_delete_20),
}
