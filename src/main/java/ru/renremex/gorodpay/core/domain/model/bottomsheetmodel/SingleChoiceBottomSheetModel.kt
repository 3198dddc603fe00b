/*
 * Parcelable description of a single-choice bottom sheet with a title, an optional subtitle and
 * its items.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * subtitle is nullable but has no default, so callers must pass null explicitly when there is
 * none.
 */
@Parcelize
data class SingleChoiceBottomSheetModel(
    val requestKey: Int,
    val resultDataKey: String,
    val title: ResourceString,
    val subtitle: ResourceString?,
    val items: List<SingleChoiceModel>
): Parcelable
