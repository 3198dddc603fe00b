/*
 * One row of a multiple-choice sheet, pairing a resource-only icon and a title with a string
 * itemKey.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * isSelected starts false. Being a data class, copy(isSelected = true) yields a selected row that
 * keeps the same itemKey, icon and title.
 */
@Parcelize
data class MultipleChoiceItemModel(
    val icon: ImageSource.Resource,
    val title: ResourceString,
    val itemKey: String,
    val isSelected: Boolean = false
) : Parcelable
