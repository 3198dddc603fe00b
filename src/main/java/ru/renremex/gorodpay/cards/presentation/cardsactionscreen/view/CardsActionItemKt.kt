/*
 * Copies an action model's key, title, icon and optional color resources one-to-one into a list
 * row item, and keeps null colors null.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen.view

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionModel

fun ActionModel.toActionItem() = CardsActionItem(
    actionKey = key,
    actionTitleRes = titleTextRes,
    actionIcon = iconRes,
    actionTitleColor = titleColorRes,
    actionIconTintColor = iconTintColorRes,
)
