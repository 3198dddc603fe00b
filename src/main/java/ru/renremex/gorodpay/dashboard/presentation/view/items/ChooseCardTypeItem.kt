/*
 * Marker interface that adds no members to BaseListItem; HeaderTextItem implements it.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem

internal interface ChooseCardTypeItem : BaseListItem
