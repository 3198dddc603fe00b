/*
 * Copies a domain MultipleChoiceItemModel into an OptionItem field for field, including its
 * selection flag.
 */
@file:JvmName("OptionItemKt")

package ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceItemModel

fun MultipleChoiceItemModel.toItem() = OptionItem(
    icon = this.icon,
    title = this.title,
    itemKey = this.itemKey,
    isSelected = this.isSelected
)
