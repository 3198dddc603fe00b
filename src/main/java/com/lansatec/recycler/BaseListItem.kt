/*
 * Row model: type picks the view holder; itemId defaults to -1.
 */
package com.lansatec.recycler

interface BaseListItem {
    val type: Int
    val itemId: Long get() = DEFAULT_ITEM_ID
}

private const val DEFAULT_ITEM_ID = -1L
