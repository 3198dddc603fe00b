/*
 * Row model for the single-choice list: one option with its key, selected flag and list position,
 * drawn with the case item layout.
 */
package ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.common.R

data class CaseItem(
    val title: String,
    val itemKey: String,
    val selected: Boolean = false,
    val listId: String
) : BaseListItem {

    override val type: Int = R.layout.item_case

    override val itemId: Long = title.hashCode().toLong()
}
