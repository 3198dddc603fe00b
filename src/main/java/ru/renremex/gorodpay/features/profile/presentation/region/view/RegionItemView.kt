/*
 * Shows a region row as a single text view whose text is the row's value.
 */
package ru.renremex.gorodpay.features.profile.presentation.region.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

internal class RegionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Replaces any earlier text, so a reused view shows only this row.
     */
    fun populate(model: RegionItem) {
        text = model.value
    }
}
