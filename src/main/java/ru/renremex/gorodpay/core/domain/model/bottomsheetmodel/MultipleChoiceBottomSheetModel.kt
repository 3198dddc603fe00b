/*
 * Parcelable description of a multiple-choice bottom sheet: a title plus the list of items the
 * user can pick from.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * requestKey and resultDataKey are non-null and have no defaults, so every caller must supply
 * both.
 */
@Parcelize
data class MultipleChoiceBottomSheetModel(
    val title: ResourceString,
    val items: List<MultipleChoiceItemModel>,
    val requestKey: Int,
    val resultDataKey: String,
) : Parcelable
