/*
 * Converts domain single-choice options into row models, keeping their order and tagging each row
 * with its position.
 */
@file:JvmName("CaseItemKt")

package ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SingleChoiceModel

fun List<SingleChoiceModel>.toCaseItems(): List<CaseItem> {
    val list = mutableListOf<CaseItem>()
    // An empty list gives the range 0..-1, so no rows are made; otherwise the third option gets
    // listId "2".
    for (i in 0..lastIndex) {
        list.add(
            CaseItem(
                title = get(i).title,
                itemKey = get(i).key,
                selected = get(i).selected,
                listId = i.toString()
            )
        )
    }
    return list

}
